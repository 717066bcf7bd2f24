/*
 * Serves JSON lookups over HTTPS for the link-mic tests. The constructor builds one TLS context
 * from the PKCS12 key, installs it as HttpsURLConnection's default so the client accepts the
 * certificate, and starts the server. add fills the per-bizid URL lists that both handlers read,
 * requests reports per-path hit counts, and stop shuts the server down. The URL map is guarded by
 * the instance lock, shared by add and the handlers. The counts live in a ConcurrentHashMap.
 */
package com.tencent.rtmp;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Test-side stand-in for the link-mic pull-address service: HTTPS on 127.0.0.1:443, the address the
 * test hosts file (surefire's jdk.net.hosts.file) gives livepull.myqcloud.com, with the self-signed
 * key in livepull.p12, which the client is made to trust. getpulladdr and getstreaminfos answer the
 * rtmp URLs of the request's bizid; it counts the requests per path.
 */
final class LivePullServer {
    private static final char[] PASS = "testpass".toCharArray();

    private final Map<Integer, List<String>> streams = new HashMap<Integer, List<String>>();
    private final Map<String, Integer> requests = new ConcurrentHashMap<String, Integer>();
    private final HttpsServer server;

    LivePullServer() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        InputStream in = LivePullServer.class.getResourceAsStream("/livepull.p12");
        keys.load(in, PASS);
        in.close();
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASS);
        // The served certificate, alias livepull, is the only entry in the trust store, so the
        // same context both presents it and accepts it.
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry("livepull", keys.getCertificate("livepull"));
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(trusted);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        // This sets the process-wide default, so every HttpsURLConnection created afterwards, in
        // any later test, uses this trust store, even after stop.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());

        // Backlog 0 asks for the system default queue length.
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/getpulladdr", answer("pull_addr"));
        server.createContext("/getstreaminfos", answer("stream_infos"));
        server.start();
    }

    /**
     * Takes the same lock as the handlers, so a lookup never sees a list mid-change. Repeated adds
     * for one bizid keep insertion order and duplicates.
     */
    synchronized void add(int bizid, String rtmpUrl) {
        if (!streams.containsKey(bizid)) {
            streams.put(bizid, new ArrayList<String>());
        }
        streams.get(bizid).add(rtmpUrl);
    }

    /**
     * A path never requested counts 0.
     */
    int requests(String path) {
        Integer count = requests.get(path);
        return count == null ? 0 : count;
    }

    void stop() {
        server.stop(0);
    }

    private HttpHandler answer(final String listName) {
        return new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                // Counted per exact path before the body is parsed, so a request later answered
                // with 400 still counts.
                requests.put(path, requests(path) + 1);
                byte[] body;
                int status = 200;
                try {
                    // The body must be a JSON object with an integer bizid. Anything else, a
                    // missing bizid included, lands in the catch and is answered with 400 and the
                    // exception text.
                    JSONObject request = new JSONObject(read(exchange.getRequestBody()));
                    JSONArray list = new JSONArray();
                    synchronized (LivePullServer.this) {
                        // An unknown bizid gives null, answered as an empty list with code 0, not
                        // as an error. For 1234 with only abcd, pull_addr holds one object whose
                        // rtmp_url is the abcd address.
                        List<String> urls = streams.get(request.getInt("bizid"));
                        for (int index = 0; urls != null && index < urls.size(); index++) {
                            list.put(new JSONObject().put("rtmp_url", urls.get(index)));
                        }
                    }
                    body = new JSONObject().put("code", 0).put("message", "").put(listName, list).toString().getBytes("UTF-8");
                } catch (Exception e) {
                    status = 400;
                    body = String.valueOf(e).getBytes("UTF-8");
                }
                // The body length is known up front, so the response goes out with a fixed length,
                // not chunked.
                exchange.sendResponseHeaders(status, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        };
    }

    /**
     * Reads to end of stream in 1 KB chunks and decodes the bytes as UTF-8; the stream is not
     * closed here.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int count; (count = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, count);
        }
        return bytes.toString("UTF-8");
    }
}
