/*
 * Holds the doctors answer that PlantListActivity parses with Gson, and data.tuijian goes straight
 * to PlantListAdapter. Gson matches fields to keys by name, so a missing data or tuijian key
 * leaves null.
 */
package com.rentarix.jingnong.homepage.home_plant_hospital.bean;

import java.util.List;

/**
 * The plant doctors of one category (tuijian).
 */
public class PlantListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TuijianBean> tuijian;

        public List<TuijianBean> getTuijian() {
            return tuijian;
        }

        /**
         * Every field of a doctor is a string taken as sent, with no conversion.
         */
        public static class TuijianBean {
            private String id;
            private String main_picture;
            private String botany_name;
            private String speciality;
            private String hospital;
            private String pjf;

            public String getId() {
                return id;
            }

            public String getMain_picture() {
                return main_picture;
            }

            public String getBotany_name() {
                return botany_name;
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
