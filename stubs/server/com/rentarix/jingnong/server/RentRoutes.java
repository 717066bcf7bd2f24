/*
 * Part of the backend stand-in (see FarmServer): renting. The rent categories, the rental goods
 * (listed when approved, narrowed by category, shop, area and shelf status), publishing goods and
 * posts in the user's shop, deleting its posts, and the shop's goods with their review status;
 * answered from the rent_categories, rent_goods, rent_posts, shops and areas (a district's code)
 * tables (a shop's "uid" is its owner).
 */
package com.rentarix.jingnong.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

class RentRoutes {

    static void register(final FarmServer server) {
        server.route("api/rent/home", params -> {
            JsonArray categories = new JsonArray();
            for (JsonElement top : server.where("rent_categories", "pid", "0")) {
                JsonObject category = top.getAsJsonObject();
                category.add("son", server.where("rent_categories", "pid", FarmServer.text(category, "id")));
                categories.add(category);
            }
            return wrap(categories);
        });
        server.route("api/rent/list", params -> {
            String status = params.get("status");
            List<String> statuses = Arrays.asList((empty(status) ? "1" : status).split(","));
            String area = params.get("area");
            JsonArray found = new JsonArray();
            for (JsonElement row : server.where("rent_goods", "zhuangtai", "已通过")) {
                JsonObject goods = row.getAsJsonObject();
                if (statuses.contains(FarmServer.text(goods, "status")) && matches(goods, params, "cateid")
                        && matches(goods, params, "classid") && matches(goods, params, "shopid")
                        && (empty(area) || inArea(FarmServer.text(goods, "area"), area))) {
                    found.add(listed(server, goods));
                }
            }
            return wrap(found);
        });
        server.route("api/rent/find", params -> {
            JsonObject goods = server.find("rent_goods", "id", params.get("id"));
            if (goods == null || !matches(goods, params, "shopid") || !"已通过".equals(FarmServer.text(goods, "zhuangtai"))) {
                throw new FarmServer.Missing("商品不存在");
            }
            JsonArray found = new JsonArray();
            found.add(listed(server, goods));
            return wrap(found);
        });
        server.route("api/rent/add", params -> {
            String shopid = usersShop(server, params.get("uid"));
            if (empty(params.get("name")) || empty(params.get("money"))) {
                throw new FarmServer.Missing("请填写商品名称和租金");
            }
            if (empty(params.get("area"))) {
                throw new FarmServer.Missing("请选择地区");
            }
            JsonObject goods = new JsonObject();
            synchronized (server) {
                goods.addProperty("id", server.nextId("rent_goods"));
                goods.addProperty("shopid", shopid);
                goods.addProperty("classid", "renthome");
                for (String field : new String[]{"name", "title", "money", "area"}) {
                    goods.addProperty(field, params.get(field));
                }
                JsonObject place = server.find("areas", "name", params.get("area"));
                goods.addProperty("area_id", place == null ? "" : FarmServer.text(place, "id"));
                goods.addProperty("file", "");
                goods.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
                goods.addProperty("status", "1");
                goods.addProperty("zhuangtai", "已通过");
                goods.addProperty("stock", "1");
                server.table("rent_goods").add(goods);
            }
            JsonArray newestFirst = new JsonArray();
            for (JsonElement row : server.where("rent_goods", "shopid", shopid)) {
                newestFirst.add(listed(server, row.getAsJsonObject()));
            }
            JsonArray found = new JsonArray();
            for (int i = newestFirst.size() - 1; i >= 0; i--) {
                found.add(newestFirst.get(i));
            }
            return wrap(found);
        });
        server.route("api/rent/review", params -> {
            JsonArray found = new JsonArray();
            for (JsonElement row : server.where("rent_goods", "shopid", params.get("shopid"))) {
                JsonObject goods = row.getAsJsonObject();
                JsonObject category = server.find("rent_categories", "id", FarmServer.text(goods, "cateid"));
                JsonObject review = new JsonObject();
                review.addProperty("time", new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(FarmServer.text(goods, "time")) * 1000)));
                review.add("number", goods.get("id"));
                review.addProperty("classify", category == null ? "" : FarmServer.text(category, "name"));
                review.add("zhuangtai", goods.get("zhuangtai"));
                review.add("title", goods.get("name"));
                review.addProperty("jiage", "¥ " + FarmServer.text(goods, "money"));
                review.add("baoyou", goods.get("baoyou"));
                review.add("repertory", goods.get("stock"));
                found.add(review);
            }
            return found;
        });
        server.route("api/rent/posts", params -> {
            JsonArray posts = server.where("rent_posts", "shopid", usersShop(server, params.get("uid")));
            JsonArray newestFirst = new JsonArray();
            for (int i = posts.size() - 1; i >= 0; i--) {
                newestFirst.add(posts.get(i));
            }
            return newestFirst;
        });
        server.route("api/rent/post/add", params -> {
            String shopid = usersShop(server, params.get("uid"));
            String images = params.get("images");
            if (empty(params.get("title")) && empty(images)) {
                throw new FarmServer.Missing("请输入动态内容");
            }
            JsonObject post = new JsonObject();
            JsonArray urls = new JsonArray();
            for (String image : empty(images) ? new String[0] : images.split(",")) {
                urls.add(image);
            }
            synchronized (server) {
                post.addProperty("id", server.nextId("rent_posts"));
                post.addProperty("shopid", shopid);
                post.addProperty("time", new SimpleDateFormat("HH:mm").format(new Date()));
                post.addProperty("title", params.get("title"));
                post.add("imgaeUrl", urls);
                server.table("rent_posts").add(post);
            }
            return post;
        });
        server.route("api/rent/post/delete", params -> {
            JsonObject post = SupplyRoutes.owned(server, "rent_posts", params, "动态不存在");
            synchronized (server) {
                server.table("rent_posts").remove(post);
            }
            return post;
        });
    }

    /** The id of the shop the user owns. */
    static String usersShop(FarmServer server, String uid) {
        if (empty(uid)) {
            throw new FarmServer.Missing("请先登录");
        }
        JsonObject shop = server.find("shops", "uid", uid);
        if (shop == null) {
            throw new FarmServer.Missing("您还没有开通店铺");
        }
        return FarmServer.text(shop, "id");
    }

    /** A goods as lists show it, with its shop's name. */
    private static JsonObject listed(FarmServer server, JsonObject goods) {
        JsonObject row = goods.deepCopy();
        JsonObject shop = server.find("shops", "id", FarmServer.text(goods, "shopid"));
        row.addProperty("shop_name", shop == null ? "" : FarmServer.text(shop, "name"));
        return row;
    }

    /** Whether the goods' area begins with one of the chosen names (comma separated): 朝阳区 is in 朝阳. */
    private static boolean inArea(String goodsArea, String chosen) {
        for (String name : chosen.split(",")) {
            if (goodsArea != null && goodsArea.startsWith(name)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the goods has the field's value, when the request names one. */
    private static boolean matches(JsonObject goods, Map<String, String> params, String field) {
        return empty(params.get(field)) || params.get(field).equals(FarmServer.text(goods, field));
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private static JsonObject wrap(JsonArray rows) {
        JsonObject data = new JsonObject();
        data.add("data", rows);
        return data;
    }
}
