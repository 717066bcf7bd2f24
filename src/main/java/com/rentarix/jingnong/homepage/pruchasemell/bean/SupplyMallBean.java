package com.rentarix.jingnong.homepage.pruchasemell.bean;

import java.util.List;

/**
 * The supply market's items (article).
 */
public class SupplyMallBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private List<ArticleBean> article;

            public List<ArticleBean> getArticle() {
                return article;
            }

            /** A supply item: picture, name, price per price type, description. */
            public static class ArticleBean {
                private String id;
                private String main_picture;
                private String name;
                private String price;
                private PriceTypeBean price_type;
                private String description;

                public String getId() {
                    return id;
                }

                public String getMain_picture() {
                    return main_picture;
                }

                public String getName() {
                    return name;
                }

                public String getPrice() {
                    return price;
                }

                public PriceTypeBean getPrice_type() {
                    return price_type;
                }

                public String getDescription() {
                    return description;
                }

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
