/*
 * Part of the backend stand-in (see FarmServer): the merchant's own goods ("my supply"), kept in
 * the rent_goods table: waiting to be sent for review (zhuangtai "待提交"), then in review,
 * rejected or approved. Submitting, deleting, taking off the shelf and publishing them (in the
 * user's own shop), and the brands to publish under (those of the goods table).
 */
package com.rentarix.jingnong.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

class SupplyRoutes {

    private static final String PENDING = "待提交";

    static void register(final FarmServer server) {
        server.route("api/supply/pending", params -> {
            JsonArray found = new JsonArray();
            for (JsonElement row : server.where("rent_goods", "shopid", params.get("shopid"))) {
                JsonObject goods = row.getAsJsonObject();
                if (PENDING.equals(FarmServer.text(goods, "zhuangtai"))) {
                    JsonObject sale = new JsonObject();
                    sale.addProperty("time", new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(FarmServer.text(goods, "time")) * 1000)));
                    sale.add("number", goods.get("id"));
                    sale.addProperty("fenclass", category(server, goods));
                    sale.add("condition", goods.get("zhuangtai"));
                    sale.add("title", goods.get("name"));
                    sale.addProperty("price", "¥ " + FarmServer.text(goods, "money"));
                    sale.add("wigth", goods.get("weight"));
                    sale.add("person", goods.get("views"));
                    found.add(sale);
                }
            }
            return found;
        });
        server.route("api/supply/review", params -> {
            JsonArray found = new JsonArray();
            for (JsonElement row : server.where("rent_goods", "shopid", params.get("shopid"))) {
                JsonObject goods = row.getAsJsonObject();
                if (!PENDING.equals(FarmServer.text(goods, "zhuangtai")) && "1".equals(FarmServer.text(goods, "status"))) {
                    JsonObject review = new JsonObject();
                    review.add("create_time", goods.get("time"));
                    review.add("sid", goods.get("id"));
                    review.addProperty("cid", category(server, goods));
                    review.add("status", goods.get("zhuangtai"));
                    review.addProperty("main_thumb", FarmServer.text(goods, "file").split(",")[0].trim());
                    review.add("name", goods.get("name"));
                    review.add("price", goods.get("money"));
                    review.add("auditing", goods.get("stock"));
                    found.add(review);
                }
            }
            JsonObject data = new JsonObject();
            data.add("data", found);
            return data;
        });
        server.route("api/supply/submit", params -> {
            JsonObject goods = owned(server, params);
            if (!PENDING.equals(FarmServer.text(goods, "zhuangtai"))) {
                throw new FarmServer.Missing("该商品已提交审核");
            }
            goods.addProperty("zhuangtai", "审核中");
            return goods;
        });
        server.route("api/supply/delete", params -> {
            JsonObject goods = owned(server, params);
            synchronized (server) {
                server.table("rent_goods").remove(goods);
            }
            return goods;
        });
        server.route("api/supply/off", params -> {
            JsonObject goods = owned(server, params);
            goods.addProperty("status", "2");
            return goods;
        });
        server.route("api/supply/publish", params -> {
            String shopid = RentRoutes.usersShop(server, params.get("uid"));
            String content = params.get("content");
            if (content == null || content.isEmpty()) {
                throw new FarmServer.Missing("请填写商品描述");
            }
            JsonObject category = server.find("rent_categories", "name", params.get("category"));
            JsonObject goods = new JsonObject();
            synchronized (server) {
                goods.addProperty("id", server.nextId("rent_goods"));
                goods.addProperty("shopid", shopid);
                goods.addProperty("classid", "renthome");
                goods.addProperty("cateid", category == null ? "" : FarmServer.text(category, "id"));
                goods.addProperty("name", content);
                goods.addProperty("title", (params.get("color") + " " + params.get("size")).trim());
                goods.addProperty("brand", params.get("brand"));
                goods.addProperty("money", "");
                goods.addProperty("file", params.get("images"));
                goods.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
                goods.addProperty("status", "1");
                goods.addProperty("zhuangtai", "审核中");
                goods.addProperty("stock", "1");
                server.table("rent_goods").add(goods);
            }
            return goods;
        });
        server.route("api/supply/brands", params -> {
            Set<String> brands = new LinkedHashSet<>();
            for (JsonElement row : server.table("goods")) {
                String brand = FarmServer.text(row.getAsJsonObject(), "brand");
                if (brand != null && !brand.isEmpty()) {
                    brands.add(brand);
                }
            }
            JsonArray found = new JsonArray();
            for (String brand : brands) {
                found.add(brand);
            }
            return found;
        });
    }

    /** The goods "id" of the user's ("uid") shop. */
    private static JsonObject owned(FarmServer server, Map<String, String> params) {
        return owned(server, "rent_goods", params, "商品不存在");
    }

    /** The row "id" of the table if it is the user's ("uid") shop's; else missing is the answer. */
    static JsonObject owned(FarmServer server, String table, Map<String, String> params, String missing) {
        String shopid = RentRoutes.usersShop(server, params.get("uid"));
        JsonObject row = server.find(table, "id", params.get("id"));
        if (row == null || !shopid.equals(FarmServer.text(row, "shopid"))) {
            throw new FarmServer.Missing(missing);
        }
        return row;
    }

    private static String category(FarmServer server, JsonObject goods) {
        JsonObject category = server.find("rent_categories", "id", FarmServer.text(goods, "cateid"));
        return category == null ? "" : FarmServer.text(category, "name");
    }
}
