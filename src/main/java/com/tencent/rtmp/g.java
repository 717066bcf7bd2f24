/*
 * Worker thread that looks up a play URL using a session. It POSTs bizid, stream_id, txSecret,
 * txTime and session_id as JSON, and reads stream_infos only when the reply's code is 0. The first
 * rtmp_url whose stream ID equals expectedStreamId, ignoring case, is posted in an h to the
 * player's mHandler. If none of the up to five attempts finds a match, an i built with this thread
 * is posted.
 */
package com.tencent.rtmp;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

final class g extends Thread {
    final TXLivePlayer player;
    final int bizId;
    final String expectedStreamId;
    final String sessionId;
    final String streamId;
    final String txSecret;
    final String txTime;
    final TXLivePlayer.a_2 callback;

    /**
     * streamId is the value sent in the request, while expectedStreamId is the one the returned
     * URLs are matched against, so the two may differ.
     */
    g(TXLivePlayer player, int bizId, String streamId, String txSecret, String txTime, String sessionId, String expectedStreamId, TXLivePlayer.a_2 callback) {
        this.player = player;
        this.bizId = bizId;
        this.streamId = streamId;
        this.txSecret = txSecret;
        this.txTime = txTime;
        this.sessionId = sessionId;
        this.expectedStreamId = expectedStreamId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        boolean found = false;

        int retry;
        // As in c, a match breaks out with retry above 0, so the failure post runs only after five
        // unmatched attempts.
        for(retry = 5; retry > 0; --retry) {
            try {
                JSONObject request = new JSONObject();
                request.put("bizid", this.bizId);
                request.put("stream_id", this.streamId);
                request.put("txSecret", this.txSecret);
                request.put("txTime", this.txTime);
                // session_id is the one field added to c's request body.
                request.put("session_id", this.sessionId);
                String body = request.toString();
                URL url = new URL("https://livepull.myqcloud.com/getstreaminfos");
                HttpsURLConnection connection = (HttpsURLConnection)url.openConnection();
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setUseCaches(false);
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Charsert", "UTF-8");
                connection.setRequestProperty("Content-Type", "text/plain;");
                connection.setRequestProperty("Content-Length", String.valueOf(body.getBytes().length));
                TXLog.d("TXLivePlayer", "getAccelerateStreamPlayUrl: sendHttpRequest[ bizid=" + this.bizId + ", stream_id=" + this.streamId + "] retryIndex = " + retry);
                DataOutputStream output = new DataOutputStream(connection.getOutputStream());
                output.write(body.getBytes());
                output.close();
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String responseText = "";

                String line;
                while((line = reader.readLine()) != null) {
                    responseText = responseText + line;
                }
                reader.close();
                connection.disconnect();

                TXLog.d("TXLivePlayer", "getAccelerateStreamPlayUrl: receive response, strResponse = " + responseText);
                JSONObject response = (JSONObject)(new JSONTokener(responseText)).nextValue();
                int code = -1;
                if (response.has("code")) {
                    code = response.getInt("code");
                }

                if (response.has("message")) {
                    response.getString("message");
                }

                String rtmpUrl;
                // A non-zero or missing code (which stays -1) skips parsing without logging, so
                // the attempt ends in the one-second pause and a retry.
                if (code == 0) {
                    // A missing stream_infos makes getJSONArray throw, and the catch then starts
                    // the next attempt at once, without the pause.
                    JSONArray streamInfos = response.getJSONArray("stream_infos");
                    if (streamInfos != null) {
                        for(int index = 0; index < streamInfos.length(); ++index) {
                            JSONObject item = (JSONObject)streamInfos.get(index);
                            if (item != null) {
                                rtmpUrl = item.getString("rtmp_url");
                                String urlStreamId = this.player.getStreamIDByStreamUrl(rtmpUrl);
                                // The match uses expectedStreamId and not the streamId that was
                                // sent.
                                if (urlStreamId != null && urlStreamId.equalsIgnoreCase(this.expectedStreamId)) {
                                    // Posting to the player's handler runs the h on that handler's
                                    // thread.
                                    this.player.mHandler.post(new h(this, rtmpUrl));
                                    found = true;
                                    break;
                                }
                            }
                        }
                    }
                }

                if (found) {
                    break;
                }

                // The pause applies only to an attempt that ends without a match and without an
                // exception.
                sleep(1000L);
            } catch (Exception exception) {
                TXLog.e("TXLivePlayer", "getAccelerateStreamPlayUrl exception");
                exception.printStackTrace();
            }
        }

        // retry is 0 here only when every attempt failed.
        if (retry <= 0) {
            this.player.mHandler.post(new i(this));
        }

    }
}
