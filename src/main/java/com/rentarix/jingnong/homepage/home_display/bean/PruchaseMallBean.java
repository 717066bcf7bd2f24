/*
 * Gson target for one page of purchase requests, nested twice: the outer data holds the overall
 * count and an inner data, which in turn holds the list of requests.
 */
package com.rentarix.jingnong.homepage.home_display.bean;

import java.util.List;

/**
 * One page of the purchase market's requests (article) and how many there are in all.
 */
public class PruchaseMallBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * The count of all requests rather than of this page, held as text, so it needs parsing
         * before any comparison with the page's length.
         */
        private String total_number;
        private DataBean data;

        public String getTotal_number() {
            return total_number;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * The requests on this page alone; its length can be smaller than total_number.
             */
            private List<ArticleBean> article;

            public List<ArticleBean> getArticle() {
                return article;
            }

            /**
             * A buyer's purchase request: what, how much (in the price type's unit), until when; an
             * empty uid means the buyer has cancelled it.
             */
            public static class ArticleBean {
                private String id;
                private String uid;
                private String name;
                private String number;
                /**
                 * An object rather than plain text, so the unit's label is reached through
                 * getPrice_type().getName().
                 */
                private PriceTypeBean price_type;
                private String description;
                /**
                 * The deadline stays as text; no date parsing happens here.
                 */
                private String end_time;

                public String getId() {
                    return id;
                }

                public String getUid() {
                    return uid;
                }

                public String getName() {
                    return name;
                }

                public String getNumber() {
                    return number;
                }

                public PriceTypeBean getPrice_type() {
                    return price_type;
                }

                public String getDescription() {
                    return description;
                }

                public String getEnd_time() {
                    return end_time;
                }

                /**
                 * Only the unit's name is mapped; Gson drops any other keys of this object.
                 */
                public static class PriceTypeBean {
                    private String name;

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
