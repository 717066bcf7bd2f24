package com.rentarix.jingnong.homepage.home_mall.bean;

import java.util.List;

/**
 * A mall category's sub-categories (data.array.cate), each with its id, name and picture.
 */
public class IfClassRightBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ArrayBean array;

        public ArrayBean getArray() {
            return array;
        }

        public static class ArrayBean {
            private List<CateBean> cate;

            public List<CateBean> getCate() {
                return cate;
            }

            public static class CateBean {
                private String id;
                private String name;
                private String image;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getImage() {
                    return image;
                }
            }
        }
    }
}
