/*
 * A plain Gson target with getters only. Gson fills the private fields by reflection from JSON
 * keys of the same names, so each field name, spellings such as avator included, must match the
 * server's key, or that value stays null. MerchantDetailsActivity reads status and msg, and passes
 * the whole object on only when status is 1.
 */
package com.rentarix.jingnong.homepage.home_display.shopdetails.shopdetails;

import java.util.List;

/**
 * The server's answer for one goods: its pictures, the goods itself, the user's default address,
 * the description page, the latest comments, its shop and the shop's other goods.
 */
public class MerchantDetailsGoodsFind {

    /**
     * 1 means the goods was found; for any other value the details screen shows msg instead.
     */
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
        /**
         * The pictures of the goods, each item carrying one image string.
         */
        private List<BannersBean> banners;
        private MainCommodityBean main_commodity;
        /**
         * SiteBean maps only its details string; Gson drops any other keys of that object.
         */
        private SiteBean site;
        /**
         * The description page arrives as one string rather than a nested object.
         */
        private String goods_describe;
        /**
         * The latest comments; each holds the commenter's avator, name, time and text, all as
         * strings.
         */
        private List<CommentBean> comment;
        private MainShopBean main_shop;
        private List<CommendShopBean> commend_shop;

        public List<BannersBean> getBanners() {
            return banners;
        }

        public MainCommodityBean getMain_commodity() {
            return main_commodity;
        }

        public SiteBean getSite() {
            return site;
        }

        public String getGoods_describe() {
            return goods_describe;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public MainShopBean getMain_shop() {
            return main_shop;
        }

        public List<CommendShopBean> getCommend_shop() {
            return commend_shop;
        }

        public static class BannersBean {
            private String image;

            public String getImage() {
                return image;
            }
        }

        public static class MainCommodityBean {
            private String id;
            private String name;
            private String content;
            private String main_picture;
            /**
             * Prices in this class are strings, so any arithmetic needs parsing first.
             */
            private String price;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public String getMain_picture() {
                return main_picture;
            }

            public String getPrice() {
                return price;
            }
        }

        public static class SiteBean {
            private String details;

            public String getDetails() {
                return details;
            }
        }

        public static class CommentBean {
            private String avator;
            private String name;
            /**
             * The comment time stays as text; nothing here parses it.
             */
            private String comment_time;
            private String content;

            public String getAvator() {
                return avator;
            }

            public String getName() {
                return name;
            }

            public String getComment_time() {
                return comment_time;
            }

            public String getContent() {
                return content;
            }
        }

        public static class MainShopBean {
            private String id;
            private String name;
            private String logo;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }
        }

        /**
         * The shop's other goods, a smaller form of MainCommodityBean without its content.
         */
        public static class CommendShopBean {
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
