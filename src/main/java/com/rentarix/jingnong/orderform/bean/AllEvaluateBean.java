/*
 * Gson model of the review response: status and msg report the outcome. data carries the total
 * review count as a string and one page of reviews. Each review has its avator, name, time, text,
 * score and a list of picture paths. EvaluateListActivity reads the rows and the total from it.
 */
package com.rentarix.jingnong.orderform.bean;

import java.util.List;

/**
 * One page of a goods' reviews, with the total number of its reviews.
 */
public class AllEvaluateBean {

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
         * Kept as the string the server sends, with no conversion here.
         */
        private String total_number;
        private List<AttentiongoodsBean> attentiongoods;

        public String getTotal_number() {
            return total_number;
        }

        public List<AttentiongoodsBean> getAttentiongoods() {
            return attentiongoods;
        }

        public static class AttentiongoodsBean {
            private String avator;
            private String name;
            private String comment_time;
            private String content;
            /**
             * The score is also kept as the server's string.
             */
            private String score;
            /**
             * Gson leaves this null when the reply has no picture field, and makes it an empty
             * list when the field is an empty array.
             */
            private List<String> picture;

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

            public String getScore() {
                return score;
            }

            public List<String> getPicture() {
                return picture;
            }
        }
    }
}
