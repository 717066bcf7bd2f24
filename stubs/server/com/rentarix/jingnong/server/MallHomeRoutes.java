/*
 * Part of the backend stand-in (see FarmServer): the mall home, the category levels and the
 * circle of friends, answered from the channels ("home" row), goods, shops, categories and sns
 * tables. Hot shops come by the summed views of their goods, posts newest first.
 */
package com.rentarix.jingnong.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

class MallHomeRoutes {

    static void register(final FarmServer server) {
        server.route("api/mall/index", params -> {
            JsonObject home = server.find("channels", "type", "home");
            JsonObject data = new JsonObject();
            data.add("rotate_img", ads(home.getAsJsonArray("rotate_img")));
            data.add("banner", ads(home.getAsJsonArray("banner")));
            data.add("category", server.where("categories", "parent_id", "0"));
            data.add("hotGoods", tagged(server, "home.hotGoods"));
            data.add("choice", tagged(server, "home.choice"));
            List<JsonObject> shops = new ArrayList<>();
            for (JsonElement shop : server.table("shops")) {
                shops.add(shop.getAsJsonObject());
            }
            shops.sort((a, b) -> views(server, b) - views(server, a));
            JsonArray hotshop = new JsonArray();
            shops.forEach(hotshop::add);
            data.add("hotshop", hotshop);
            return data;
        });
        server.route("api/class/first", params -> {
            JsonObject data = new JsonObject();
            data.add("array", server.where("categories", "parent_id", "0"));
            return data;
        });
        server.route("api/class/second", params -> {
            if (server.find("categories", "id", params.get("id")) == null) {
                throw new FarmServer.Missing("没有这个分类");
            }
            JsonObject array = new JsonObject();
            array.add("cate", server.where("categories", "parent_id", params.get("id")));
            JsonObject data = new JsonObject();
            data.add("array", array);
            return data;
        });
        server.route("api/sns/circle", params -> {
            List<JsonObject> posts = new ArrayList<>();
            for (JsonElement row : server.table("sns")) {
                JsonObject post = row.getAsJsonObject().deepCopy();
                post.addProperty("count2", post.getAsJsonArray("replies").size());
                posts.add(post);
            }
            posts.sort((a, b) -> FarmServer.text(b, "time").compareTo(FarmServer.text(a, "time")));
            JsonArray trends = new JsonArray();
            posts.forEach(trends::add);
            JsonObject circle = new JsonObject();
            circle.add("trends", trends);
            JsonArray data = new JsonArray();
            data.add(circle);
            return data;
        });
    }

    private static JsonArray ads(JsonArray images) {
        JsonArray ads = new JsonArray();
        for (JsonElement image : images) {
            JsonObject ad = new JsonObject();
            ad.add("ad_code", image);
            ads.add(ad);
        }
        return ads;
    }

    private static JsonArray tagged(FarmServer server, String tag) {
        JsonArray goods = new JsonArray();
        for (JsonElement row : server.table("goods")) {
            if (row.getAsJsonObject().getAsJsonArray("tags").contains(new JsonPrimitive(tag))) {
                goods.add(MallRoutes.card(server, row.getAsJsonObject()));
            }
        }
        return goods;
    }

    /** The summed views of the shop's goods. */
    private static int views(FarmServer server, JsonObject shop) {
        int views = 0;
        for (JsonElement goods : server.where("goods", "sid", FarmServer.text(shop, "id"))) {
            views += Integer.parseInt(FarmServer.text(goods.getAsJsonObject(), "click_number"));
        }
        return views;
    }
}
