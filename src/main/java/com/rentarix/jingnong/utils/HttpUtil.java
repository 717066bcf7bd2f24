/*
 * Sends form-encoded GET or POST requests to the app's server, each on a new thread, and passes
 * the outcome to the main thread through one shared Handler. get and post both build the form with
 * encode and call request. request sends a form as the body when one is given, and read drains the
 * reply into a UTF-8 string. Any reply that arrives, even an HTTP error, goes to onSuccess; only
 * an IOException goes to onFailure.
 */
package com.rentarix.jingnong.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Runs a request to the app's server (ApiInterface.HOST + path) on a background thread and hands
 * the answer's body to the main thread.
 */
public class HttpUtil {

    public interface Callback {
        void onSuccess(String body);

        void onFailure(String message);
    }

    /**
     * Bound to the main looper, so both callbacks always run on the UI thread and may touch views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void get(String path, Map<String, String> params, Callback callback) {
        // The parameters go in the query string; an empty map still leaves a trailing "?".
        request(path + "?" + encode(params), null, callback);
    }

    public static void post(String path, Map<String, String> params, Callback callback) {
        request(path, encode(params), callback);
    }

    private static void request(final String path, final String form, final Callback callback) {
        // A new thread per call, with no pool or cancelling, so a callback can arrive after its
        // screen has gone.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(ApiInterface.HOST + path).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    // A form means a request body: setDoOutput makes HttpURLConnection send POST,
                    // and the body is written before the response is asked for.
                    if (form != null) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        OutputStream out = connection.getOutputStream();
                        out.write(form.getBytes("UTF-8"));
                        out.close();
                    }
                    // A status of 400 or above reads the error stream, so an error page from the
                    // server still reaches onSuccess as a body.
                    final String body = read(connection.getResponseCode() < 400
                            ? connection.getInputStream() : connection.getErrorStream());
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(body);
                        }
                    });
                } catch (final IOException e) {
                    // Timeouts, unreachable hosts and read errors all end here with one fixed
                    // message and no details of the exception.
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure("网络连接失败");
                        }
                    });
                }
            }
        }).start();
    }

    private static String encode(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                // Keys and values are URL-encoded as UTF-8; a null value is sent as an empty
                // value, so {a=null, b="x y"} becomes "a=&b=x+y".
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        } catch (IOException e) {
            // UTF-8 is always supported by Java, so the encoding exception cannot arise in
            // practice.
            throw new IllegalStateException(e);
        }
        return builder.toString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads until read reports the end of the stream, copying only the n bytes filled each
        // time.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
