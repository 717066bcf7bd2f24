/*
 * Holds a parcel-tracking answer: an int status and a message, and under data the parcel's steps,
 * each a time and a text. Each level exposes getters only.
 */
package com.rentarix.jingnong.orderform.bean;

import java.util.List;

/**
 * The steps of one parcel (carrier code "com", tracking number "nu"), newest first.
 */
public class LogisticsInfoBean {

    private int status;
    private String msg;
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * Wraps the step list one level down, so a caller reaches the steps through
     * getData().getData().
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String time;
            private String context;

            public String getTime() {
                return time;
            }

            public String getContext() {
                return context;
            }
        }
    }
}
