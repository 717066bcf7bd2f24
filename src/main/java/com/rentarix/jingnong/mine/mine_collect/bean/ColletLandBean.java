/*
 * Gson model of the collection list answer for land. data holds total_number and the page's
 * attentionland, each with an id, title, price and main picture. MineColletLandFragment appends
 * each page's entries and returns the total to the paging base class.
 */
package com.rentarix.jingnong.mine.mine_collect.bean;

import java.util.List;

/**
 * One page of the user's collected land, out of total_number.
 */
public class ColletLandBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Compared as text by the paging check, so loading stops only when it matches the row
         * count exactly.
         */
        private String total_number;
        private List<AttentionlandBean> attentionland;

        public String getTotal_number() {
            return total_number;
        }

        public List<AttentionlandBean> getAttentionland() {
            return attentionland;
        }

        public static class AttentionlandBean {
            private String land_id;
            private String land_title;
            private String land_price;
            private String main_picture;

            public String getLand_id() {
                return land_id;
            }

            public String getLand_title() {
                return land_title;
            }

            public String getLand_price() {
                return land_price;
            }

            public String getMain_picture() {
                return main_picture;
            }
        }
    }
}
