/*
 * Holds one response as a tree of plain mutable holders: a top-level status, message, url and a
 * DataEntityX wrapper, which holds a DataEntity, which in turn holds an untyped user value and a
 * list of GongsiEntity records. Reaching a record takes the chain
 * getData().getData().getGongsi().get(i), and any hop can yield null because no code here assigns
 * defaults or rejects null. All classes are public static nested types with implicit no-argument
 * constructors, so each level can be built alone and attached with its setter in any order. No
 * method validates, converts, copies or derives anything; each getter returns exactly what its
 * setter last stored.
 */
package com.rentarix.jingnong.mine.mine_merchantslease.bean;

import java.util.List;

public class ShopXqBean {

    /**
     * Primitive int, so a fresh bean reports 0 before setStatus is called, the same as an
     * explicitly stored 0; the nested GongsiEntity keeps its own status as a String, which starts
     * as null instead.
     */
    private int status;
    private String msg;
    /**
     * Root of the nested tree; null until setData is called, so calling getData().getData() on an
     * unfilled bean throws NullPointerException.
     */
    private DataEntityX data;
    /**
     * Stored as given; nothing in this class reads it or combines it with any GongsiEntity path
     * field such as tax_path or business_license_scan.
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

    /**
     * Returns the held wrapper itself, not a copy, so changes made through it show up in this
     * bean.
     */
    public DataEntityX getData() {
        return data;
    }

