package net.melvivio.d3o.callback;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

/**
 * 사용자화면으로 수신 데이터 정보를 전달하기 위한 Callback Listener Interface
 */
public interface LibraryEventListener {

	void onDataReceived(int dataType, int datacode, Map data);

	void onMessage(Context context, Bundle bundle);

    void onStateChanged(boolean isConnected, int errCode);

}
