/*
 * Holds a response with the same status, msg, data and url shape as GoodsFindBean, but here data
 * is a single record rather than a list. That record repeats the ArrayBean field set, with
 * main_picture and main_thumb as boolean, and adds a nested CategoryBean and CouponListBean. As in
 * the other bean, every class has only fields with getters and setters, and no constructor is
 * declared, so each field starts at its default until it is set.
 */
package com.rentarix.jingnong.homepage.home_mall.bean;

import java.util.List;

public class JingNongDetailsBean {

    /**
     * Primitive int, so an unset status reads as 0.
     */
    private int status;
    private String msg;
    /**
     * null until setData runs; getData().getCategory() throws NullPointerException before then.
     */
    private DataBean data;
    private String url;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * A single record, so callers read fields straight off getData() instead of indexing into a
     * list.
     */
    public static class DataBean {

        private String id;
        private String name;
        private String cid;
        private String cate_shop_name;
        private String is_shop_cate;
        private String sid;
        /**
         * Primitive booleans default to false and cannot hold null, so an absent value and an
         * explicit false look the same.
         */
        private boolean main_picture;
        private boolean main_thumb;
        private Object content_images;
        private Object content;
        private String click_number;
        private String bid;
        private String comment;
        private String status;
        private String is_freeshipping;
        private Object is_recommend;
        private Object is_new;
        private String is_hot;
        private Object last_update;
        private String promotion_id;
        private String create_time;
        private Object off_time;
        private String weight;
        private String volume;
        private Object unit;
        private String ext_id;
        private String bogof;
        private String cash_back;
        private String cash;
        private Object coupon;
        private Object farmer_gd_id;
        private Object province_id;
        private String city_id;
        private Object comment_number;
        private String is_same_price;
        /**
         * Held as a String, so arithmetic needs parsing, and a null here makes parsing throw.
         */
        private String price;
        private Object shipping_template_id;
        private String is_on_sale;
        private Object auditing;
        private Object noauditing;
        /**
         * Nested object that stays null until set; read it only after a null check.
         */
        private CategoryBean category;
        /**
         * Wraps the waiting and valid lists; it is itself null until set.
         */
        private CouponListBean coupon_list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getCate_shop_name() {
            return cate_shop_name;
        }

        public void setCate_shop_name(String cate_shop_name) {
            this.cate_shop_name = cate_shop_name;
        }

        public String getIs_shop_cate() {
            return is_shop_cate;
        }

