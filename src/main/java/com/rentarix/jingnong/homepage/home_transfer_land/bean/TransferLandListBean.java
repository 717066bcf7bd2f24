/*
 * Holds one page of a land category's offers. data.land carries the rows, each with id, picture
 * path, title and price. data.total_number is the count the page belongs to, which
 * TransferLandListActivity returns from totalOf.
 */
package com.rentarix.jingnong.homepage.home_transfer_land.bean;

import java.util.List;

/**
 * One page of a land category's offers, out of total_number.
 */
public class TransferLandListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<LandBean> land;
        /**
         * Declared as a String and passed on unchanged by TransferLandListActivity.totalOf.
         */
        private String total_number;

        public List<LandBean> getLand() {
            return land;
        }

        public String getTotal_number() {
            return total_number;
        }

        public static class LandBean {
            private String id;
            private String main_picture;
            private String land_title;
            private String land_price;

            public String getId() {
                return id;
            }

            public String getMain_picture() {
                return main_picture;
            }

            public String getLand_title() {
                return land_title;
            }

            public String getLand_price() {
                return land_price;
            }
        }
    }
}
