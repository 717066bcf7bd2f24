/*
 * Gson model for the insurance expert answers. The list answer nests the experts under
 * data.tuijian, while the detail answer's "data" is read straight into one TuijianBean, so this
 * class serves both. Fields missing from the JSON stay null.
 */
package com.rentarix.jingnong.homepage.home_insurance.bean;

import java.util.List;

/**
 * The insurance experts of a category; one of them is also what its detail page shows.
 */
public class InsuZiXunListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The experts of the requested category, in the order the server sends them.
         */
        private List<TuijianBean> tuijian;

        public List<TuijianBean> getTuijian() {
            return tuijian;
        }

        public static class TuijianBean {
            private String id;
            private String secure_name;
            private String speciality;
            /**
             * Shown as the expert's company on the detail page.
             */
            private String hospital;
            /**
             * A relative path; callers join it to a host before loading it.
             */
            private String main_picture;
            /**
             * Shown after "评分：" as the score, kept as the server's string.
             */
            private String pjf;
            private String content;

            public String getId() {
                return id;
            }

            public String getSecure_name() {
                return secure_name;
            }

            public String getSpeciality() {
                return speciality;
            }

            public String getHospital() {
                return hospital;
            }

            public String getMain_picture() {
                return main_picture;
            }

            public String getPjf() {
                return pjf;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
