/*
 * Mirrors the nested answer of the review-list request: the goods sit at data.data, so callers
 * read getData().getData(). Each DataBean keeps every field as a string, price and create_time
 * included, and has only getters, so only Gson sets them, by field name.
 */
package com.rentarix.jingnong.mine.mine_merchantsshop.bean;

import java.util.List;

/**
 * The shop's goods on the shelf with their review status ("审核中", "未通过", "已通过").
 */
public class SupplyBean {

    /**
     * This outer data is an object, not the list; its own data key holds the array.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * Gson matches these fields to the JSON keys by their exact names, underscores included, so
     * renaming a field stops it from being filled.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String create_time;
            private String sid;
            private String cid;
            private String status;
            private String main_thumb;
            private String name;
            private String price;
            private String auditing;

            public String getCreate_time() {
                return create_time;
            }

            public String getSid() {
                return sid;
            }

            public String getCid() {
                return cid;
            }

            public String getStatus() {
                return status;
            }

            public String getMain_thumb() {
                return main_thumb;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getAuditing() {
                return auditing;
            }
        }
    }
}
