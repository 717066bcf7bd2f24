/*
 * Holds the sales channel's answer: status, message and data.array, one object with three lists.
 * The discounted goods extend the goods of the day, so both share id, cid, name, price and
 * main_picture, and only the discounted ones carry cash_back. No field is written here, so absent
 * keys read as null and status reads as 0.
 */
package com.rentarix.jingnong.homepage.home_mall.bean;

import java.util.List;

/**
 * The sales channel: its banners, the goods of the day and the discounted goods.
 */
public class IsHotIndexBean {

    private int status;
    private String msg;
    private DataBean data;

    /**
     * Status and message both have getters here, so a caller can check the answer before reading
     * data. This class does not fix which status value means success.
     */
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
        private ArrayBean array;

        public ArrayBean getArray() {
            return array;
        }

        public static class ArrayBean {
            private List<BannerBean> banner;
            private List<NewDayBean> newDay;
            private List<GoodsBean> goods;

            public List<BannerBean> getBanner() {
                return banner;
            }

            public List<NewDayBean> getNewDay() {
                return newDay;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public static class BannerBean {
                private String ad_code;

                public String getAd_code() {
                    return ad_code;
                }
            }

            public static class NewDayBean {
                private String id;
                private String cid;
                private String name;
                /**
                 * Price is a string, not a number, and is kept exactly as sent.
                 */
                private String price;
                private String main_picture;

                public String getId() {
                    return id;
                }

                public String getCid() {
                    return cid;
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

            /**
             * Cash back is text like price and is also kept as sent.
             */
            public static class GoodsBean extends NewDayBean {
                private String cash_back;

                public String getCash_back() {
                    return cash_back;
                }
            }
        }
    }
}
