/*
 * Holds one order answer in three nested levels: an int status and a message at the top, then
 * under data the order itself, its shop and its goods lines. Every amount, count, time and id is
 * kept as a String, so a caller that computes with them has to parse them first. Each class
 * exposes getters only.
 */
package com.rentarix.jingnong.orderform.bean;

import java.util.List;

/**
 * One order as the server answers it: the order (status, amounts, times, address and parcel), its
 * shop and its goods.
 */
public class OrderDetailBean {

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

    /**
     * This DataBean is also the element type of OrderListBean's list, so a field added or renamed
     * here changes the shape of both the single-order and the order-list answers.
     */
    public static class DataBean {
        private OrderBean order;
        private ShopBean shop;
        /**
         * One GoodsBean per goods line of the order, each with its own price and quantity.
         */
        private List<GoodsBean> goods;

        public OrderBean getOrder() {
            return order;
        }

        public ShopBean getShop() {
            return shop;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class OrderBean {
            private String id;
            private String sn;
            private String zhuangtai;
            /**
             * goods_amount, freight and total_amount are separate strings; nothing here adds them
             * up or compares them.
             */
            private String goods_amount;
            private String freight;
            private String total_amount;
            private String create_time;
            private String pay_status;
            private String pay_time;
            private String shipping_info_id;
            private String consignee;
            private String mobile;
            private String details;
            private String express_name;
            private String sub_name;
            private String track_number;

            public String getId() {
                return id;
            }

            public String getSn() {
                return sn;
            }

            public String getZhuangtai() {
                return zhuangtai;
            }

            public String getGoods_amount() {
                return goods_amount;
            }

            public String getFreight() {
                return freight;
            }

            public String getTotal_amount() {
                return total_amount;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getPay_status() {
                return pay_status;
            }

            public String getPay_time() {
                return pay_time;
            }

            public String getShipping_info_id() {
                return shipping_info_id;
            }

            public String getConsignee() {
                return consignee;
            }

            public String getMobile() {
                return mobile;
            }

            public String getDetails() {
                return details;
            }

            public String getExpress_name() {
                return express_name;
            }

            public String getSub_name() {
                return sub_name;
            }

            public String getTrack_number() {
                return track_number;
            }
        }

        /**
         * The shop's name and logo; logo is a string here, unlike the int picture in GuessBean.
         */
        public static class ShopBean {
            private String name;
            private String logo;

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }
        }

        /**
         * A goods line of the order; price and quantity stay separate strings, so a line total is
         * price times quantity after parsing, e.g. "9.90" and "3" give 29.70.
         */
        public static class GoodsBean {
            private String gid;
            private String goods_name;
            private String main_picture;
            private String price;
            private String quantity;

            public String getGid() {
                return gid;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getMain_picture() {
                return main_picture;
            }

            public String getPrice() {
                return price;
            }

            public String getQuantity() {
                return quantity;
            }
        }
    }
}
