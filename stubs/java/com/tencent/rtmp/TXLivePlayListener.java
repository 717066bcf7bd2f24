// Stand-in for the live-streaming SDK core (com.tencent.rtmp): the player's event listener.
package com.tencent.rtmp;

import android.os.Bundle;

public interface TXLivePlayListener {
    void onPlayEvent(int event, Bundle param);
}
