package com.rentarix.jingnong.homepage.home_zoo_hospital.bean;

import java.util.List;

/**
 * The vet channel's home: banners, recommended doctors, doctor categories and one page of
 * articles (zoodoctor) out of total_number.
 */
public class ZooHomeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BannerBean> banner;
        private List<DoctorBean> doctor;
        private List<DoctorCategoryBean> doctor_category;
        private List<ZoodoctorBean> zoodoctor;
        private String total_number;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<DoctorBean> getDoctor() {
            return doctor;
        }

        public List<DoctorCategoryBean> getDoctor_category() {
            return doctor_category;
        }

        public List<ZoodoctorBean> getZoodoctor() {
            return zoodoctor;
        }

        public String getTotal_number() {
            return total_number;
        }

        public static class BannerBean {
            private String ad_code;

            public String getAd_code() {
                return ad_code;
            }
        }

        public static class DoctorBean {
            private String id;
            private String main_picture;
            private String doctor_name;

            public String getId() {
                return id;
            }

            public String getMain_picture() {
                return main_picture;
            }

            public String getDoctor_name() {
                return doctor_name;
            }
        }

        public static class DoctorCategoryBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /** One article. */
        public static class ZoodoctorBean {
            private String article_id;
            private String title;
            private String thumb;

            public String getArticle_id() {
                return article_id;
            }

            public String getTitle() {
                return title;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}
