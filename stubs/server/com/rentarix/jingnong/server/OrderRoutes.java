/*
 * Part of the backend stand-in (see FarmServer): the user's orders with their payment state, shop,
 * goods and address, after-sale requests, and the logistics steps of a parcel, answered from the orders,
 * order_goods, goods, shops, address, after_sale and logistics tables.
 */
package com.rentarix.jingnong.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class OrderRoutes {

    static void register(final FarmServer server) {
        server.route("api/order/list", new FarmServer.Route() {
            @Override
            public Object answer(Map<String, String> params) {
                String uid = params.get("uid");
                if (uid == null || uid.isEmpty()) {
                    throw new FarmServer.Missing("请先登录");
                }
                JsonArray orders = new JsonArray();
                for (JsonElement order : server.where("orders", "uid", uid)) {
                    orders.add(detail(server, order.getAsJsonObject()));
                }
                return orders;
            }
        });
        server.route("api/order/find", new FarmServer.Route() {
            @Override
            public Object answer(Map<String, String> params) {
                return detail(server, usersOrder(server, params.get("id"), params.get("uid")));
            }
        });
        server.route("api/order/after_sale", new FarmServer.Route() {
            @Override
            public Object answer(Map<String, String> params) {
                usersOrder(server, params.get("did"), params.get("uid"));
                String content = params.get("content");
                if (content == null || content.isEmpty()) {
                    throw new FarmServer.Missing("请填写售后原因");
                }
                JsonObject request = new JsonObject();
                synchronized (server) {
                    JsonArray requests = server.table("after_sale");
                    request.addProperty("id", server.nextId("after_sale"));
                    for (String field : new String[]{"uid", "did", "sn", "gid", "quantity", "content"}) {
                        request.addProperty(field, params.get(field));
                    }
                    requests.add(request);
                }
                return request;
            }
        });
        server.route("api/logistics/query", new FarmServer.Route() {
            @Override
            public Object answer(Map<String, String> params) {
                List<JsonObject> steps = new ArrayList<>();
                for (JsonElement step : server.where("logistics", "nu", params.get("nu"))) {
                    if (FarmServer.text(step.getAsJsonObject(), "com").equals(params.get("com"))) {
                        steps.add(step.getAsJsonObject());
                    }
                }
                if (steps.isEmpty()) {
                    throw new FarmServer.Missing("暂无物流信息");
                }
                steps.sort(new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return FarmServer.text(b, "time").compareTo(FarmServer.text(a, "time"));
                    }
                });
                JsonArray data = new JsonArray();
                for (JsonObject step : steps) {
                    data.add(step);
                }
                JsonObject parcel = new JsonObject();
                parcel.addProperty("com", params.get("com"));
                parcel.addProperty("nu", params.get("nu"));
                parcel.add("data", data);
                return parcel;
            }
        });
    }

    /** The order of that id if it is the user's. */
    private static JsonObject usersOrder(FarmServer server, String id, String uid) {
        JsonObject order = server.find("orders", "id", id);
        if (order == null || uid == null || !uid.equals(FarmServer.text(order, "uid"))) {
            throw new FarmServer.Missing("订单不存在");
        }
        return order;
    }

    /** An order with its payment state, its address, its shop and its goods. */
    static JsonObject detail(FarmServer server, JsonObject row) {
        JsonObject order = row.deepCopy();
        payState(server, order);
        JsonObject address = server.find("address", "id", FarmServer.text(row, "aid"));
        for (String field : new String[]{"consignee", "mobile", "details"}) {
            order.add(field, address.get(field));
        }
        JsonArray goods = new JsonArray();
        for (JsonElement line : server.where("order_goods", "oid", FarmServer.text(row, "id"))) {
            JsonObject item = line.getAsJsonObject();
            JsonObject product = server.find("goods", "id", FarmServer.text(item, "gid"));
            item.add("goods_name", product.get("name"));
            item.add("main_picture", product.get("main_picture"));
            goods.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("order", order);
        data.add("shop", server.find("shops", "id", FarmServer.text(row, "sid")));
        data.add("goods", goods);
        return data;
    }

    /**
     * Sets the order's "pay_status" and "pay_time" from the payment service's record (the payments
     * table): paid only when it holds the order.
     */
    static void payState(FarmServer server, JsonObject order) {
        JsonObject payment = server.find("payments", "oid", FarmServer.text(order, "id"));
        order.addProperty("pay_status", payment == null ? "0" : "1");
        order.addProperty("pay_time", payment == null ? "" : FarmServer.text(payment, "time"));
    }
}
