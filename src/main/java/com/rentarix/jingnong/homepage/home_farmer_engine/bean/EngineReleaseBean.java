/*
 * Gson maps the lease endpoint's JSON onto these fields by name, and there are no setters, so
 * values only arrive through parsing. EngineListActivity passes getLease() to
 * EngineReleaseAdapter. EngineReleaseDetailBean reuses LeaseBean for a single posting, so renaming
 * a field here changes how both replies parse.
 */
package com.rentarix.jingnong.homepage.home_farmer_engine.bean;

import java.util.List;

/**
 * The lease postings.
 */
public class EngineReleaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Gson leaves this null when the reply has no "lease" key.
         */
        private List<LeaseBean> lease;

        public List<LeaseBean> getLease() {
            return lease;
        }

        /** One posting; the list shows title, contact and area, its detail page all of it. */
        public static class LeaseBean {
            private String id;
            private String lease_title;
            private String lease_name;
            private String area_name;
            private String phone;
            private String content;

            public String getId() {
                return id;
            }

            public String getLease_title() {
                return lease_title;
            }

            public String getLease_name() {
                return lease_name;
            }

            public String getArea_name() {
                return area_name;
            }

            public String getPhone() {
                return phone;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
