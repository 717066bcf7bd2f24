/*
 * Holds the mall home's answer, where data carries its six lists directly with no array object in
 * between. Fields are only read and never written here, so a list is null when its key is absent
 * and empty when the server sends an empty array. Status and message are kept but have no getters,
 * so callers can reach only data.
 */
package com.rentarix.jingnong.homepage.home_mall.bean;

import java.util.List;

/**
 * The mall home: its rotating banners, categories, section pictures, hot goods, hot shops and
 * choices.
 */
public class GoodsIndexBean {

    private int status;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The rotating pictures and the section banner both use AdBean, so both are lists of
         * ad_code strings.
         */
        private List<AdBean> rotate_img;
        private List<CategoryBean> category;
        private List<AdBean> banner;
        private List<HotGoodsBean> hotGoods;
        private List<HotshopBean> hotshop;
        private List<ChoiceBean> choice;

        public List<AdBean> getRotate_img() {
            return rotate_img;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public List<AdBean> getBanner() {
            return banner;
        }

        public List<HotGoodsBean> getHotGoods() {
            return hotGoods;
        }

        public List<HotshopBean> getHotshop() {
            return hotshop;
        }

        public List<ChoiceBean> getChoice() {
            return choice;
        }

        public static class AdBean {
            private String ad_code;

            public String getAd_code() {
                return ad_code;
            }
        }

        public static class CategoryBean {
            private String id;
            private String name;
            private String image;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }
        }

        /**
         * Price is kept as text, so it is shown as sent; any arithmetic on it needs parsing first.
         */
        public static class HotGoodsBean {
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
         * Adds nothing to HotGoodsBean: a choice carries the same five fields, but having its own
         * type keeps the two lists apart.
         */
        public static class ChoiceBean extends HotGoodsBean {
        }

        /**
         * A hot shop carries only its name and logo, with no id.
         */
        public static class HotshopBean {
            private String name;
            private String logo;

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }
        }
    }
}
