/*
 * Gson model of the collection list answer for goods. data holds total_number and the page's
 * attentiongoods, each with an id, name, price and main picture. MineColletGoodsFragment appends
 * them and returns the total for paging.
 */
package com.rentarix.jingnong.mine.mine_collect.bean;

import java.util.List;

/**
 * One page of the user's collected goods, out of total_number.
 */
public class ColletGoodsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A string that the paging check compares as text with the row count; a padded or decimal
         * value would never match.
         */
        private String total_number;
        private List<AttentiongoodsBean> attentiongoods;

        public String getTotal_number() {
            return total_number;
        }

        public List<AttentiongoodsBean> getAttentiongoods() {
            return attentiongoods;
        }

        public static class AttentiongoodsBean {
            private String id;
            private String name;
            private String price;
            private String main_picture;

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
        }
    }
}
