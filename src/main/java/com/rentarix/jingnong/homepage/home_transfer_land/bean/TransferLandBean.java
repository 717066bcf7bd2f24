/*
 * Holds the land-transfer home reply. Under data, doctor_category lists the land categories by id
 * and name, and land lists recommended offers with id, picture path, title and price. Every leaf
 * value is declared as a String, prices included.
 */
package com.rentarix.jingnong.homepage.home_transfer_land.bean;

import java.util.List;

/**
 * The land-transfer home: the land categories (doctor_category) and the recommended land.
 */
public class TransferLandBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DoctorCategoryBean> doctor_category;
        private List<LandBean> land;

        public List<DoctorCategoryBean> getDoctor_category() {
            return doctor_category;
        }

        public List<LandBean> getLand() {
            return land;
        }

        public static class DoctorCategoryBean {
            /**
             * TransferEntranceAdapter passes this id as the "menuid" extra of
             * TransferLandListActivity, which sends it on as cid.
             */
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Has the same four fields as TransferLandListBean's LandBean, but the two are separate
         * types.
         */
        public static class LandBean {
            private String id;
            private String main_picture;
            private String land_title;
            private String land_price;

            public String getId() {
                return id;
            }

            public String getMain_picture() {
                return main_picture;
            }

            public String getLand_title() {
                return land_title;
            }

            public String getLand_price() {
                return land_price;
            }
        }
    }
}
