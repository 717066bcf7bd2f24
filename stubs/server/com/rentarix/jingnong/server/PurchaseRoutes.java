/*
 * Part of the backend stand-in (see FarmServer): the purchase market (buyers' purchase requests,
 * narrowed by a category tree and sorted by the sort orders, and the offers made on them) and the
 * supply market; answered from the purchase, purchase_cate, purchase_sort, offers, supply and users
 * tables. A request whose buyer is no longer among the users answers an empty "uid" (cancelled).
 */
package com.rentarix.jingnong.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class PurchaseRoutes {

    /** Requests a page of the purchase list holds. */
    static final int PURCHASE_PAGE = 4;

    static void register(final FarmServer server) {
        server.route("api/purchase/menu", params -> {
            JsonObject data = new JsonObject();
            data.add("cate", tree(server, "purchase_cate", "0"));
            data.add("sort", tree(server, "purchase_sort", "0"));
            return data;
        });
        server.route("api/purchase/list", params -> {
            String cid = params.get("cid");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement row : server.table("purchase")) {
                if (cid == null || cid.isEmpty() || under(server, FarmServer.text(row.getAsJsonObject(), "cid"), cid)) {
                    found.add(withBuyer(server, row.getAsJsonObject()));
                }
            }
            JsonObject sort = server.find("purchase_sort", "id", params.get("sort"));
            if (sort != null) {
                JsonObject key = "0".equals(FarmServer.text(sort, "pid")) ? sort : server.find("purchase_sort", "id", FarmServer.text(sort, "pid"));
                final String field = FarmServer.text(key, "field");
                Comparator<JsonObject> order = Comparator.comparingDouble(request -> {
                    String value = FarmServer.text(request, field);
                    // No deadline is the latest of all.
                    return value == null || value.isEmpty() ? Double.MAX_VALUE : Double.parseDouble(value);
                });
                found.sort("desc".equals(FarmServer.text(sort, "order")) ? order.reversed() : order);
            }
            JsonArray rows = new JsonArray();
            for (JsonObject request : found) {
                rows.add(request);
            }
            JsonObject list = new JsonObject();
            list.add("article", FarmServer.page(rows, params.get("page"), PURCHASE_PAGE));
            JsonObject data = new JsonObject();
            data.addProperty("total_number", String.valueOf(rows.size()));
            data.add("data", list);
            return data;
        });
        server.route("api/purchase/find", params -> {
            JsonObject request = server.find("purchase", "id", params.get("id"));
            if (request == null) {
                throw new FarmServer.Missing("采购信息不存在");
            }
            return withBuyer(server, request);
        });
        server.route("api/purchase/offer", params -> {
            JsonObject request = server.find("purchase", "id", params.get("gid"));
            if (request == null || !withBuyer(server, request).get("uid").getAsString().equals(params.get("sid"))) {
                throw new FarmServer.Missing("此商品已被取消，请选择其他商品！");
            }
            if (server.find("users", "uid", params.get("uid")) == null) {
                throw new FarmServer.Missing("请先登录");
            }
            String price = params.get("price");
            if (price == null || !price.matches("[0-9]+(\\.[0-9]{1,2})?") || Double.parseDouble(price) == 0) {
                throw new FarmServer.Missing("请输入正确的报价");
            }
            JsonObject offer = new JsonObject();
            synchronized (server) {
                offer.addProperty("id", server.nextId("offers"));
                for (String field : new String[]{"gid", "sid", "uid", "price", "content"}) {
                    offer.addProperty(field, params.get(field));
                }
                offer.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
                server.table("offers").add(offer);
            }
            return offer;
        });
        server.route("api/supply/list", params -> {
            JsonObject list = new JsonObject();
            list.add("article", server.table("supply"));
            JsonObject data = new JsonObject();
            data.add("data", list);
            return data;
        });
        server.route("api/supply/find", params -> {
            JsonObject item = server.find("supply", "id", params.get("id"));
            if (item == null) {
                throw new FarmServer.Missing("商品不存在");
            }
            JsonArray items = new JsonArray();
            items.add(item);
            JsonObject data = new JsonObject();
            data.add("data", items);
            return data;
        });
    }

    /** The rows under the parent, each with its own rows under it as "son". */
    private static JsonArray tree(FarmServer server, String table, String pid) {
        JsonArray rows = server.where(table, "pid", pid);
        for (JsonElement row : rows) {
            row.getAsJsonObject().add("son", tree(server, table, FarmServer.text(row.getAsJsonObject(), "id")));
        }
        return rows;
    }

    /** Whether the category is the ancestor or lies below it. */
    private static boolean under(FarmServer server, String cid, String ancestor) {
        while (cid != null && !"0".equals(cid)) {
            if (cid.equals(ancestor)) {
                return true;
            }
            JsonObject category = server.find("purchase_cate", "id", cid);
            cid = category == null ? null : FarmServer.text(category, "pid");
        }
        return false;
    }

    /** A copy of the request whose "uid" is emptied when its buyer is gone. */
    private static JsonObject withBuyer(FarmServer server, JsonObject request) {
        JsonObject copy = request.deepCopy();
        if (server.find("users", "uid", FarmServer.text(request, "uid")) == null) {
            copy.addProperty("uid", "");
        }
        return copy;
    }
}
