/*
 * Holds the land detail reply. status and msg say whether the lookup worked, and data carries the
 * offer's picture list, title, deal, price, land name, name, area name and content.
 * TransferLandDetailActivity checks status before using data and shows msg when it is not 1.
 */
package com.rentarix.jingnong.homepage.home_transfer_land.bean;

import java.util.List;

/**
 * One land offer: pictures, title, deal and price, contact, category (name), area and text.
 */
public class TransferLandDetailBean {

    /**
     * 1 marks a found offer; with any other value, the activity uses only msg.
     */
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
        private List<LandPictureBean> land_picture;
        private String land_title;
        private String land_deal;
        private String land_price;
        private String land_name;
        private String name;
        private String area_name;
        private String land_content;

        public List<LandPictureBean> getLand_picture() {
            return land_picture;
        }

        public String getLand_title() {
            return land_title;
        }

        public String getLand_deal() {
            return land_deal;
        }

        public String getLand_price() {
            return land_price;
        }

        public String getLand_name() {
            return land_name;
        }

        public String getName() {
            return name;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getLand_content() {
            return land_content;
        }

        public static class LandPictureBean {
            /**
             * Each picture is an object with a single image field, so land_picture is a list of
             * wrappers rather than plain strings.
             */
            private String image;

            public String getImage() {
                return image;
            }
        }
    }
}
