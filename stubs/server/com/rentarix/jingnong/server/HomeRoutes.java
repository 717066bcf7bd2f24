/*
 * Part of the backend stand-in (see FarmServer): the home tab, answered from the ads ("home"
 * place), goods and articles tables. Hot goods are the most viewed, headlines the newest titles
 * of the news categories (article_cate).
 */
package com.rentarix.jingnong.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class HomeRoutes {

    static final int HOT_GOODS = 5;
    static final int HEADLINES = 5;

    static void register(final FarmServer server) {
        server.route("api/home/index", params -> {
            JsonObject data = new JsonObject();
            data.add("banner", server.where("ads", "place", "home"));
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement row : server.table("goods")) {
                goods.add(row.getAsJsonObject());
            }
            goods.sort((a, b) -> Integer.parseInt(FarmServer.text(b, "click_number")) - Integer.parseInt(FarmServer.text(a, "click_number")));
            JsonArray hot = new JsonArray();
            goods.stream().limit(HOT_GOODS).forEach(row -> hot.add(GoodsRoutes.summary(row)));
            data.add("hot_goods", hot);
            List<JsonObject> news = new ArrayList<>();
            for (JsonElement row : server.table("articles")) {
                if (server.find("article_cate", "id", FarmServer.text(row.getAsJsonObject(), "cid")) != null) {
                    news.add(row.getAsJsonObject());
                }
            }
            news.sort((a, b) -> FarmServer.text(b, "add_time").compareTo(FarmServer.text(a, "add_time")));
            JsonArray headline = new JsonArray();
            news.stream().limit(HEADLINES).forEach(article -> headline.add(FarmServer.text(article, "title")));
            data.add("headline", headline);
            return data;
        });
    }
}
