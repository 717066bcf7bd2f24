package com.rentarix.jingnong.utils;

/**
 * The logged-in user and the server the app talks to.
 */
public class ApiInterface {

    public static String UID = "";
    public static String TELEPHONE = "";

    /** The app's server: the system property jingnong.host, else the placeholder host. */
    public static String HOST = System.getProperty("jingnong.host", "http://www.farm.example/");

    /** A goods' details by "id" (and the user's "uid" for the default address). */
    public static final String GOODS_FIND = "api/goods/find";
    /** A goods' reviews by "gid", paged by "page". */
    public static final String GOODS_COMMENT = "api/goods/comment";
    /** The goods whose name holds "keyword", paged by "page". */
    public static final String GOODS_SEARCH = "api/goods/search";
    /** A mall channel's banners and goods lists by "type" (farmer, sales or new). */
    public static final String MALL_CHANNEL = "api/mall/channel";
    /** The most viewed goods, paged by "page". */
    public static final String GOODS_HOTTEST = "api/goods/hottest";
    /** The goods of the category "sid", narrowed to the brands in "brand" (comma separated). */
    public static final String GOODS_LIST = "api/goods/list";
    /** A produce's details by its "name". */
    public static final String GOODS_PRODUCE = "api/goods/produce";
    /** The orders of the user "uid". */
    public static final String ORDER_LIST = "api/order/list";
    /** The user's ("uid") order "id" with its shop and goods. */
    public static final String ORDER_FIND = "api/order/find";
    /** An after-sale request for goods "gid" of the user's ("uid") order "did", with its "content". */
    public static final String ORDER_AFTER_SALE = "api/order/after_sale";
    /** The steps of the parcel "nu" of the carrier "com", newest first. */
    public static final String LOGISTICS_QUERY = "api/logistics/query";
    /** The home tab: the banner, the most viewed goods and the newest news titles. */
    public static final String HOME_INDEX = "api/home/index";
    /** The mall home: banners, first-level categories, section pictures, hot goods, hot shops, choices. */
    public static final String MALL_INDEX = "api/mall/index";
    /** The first-level categories. */
    public static final String CLASS_FIRST = "api/class/first";
    /** The sub-categories of the category "id". */
    public static final String CLASS_SECOND = "api/class/second";
    /** The circle of friends: its posts, newest first. */
    public static final String SNS_CIRCLE = "api/sns/circle";
    /** The news channel's categories. */
    public static final String INFORMATION_CATE = "api/information/cate";
    /** The articles of category "cid", paged by "page". */
    public static final String INFORMATION_LIST = "api/information/list";
    /** One article by "article_id". */
    public static final String INFORMATION_FIND = "api/information/find";
    /** The education videos. */
    public static final String EDUCATION_LIST = "api/education/list";
    /** The agricultural-supply channel's banner, recommended and hot goods. */
    public static final String AGRICULTURAL_HOME = "api/agricultural/home";
    /** The machinery channel's banner, categories and hot goods. */
    public static final String ENGINE_HOME = "api/engine/home";
    /** Machines for rent, and one of them by "id". */
    public static final String ENGINE_RENT = "api/engine/rent";
    public static final String ENGINE_RENT_FIND = "api/engine/rent/find";
    /** Lease postings, and one of them by "id". */
    public static final String ENGINE_LEASE = "api/engine/lease";
    public static final String ENGINE_LEASE_FIND = "api/engine/lease/find";
    /** The machinery-knowledge articles. */
    public static final String ENGINE_ARTICLE = "api/engine/article";
    /** The rent categories, each with its sub-categories (son). */
    public static final String RENT_HOME = "api/rent/home";
    /**
     * The approved rental goods, narrowed by "cateid", "classid", "shopid", the areas in "area" and the
     * statuses in "status" (comma separated; default "1", on the shelf).
     */
    public static final String RENT_LIST = "api/rent/list";
    /** The rental goods "id" of the shop "shopid". */
    public static final String RENT_FIND = "api/rent/find";
    /** Publishes "name", "title", "money" and "area" in the user's ("uid") shop; answers its goods. */
    public static final String RENT_ADD = "api/rent/add";
    /** The goods of the shop "shopid" with their review status. */
    public static final String RENT_REVIEW = "api/rent/review";
    /** The posts of the user's ("uid") shop, newest first. */
    public static final String RENT_POSTS = "api/rent/posts";
    /** Publishes a post ("title", "images" comma separated) in the user's ("uid") shop. */
    public static final String RENT_POST_ADD = "api/rent/post/add";
    /** Deletes the post "id" of the user's ("uid") shop. */
    public static final String RENT_POST_DELETE = "api/rent/post/delete";
    /** The finance channel's banner, banks, business categories and articles, paged by "page". */
    public static final String BANK_HOME = "api/bank/home";
    /** The bank experts of the business category "menuid", or of the bank "bank_id". */
    public static final String BANK_EXPERT = "api/bank/expert";
    /** One bank expert by "id". */
    public static final String BANK_EXPERT_FIND = "api/bank/expert/find";
    /** The insurance channel's banner, experts, categories and articles, paged by "page". */
    public static final String INSURANCE_HOME = "api/insurance/home";
    /** The insurance categories. */
    public static final String INSURANCE_CATE = "api/insurance/cate";
    /** The insurance experts of the category "typeid", and one of them by "id". */
    public static final String INSURANCE_EXPERT = "api/insurance/expert";
    public static final String INSURANCE_EXPERT_FIND = "api/insurance/expert/find";
    /** A hospital channel's ("class" 1 vets, 2 plant doctors) banners, doctors, categories and articles by "page". */
    public static final String HOSPITAL_HOME = "api/hospital/home";
    /** A hospital channel's ("class") doctor categories. */
    public static final String HOSPITAL_CATEGORY = "api/hospital/category";
    /** The doctors of the "class" in the category "cid". */
    public static final String HOSPITAL_DOCTORS = "api/hospital/doctors";
    /** One doctor of the "class" by "id". */
    public static final String HOSPITAL_DOCTOR = "api/hospital/doctor";
    /** The land-transfer channel's categories and recommended land. */
    public static final String LAND_HOME = "api/land/home";
    /** The land of category "cid" with the lease term "years" (empty: any), paged by "page". */
    public static final String LAND_LIST = "api/land/list";
    /** One land offer by "id". */
    public static final String LAND_FIND = "api/land/find";
    /** The purchase market's category tree (cate) and sort orders (sort), each row with its "son" rows. */
    public static final String PURCHASE_MENU = "api/purchase/menu";
    /** The purchase requests under the category "cid", in the sort order "sort", paged by "page". */
    public static final String PURCHASE_LIST = "api/purchase/list";
    /** One purchase request by "id". */
    public static final String PURCHASE_FIND = "api/purchase/find";
    /** The user's ("uid") offer of "price" (and "content") on the request "gid" of the buyer "sid". */
    public static final String PURCHASE_OFFER = "api/purchase/offer";
    /** The supply market's items. */
    public static final String SUPPLY_LIST = "api/supply/list";
    /** One supply item by "id". */
    public static final String SUPPLY_FIND = "api/supply/find";
    /** Logs in with "telephone" and "password": the user's uid, telephone, IM identifier and sig. */
    public static final String USER_LOGIN = "api/user/login";
    /** Sets the user's ("uid", checked with the login "password") six-digit "pay_password". */
    public static final String USER_PAY_PASSWORD = "api/user/pay_password";
    /** The user's ("uid") collected items of a "type" (goods, land, article or video), paged by "page". */
    public static final String COLLECT_LIST = "api/collect/list";
    /** The user "uid": telephone, and the shop they own (with its QR code picture), if any. */
    public static final String USER_INFO = "api/user/info";
    /** The company data of the user's ("uid") shop. */
    public static final String MERCHANT_COMPANY = "api/merchant/company";
    /** The bank cards of the merchant "uid". */
    public static final String MERCHANT_CARDS = "api/merchant/cards";
    /** Makes the merchant's ("uid") card "id" the default; answers the cards. */
    public static final String MERCHANT_CARD_DEFAULT = "api/merchant/card/default";
    /** The categories of the user's ("uid") shop's rental goods ("title"), with their count ("sign"). */
    public static final String MERCHANT_CLASSIF = "api/merchant/classif";
    /** The orders placed in the user's ("uid") shop, and one of them by "id". */
    public static final String MERCHANT_ORDERS = "api/merchant/orders";
    public static final String MERCHANT_ORDER_FIND = "api/merchant/order/find";
    /** The goods of the shop "shopid" waiting to be sent for review. */
    public static final String SUPPLY_PENDING = "api/supply/pending";
    /** The goods of the shop "shopid" on the shelf that were sent for review, with their status. */
    public static final String SUPPLY_REVIEW = "api/supply/review";
    /** Sends the user's ("uid") waiting goods "id" for review. */
    public static final String SUPPLY_SUBMIT = "api/supply/submit";
    /** Deletes the user's ("uid") goods "id". */
    public static final String SUPPLY_DELETE = "api/supply/delete";
    /** Takes the user's ("uid") goods "id" off the shelf. */
    public static final String SUPPLY_OFF = "api/supply/off";
    /**
     * Publishes goods in the user's ("uid") shop for review: its "content", "images" (comma separated),
     * "category", "brand" and "spec".
     */
    public static final String SUPPLY_PUBLISH = "api/supply/publish";
    /** The brands goods can be published under. */
    public static final String SUPPLY_BRANDS = "api/supply/brands";
    /** The user's ("uid") cart, one group per shop with its goods lines. */
    public static final String CART_LIST = "api/cart/list";
    /** Puts one piece of the goods "gid" into the user's cart, or one more of it; answers the cart. */
    public static final String CART_ADD = "api/cart/add";
    /** Checks ("ischeck" 1) or unchecks the user's cart lines "ids" (comma separated); answers the cart. */
    public static final String CART_CHECK = "api/cart/check";
    /** Removes the user's cart line "id"; answers the cart. */
    public static final String CART_DELETE = "api/cart/delete";
    /** Makes the user's checked cart lines into one unpaid order per shop; answers the cart left. */
    public static final String CART_SETTLE = "api/cart/settle";
    /** The user's newest order with its payment state as the payment service has it. */
    public static final String PAY_RESULT = "api/pay/result";
}
