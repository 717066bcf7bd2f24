/*
 * Maps a bank-expert answer by field name with Gson, where data holds the tuijian list of experts.
 * The detail screen maps a lone "data" object straight into TuijianBean, so that class describes
 * one expert wherever it appears.
 */
package com.rentarix.jingnong.homepage.home_bank.bean;

import java.util.List;

/**
 * Bank experts (of a business category or of a bank); one of them is also what its detail page
 * shows.
 */
public class BankExpertListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TuijianBean> tuijian;

        public List<TuijianBean> getTuijian() {
            return tuijian;
        }

        public static class TuijianBean {
            private String id;
            private String name;
            private String bank_name;
            private String main_picture;
            /**
             * The expert's score, shown after "评分：". main_picture is a path joined to the server's
             * host.
             */
            private String pjf;
            private String content;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getBank_name() {
                return bank_name;
            }

            public String getMain_picture() {
                return main_picture;
            }

            public String getPjf() {
                return pjf;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
