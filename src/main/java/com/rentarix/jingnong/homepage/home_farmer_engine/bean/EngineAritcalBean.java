/*
 * Gson fills this from the article endpoint's JSON by field name, so data, machina and the three
 * MachinaBean fields must match the reply's keys exactly. EngineListActivity hands getMachina()
 * and the whole bean to EngineWzListAdapter.
 */
package com.rentarix.jingnong.homepage.home_farmer_engine.bean;

import java.util.List;

/**
 * The machinery-knowledge articles.
 */
public class EngineAritcalBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MachinaBean> machina;

        public List<MachinaBean> getMachina() {
            return machina;
        }

        public static class MachinaBean {
            private String article_id;
            private String title;
            private String thumb;

            public String getArticle_id() {
                return article_id;
            }

            public String getTitle() {
                return title;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}