    public void setData(DataEntityX data) {
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Middle wrapper with a single field; it adds one level between the top-level status and the
     * payload, which is why the payload is reached by two getData calls in a row.
     */
    public static class DataEntityX {

        /**
         * Same field name as the outer data field but a different type, DataEntity; the two
         * getData methods differ only by the class they are called on and what they return.
         */
        private DataEntity data;

        /**
         * Returns null until setData is called on this wrapper; this is the second hop on the path
         * to the record list.
         */
        public DataEntity getData() {
            return data;
        }

        public void setData(DataEntity data) {
            this.data = data;
        }

        /**
         * Payload level holding the user value and the record list; both start as null.
         */
        public static class DataEntity {

            /**
             * Typed as Object, so any value can be stored and a reader must check its runtime type
             * with instanceof before casting; a wrong cast throws ClassCastException at the
             * caller, not here.
             */
            private Object user;
            /**
             * May be null, empty or hold several records; no code here limits its size or checks
             * for duplicate ids or uids.
             */
            private List<GongsiEntity> gongsi;

            public Object getUser() {
                return user;
            }

            public void setUser(Object user) {
                this.user = user;
            }

            /**
             * Returns the stored list reference, so adding or removing elements through the result
             * changes this bean's contents directly.
             */
            public List<GongsiEntity> getGongsi() {
                return gongsi;
            }

            /**
             * Keeps the caller's list object rather than copying it; later changes the caller
             * makes to that list are seen through getGongsi.
             */
            public void setGongsi(List<GongsiEntity> gongsi) {
                this.gongsi = gongsi;
            }

            /**
             * Flat record whose fields, getters and setters share one underscored spelling, e.g.
             * company_name with getCompany_name; renaming a field in Java does not rename its
             * accessors, so both must be changed together to stay paired.
             */
            public static class GongsiEntity {

                /**
                 * Identifiers are kept as String, so comparing two records' id or uid needs equals
                 * rather than ==, and sorting them gives text order, not numeric order.
                 */
                private String id;
                private String uid;
                private String company_name;
                private String register_number;
                /**
                 * Both licence times are plain Strings; nothing here parses them or checks that
                 * the start comes before the end.
                 */
                private String compnay_licence_start_time;
                private String compnay_licence_end_time;
                /**
                 * Flag-like values such as is_tax are Strings, not booleans, so tests against them
                 * are string comparisons and an unset flag is null rather than false.
                 */
                private String is_tax;
                private String tax_path;
                private String owner_name;
                /**
                 * Typed Object while id_card_number further down is a String; the two are separate
                 * fields and nothing copies one into the other.
                 */
                private Object owner_id_card_number;
                private String owner_id_card_path;
                private String owner_province_id;
                private String owner_city_id;
                /**
                 * Owner province and city ids are Strings but the county id is Object, so code
                 * that reads all three together cannot treat them through one String type.
                 */
                private Object owner_county_id;
                private String business_license_province_id;
                /**
                 * business_license_county_id and business_license_count_id are two distinct fields
                 * with different types, Object and String; each keeps its own value and setting
                 * one leaves the other unchanged.
                 */
                private Object business_license_county_id;
                private String business_license_count_id;
                private Object business_license_addr_details;
                private String business_range;
                private String business_license_scan;
                /**
                 * The four bank fields are independent Strings; no check ties bank_account to
                 * bankaccount_name, bank or bank_addr.
                 */
                private String bank_account;
                private String bankaccount_name;
                private String bank;
                private String bank_addr;
                /**
                 * step, security_step and rent_step are Strings while doctor_step further down is
                 * Object, so the four step values need different handling even though they sit in
                 * parallel groups.
                 */
                private String step;
                /**
                 * Shop group: completion flag, an Object message field, admin id and verify flag;
                 * the secure, rent and doctor groups that follow repeat this layout with their own
                 * field types.
                 */
                private String is_shop_complete;
                private Object shop_no_message;
                private String shop_admin_id;
                private String is_shop_verify;
                private String security_step;
                /**
                 * In the secure group the id, completion and message values are Objects while the
                 * verify flag and admin id are Strings.
                 */
                private Object secure_id;
                private Object security_complete;
                private String is_secure_verify;
                private Object secure_no_message;
                private String secure_admin_id;
                private String rent_step;
                /**
                 * The rent group mirrors the secure group's types: rent_id, rent_complete and
                 * rent_no_message are Objects; rent_step, is_rent_verify and rent_admin_id are
                 * Strings.
                 */
                private Object rent_id;
                private Object rent_complete;
                private String is_rent_verify;
                private Object rent_no_message;
                private String rent_admin_id;
                /**
                 * The doctor group departs from secure and rent: doctor_complete is a String and
                 * doctor_step an Object, so logic shared across groups must switch types per
                 * group.
                 */
                private Object doctor_step;
                private Object doctor_id;
                private String doctor_complete;
                private String doctor_admin_id;
                private Object doctor_no_message;
                private String is_doctor_verify;
                /**
                 * Amounts are Strings, so any arithmetic needs parsing first; a null or
                 * non-numeric value fails at that parse in the caller, not in this class.
                 */
                private String predeposit;
                private String fee;
                private String type;
                private String mobile;
                private String name;
                private String id_card_number;
                private String card_number;
                /**
                 * is_pay is a String flag while paid_time is an Object; nothing here requires a
                 * paid record to carry a time, or the reverse.
                 */
                private String is_pay;
                private Object paid_time;
                /**
                 * Record-level status is a String, unlike the int status on ShopXqBean, so the two
                 * cannot be compared directly without conversion.
                 */
                private String status;
                /**
                 * Time values here are Objects with no format imposed, and nothing compares
                 * create_time with expiry_time.
                 */
                private Object create_time;
                private Object expiry_time;
                /**
                 * phone is an Object kept alongside the String mobile; both are stored
                 * independently and neither falls back to the other.
                 */
                private Object phone;
                private Object details;

                /**
                 * All accessors below follow one pattern: each getter returns its field unchanged
                 * and each setter overwrites it with no check, so null, empty or duplicate values
                 * are stored exactly as given.
                 */
                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getUid() {
                    return uid;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                public String getCompany_name() {
                    return company_name;
                }

                public void setCompany_name(String company_name) {
                    this.company_name = company_name;
                }

                public String getRegister_number() {
                    return register_number;
                }

                public void setRegister_number(String register_number) {
                    this.register_number = register_number;
                }

                public String getCompnay_licence_start_time() {
                    return compnay_licence_start_time;
                }

                public void setCompnay_licence_start_time(String compnay_licence_start_time) {
                    this.compnay_licence_start_time = compnay_licence_start_time;
                }

                public String getCompnay_licence_end_time() {
                    return compnay_licence_end_time;
                }

                public void setCompnay_licence_end_time(String compnay_licence_end_time) {
                    this.compnay_licence_end_time = compnay_licence_end_time;
                }

                public String getIs_tax() {
                    return is_tax;
                }

                public void setIs_tax(String is_tax) {
                    this.is_tax = is_tax;
                }

                public String getTax_path() {
                    return tax_path;
                }

                public void setTax_path(String tax_path) {
                    this.tax_path = tax_path;
                }

                public String getOwner_name() {
                    return owner_name;
                }

                public void setOwner_name(String owner_name) {
                    this.owner_name = owner_name;
                }

                /**
                 * Return type is Object, so callers need a cast or toString to use it as text.
                 */
                public Object getOwner_id_card_number() {
                    return owner_id_card_number;
                }

                /**
                 * Accepts any object; the stored runtime type is whatever the caller passed.
                 */
                public void setOwner_id_card_number(Object owner_id_card_number) {
                    this.owner_id_card_number = owner_id_card_number;
                }

                public String getOwner_id_card_path() {
                    return owner_id_card_path;
                }

                public void setOwner_id_card_path(String owner_id_card_path) {
                    this.owner_id_card_path = owner_id_card_path;
                }

                public String getOwner_province_id() {
                    return owner_province_id;
                }

                public void setOwner_province_id(String owner_province_id) {
                    this.owner_province_id = owner_province_id;
                }

                public String getOwner_city_id() {
                    return owner_city_id;
                }

                public void setOwner_city_id(String owner_city_id) {
                    this.owner_city_id = owner_city_id;
                }

                public Object getOwner_county_id() {
                    return owner_county_id;
                }

                public void setOwner_county_id(Object owner_county_id) {
                    this.owner_county_id = owner_county_id;
                }

                public String getBusiness_license_province_id() {
                    return business_license_province_id;
                }

                public void setBusiness_license_province_id(String business_license_province_id) {
                    this.business_license_province_id = business_license_province_id;
                }

                public Object getBusiness_license_county_id() {
                    return business_license_county_id;
                }

                public void setBusiness_license_county_id(Object business_license_county_id) {
                    this.business_license_county_id = business_license_county_id;
                }

                /**
                 * Distinct from getBusiness_license_county_id above; the names differ by one
                 * letter and they return different fields of different types.
                 */
                public String getBusiness_license_count_id() {
                    return business_license_count_id;
                }

                public void setBusiness_license_count_id(String business_license_count_id) {
                    this.business_license_count_id = business_license_count_id;
                }

                public Object getBusiness_license_addr_details() {
                    return business_license_addr_details;
                }

                public void setBusiness_license_addr_details(Object business_license_addr_details) {
                    this.business_license_addr_details = business_license_addr_details;
                }

                public String getBusiness_range() {
                    return business_range;
                }

                public void setBusiness_range(String business_range) {
                    this.business_range = business_range;
                }

                public String getBusiness_license_scan() {
                    return business_license_scan;
                }

                public void setBusiness_license_scan(String business_license_scan) {
                    this.business_license_scan = business_license_scan;
                }

                public String getBank_account() {
                    return bank_account;
                }

                public void setBank_account(String bank_account) {
                    this.bank_account = bank_account;
                }

                public String getBankaccount_name() {
                    return bankaccount_name;
                }

                public void setBankaccount_name(String bankaccount_name) {
                    this.bankaccount_name = bankaccount_name;
                }

                public String getBank() {
                    return bank;
                }

                public void setBank(String bank) {
                    this.bank = bank;
                }

                public String getBank_addr() {
                    return bank_addr;
                }

                public void setBank_addr(String bank_addr) {
                    this.bank_addr = bank_addr;
                }

                public String getStep() {
                    return step;
                }

                public void setStep(String step) {
                    this.step = step;
                }

                public String getIs_shop_complete() {
                    return is_shop_complete;
                }

                public void setIs_shop_complete(String is_shop_complete) {
                    this.is_shop_complete = is_shop_complete;
                }

                /**
                 * Returns Object, so reading the message as text requires checking its type first.
                 */
                public Object getShop_no_message() {
                    return shop_no_message;
                }

                public void setShop_no_message(Object shop_no_message) {
                    this.shop_no_message = shop_no_message;
                }

                public String getShop_admin_id() {
                    return shop_admin_id;
                }

                public void setShop_admin_id(String shop_admin_id) {
                    this.shop_admin_id = shop_admin_id;
                }

                public String getIs_shop_verify() {
                    return is_shop_verify;
                }

                public void setIs_shop_verify(String is_shop_verify) {
                    this.is_shop_verify = is_shop_verify;
                }

                public String getSecurity_step() {
                    return security_step;
                }

                public void setSecurity_step(String security_step) {
                    this.security_step = security_step;
                }

                public Object getSecure_id() {
                    return secure_id;
                }

                public void setSecure_id(Object secure_id) {
                    this.secure_id = secure_id;
                }

                public Object getSecurity_complete() {
                    return security_complete;
                }

                public void setSecurity_complete(Object security_complete) {
                    this.security_complete = security_complete;
                }

                public String getIs_secure_verify() {
                    return is_secure_verify;
                }

                public void setIs_secure_verify(String is_secure_verify) {
                    this.is_secure_verify = is_secure_verify;
                }

                public Object getSecure_no_message() {
                    return secure_no_message;
                }

                public void setSecure_no_message(Object secure_no_message) {
                    this.secure_no_message = secure_no_message;
                }

                public String getSecure_admin_id() {
                    return secure_admin_id;
                }

                public void setSecure_admin_id(String secure_admin_id) {
                    this.secure_admin_id = secure_admin_id;
                }

                public String getRent_step() {
                    return rent_step;
                }

                public void setRent_step(String rent_step) {
                    this.rent_step = rent_step;
                }

                public Object getRent_id() {
                    return rent_id;
                }

                public void setRent_id(Object rent_id) {
                    this.rent_id = rent_id;
                }

                public Object getRent_complete() {
                    return rent_complete;
                }

                public void setRent_complete(Object rent_complete) {
                    this.rent_complete = rent_complete;
                }

                public String getIs_rent_verify() {
                    return is_rent_verify;
                }

                public void setIs_rent_verify(String is_rent_verify) {
                    this.is_rent_verify = is_rent_verify;
                }

                public Object getRent_no_message() {
                    return rent_no_message;
                }

                public void setRent_no_message(Object rent_no_message) {
                    this.rent_no_message = rent_no_message;
                }

                public String getRent_admin_id() {
                    return rent_admin_id;
                }

                public void setRent_admin_id(String rent_admin_id) {
                    this.rent_admin_id = rent_admin_id;
                }

                /**
                 * Returns Object, unlike getRent_step and getSecurity_step, which return String.
                 */
                public Object getDoctor_step() {
                    return doctor_step;
                }

                public void setDoctor_step(Object doctor_step) {
                    this.doctor_step = doctor_step;
                }

                public Object getDoctor_id() {
                    return doctor_id;
                }

                public void setDoctor_id(Object doctor_id) {
                    this.doctor_id = doctor_id;
                }

                /**
                 * Returns String, whereas getRent_complete and getSecurity_complete return Object.
                 */
                public String getDoctor_complete() {
                    return doctor_complete;
                }

                public void setDoctor_complete(String doctor_complete) {
                    this.doctor_complete = doctor_complete;
                }

                public String getDoctor_admin_id() {
                    return doctor_admin_id;
                }

                public void setDoctor_admin_id(String doctor_admin_id) {
                    this.doctor_admin_id = doctor_admin_id;
                }

                public Object getDoctor_no_message() {
                    return doctor_no_message;
                }

                public void setDoctor_no_message(Object doctor_no_message) {
                    this.doctor_no_message = doctor_no_message;
                }

                public String getIs_doctor_verify() {
                    return is_doctor_verify;
                }

                public void setIs_doctor_verify(String is_doctor_verify) {
                    this.is_doctor_verify = is_doctor_verify;
                }

                public String getPredeposit() {
                    return predeposit;
                }

                public void setPredeposit(String predeposit) {
                    this.predeposit = predeposit;
                }

                public String getFee() {
                    return fee;
                }

                public void setFee(String fee) {
                    this.fee = fee;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getId_card_number() {
                    return id_card_number;
                }

                public void setId_card_number(String id_card_number) {
                    this.id_card_number = id_card_number;
                }

                public String getCard_number() {
                    return card_number;
                }

                public void setCard_number(String card_number) {
                    this.card_number = card_number;
                }

                public String getIs_pay() {
                    return is_pay;
                }

                public void setIs_pay(String is_pay) {
                    this.is_pay = is_pay;
                }

                public Object getPaid_time() {
                    return paid_time;
                }

                public void setPaid_time(Object paid_time) {
                    this.paid_time = paid_time;
                }

                /**
                 * This record's own String status, independent of ShopXqBean.getStatus, which
                 * returns an int.
                 */
                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public Object getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(Object create_time) {
                    this.create_time = create_time;
                }

                public Object getExpiry_time() {
                    return expiry_time;
                }

                public void setExpiry_time(Object expiry_time) {
                    this.expiry_time = expiry_time;
                }

                public Object getPhone() {
                    return phone;
                }

                public void setPhone(Object phone) {
                    this.phone = phone;
                }

                /**
                 * details, like the other Object fields, is returned as stored; this class imposes
                 * no structure on it.
                 */
                public Object getDetails() {
                    return details;
                }

                public void setDetails(Object details) {
                    this.details = details;
                }
            }
        }
    }
}
