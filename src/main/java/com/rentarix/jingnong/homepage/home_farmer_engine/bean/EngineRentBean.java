/*
 * Gson fills these fields by name from the rent endpoint's reply, and EngineListActivity hands
 * getRent() and the bean to EngineRentAdapter. RentBean is also what EngineRentDetailBean reads
 * one machine into, so its fields must cover both the list row and the detail page.
 */
package com.rentarix.jingnong.homepage.home_farmer_engine.bean;

import java.util.List;

/**
 * The machines offered for rent.
 */
public class EngineRentBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RentBean> rent;

        public List<RentBean> getRent() {
            return rent;
        }

        /** One machine; the list shows picture, name and price, its detail page all of it. */
        public static class RentBean {
            private String id;
            private String name;
            /**
             * price is kept as text, not a number. EngineRentDetailActivity only prefixes it with
             * a currency sign and shows it as given.
             */
            private String price;
            private String main_picture;
            private String area_name;
            private String phone;
            private String content;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getMain_picture() {
                return main_picture;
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
