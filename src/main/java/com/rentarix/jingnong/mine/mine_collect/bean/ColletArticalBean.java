/*
 * Gson model of the collection list answer for articles. data carries total_number and the page's
 * attentionarticle entries, each with an id, title, thumbnail and add time.
 * MineColletArticalFragment appends each page's entries and passes total_number back to the paging
 * base class.
 */
package com.rentarix.jingnong.mine.mine_collect.bean;

import java.util.List;

/**
 * One page of the user's collected articles, out of total_number.
 */
public class ColletArticalBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as a string; the paging check compares it as text with the shown row count, so "12"
         * matches only an exact 12.
         */
        private String total_number;
        private List<AttentionarticleBean> attentionarticle;

        public String getTotal_number() {
            return total_number;
        }

        public List<AttentionarticleBean> getAttentionarticle() {
            return attentionarticle;
        }

        public static class AttentionarticleBean {
            private String article_id;
            private String title;
            private String thumb;
            private String add_time;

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
        }
    }
}
