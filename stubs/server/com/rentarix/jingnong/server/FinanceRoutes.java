/*
 * Part of the backend stand-in (see FarmServer): the finance and insurance channels, answered
 * from the banks, bank_cate, bank_experts, insurance_cate, insurance_experts, ads and articles
 * tables.
 */
package com.rentarix.jingnong.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

class FinanceRoutes {

    static void register(final FarmServer server) {
        server.route("api/bank/home", params -> {
            JsonObject data = home(server, "bank", params, "bank");
            data.add("doctor", server.table("banks"));
            data.add("bank_category", server.table("bank_cate"));
            return data;
        });
        server.route("api/bank/expert", params -> experts(params.containsKey("bank_id")
                ? server.where("bank_experts", "bank_id", params.get("bank_id"))
                : server.where("bank_experts", "cate_id", params.get("menuid"))));
        server.route("api/bank/expert/find", params -> found(server.find("bank_experts", "id", params.get("id"))));
        server.route("api/insurance/home", params -> {
            JsonObject data = home(server, "insurance", params, "zoodoctor");
            data.add("doctor", server.table("insurance_experts"));
            data.add("doctor_category", server.table("insurance_cate"));
            return data;
        });
        server.route("api/insurance/cate", params -> server.table("insurance_cate"));
        server.route("api/insurance/expert", params -> experts(server.where("insurance_experts", "typeid", params.get("typeid"))));
        server.route("api/insurance/expert/find", params -> found(server.find("insurance_experts", "id", params.get("id"))));
    }

    /** The channel's banner and one page of its articles (under the name given) with their number. */
    private static JsonObject home(FarmServer server, String channel, Map<String, String> params, String articlesName) {
        JsonArray articles = server.where("articles", "channel", channel);
        JsonObject data = new JsonObject();
        data.add("banner", server.where("ads", "place", channel));
        data.add(articlesName, FarmServer.page(articles, params.get("page"), ChannelRoutes.ARTICLE_PAGE));
        data.addProperty("total_number", String.valueOf(articles.size()));
        return data;
    }

    private static JsonObject experts(JsonArray rows) {
        JsonObject data = new JsonObject();
        data.add("tuijian", rows);
        return data;
    }

    private static JsonObject found(JsonObject expert) {
        if (expert == null) {
            throw new FarmServer.Missing("专家不存在");
        }
        return expert;
    }
}
