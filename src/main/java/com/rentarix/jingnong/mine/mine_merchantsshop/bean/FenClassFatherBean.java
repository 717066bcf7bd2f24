/*
 * Holds a first-level title and the list of FenClassChildBean given to the constructor;
 * SelectBobyClassAdapter reads the title for group rows and the list for child rows.
 */
package com.rentarix.jingnong.mine.mine_merchantsshop.bean;

import java.util.List;

/**
 * A first-level category and its second-level ones.
 */
public class FenClassFatherBean {

    private String title;
    private List<FenClassChildBean> list;

    public FenClassFatherBean(String title, List<FenClassChildBean> list) {
        this.title = title;
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public List<FenClassChildBean> getList() {
        return list;
    }

    /**
     * A second-level category holds only its display name.
     */
    public static class FenClassChildBean {
        private String name;

        public FenClassChildBean(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
