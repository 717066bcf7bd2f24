package com.rentarix.jingnong.homepage.home_information.bean;

import java.util.List;

/**
 * The news channel: its categories (the tabs), or one page of a category's articles with the
 * category's number of articles.
 */
public class InformationBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CateBean> cate;
        private String total_number;
        private List<ArticleBean> article;

        public List<CateBean> getCate() {
            return cate;
        }

        public String getTotal_number() {
            return total_number;
        }

        public List<ArticleBean> getArticle() {
            return article;
        }

        public static class CateBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /** One article; lists show thumb and title, its details page also time and text. */
        public static class ArticleBean {
            private String article_id;
            private String title;
            private String thumb;
            private String add_time;
            private String content;

            public String getArticle_id() {
                return article_id;
            }

            public String getTitle() {
                return title;
            }

            public String getThumb() {
                return thumb;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
