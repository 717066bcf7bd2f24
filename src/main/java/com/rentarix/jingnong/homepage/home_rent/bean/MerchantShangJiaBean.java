/*
 * Mirrors a reply whose data object holds a data list of shop goods, the data.data nesting. Gson
 * fills the private fields by name, so each field name must match its JSON key exactly,
 * underscores included. Only getters exist, so the fields are set only through parsing.
 */
package com.rentarix.jingnong.homepage.home_rent.bean;

import java.util.List;

/**
 * A rent shop's goods on (status "1") and off (status "2") the shelf.
 */
public class MerchantShangJiaBean {

    private DataEntityX data;

    public DataEntityX getData() {
        return data;
    }

    public static class DataEntityX {
        private List<DataEntity> data;

        public List<DataEntity> getData() {
            return data;
        }

        public static class DataEntity {
            private String id;
            private String time;
            private String area_id;
            /**
             * The picture paths arrive as one string, as the server sends them.
             */
            private String file;
            private String name;
            private String title;
            private String money;
            /**
             * status is kept as text, so compare it with the strings "1" and "2", not with
             * numbers.
             */
            private String status;

            public String getTime() {
                return time;
            }

            public String getId() {
                return id;
            }

            public String getArea_id() {
                return area_id;
            }

            public String getFile() {
                return file;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public String getMoney() {
                return money;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
