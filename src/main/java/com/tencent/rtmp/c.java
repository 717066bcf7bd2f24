/*
 * Worker thread that looks up a play URL for one stream. It POSTs a JSON body with bizid,
 * stream_id, txSecret and txTime, and scans the pull_addr array of the reply. The first entry
 * whose rtmp_url yields a stream ID equal to streamId, ignoring case, is posted in a d to the
 * player's mHandler. If none of the up to five attempts finds a match, an e built with this thread
 * is posted instead.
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

final class c extends Thread {
    final TXLivePlayer player;
    final int bizId;
    final String streamId;
    final String txSecret;
    final String txTime;
    final TXLivePlayer.a_2 callback;

    c(TXLivePlayer player, int bizId, String streamId, String txSecret, String txTime, TXLivePlayer.a_2 callback) {
        this.player = player;
        this.bizId = bizId;
        this.streamId = streamId;
        this.txSecret = txSecret;
        this.txTime = txTime;
        this.callback = callback;
    }

    @Override
    public final void run() {
        boolean found = false;

        int retry;
        // retry counts down from 5 to 1; a match breaks out with retry still above 0, so the
        // failure post below happens only when all five attempts end without a match.
        for(retry = 5; retry > 0; --retry) {
            try {
                JSONObject request = new JSONObject();
                request.put("bizid", this.bizId);
                request.put("stream_id", this.streamId);
                request.put("txSecret", this.txSecret);
                request.put("txTime", this.txTime);
                String body = request.toString();
                URL url = new URL("https://livepull.myqcloud.com/getpulladdr");
                HttpsURLConnection connection = (HttpsURLConnection)url.openConnection();
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setUseCaches(false);
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Charsert", "UTF-8");
                connection.setRequestProperty("Content-Type", "text/plain;");
                // The length comes from the default-charset bytes of body, which are the same
                // bytes written below.
                connection.setRequestProperty("Content-Length", String.valueOf(body.getBytes().length));
                TXLog.d("TXLivePlayer", "getAccelerateStreamPlayUrlEx: sendHttpRequest[ bizid=" + this.bizId + ", stream_id=" + this.streamId + "] retryIndex = " + retry);
                DataOutputStream output = new DataOutputStream(connection.getOutputStream());
                output.write(body.getBytes());
                output.close();
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String responseText = "";

                String line;
                // Lines are joined without separators, which JSON parsing tolerates.
                while((line = reader.readLine()) != null) {
                    responseText = responseText + line;
                }
                reader.close();
                connection.disconnect();

                TXLog.d("TXLivePlayer", "getAccelerateStreamPlayUrlEx: receive response, strResponse = " + responseText);
                // A reply that is not a JSON object throws ClassCastException, and the catch below
                // treats it as a failed attempt.
                JSONObject response = (JSONObject)(new JSONTokener(responseText)).nextValue();
                int code = -1;
                if (response.has("code")) {
                    code = response.getInt("code");
                }

                String message = "";
                if (response.has("message")) {
                    message = response.getString("message");
                }

                // A non-zero code is only logged; the pull_addr array is still read.
                if (code != 0) {
                    TXLog.e("TXLivePlayer", "getAccelerateStreamPlayUrlEx: errorCode = " + code + " errorMessage = " + message);
                }

                // getJSONArray throws when pull_addr is missing, so that case goes to the catch,
                // while an empty array just logs and falls through to the pause.
                JSONArray pullAddrs = response.getJSONArray("pull_addr");
                if (pullAddrs == null || pullAddrs.length() == 0) {
                    TXLog.e("TXLivePlayer", "getAccelerateStreamPlayUrlEx: no pull_addr");
                }

                for(int index = 0; index < pullAddrs.length(); ++index) {
                    JSONObject item = (JSONObject)pullAddrs.get(index);
                    if (item != null) {
                        String rtmpUrl = item.getString("rtmp_url");
                        String urlStreamId = this.player.getStreamIDByStreamUrl(rtmpUrl);
                        // The comparison ignores case, so a URL ID of "Stream1" matches a
                        // requested "stream1".
                        if (urlStreamId != null && urlStreamId.equalsIgnoreCase(this.streamId)) {
                            // The match is posted to the player's handler, so the d runs on that
                            // handler's thread and not on this worker thread.
                            this.player.mHandler.post(new d(this, rtmpUrl));
                            found = true;
                            break;
                        }
                    }
                }

                if (found) {
                    break;
                }

                // The one-second pause follows only an attempt that finished without a match; an
                // exception skips it, so the next attempt starts at once.
                sleep(1000L);
            } catch (Exception exception) {
                TXLog.e("TXLivePlayer", "getAccelerateStreamPlayUrlEx exception");
                exception.printStackTrace();
            }
        }

        // retry reaches 0 only when the loop ran out of attempts.
        if (retry <= 0) {
            this.player.mHandler.post(new e(this));
        }

    }
}
