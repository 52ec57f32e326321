package net.melvivio.d3o.callback;

/**
 * 사용자화면으로 Service 연결 상태 정보를 전달하기 위한 Callback Listener Interface
 */
public interface StatusListener {
	/***
	 * 서비스의 응답 상태를 사용자 응용으로 Callback 전송
	 * 
	 * @param code
	 *            서비스 연결 오류 예외코드
	 */
	void onCode(int code);

	default void onInitialized(int code) { onCode(code); }
}
