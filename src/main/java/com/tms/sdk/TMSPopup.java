/*
 * Holds popup settings on one TMSPopupUtil per TMSPopup object and forwards each setter to it,
 * while getInstance caches a single shared object. Static fields carry the package name, title and
 * default-popup flag from the four-argument getInstance into construction, where InitSetting
 * applies them. When the flag is set, setDefaultPopup sets a preset look and three listeners, then
 * calls commit. The listeners either close the popup, send a notification broadcast and close, or
 * record a read event and open the web link in an ACTION_VIEW activity.
 */
package com.tms.sdk;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.AssetProperties;
import com.tms.sdk.common.util.TMSPopupUtil;
import com.tms.sdk.common.util.TMSUtil;

import java.io.Serializable;

import support.BackStackHelper;

/**
 * TMS 팝업 클래스
 */
@Deprecated
public class TMSPopup implements ITMSConsts, Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Static, so every TMSPopup shares it. Only InitSetting reads it, so a change takes effect
	 * only when a new TMSPopup is built.
	 */
	private static Boolean mPopupState = false;
	/**
	 * Passed to the util's setPackageName once per construction.
	 */
	private static String mstrPackName = "";
	/**
	 * Read each time setDefaultPopup runs, so the title from the latest four-argument getInstance
	 * applies on the next call.
	 */
	private static String mstrTitleName = "";

	// -- Singleton Class -- //
	private static TMSPopup instance = null;

	/**
	 * Created in InitSetting. Every setter and getter here forwards to it, and the constructor
	 * guarantees it exists before any of them can be called.
	 */
	public TMSPopupUtil mTmsPopUtil = null;

	/**
	 * Returns the cached object if there is one. Otherwise it builds one from the current static
	 * package, title and flag values, which keep their initial values unless the four-argument
	 * form ran earlier.
	 */
	public static TMSPopup getInstance(Context context) {
		if (instance == null) { // 인스턴스가 없으면 생성하고,
			instance = new TMSPopup(context);
		}

		return instance;
	}

	/**
	 * Overwrites the three statics on every call, even when an instance already exists. The
	 * existing util is not reconfigured; later values only reach new TMSPopup objects and the
	 * title used by a later setDefaultPopup.
	 */
	public static TMSPopup getInstance(Context context, String packName,
			Boolean popupFlag, String titleName) {
		mPopupState = popupFlag;
		mstrPackName = packName;
		mstrTitleName = titleName;
		if (instance == null) { // 인스턴스가 없으면 생성하고,
			instance = new TMSPopup(context);
		}

		return instance;
	}

	// -- Constructor -- //
	public TMSPopup(Context context) {
		InitSetting(context);
	}

	/**
	 * The util gets the context and package name before the preset is applied, and the preset is
	 * applied only when the flag is on.
	 */
	private void InitSetting(Context context) {
		mTmsPopUtil = new TMSPopupUtil();

		mTmsPopUtil.setParmSetting(context);
		mTmsPopUtil.setPackageName(mstrPackName);
		if (mPopupState) {
			// Inside this branch mPopupState is true, so this always passes false.
			setXmlAndDefaultFlag(!mPopupState);
			setDefaultPopup();
		}
	}

	private void hideNotification(Context context) {
		String ns = Context.NOTIFICATION_SERVICE;
		@SuppressWarnings("unused")
		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(ns);
	}

	/**
	 * setDefaultPopup calls this only after every one of its setters has run.
	 */
	public void commit() {
		mTmsPopUtil.saveMapData();
	}

	/**
	 * The listeners below fetch the activity at click time rather than holding it.
	 */
	public Activity getActivity() {
		return mTmsPopUtil.getActivity();
	}

	public String getWebLinkUrl() {
		return mTmsPopUtil.getWebLinkUrl();
	}

	public void setBottomBackColor(int alpha, int red, int green, int blue) {
		mTmsPopUtil.setBottomBackColor(alpha, red, green, blue);
	}

	public void setBottomBackImgResource(String ResourceName) {
		mTmsPopUtil.setBottomBackImgResource(ResourceName);
	}

	public void setBottomBtnImageResource(String... ResourceName) {
		mTmsPopUtil.setBottomBtnImageResource(ResourceName);
	}

	public void setBottomBtnTextColor(int red, int green, int blue) {
		mTmsPopUtil.setBottomBtnTextColor(red, green, blue);
	}

	public void setBottomBtnTextName(String... TextName) {
		mTmsPopUtil.setBottomBtnTextName(TextName);
	}

	public void setBottomBtnTextSize(int size) {
		mTmsPopUtil.setBottomBtnTextSize(size);
	}

	public void setBottomRichBtnCount(int size) {
		mTmsPopUtil.setBottomRichBtnCount(size);
	}

	public void setBottomTextBtnCount(int size) {
		mTmsPopUtil.setBottomTextBtnCount(size);
	}

	public void setBottomTextViewFlag(Boolean flag) {
		mTmsPopUtil.setBottomTextViewFlag(flag);
	}

	public void setContentBackColor(int alpha, int red, int green, int blue) {
		mTmsPopUtil.setContentBackColor(alpha, red, green, blue);
	}

	public void setContentBackImgResource(String ResourceName) {
		mTmsPopUtil.setContentBackImgResource(ResourceName);
	}

	public void setContentTextColor(int red, int green, int blue) {
		mTmsPopUtil.setContentTextColor(red, green, blue);
	}

	public void setContentTextSize(int size) {
		mTmsPopUtil.setContentTextSize(size);
	}

	public void setDefaultPopup() {

		// Arguments are alpha, red, green, blue, so this sets alpha 128 with red 128, green 128
		// and blue 200.
		this.setPopUpBackColor(128, 128, 128, 200);
		this.setTopLayoutFlag(true); // 최상단 부분 보이기 true, 최상단 부분 감추기 false

		this.setTopTitleType("text");// 최상단 부분이 true일 경우만 타이틀 타입 : "text" or "image"
		this.setTopTitleTextColor(255, 255, 255);// 최상단 부분이 true일 경우만 타이틀 글자 색상
		this.setTopTitleName(mstrTitleName);// 최상단 부분이 true일 경우만 타이틀 글자 입력

		this.setContentTextColor(255, 255, 255); // 본문 글자색

		// Two text buttons, matching the two names and the two text-button listeners set below.
		this.setBottomTextBtnCount(2);// 하단의 좌측 텍스트의 버튼의 갯수
		this.setBottomRichBtnCount(1);// 하단의 우측 풍부한 컨텐츠의 버튼의 갯수
		this.setBottomTextViewFlag(false); // 하단 좌측 텍스트 표시 여부 : true or false
		this.setBottomBtnTextName("닫기", "자세히 보기");

		// Buttons and listeners pair up in argument order. The first text button gets btnEvent,
		// which only closes; the second gets btnEvent1, which also broadcasts. The button names
		// pair up the same way.
		this.setTextBottomBtnClickListener(btnEvent, btnEvent1);// 하단 좌측 텍스트 버튼 클릭이벤트
		this.setRichBottomBtnClickListener(btnEvent);// 하단 우측 풍부한 컨텐츠의 버튼 클릭이벤트
		this.setRichLinkTouchListener(touchEvent);// 본문 클릭시 풍부한 컨텐츠 열기 이벤트
		// Comes last so the saved data includes every value set above.
		this.commit();
	}

	public void setLayoutXMLRichResId(String layout) {
		mTmsPopUtil.setLayoutXMLRichResId(layout);
	}

	public void setLayoutXMLTextResId(String layout) {
		mTmsPopUtil.setLayoutXMLTextResId(layout);
	}

	public void setPopUpBackColor(int alpha, int red, int green, int blue) {
		mTmsPopUtil.setPopUpBackColor(alpha, red, green, blue);
	}

	public void setPopupBackImgResource(String ResourceName) {
		mTmsPopUtil.setPopupBackImgResource(ResourceName);
	}

	public void setRichBottomBtnClickListener(TMSPopupUtil.btnEventListener... EventListener) {
		mTmsPopUtil.setRichBottomBtnClickListener(EventListener);
	}

	public void setRichLinkTouchListener(TMSPopupUtil.touchEventListener EventListener) {
		mTmsPopUtil.setRichLinkTouchListener(EventListener);
	}

	public void setTextBottomBtnClickListener(
			TMSPopupUtil.btnEventListener... EventListener) {
		mTmsPopUtil.setTextBottomBtnClickListener(EventListener);
	}

	public void setTopBackColor(int alpha, int red, int green, int blue) {
		mTmsPopUtil.setTopBackColor(alpha, red, green, blue);
	}

	public void setTopBackImgResource(String ResourceName) {
		mTmsPopUtil.setTopBackImgResource(ResourceName);
	}

	public void setTopLayoutFlag(Boolean flag) {
		mTmsPopUtil.setTopLayoutFlag(flag);
	}

	public void setTopTitleImgResource(String ResourceName) {
		mTmsPopUtil.setTopTitleImgResource(ResourceName);
	}

	public void setTopTitleName(String TitleName) {
		mTmsPopUtil.setTopTitleName(TitleName);
	}

	public void setTopTitleTextColor(int red, int green, int blue) {
		mTmsPopUtil.setTopTitleTextColor(red, green, blue);
	}

	public void setTopTitleTextSize(int size) {
		mTmsPopUtil.setTopTitleTextSize(size);
	}

	public void setTopTitleType(String type) {
		mTmsPopUtil.setTopTitleType(type);
	}

	public void setXMLRichButtonTagName(String... TagName) {
		mTmsPopUtil.setXMLRichButtonTagName(TagName);
	}

	public void setXMLRichButtonType(String... patternType) {
		mTmsPopUtil.setXMLRichButtonType(patternType);
	}

	public void setXMLTextButtonTagName(String... TagName) {
		mTmsPopUtil.setXMLTextButtonTagName(TagName);
	}

	public void setXMLTextButtonType(String... TagName) {
		mTmsPopUtil.setXMLTextButtonType(TagName);
	}

	public void setXmlAndDefaultFlag(Boolean flag) {
		mTmsPopUtil.setXmlAndDefaultFlag(flag);
	}

	// ------------------------------------------------------------------//
	// --------------- 메세지 클릭 콜백 처리 부분 입니다. -----------------//
	// -- 메세지 클릭에 따른 작업들을 수행시 사용 할 수 있습니다. -- //
	// -----------------------------------------------------------------//

	private final TMSPopupUtil.btnEventListener btnEvent = new TMSPopupUtil.btnEventListener() {
		// Shared by the first text button and the rich button. It closes the popup without
		// recording a read and without a broadcast.
		@Override
		public void onClick() {
			getActivity().finish();
		}
	};

	private final TMSPopupUtil.btnEventListener btnEvent1 = new TMSPopupUtil.btnEventListener() {
		// The broadcast, which copies the popup activity's intent extras, is sent before the popup
		// is closed.
		@Override
		public void onClick() {
			startNotiReceiver();
			getActivity().finish();
		}
	};

	private final TMSPopupUtil.touchEventListener touchEvent = new TMSPopupUtil.touchEventListener() {
		// The read event is recorded before the link is opened, so it is stored even if
		// startActivity throws.
		@Override
		public void onTouch() {
			startClickEvent();
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(getWebLinkUrl()));
			// NEW_TASK together with MULTIPLE_TASK opens the link in a separate task. NO_HISTORY
			// keeps that activity out of the history once the user leaves it.
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
					| Intent.FLAG_ACTIVITY_SINGLE_TOP
					| Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_MULTIPLE_TASK
					| Intent.FLAG_ACTIVITY_NO_ANIMATION);
			Activity activity = getActivity();
			// Runs immediately before startActivity on every touch.
			BackStackHelper.beforeStartActivity();
			activity.startActivity(intent);
		}
	};

	// --- notification 수신에 대한 처리 입니다. ---------//
	// --- noti_receiver_class 설정이 있으면 해당 Class로, 없으면 noti_receiver_action
	// (기본값 com.tms.sdk.notification)으로 broadcast 합니다. ----------//
	public void startNotiReceiver() {
		// Records the read exactly as startClickEvent does, then broadcasts to a receiver.
		CLog.d(String.format("msgId:%s", mTmsPopUtil.getMsgId()));

		// 메시지 열기 이벤트 전송
		// string params
		// 용도 : read_list 파라미터를 시리얼라이즈된 스트링 형태로 발생시켜 메시지 열림 및 읽음 확인
		// 시점 : 메시지 열기 이벤트
		TMSUtil.appendToPrefArray(this.getActivity(), "read_list",
				TMSUtil.getReadParam(mTmsPopUtil.getMsgId()));

		Class<?> targetClass = null;
		Intent innerIntent = null;
		// 사용자 정의 Receiver Class
		String notiClassGet = AssetProperties.getAssetProperty(
				getActivity(), "noti_receiver_class");
		// Class route: an explicit intent to the configured class, carrying the popup activity's
		// extras. Any exception from loading the class or building the intent resets innerIntent
		// to null, so the action route below runs instead.
		if (notiClassGet != null) {
			try {
				targetClass = Class.forName(notiClassGet);
				innerIntent = new Intent(getActivity(), targetClass)
						.putExtras(getActivity().getIntent().getExtras());
			} catch (Exception e) {
				CLog.e(e.getMessage());
				innerIntent = null;
			}
		}

		// Reached when no receiver class is configured or the class route failed.
		if (innerIntent == null) {
			CLog.d("innerIntent == null");
			// 사용자 정의 Receiver Action
			String notiActionGet = AssetProperties.getAssetProperty(
					getActivity(), "noti_receiver_action");
			// Default action, used when noti_receiver_action is absent.
			String notiAction = "com.tms.sdk.notification";
			if (notiActionGet != null)
				notiAction = notiActionGet;

			// setPackage limits this action broadcast to receivers in the app's own package.
			innerIntent = new Intent(notiAction).putExtras(getActivity()
					.getIntent().getExtras()).setPackage(getActivity().getPackageName());
		}

		// Whichever route was chosen, the intent carries the activity's extras.
		getActivity().sendBroadcast(innerIntent);
	}

	/**
	 * Records only the read event. touchEvent calls this before opening the web link.
	 */
	public void startClickEvent() {
		CLog.d(String.format("msgId:%s", mTmsPopUtil.getMsgId()));
		// 메시지 열기 이벤트 전송
		// string params
		// 용도 : read_list 파라미터를 시리얼라이즈된 스트링 형태로 발생시켜 메시지 열림 및 읽음 확인
		// 시점 : 메시지 열기 이벤트
		TMSUtil.appendToPrefArray(this.getActivity(), "read_list",
				TMSUtil.getReadParam(mTmsPopUtil.getMsgId()));
		// 메시지 열기 이벤트 종료
	}
	// END OF CLASS
}
