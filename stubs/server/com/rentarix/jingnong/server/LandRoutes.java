/*
 * Part of the backend stand-in (see FarmServer): the land-transfer channel, answered from the
 * land_cate and lands tables.
 */
package com.rentarix.jingnong.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class LandRoutes {

    /** Offers a page of a category's list holds. */
    static final int LAND_PAGE = 2;

    static void register(final FarmServer server) {
        server.route("api/land/home", new FarmServer.Route() {
            @Override
            public Object answer(Map<String, String> params) {
                JsonObject data = new JsonObject();
                data.add("doctor_category", server.table("land_cate"));
                data.add("land", server.where("lands", "recommend", "1"));
                return data;
            }
        });
        server.route("api/land/list", new FarmServer.Route() {
            @Override
            public Object answer(Map<String, String> params) {
                String years = params.get("years");
                JsonArray lands = new JsonArray();
                for (JsonElement land : server.where("lands", "cid", params.get("cid"))) {
                    if (years == null || years.isEmpty() || years.equals(FarmServer.text(land.getAsJsonObject(), "years"))) {
                        lands.add(land);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("land", FarmServer.page(lands, params.get("page"), LAND_PAGE));
                data.addProperty("total_number", String.valueOf(lands.size()));
                return data;
            }
        });
        server.route("api/land/find", new FarmServer.Route() {
            @Override
            public Object answer(Map<String, String> params) {
                JsonObject land = server.find("lands", "id", params.get("id"));
                if (land == null) {
                    throw new FarmServer.Missing("土地不存在");
                }
                land = land.deepCopy();
                land.addProperty("name", FarmServer.text(server.find("land_cate", "id", FarmServer.text(land, "cid")), "name"));
                return land;
            }
        });
    }
}
