/*
 * A reply model that Gson parses, holding three lists under data. BannerBean carries only an
 * ad_code, CateBean only a name, and HotgoodsBean a product's id, name, price and picture path.
 * The field names are the JSON keys, so they must stay as the server spells them. There are no
 * setters, so parsing is the only way values get in.
 */
package com.rentarix.jingnong.homepage.home_farmer_engine.bean;

import java.util.List;

/**
 * The machinery channel's home: banner ads, the categories its entrances are named after and hot
 * goods.
 */
public class HomeEngineBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Gson leaves any of these three lists null when its key is missing from the reply.
         */
        private List<BannerBean> banner;
        private List<CateBean> cate;
        private List<HotgoodsBean> hotgoods;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<CateBean> getCate() {
            return cate;
        }

        public List<HotgoodsBean> getHotgoods() {
            return hotgoods;
        }

        public static class BannerBean {
            private String ad_code;

            public String getAd_code() {
                return ad_code;
            }
        }

        public static class CateBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class HotgoodsBean {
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
