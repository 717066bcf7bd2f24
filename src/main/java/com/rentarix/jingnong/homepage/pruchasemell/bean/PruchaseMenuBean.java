package com.rentarix.jingnong.homepage.pruchasemell.bean;

import java.util.List;

/**
 * The purchase market's category tree (cate, three levels) and sort orders (sort, two levels).
 */
public class PruchaseMenuBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MenuBean> cate;
        private List<MenuBean> sort;

        public List<MenuBean> getCate() {
            return cate;
        }

        public List<MenuBean> getSort() {
            return sort;
        }
    }

    /** One choice and the choices below it. */
    public static class MenuBean {
        private String id;
        private String name;
        private List<MenuBean> son;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<MenuBean> getSon() {
            return son;
        }
    }
}
