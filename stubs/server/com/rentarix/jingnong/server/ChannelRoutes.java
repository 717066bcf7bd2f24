/*
 * Part of the backend stand-in (see FarmServer): the news, education, agricultural-supply and
 * machinery channels, answered from the articles, article_cate, videos, ads, goods, engine_cate,
 * engine_rent and engine_lease tables.
 */
package com.rentarix.jingnong.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class ChannelRoutes {

    /** Articles a page of the news list holds. */
    static final int ARTICLE_PAGE = 5;

    static void register(final FarmServer server) {
        server.route("api/information/cate", new FarmServer.Route() {
            @Override
            public Object answer(Map<String, String> params) {
                return object("cate", server.table("article_cate"));
            }
        });
        server.route("api/information/list", new FarmServer.Route() {
            @Override
            public Object answer(Map<String, String> params) {
                JsonArray articles = server.where("articles", "cid", params.get("cid"));
                JsonObject data = object("article", FarmServer.page(articles, params.get("page"), ARTICLE_PAGE));
                data.addProperty("total_number", String.valueOf(articles.size()));
                return data;
            }
        });
        server.route("api/information/find", new FarmServer.Route() {
            @Override
            public Object answer(Map<String, String> params) {
                return found(server.find("articles", "article_id", params.get("article_id")), "文章不存在");
            }
        });
        server.route("api/education/list", new FarmServer.Route() {
            @Override
            public Object answer(Map<String, String> params) {
                return object("video", server.table("videos"));
            }
        });
        server.route("api/agricultural/home", new FarmServer.Route() {
            @Override
            public Object answer(Map<String, String> params) {
                JsonArray recommend = new JsonArray();
                JsonArray hot = new JsonArray();
                for (JsonElement goods : server.where("goods", "channel", "agricultural")) {
                    recommend.add(GoodsRoutes.summary(goods.getAsJsonObject()));
                    if ("1".equals(FarmServer.text(goods.getAsJsonObject(), "hot"))) {
                        hot.add(GoodsRoutes.summary(goods.getAsJsonObject()));
                    }
                }
                JsonObject data = object("ad", server.where("ads", "place", "agricultural"));
                data.add("recommend", recommend);
                data.add("hot", hot);
                return data;
            }
        });
        server.route("api/engine/home", new FarmServer.Route() {
            @Override
            public Object answer(Map<String, String> params) {
                JsonObject data = object("banner", server.where("ads", "place", "engine"));
                data.add("cate", server.table("engine_cate"));
                JsonArray hotgoods = new JsonArray();
                for (JsonElement goods : server.where("goods", "channel", "engine")) {
                    hotgoods.add(GoodsRoutes.summary(goods.getAsJsonObject()));
                }
                data.add("hotgoods", hotgoods);
                return data;
            }
        });
        server.route("api/engine/rent", new FarmServer.Route() {
            @Override
            public Object answer(Map<String, String> params) {
                return object("rent", server.table("engine_rent"));
            }
        });
        server.route("api/engine/rent/find", new FarmServer.Route() {
            @Override
            public Object answer(Map<String, String> params) {
                return found(server.find("engine_rent", "id", params.get("id")), "农机不存在");
            }
        });
        server.route("api/engine/lease", new FarmServer.Route() {
            @Override
            public Object answer(Map<String, String> params) {
                return object("lease", server.table("engine_lease"));
            }
        });
        server.route("api/engine/lease/find", new FarmServer.Route() {
            @Override
            public Object answer(Map<String, String> params) {
                return found(server.find("engine_lease", "id", params.get("id")), "信息不存在");
            }
        });
        server.route("api/engine/article", new FarmServer.Route() {
            @Override
            public Object answer(Map<String, String> params) {
                return object("machina", server.where("articles", "channel", "engine"));
            }
        });
    }

    private static JsonObject object(String name, JsonArray rows) {
        JsonObject data = new JsonObject();
        data.add(name, rows);
        return data;
    }

    private static JsonObject found(JsonObject row, String missing) {
        if (row == null) {
            throw new FarmServer.Missing(missing);
        }
        return row;
    }
}
