/*
 * Holds the first-level categories: data.array is a list of id and name pairs with no setters.
 * Only data has a getter, so status and message cannot be read from outside.
 */
package com.rentarix.jingnong.homepage.home_mall.bean;

import java.util.List;

/**
 * The first level of the mall's categories.
 */
public class IfClassLiftBean {

    private int status;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ArrayBean> array;

        public List<ArrayBean> getArray() {
            return array;
        }

        public static class ArrayBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
