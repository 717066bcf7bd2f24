/*
 * Maps the finance channel's home answer by field name with Gson. Each answer carries the banner
 * ads, the banks (doctor), the business categories and one page of articles (bank), plus
 * total_number, the count of all articles. The paging base adds each page's bank list to its rows
 * and stops asking once the row count, as text, equals total_number.
 */
package com.rentarix.jingnong.homepage.home_bank.bean;

import java.util.List;

/**
 * The finance channel's home: banner ads, the banks, the business categories its entrances are
 * named after, and one page of its articles with their number.
 */
public class HomeBankBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BannerBean> banner;
        private List<DoctorBean> doctor;
        private List<BankCategoryBean> bank_category;
        private List<BankBean> bank;
        /**
         * Kept as text and compared as text with the row count. With "23", the list stops asking
         * for pages after 23 rows. A missing value stays null, which never equals the count.
         */
        private String total_number;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<DoctorBean> getDoctor() {
            return doctor;
        }

        public List<BankCategoryBean> getBank_category() {
            return bank_category;
        }

        public List<BankBean> getBank() {
            return bank;
        }

        public String getTotal_number() {
            return total_number;
        }

        public static class BannerBean {
            private String ad_code;

            public String getAd_code() {
                return ad_code;
            }
        }

        /** One bank: its logo opens its experts. */
        public static class DoctorBean {
            private String id;
            private String logo;

            public String getId() {
                return id;
            }

            public String getLogo() {
                return logo;
            }
        }

        /**
         * The id and name of one business category.
         */
        public static class BankCategoryBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /** One article. */
        public static class BankBean {
            private String article_id;
            private String title;
            private String thumb;

            public String getArticle_id() {
                return article_id;
            }

            public String getTitle() {
                return title;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}
