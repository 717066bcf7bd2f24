package com.rentarix.jingnong.homepage.pruchasemell.bean;

import java.util.List;

/**
 * One supply item (the only entry of data.data): pictures, name, price, quantity, contact, deadline
 * and description.
 */
public class SupplyMallDetailBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private List<ContentImagesBean> content_images;
            private String name;
            private String price;
            private String number;
            private String username;
            private String mobile;
            private String end_time;
            private String description;

            public List<ContentImagesBean> getContent_images() {
                return content_images;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getNumber() {
                return number;
            }

            public String getUsername() {
                return username;
            }

            public String getMobile() {
                return mobile;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getDescription() {
                return description;
            }

            public static class ContentImagesBean {
                private String img;

                public String getImg() {
                    return img;
                }
            }
        }
    }
}
