/*
 * Part of the backend stand-in (see FarmServer): the user's login and pay password, answered from
 * the users table, and the user's collections, answered from the collects table and the goods,
 * lands, articles and videos they name.
 */
package com.rentarix.jingnong.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

class MineRoutes {

    /** Items a page of a collection holds. */
    static final int COLLECT_PAGE = 2;

    /** Each kind of collected item: the table it lives in and the field that names it. */
    private static final Map<String, String[]> SOURCES = new HashMap<>();

    static {
        SOURCES.put("goods", new String[]{"goods", "id"});
        SOURCES.put("land", new String[]{"lands", "id"});
        SOURCES.put("article", new String[]{"articles", "article_id"});
        SOURCES.put("video", new String[]{"videos", "id"});
    }

    static void register(final FarmServer server) {
        server.route("api/user/login", new FarmServer.Route() {
            @Override
            public Object answer(Map<String, String> params) {
                JsonObject user = server.find("users", "telephone", params.get("telephone"));
                if (user == null) {
                    throw new FarmServer.Missing("该手机号未注册");
                }
                if (!FarmServer.text(user, "password").equals(params.get("password"))) {
                    throw new FarmServer.Missing("密码错误");
                }
                JsonObject data = new JsonObject();
                for (String field : new String[]{"uid", "telephone", "identifier", "sig"}) {
                    data.add(field, user.get(field));
                }
                return data;
            }
        });
        server.route("api/user/pay_password", new FarmServer.Route() {
            @Override
            public Object answer(Map<String, String> params) {
                JsonObject user = server.find("users", "uid", params.get("uid"));
                if (user == null || !FarmServer.text(user, "password").equals(params.get("password"))) {
                    throw new FarmServer.Missing("登录密码错误");
                }
                String payPassword = params.get("pay_password");
                if (payPassword == null || !payPassword.matches("[0-9]{6}")) {
                    throw new FarmServer.Missing("支付密码须为6位数字");
                }
                user.addProperty("pay_password", payPassword);
                JsonObject data = new JsonObject();
                data.add("uid", user.get("uid"));
                return data;
            }
        });
        server.route("api/collect/list", new FarmServer.Route() {
            @Override
            public Object answer(Map<String, String> params) {
                String type = params.get("type");
                String[] source = SOURCES.get(type);
                if (source == null) {
                    throw new FarmServer.Missing("没有这类收藏");
                }
                JsonArray items = new JsonArray();
                for (JsonElement collect : server.where("collects", "uid", params.get("uid"))) {
                    String id = FarmServer.text(collect.getAsJsonObject(), "id");
                    if (type.equals(FarmServer.text(collect.getAsJsonObject(), "type"))) {
                        JsonObject item = server.find(source[0], source[1], id).deepCopy();
                        // The lists name an item's id <type>_id (land_id, article_id).
                        item.addProperty(type + "_id", id);
                        items.add(item);
                    }
                }
                JsonObject data = new JsonObject();
                data.addProperty("total_number", String.valueOf(items.size()));
                data.add("attention" + type, FarmServer.page(items, params.get("page"), COLLECT_PAGE));
                return data;
            }
        });
    }
}
