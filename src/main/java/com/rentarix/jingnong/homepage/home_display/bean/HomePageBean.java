/*
 * Gson target for the home index answer: status and msg sit beside a data object holding three
 * lists, which ShouYeFragment reads to fill its banner, hot-goods pager and headline scroller.
 */
package com.rentarix.jingnong.homepage.home_display.bean;

import java.util.List;

/**
 * The home tab: the banner pictures, the hot goods and the headlines.
 */
public class HomePageBean {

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
     * Gson fills each list from the JSON key with the same name as its field, so renaming a field
     * leaves that list null.
     */
    public static class DataBean {
        private List<BannerBean> banner;
        private List<HotGoodsBean> hot_goods;
        private List<String> headline;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<HotGoodsBean> getHot_goods() {
            return hot_goods;
        }

        public List<String> getHeadline() {
            return headline;
        }

        public static class BannerBean {
            /**
             * Only a path: ShouYeFragment joins it to the site address to build each banner
             * picture URL.
             */
            private String ad_code;

            public String getAd_code() {
                return ad_code;
            }
        }

        public static class HotGoodsBean {
            private String id;
            private String cid;
            private String name;
            /**
             * Kept as text; nothing here parses it as a number.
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
    }
}
