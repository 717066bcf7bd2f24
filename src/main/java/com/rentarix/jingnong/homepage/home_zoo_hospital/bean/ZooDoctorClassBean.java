package com.rentarix.jingnong.homepage.home_zoo_hospital.bean;

import java.util.List;

/**
 * A channel's doctor categories.
 */
public class ZooDoctorClassBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
