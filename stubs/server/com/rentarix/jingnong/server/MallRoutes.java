/*
 * Part of the backend stand-in (see FarmServer): the mall's channels, the hottest goods, a
 * category's goods narrowed by brand and a produce's details, answered from the channels, goods,
 * shops and comments tables. A goods belongs to a channel's list when its "tags" name
 * "<channel>.<list>".
 */
package com.rentarix.jingnong.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class MallRoutes {

    static void register(final FarmServer server) {
        server.route("api/mall/channel", params -> {
            JsonObject channel = server.find("channels", "type", params.get("type"));
            if (channel == null) {
                throw new FarmServer.Missing("没有这个频道");
            }
            JsonObject array = new JsonObject();
            JsonArray banner = new JsonArray();
            for (JsonElement image : channel.getAsJsonArray("banner")) {
                JsonObject ad = new JsonObject();
                ad.add("ad_code", image);
                banner.add(ad);
            }
            array.add("banner", banner);
            for (JsonElement list : channel.getAsJsonArray("lists")) {
                JsonPrimitive tag = new JsonPrimitive(params.get("type") + "." + list.getAsString());
                JsonArray goods = new JsonArray();
                for (JsonElement row : server.table("goods")) {
                    if (row.getAsJsonObject().getAsJsonArray("tags").contains(tag)) {
                        goods.add(card(server, row.getAsJsonObject()));
                    }
                }
                array.add(list.getAsString(), goods);
            }
            return wrap(array);
        });
        server.route("api/goods/hottest", params -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : server.table("goods")) {
                rows.add(card(server, row.getAsJsonObject()));
            }
            rows.sort((a, b) -> clicks(b) - clicks(a));
            JsonArray found = new JsonArray();
            rows.forEach(found::add);
            return wrap(FarmServer.page(found, params.get("page"), 10));
        });
        server.route("api/goods/list", params -> {
            String brand = params.get("brand");
            List<String> brands = brand == null || brand.isEmpty() ? null : Arrays.asList(brand.split(","));
            JsonArray found = new JsonArray();
            for (JsonElement row : server.where("goods", "cid", params.get("sid"))) {
                if (brands == null || brands.contains(FarmServer.text(row.getAsJsonObject(), "brand"))) {
                    found.add(card(server, row.getAsJsonObject()));
                }
            }
            return wrap(found);
        });
        server.route("api/goods/produce", params -> {
            JsonObject goods = server.find("goods", "name", params.get("name"));
            if (goods == null) {
                throw new FarmServer.Missing("商品不存在");
            }
            JsonObject data = card(server, goods);
            data.addProperty("main_picture", !FarmServer.text(goods, "main_picture").isEmpty());
            return data;
        });
    }

    /** A goods as lists show it: its summary, cash back, views, shop name and comment count. */
    static JsonObject card(FarmServer server, JsonObject goods) {
        JsonObject card = GoodsRoutes.summary(goods);
        card.add("cash_back", goods.get("cash_back"));
        card.add("click_number", goods.get("click_number"));
        JsonObject shop = server.find("shops", "id", FarmServer.text(goods, "sid"));
        card.addProperty("cate_shop_name", shop == null ? "" : FarmServer.text(shop, "name"));
        card.addProperty("comment", String.valueOf(server.where("comments", "gid", FarmServer.text(goods, "id")).size()));
        return card;
    }

    private static int clicks(JsonObject card) {
        return Integer.parseInt(FarmServer.text(card, "click_number"));
    }

    private static JsonObject wrap(JsonElement array) {
        JsonObject data = new JsonObject();
        data.add("array", array);
        return data;
    }
}
