package com.rentarix.jingnong.homepage.home_zoo_hospital.bean;

/**
 * One doctor: a vet has a doctor_name, a plant doctor a botany_name.
 */
public class ZooAquaticDoctorXqBean {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String main_picture;
        private String doctor_name;
        private String botany_name;
        private String speciality;
        private String hospital;
        private String pjf;

        public String getMain_picture() {
            return main_picture;
        }

        public String getDoctor_name() {
            return doctor_name;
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
