package com.rentarix.jingnong.homepage.home_mall.bean;

import java.util.List;

/**
 * The mall's first-level categories (data.array), each with its name.
 */
public class IfClassLiftBean {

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
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
