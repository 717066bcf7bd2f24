/*
 * Gson model for rental goods. The response's data holds an object whose own data field is the
 * list of goods. Each goods carries its id, shop id, shop name, area, name, title, price and a
 * file string of picture paths. All fields are strings and are only read through getters.
 */
package com.rentarix.jingnong.mine.mine_peasantlease.bean;

import java.util.List;

/**
 * Rental goods as lists and details show them: the goods, its shop, area and pictures (file: paths
 * separated by commas).
 */
public class NongMinShangJiaBean {

    private DataEntityX data;

    public DataEntityX getData() {
        return data;
    }

    public static class DataEntityX {
        /**
         * The second data level holds the goods rows themselves; Gson leaves it null when the
         * response has no such field.
         */
        private List<DataEntity> data;

        public List<DataEntity> getData() {
            return data;
        }

        public static class DataEntity {
            private String id;
            private String shopid;
            private String shop_name;
            private String area;
            private String name;
            private String title;
            /**
             * The price is kept as the server's text, and nothing here converts it to a number.
             */
            private String money;
            private String file;

            public String getId() {
                return id;
            }

            public String getShopid() {
                return shopid;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getArea() {
                return area;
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

            public String getFile() {
                return file;
            }
        }
    }
}