        public void setIs_shop_cate(String is_shop_cate) {
            this.is_shop_cate = is_shop_cate;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        /**
         * Boolean getters use the is prefix, unlike the get prefix used by the Object version of
         * this field in GoodsFindBean.
         */
        public boolean isMain_picture() {
            return main_picture;
        }

        public void setMain_picture(boolean main_picture) {
            this.main_picture = main_picture;
        }

        public boolean isMain_thumb() {
            return main_thumb;
        }

        public void setMain_thumb(boolean main_thumb) {
            this.main_thumb = main_thumb;
        }

        public Object getContent_images() {
            return content_images;
        }

        public void setContent_images(Object content_images) {
            this.content_images = content_images;
        }

        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        /**
         * Returns the raw text; converting it to a number is left to the caller.
         */
        public String getClick_number() {
            return click_number;
        }

        public void setClick_number(String click_number) {
            this.click_number = click_number;
        }

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIs_freeshipping() {
            return is_freeshipping;
        }

        public void setIs_freeshipping(String is_freeshipping) {
            this.is_freeshipping = is_freeshipping;
        }

        public Object getIs_recommend() {
            return is_recommend;
        }

        public void setIs_recommend(Object is_recommend) {
            this.is_recommend = is_recommend;
        }

        public Object getIs_new() {
            return is_new;
        }

        public void setIs_new(Object is_new) {
            this.is_new = is_new;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot;
        }

        public Object getLast_update() {
            return last_update;
        }

        public void setLast_update(Object last_update) {
            this.last_update = last_update;
        }

        public String getPromotion_id() {
            return promotion_id;
        }

        public void setPromotion_id(String promotion_id) {
            this.promotion_id = promotion_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public Object getOff_time() {
            return off_time;
        }

        public void setOff_time(Object off_time) {
            this.off_time = off_time;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public Object getUnit() {
            return unit;
        }

        public void setUnit(Object unit) {
            this.unit = unit;
        }

        public String getExt_id() {
            return ext_id;
        }

        public void setExt_id(String ext_id) {
            this.ext_id = ext_id;
        }

        public String getBogof() {
            return bogof;
        }

        public void setBogof(String bogof) {
            this.bogof = bogof;
        }

        public String getCash_back() {
            return cash_back;
        }

        public void setCash_back(String cash_back) {
            this.cash_back = cash_back;
        }

        public String getCash() {
            return cash;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public Object getCoupon() {
            return coupon;
        }

        public void setCoupon(Object coupon) {
            this.coupon = coupon;
        }

        public Object getFarmer_gd_id() {
            return farmer_gd_id;
        }

        public void setFarmer_gd_id(Object farmer_gd_id) {
            this.farmer_gd_id = farmer_gd_id;
        }

        public Object getProvince_id() {
            return province_id;
        }

        public void setProvince_id(Object province_id) {
            this.province_id = province_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public Object getComment_number() {
            return comment_number;
        }

        public void setComment_number(Object comment_number) {
            this.comment_number = comment_number;
        }

        public String getIs_same_price() {
            return is_same_price;
        }

        public void setIs_same_price(String is_same_price) {
            this.is_same_price = is_same_price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public Object getShipping_template_id() {
            return shipping_template_id;
        }

        public void setShipping_template_id(Object shipping_template_id) {
            this.shipping_template_id = shipping_template_id;
        }

        public String getIs_on_sale() {
            return is_on_sale;
        }

        public void setIs_on_sale(String is_on_sale) {
            this.is_on_sale = is_on_sale;
        }

        public Object getAuditing() {
            return auditing;
        }

        public void setAuditing(Object auditing) {
            this.auditing = auditing;
        }

        public Object getNoauditing() {
            return noauditing;
        }

        public void setNoauditing(Object noauditing) {
            this.noauditing = noauditing;
        }

        /**
         * Returns the stored CategoryBean reference, so changes made through it alter this record.
         */
        public CategoryBean getCategory() {
            return category;
        }

        public void setCategory(CategoryBean category) {
            this.category = category;
        }

        public CouponListBean getCoupon_list() {
            return coupon_list;
        }

        public void setCoupon_list(CouponListBean coupon_list) {
            this.coupon_list = coupon_list;
        }

        /**
         * Static nested; its id, parent_id, name and spec_id are Strings and its bid is Object.
         */
        public static class CategoryBean {

            private String id;
            private String parent_id;
            private String name;
            private String spec_id;
            /**
             * Object here, while DataBean declares bid as String, so the same key has different
             * types in the two classes.
             */
            private Object bid;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParent_id() {
                return parent_id;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSpec_id() {
                return spec_id;
            }

            public void setSpec_id(String spec_id) {
                this.spec_id = spec_id;
            }

            public Object getBid() {
                return bid;
            }

            public void setBid(Object bid) {
                this.bid = bid;
            }
        }

        /**
         * Static nested holder for two lists whose element type is left open.
         */
        public static class CouponListBean {
            /**
             * The wildcard type means elements come out only as Object, and nothing except null
             * can be added through these references.
             */
            private List<?> waiting;
            private List<?> valid;

            public List<?> getWaiting() {
                // Returns the list itself, or null if it was never set, which callers must tell
                // apart from an empty list.
                return waiting;
            }

            public void setWaiting(List<?> waiting) {
                this.waiting = waiting;
            }

            public List<?> getValid() {
                // Same as getWaiting: the stored reference, or null, with elements readable only
                // as Object.
                return valid;
            }

            public void setValid(List<?> valid) {
                this.valid = valid;
            }
        }
    }
}
