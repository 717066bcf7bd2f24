/*
 * Part of the backend stand-in (see FarmServer): the user's cart grouped by shop (cart, goods and
 * shops tables), adding goods to it, its checks and deletes, settling the checked lines into unpaid
 * orders (orders, order_goods, address), and the payment state of the newest order. Paying is billing: the
 * payment service's record (the payments table, which no seed file fills) has an order only when
 * a test puts it there itself, so every order is unpaid otherwise.
 */
package com.rentarix.jingnong.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class CartRoutes {

    static void register(final FarmServer server) {
        server.route("api/cart/list", new FarmServer.Route() {
            @Override
            public Object answer(Map<String, String> params) {
                return cart(server, uid(params));
            }
        });
        server.route("api/cart/add", new FarmServer.Route() {
            @Override
            public Object answer(Map<String, String> params) {
                String uid = uid(params);
                String gid = params.get("gid");
                if (server.find("goods", "id", gid) == null) {
                    throw new FarmServer.Missing("商品不存在");
                }
                synchronized (server) {
                    for (JsonElement element : server.table("cart")) {
                        JsonObject line = element.getAsJsonObject();
                        if (uid.equals(FarmServer.text(line, "uid")) && gid.equals(FarmServer.text(line, "gid"))) {
                            line.addProperty("quantity", String.valueOf(Integer.parseInt(FarmServer.text(line, "quantity")) + 1));
                            return cart(server, uid);
                        }
                    }
                    JsonObject line = new JsonObject();
                    line.addProperty("id", server.nextId("cart"));
                    line.addProperty("uid", uid);
                    line.addProperty("gid", gid);
                    line.addProperty("quantity", "1");
                    line.addProperty("ischeck", false);
                    server.table("cart").add(line);
                }
                return cart(server, uid);
            }
        });
        server.route("api/cart/check", new FarmServer.Route() {
            @Override
            public Object answer(Map<String, String> params) {
                String uid = uid(params);
                List<String> ids = Arrays.asList(String.valueOf(params.get("ids")).split(","));
                synchronized (server) {
                    for (JsonElement line : server.table("cart")) {
                        JsonObject row = line.getAsJsonObject();
                        if (uid.equals(FarmServer.text(row, "uid")) && ids.contains(FarmServer.text(row, "id"))) {
                            row.addProperty("ischeck", "1".equals(params.get("ischeck")));
                        }
                    }
                }
                return cart(server, uid);
            }
        });
        server.route("api/cart/delete", new FarmServer.Route() {
            @Override
            public Object answer(Map<String, String> params) {
                String uid = uid(params);
                JsonObject line = server.find("cart", "id", params.get("id"));
                if (line == null || !uid.equals(FarmServer.text(line, "uid"))) {
                    throw new FarmServer.Missing("购物车里没有这件商品");
                }
                server.table("cart").remove(line);
                return cart(server, uid);
            }
        });
        server.route("api/cart/settle", new FarmServer.Route() {
            @Override
            public Object answer(Map<String, String> params) {
                String uid = uid(params);
                synchronized (server) {
                    JsonObject address = server.find("address", "uid", uid);
                    if (address == null) {
                        throw new FarmServer.Missing("请先添加收货地址");
                    }
                    Map<String, JsonArray> byShop = new LinkedHashMap<>();
                    for (Iterator<JsonElement> it = server.table("cart").iterator(); it.hasNext(); ) {
                        JsonObject line = it.next().getAsJsonObject();
                        if (uid.equals(FarmServer.text(line, "uid")) && line.get("ischeck").getAsBoolean()) {
                            JsonObject goods = server.find("goods", "id", FarmServer.text(line, "gid"));
                            String sid = FarmServer.text(goods, "sid");
                            if (!byShop.containsKey(sid)) {
                                byShop.put(sid, new JsonArray());
                            }
                            line.addProperty("price", FarmServer.text(goods, "price"));
                            byShop.get(sid).add(line);
                            it.remove();
                        }
                    }
                    if (byShop.isEmpty()) {
                        throw new FarmServer.Missing("请选择要结算的商品");
                    }
                    for (Map.Entry<String, JsonArray> shop : byShop.entrySet()) {
                        order(server, uid, FarmServer.text(address, "id"), shop.getKey(), shop.getValue());
                    }
                }
                return cart(server, uid);
            }
        });
        server.route("api/pay/result", new FarmServer.Route() {
            @Override
            public Object answer(Map<String, String> params) {
                JsonObject newest = null;
                for (JsonElement order : server.where("orders", "uid", uid(params))) {
                    if (newest == null || Integer.parseInt(FarmServer.text(order.getAsJsonObject(), "id"))
                            > Integer.parseInt(FarmServer.text(newest, "id"))) {
                        newest = order.getAsJsonObject();
                    }
                }
                if (newest == null) {
                    throw new FarmServer.Missing("没有待支付的订单");
                }
                OrderRoutes.payState(server, newest);
                JsonObject data = new JsonObject();
                data.add("order", newest);
                return data;
            }
        });
    }

    private static String uid(Map<String, String> params) {
        String uid = params.get("uid");
        if (uid == null || uid.isEmpty()) {
            throw new FarmServer.Missing("请先登录");
        }
        return uid;
    }

    /** The user's cart lines with their goods, one group per shop in the order first met. */
    private static JsonArray cart(FarmServer server, String uid) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement element : server.where("cart", "uid", uid)) {
            JsonObject line = element.getAsJsonObject();
            JsonObject goods = server.find("goods", "id", FarmServer.text(line, "gid"));
            String sid = FarmServer.text(goods, "sid");
            JsonObject group = groups.get(sid);
            if (group == null) {
                JsonObject shop = server.find("shops", "id", sid);
                group = new JsonObject();
                group.add("name", shop.get("name"));
                group.add("iamge", shop.get("logo"));
                group.addProperty("ischeck", true);
                group.add("child", new JsonArray());
                groups.put(sid, group);
            }
            for (String field : new String[]{"name", "price", "main_picture"}) {
                line.add(field, goods.get(field));
            }
            group.addProperty("ischeck", group.get("ischeck").getAsBoolean() && line.get("ischeck").getAsBoolean());
            group.getAsJsonArray("child").add(line);
        }
        JsonArray data = new JsonArray();
        for (JsonObject group : groups.values()) {
            data.add(group);
        }
        return data;
    }

    /** An unpaid order of the shop's lines, with its goods. */
    private static void order(FarmServer server, String uid, String aid, String sid, JsonArray lines) {
        JsonArray orders = server.table("orders");
        String id = server.nextId("orders");
        double amount = 0;
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            amount += Double.parseDouble(FarmServer.text(line, "price")) * Integer.parseInt(FarmServer.text(line, "quantity"));
            JsonObject goods = new JsonObject();
            goods.addProperty("oid", id);
            for (String field : new String[]{"gid", "price", "quantity"}) {
                goods.add(field, line.get(field));
            }
            server.table("order_goods").add(goods);
        }
        Date now = new Date();
        String total = String.format(Locale.US, "%.2f", amount);
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("uid", uid);
        order.addProperty("sn", new SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + String.format(Locale.US, "%04d", Integer.parseInt(id)));
        order.addProperty("sid", sid);
        order.addProperty("aid", aid);
        order.addProperty("zhuangtai", "2");
        order.addProperty("goods_amount", total);
        order.addProperty("freight", "0.00");
        order.addProperty("total_amount", total);
        order.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now));
        for (String field : new String[]{"shipping_info_id", "express_name", "sub_name", "track_number"}) {
            order.addProperty(field, "");
        }
        orders.add(order);
    }
}
