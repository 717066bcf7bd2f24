/*
 * Holds a response made of status, msg, data and url, where data wraps a list of ArrayBean records
 * that have one field per key. Every class here is only fields, each with a getter and a setter,
 * and contains no logic: getters return the stored reference as it is, and setters overwrite it
 * without checks. No constructor is declared anywhere, so a new instance starts with status 0 and
 * every other field null until its setter runs.
 */
package com.rentarix.jingnong.homepage.home_mall.bean;

import java.util.List;

public class GoodsFindBean {

    /**
     * Primitive int, so an unset status reads as 0, which a caller cannot tell apart from a real
     * 0.
     */
    private int status;
    private String msg;
    /**
     * Stays null until setData runs; calling getData().getArray() before then throws
     * NullPointerException.
     */
    private DataBean data;
    /**
     * Plain String with no format check; whatever is set is returned as it is.
     */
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
     * Static nested, so it can be created without an enclosing GoodsFindBean; its only field is
     * the record list.
     */
    public static class DataBean {
        /**
         * May be null, which is not the same as an empty list; callers that loop over it need to
         * handle both cases.
         */
        private List<ArrayBean> array;

        public List<ArrayBean> getArray() {
            // Returns the list reference itself, so adding to or removing from the result changes
            // this bean's data.
            return array;
        }

        public void setArray(List<ArrayBean> array) {
            this.array = array;
        }

        /**
         * Mixes String and Object fields; the Object ones carry no type at compile time, so each
         * read needs an instanceof check before any cast.
         */
        public static class ArrayBean {

            /**
             * id and the other id-like fields such as cid, sid, bid and city_id are Strings, so
             * numeric comparison or sorting needs parsing first, and equality must use equals.
             */
            private String id;
            private String name;
            private String cid;
            private String cate_shop_name;
            private String is_shop_cate;
            private String sid;
            /**
             * Typed Object here, while JingNongDetailsBean declares the same key as boolean, so a
             * value from one class cannot simply be assigned to the other.
             */
            private Object main_picture;
            private Object main_thumb;
            private Object content_images;
            private Object content;
            /**
             * Held as a String, so counting or comparing it numerically needs Integer parsing,
             * which throws on null or non-digit text.
             */
            private String click_number;
            private String bid;
            private String comment;
            private String status;
            private String is_freeshipping;
            /**
             * is_recommend and is_new are Object while is_hot is String, so these three similar
             * fields each need their own handling when read.
             */
            private Object is_recommend;
            private Object is_new;
            private String is_hot;
            private Object last_update;
            private String promotion_id;
            /**
             * Stored as raw text with no date parsing; any ordering by it is string ordering
             * unless it is converted first.
             */
            private String create_time;
            private Object off_time;
            /**
             * weight and volume are Strings and stay null when unset, so any arithmetic on them
             * needs a parse and a null check.
             */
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
             * Held as a String; parsing it to a number before arithmetic is left to the caller,
             * and a null here makes parsing throw.
             */
            private String price;
            private Object shipping_template_id;
            private String is_on_sale;
            private Object auditing;
            private Object noauditing;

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
             * Returns whatever object was stored, or null; a caller cannot tell the expected type
             * from this signature.
             */
            public Object getMain_picture() {
                return main_picture;
            }

            public void setMain_picture(Object main_picture) {
                this.main_picture = main_picture;
            }

            public Object getMain_thumb() {
                return main_thumb;
            }

            public void setMain_thumb(Object main_thumb) {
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
             * Returns the raw text, for example "12", not a number; the caller converts it.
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

            /**
             * Returns Object, so a flag check must first test the runtime type rather than compare
             * it to a boolean.
             */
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

            /**
             * Returns the stored text unchanged, with no rounding or formatting.
             */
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

            /**
             * Like the other flag Strings, it is compared as text; no boolean conversion happens
             * here.
             */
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
        }
    }
}
