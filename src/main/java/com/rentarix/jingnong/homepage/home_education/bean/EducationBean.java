/*
 * Gson target for the education list: data holds the video list, and each video's four strings are
 * what HomeEducationActivity shows and copies into preferences.
 */
package com.rentarix.jingnong.homepage.home_education.bean;

import java.util.List;

/**
 * The education videos.
 */
public class EducationBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<VideoBean> video;

        public List<VideoBean> getVideo() {
            return video;
        }

        /** One video: its title, cover picture, file and play count (in units of ten thousand). */
        public static class VideoBean {
            private String title;
            private String cover;
            private String path;
            /**
             * A string, not a number: the list appends the ten-thousand suffix to it without
             * parsing.
             */
            private String play;

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public String getPath() {
                return path;
            }

            public String getPlay() {
                return play;
            }
        }
    }
}
