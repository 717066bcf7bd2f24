/*
 * Holds the agricultural channel's home answer, which Gson fills from JSON by field name: data
 * holds the ad, recommend and hot lists. Any key missing from the answer stays null, so a caller
 * reading a list or field gets null rather than an empty value.
 */
package com.rentarix.jingnong.homepage.home_agricultural.bean;

import java.util.List;

/**
 * The agricultural-supply channel's home: banner ads, recommended goods and hot goods.
 */
public class HomeAgriculturBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AdBean> ad;
        /** Recommended goods have the same fields as the hot ones. */
        private List<HotBean> recommend;
        private List<HotBean> hot;

        public List<AdBean> getAd() {
            return ad;
        }

        public List<HotBean> getRecommend() {
            return recommend;
        }

        public List<HotBean> getHot() {
            return hot;
        }

        public static class AdBean {
            private String ad_code;

            public String getAd_code() {
                return ad_code;
            }
        }

        public static class HotBean {
            private String id;
            private String name;
            private String price;
            /**
             * A path relative to the server's host, which is joined to it before loading. The
             * price is shown after a ￥ sign.
             */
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
