/*
 * Part of the backend stand-in (see FarmServer): the user with the shop they own, and that shop's
 * side of things: its company data, the merchant's bank cards (one the default), its categories
 * (those of its rental goods, with their count) and the orders placed in it; answered from the
 * users, shops, companies, bank_cards, rent_goods, rent_categories and orders tables.
 */
package com.rentarix.jingnong.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class MerchantRoutes {

    static void register(final FarmServer server) {
        server.route("api/user/info", params -> {
            JsonObject user = server.find("users", "uid", params.get("uid"));
            if (user == null) {
                throw new FarmServer.Missing("请先登录");
            }
            JsonObject data = new JsonObject();
            data.add("uid", user.get("uid"));
            data.add("telephone", user.get("telephone"));
            JsonObject shop = server.find("shops", "uid", params.get("uid"));
            if (shop != null) {
                shop = shop.deepCopy();
                shop.addProperty("qrcode", "uploads/qrcode/shop_" + FarmServer.text(shop, "id") + ".png");
                data.add("shop", shop);
            }
            return data;
        });
        server.route("api/merchant/company", params -> {
            RentRoutes.usersShop(server, params.get("uid"));
            JsonObject user = new JsonObject();
            user.addProperty("uid", params.get("uid"));
            JsonObject inner = new JsonObject();
            inner.add("user", user);
            inner.add("gongsi", server.where("companies", "uid", params.get("uid")));
            JsonObject data = new JsonObject();
            data.add("data", inner);
            return data;
        });
        server.route("api/merchant/cards", params -> cards(server, params.get("uid")));
        server.route("api/merchant/card/default", params -> {
            JsonObject chosen = server.find("bank_cards", "id", params.get("id"));
            if (chosen == null || !FarmServer.text(chosen, "uid").equals(params.get("uid"))) {
                throw new FarmServer.Missing("银行卡不存在");
            }
            for (JsonElement row : server.table("bank_cards")) {
                JsonObject card = row.getAsJsonObject();
                if (params.get("uid").equals(FarmServer.text(card, "uid"))) {
                    card.addProperty("is_default", params.get("id").equals(FarmServer.text(card, "id")) ? "1" : "0");
                }
            }
            return cards(server, params.get("uid"));
        });
        server.route("api/merchant/classif", params -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonElement row : server.where("rent_goods", "shopid", RentRoutes.usersShop(server, params.get("uid")))) {
                String cateid = FarmServer.text(row.getAsJsonObject(), "cateid");
                counts.put(cateid, counts.containsKey(cateid) ? counts.get(cateid) + 1 : 1);
            }
            JsonArray found = new JsonArray();
            for (Map.Entry<String, Integer> count : counts.entrySet()) {
                JsonObject category = server.find("rent_categories", "id", count.getKey());
                JsonObject cell = new JsonObject();
                cell.addProperty("title", category == null ? "其他" : FarmServer.text(category, "name"));
                cell.addProperty("sign", count.getValue() + "件");
                found.add(cell);
            }
            return found;
        });
        server.route("api/merchant/orders", params -> {
            JsonArray orders = new JsonArray();
            for (JsonElement order : server.where("orders", "sid", RentRoutes.usersShop(server, params.get("uid")))) {
                orders.add(OrderRoutes.detail(server, order.getAsJsonObject()));
            }
            return orders;
        });
        server.route("api/merchant/order/find", params -> {
            JsonObject order = server.find("orders", "id", params.get("id"));
            if (order == null || !RentRoutes.usersShop(server, params.get("uid")).equals(FarmServer.text(order, "sid"))) {
                throw new FarmServer.Missing("订单不存在");
            }
            return OrderRoutes.detail(server, order);
        });
    }

    private static JsonArray cards(FarmServer server, String uid) {
        RentRoutes.usersShop(server, uid);
        return server.where("bank_cards", "uid", uid);
    }
}
