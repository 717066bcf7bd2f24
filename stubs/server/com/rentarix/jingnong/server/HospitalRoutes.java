/*
 * Part of the backend stand-in (see FarmServer): the vet ("class" 1) and plant-doctor ("class" 2)
 * channels, answered from the doctors, doctor_cate, ads and articles tables.
 */
package com.rentarix.jingnong.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class HospitalRoutes {

    /** Articles a page of a channel home holds. */
    static final int ARTICLE_PAGE = 3;

    static void register(final FarmServer server) {
        server.route("api/hospital/home", new FarmServer.Route() {
            @Override
            public Object answer(Map<String, String> params) {
                String kind = kind(params);
                JsonArray articles = server.where("articles", "channel", kind);
                JsonObject data = new JsonObject();
                data.add("banner", server.where("ads", "place", kind));
                data.add("doctor", server.where("doctors", "class", params.get("class")));
                data.add("doctor_category", server.where("doctor_cate", "class", params.get("class")));
                data.add(kind + "doctor", FarmServer.page(articles, params.get("page"), ARTICLE_PAGE));
                data.addProperty("total_number", String.valueOf(articles.size()));
                return data;
            }
        });
        server.route("api/hospital/category", new FarmServer.Route() {
            @Override
            public Object answer(Map<String, String> params) {
                return server.where("doctor_cate", "class", params.get("class"));
            }
        });
        server.route("api/hospital/doctors", new FarmServer.Route() {
            @Override
            public Object answer(Map<String, String> params) {
                JsonArray doctors = new JsonArray();
                for (JsonElement doctor : server.where("doctors", "cid", params.get("cid"))) {
                    if (params.get("class").equals(FarmServer.text(doctor.getAsJsonObject(), "class"))) {
                        doctors.add(doctor);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("tuijian", doctors);
                return data;
            }
        });
        server.route("api/hospital/doctor", new FarmServer.Route() {
            @Override
            public Object answer(Map<String, String> params) {
                JsonObject doctor = server.find("doctors", "id", params.get("id"));
                if (doctor == null || !FarmServer.text(doctor, "class").equals(params.get("class"))) {
                    throw new FarmServer.Missing("医师不存在");
                }
                return doctor;
            }
        });
    }

    /** The channel the "class" names: zoo for vets (1), botany for plant doctors (2). */
    private static String kind(Map<String, String> params) {
        return "2".equals(params.get("class")) ? "botany" : "zoo";
    }
}
