/*
 * analysisJsonFile opens the named asset as UTF-8, parses it with Gson into SelectClassBean and
 * closes the reader by try-with-resources; a missing or unreadable asset becomes an
 * IllegalStateException carrying the file name and the cause.
 */
package com.rentarix.jingnong.mine.mine_merchantsshop.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.rentarix.jingnong.mine.mine_merchantsshop.bean.SelectClassBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Reads the app's JSON assets.
 */
public class JsonUtils {

    /** The authorised categories in the asset fileName. */
    public static SelectClassBean analysisJsonFile(Context context, String fileName) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(fileName), "UTF-8")) {
            return new Gson().fromJson(reader, SelectClassBean.class);
        } catch (IOException e) {
            throw new IllegalStateException("asset " + fileName, e);
        }
    }
}
