/*
 * Holds the new-arrivals channel's answer: status, message and data.array, one object with four
 * lists. NewsBean carries the five common goods fields. DayNewBean adds a comment and GoodsBean
 * adds cash_back, so the news, the day's new goods and the hot goods can all be read through the
 * same five getters. No field is written here, so absent keys stay null.
 */
package com.rentarix.jingnong.homepage.home_mall.bean;

import java.util.List;

/**
 * The new-arrivals channel: its banners, the day's new goods, the new goods and the hot ones.
 */
public class IsNewIndexBean {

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

        public static class ArrayBean {
            private List<BannerBean> banner;
            /**
             * If the answer is read by field name, as Gson does by default, each list maps to the
             * key of the same name. Renaming a field would then break the match with the answer.
             */
            private List<DayNewBean> dayNew;
            private List<NewsBean> news;
            private List<GoodsBean> goods;

            public List<BannerBean> getBanner() {
                return banner;
            }

            public List<DayNewBean> getDayNew() {
                return dayNew;
            }

            public List<NewsBean> getNews() {
                return news;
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

            public static class NewsBean {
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
             * Both subclasses extend NewsBean rather than each other, so a DayNewBean has no
             * cash_back and a GoodsBean has no comment.
             */
            public static class DayNewBean extends NewsBean {
                private String comment;

                public String getComment() {
                    return comment;
                }
            }

            public static class GoodsBean extends NewsBean {
                private String cash_back;

                public String getCash_back() {
                    return cash_back;
                }
            }
        }
    }
}
