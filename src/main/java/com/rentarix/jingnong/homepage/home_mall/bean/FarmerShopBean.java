/*
 * Holds the farmer-produce channel's answer: a status and a message, then data.array, one object
 * with three lists. No setter or constructor writes any field, so each keeps its default (0 or
 * null) unless it is filled reflectively from JSON. A key that is missing from the answer stays
 * null. The hot goods reuse every field of the picked goods and add one more.
 */
package com.rentarix.jingnong.homepage.home_mall.bean;

import java.util.List;

/**
 * The farmer-produce channel: its banners, the specially picked goods and the hot goods.
 */
public class FarmerShopBean {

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

    public static class DataBean {
        private ArrayBean array;

        public ArrayBean getArray() {
            return array;
        }

        /**
         * Here array is one object rather than a list, unlike the first-level category answer, so
         * the three lists sit one step below data.
         */
        public static class ArrayBean {
            private List<BannerBean> banner;
            private List<ShopgoodsBean> shopgoods;
            private List<HotGoodsBean> hotGoods;

            public List<BannerBean> getBanner() {
                return banner;
            }

            public List<ShopgoodsBean> getShopgoods() {
                return shopgoods;
            }

            public List<HotGoodsBean> getHotGoods() {
                return hotGoods;
            }

            public static class BannerBean {
                private String ad_code;

                public String getAd_code() {
                    return ad_code;
                }
            }

            public static class ShopgoodsBean {
                private String id;
                private String cid;
                private String name;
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
             * Inherits id, cid, name, price and main_picture, so a hot goods row can be handled
             * wherever a picked goods row is. It adds only the shop name.
             */
            public static class HotGoodsBean extends ShopgoodsBean {
                private String cate_shop_name;

                public String getCate_shop_name() {
                    return cate_shop_name;
                }
            }
        }
    }
}
