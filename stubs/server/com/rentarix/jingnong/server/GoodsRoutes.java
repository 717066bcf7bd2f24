/*
 * Part of the backend stand-in (see FarmServer): goods details, reviews and search, answered
 * from the goods, shops, comments and address tables.
 */
package com.rentarix.jingnong.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class GoodsRoutes {

    static void register(final FarmServer server) {
        server.route("api/goods/find", new FarmServer.Route() {
            @Override
            public Object answer(Map<String, String> params) {
                JsonObject goods = server.find("goods", "id", params.get("id"));
                if (goods == null) {
                    throw new FarmServer.Missing("商品不存在");
                }
                JsonObject data = new JsonObject();
                JsonArray banners = new JsonArray();
                for (JsonElement image : goods.getAsJsonArray("banners")) {
                    JsonObject banner = new JsonObject();
                    banner.add("image", image);
                    banners.add(banner);
                }
                data.add("banners", banners);
                data.add("main_commodity", summary(goods));
                data.addProperty("goods_describe", FarmServer.text(goods, "goods_describe"));
                JsonArray comments = server.where("comments", "gid", FarmServer.text(goods, "id"));
                data.add("comment", FarmServer.page(comments, "1", 2));
                data.add("main_shop", server.find("shops", "id", FarmServer.text(goods, "sid")));
                JsonArray commend = new JsonArray();
                for (JsonElement other : server.where("goods", "sid", FarmServer.text(goods, "sid"))) {
                    if (!FarmServer.text(goods, "id").equals(FarmServer.text(other.getAsJsonObject(), "id"))) {
                        commend.add(summary(other.getAsJsonObject()));
                    }
                }
                data.add("commend_shop", commend);
                for (JsonElement address : server.where("address", "uid", params.get("uid"))) {
                    if ("1".equals(FarmServer.text(address.getAsJsonObject(), "is_default"))) {
                        data.add("site", address);
                    }
                }
                return data;
            }
        });
        server.route("api/goods/comment", new FarmServer.Route() {
            @Override
            public Object answer(Map<String, String> params) {
                JsonArray comments = server.where("comments", "gid", params.get("gid"));
                JsonObject data = new JsonObject();
                data.addProperty("total_number", String.valueOf(comments.size()));
                data.add("attentiongoods", FarmServer.page(comments, params.get("page"), 10));
                return data;
            }
        });
        server.route("api/goods/search", new FarmServer.Route() {
            @Override
            public Object answer(Map<String, String> params) {
                String keyword = params.get("keyword");
                JsonArray found = new JsonArray();
                for (JsonElement goods : server.table("goods")) {
                    if (keyword != null && !keyword.isEmpty()
                            && FarmServer.text(goods.getAsJsonObject(), "name").contains(keyword)) {
                        found.add(summary(goods.getAsJsonObject()));
                    }
                }
                JsonObject data = new JsonObject();
                data.add("array", FarmServer.page(found, params.get("page"), 10));
                return data;
            }
        });
    }

    /** The fields of a goods that lists and headers show. */
    static JsonObject summary(JsonObject goods) {
        JsonObject summary = new JsonObject();
        for (String field : new String[]{"id", "cid", "sid", "name", "price", "main_picture", "content"}) {
            summary.add(field, goods.get(field));
        }
        return summary;
    }
}
