package com.rentarix.jingnong.homepage.home_zoo_hospital.bean;

import java.util.List;

/**
 * The vets of one category (tuijian).
 */
public class AquaListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TuijianBean> tuijian;

        public List<TuijianBean> getTuijian() {
            return tuijian;
        }

        public static class TuijianBean {
            private String id;
            private String main_picture;
            private String doctor_name;
            private String speciality;
            private String hospital;
            private String pjf;

            public String getId() {
                return id;
            }

            public String getMain_picture() {
                return main_picture;
            }

            public String getDoctor_name() {
                return doctor_name;
            }

            public String getSpeciality() {
                return speciality;
            }

            public String getHospital() {
                return hospital;
            }

            public String getPjf() {
                return pjf;
            }
        }
    }
}
