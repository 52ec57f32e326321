package com.drataro.sdk;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.drataro.sdk.common.util.CLog;
import com.drataro.sdk.common.util.DateUtil;
import com.drataro.sdk.common.util.PMSPopupUtil;
import com.drataro.sdk.common.util.PMSUtil;
import com.drataro.sdk.common.util.Prefs;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Process-wide popup configuration built around a single static instance; the settings are passed
 * through to PMSPopupUtil and persisted by commit().
 */
public class PMSPopup implements IPMSConsts, Serializable {

	public static final long serialVersionUID = 1L;
	public static PMSPopup instance;
	public PMSPopupUtil mPmsPopUtil = null;
	public Context mContext;
	/**
	 * These statics are set by the four-argument getInstance and read by InitSetting, so they must
	 * be assigned before the first instance is created.
	 */
	public static Boolean mPopupState = false;
	public static String mstrPackName = "";
	public static String mstrTitleName = "";

	public PMSPopup(Context context) {
		mContext = context;
		InitSetting(context);
	}
	
	/**
	 * The statics are overwritten on every call, but InitSetting runs only when the instance is
	 * first created, so values passed after that do not reapply the default popup.
	 */
	public static PMSPopup getInstance(Context mContext, String packageName, Boolean state, String titleStr) {
		mPopupState = state;
		mstrPackName = packageName;
		mstrTitleName = titleStr;
		if(instance==null)
			instance = new PMSPopup(mContext);
		return instance;
	}
	
	/**
	 * If this overload creates the instance, InitSetting sees whatever the statics hold at that
	 * time: by default an empty package name and no default popup.
	 */
	public static PMSPopup getInstance(Context mContext) {
		if(instance==null)
			instance = new PMSPopup(mContext);
		return instance;
	}

	/**
	 * The package name must be set on the util before setDefaultPopup, whose commit() saves the
	 * map data.
	 */
	private void InitSetting(Context mContext) {
		mPmsPopUtil = new PMSPopupUtil();
		mPmsPopUtil.setParmSetting(mContext);
		mPmsPopUtil.setPackageName(mstrPackName);
		
		if(mPopupState){
			// Because mPopupState is true here, this always passes false.
			setXmlAndDefaultFlag(!mPopupState);
			setDefaultPopup();
		}
	}

	/**
	 *  Default Popup View
	 *  setPopUpBackColor --> Popup 전체 배경 칼라 설정 
	 *  setPopupBackImgResource --> Popup 전체 배경 이미지 설정 
	 */
	public void setPopUpBackColor(int red, int green, int blue, int alpha) {
		mPmsPopUtil.setPopUpBackColor(red, green, blue, alpha);
	}

	public void setPopupBackImgResource(String resId) {
		mPmsPopUtil.setPopupBackImgResource(resId);
	}
	
	/**
	 * Top Layout
     * setTopLayoutFlag --> Popup 상단 보여주기 유무 : true 보여주기 / false 보여주지 않기
     * setTopBackColor --> Popup TITLE 배경 색상
     * setTopBackImgResource --> Popup TITLE 배경 이미지
     * setTopTitleType --> Popup TITLE 타입 설정  ===> setTopTitleType("text")
     * setTopTitleImgResource    --> Popup TITLE IMAG 설정
     * setTopTitleName -.-> Pop TITLE TEXT 설정
     * setTopTitleTextColor -.-> Popup TITLE TEXT COLOR 설정
     * setTopTitleTextSize ---> Popup TITLE TEXT SIZE 설정
	 */
	public void setTopLayoutFlag(Boolean flag){

		mPmsPopUtil.setTopLayoutFlag(flag);
	}
	
	public void setTopBackColor(int red, int green, int blue, int alpha) {
		mPmsPopUtil.setTopBackColor(red, green, blue, alpha);
	}

	public void setTopBackImgResource(String resId) {
		mPmsPopUtil.setTopBackImgResource(resId);
	}
	
	public void setTopTitleType(String type){
		mPmsPopUtil.setTopTitleType(type);
	}
	
	public void setTopTitleImgResource(String resId){
		mPmsPopUtil.setTopTitleImgResource(resId);
	}
	
	public void setTopTitleName(String text){
		mPmsPopUtil.setTopTitleName(text);
	}
	
	public void setTopTitleTextColor(int red, int green, int blue){
		mPmsPopUtil.setTopTitleTextColor(red, green, blue);
	}
	
	public void setTopTitleTextSize(int size) {
		mPmsPopUtil.setTopTitleTextSize(size);
	}
	
	/**
	 *  Content Layout
	 * setContentBackColor --> Content 내용 배경 색상
	 * setContentBackImgResource --> Content 내용 배경 이미지
	 * setContentTextColor --> Content 내용 텍스트 색상
	 * setContentTextSize ---> Content 내용 텍스트 사이즈 
	 */
	public void setContentBackColor(int red, int green, int blue, int alpha) {
		mPmsPopUtil.setContentBackColor(red, green, blue, alpha);
	}

	public void setContentBackImgResource(String resId) {
		mPmsPopUtil.setContentBackImgResource(resId);
	}
	
	public void setContentTextColor(int red, int green, int blue) {
		mPmsPopUtil.setContentTextColor(red, green, blue);
	}
	
	public void setContentTextSize(int size) {
		mPmsPopUtil.setContentTextSize(size);
	}
	
	/**
	 * Bottom Layout
	 * setBottomBackImgResource --> Bottom 배경 이미지 설정
	 * setBottomBackColor --> Bottom 배경 색상 설정
	 * setBottomTextBtnCount --> 일반 버튼 개수 설정 
	 * setBottomRichBtnCount --> 이미지/ 버튼 개슈 설정
	 ***************************************************************************************************************************************************************************************
     * setBottomBtnImageResource --> 이미지 버튼 이미지 설정  /* 이미지 버튼은 원하는 이미지 삽입 가능 [ 이미지 리소스 ID를 넘겨주세요 ]*** 0번째 부터
	 ***************************************************************************************************************************************************************************************
     * setBottomTextViewFlag --> 일반 텍스트 버튼과 이미지 버튼 사이 텍스트 삽입 여부 결정 
	 * setBottomBtnTextName --> 버튼에 보여질  텍스트 명
	 * setBottomBtnTextColor --> 버튼에 보여질 텍스트 색상 설정
	 * setBottomBtnTextSize ---> 버튼에 보여질 텍스트 크기 설정 
	 ***************************************************************************************************************************************************************************************
	 * setTextBottomBtnClickListener--> 일반 텍스트 버튼 이벤트 설정 
	 * setRichBottomBtnClickListener --> 이미지 버튼 이벤트 설정
	 ***************************************************************************************************************************************************************************************

	 */
	
	public void setBottomBackImgResource(String resId){
		mPmsPopUtil.setBottomBackImgResource(resId);
	}
	
	public void setBottomBackColor(int red, int green, int blue, int alpha) {
		mPmsPopUtil.setBottomBackColor(red, green, blue, alpha);
	}
	
	public void setBottomTextBtnCount(int count){
		mPmsPopUtil.setBottomTextBtnCount(count);
	}
	
	public void setBottomRichBtnCount(int count){
		mPmsPopUtil.setBottomRichBtnCount(count);
	}
	
	public void setBottomBtnImageResource(String... resId) {
		mPmsPopUtil.setBottomBtnImageResource(resId);
	}
	
	public void setBottomTextViewFlag(Boolean state) {
		mPmsPopUtil.setBottomTextViewFlag(state);
	}
	
	public void setBottomBtnTextName(String... text) {
		mPmsPopUtil.setBottomBtnTextName(text);
	}

	public void setBottomBtnTextColor(int red, int green, int blue){
		mPmsPopUtil.setBottomBtnTextColor(red, green, blue);	
	}
	
	public void setBottomBtnTextSize(int size){
		mPmsPopUtil.setBottomBtnTextSize(size);
	}
	
	public void setTextBottomBtnClickListener(PMSPopupUtil.btnEventListener... mListener) {
		// Cast to Object[] so the array is passed as the varargs array itself rather than wrapped
		// as a single element.
		mPmsPopUtil.setTextBottomBtnClickListener((Object[]) mListener);
	}
	
	public void setRichBottomBtnClickListener(PMSPopupUtil.btnEventListener... mListener) {
		mPmsPopUtil.setRichBottomBtnClickListener((Object[]) mListener);
	}
	
	/**
     *  사용자 적용 페이지 설정 페이지
     *  
     * 적용 XML Pull Parser 설정 메서드 
     * setLayoutXMLTextResId ---> 
     * setLayoutXMLRichResId --->
     * 
     * 자동 세팅 여부 
     * setXmlAndDefaultFlag ---> update Flag : true / Xml save Flag : false
     */
	
	/**
	 * for XML settings
	 * */
		
	public void setLayoutXMLTextResId(String resName){
		mPmsPopUtil.setLayoutXMLTextResId(resName);
	}
	
	public void setLayoutXMLRichResId(String resName){
		mPmsPopUtil.setLayoutXMLRichResId(resName);
	}
	
	/*
	 * bottom 레이아웃 내부 각 resId tag Name + Type 설정
	 * */
		
	public void setXMLTextButtonType(String... type){
		mPmsPopUtil.setXMLTextButtonType(type);
	}

	public void setXMLTextButtonTagName(String... id){
		mPmsPopUtil.setXMLTextButtonTagName(id);
	}
	
	public void setXMLRichButtonType(String... type){
		mPmsPopUtil.setXMLRichButtonType(type);
	}
	
	public void setXMLRichButtonTagName(String... id){
		mPmsPopUtil.setXMLRichButtonTagName(id);
	}
	
	public void setXmlAndDefaultFlag(Boolean state){
		mPmsPopUtil.setXmlAndDefaultFlag(state);
	}
	
	public Activity getActivity(){
		return mPmsPopUtil.getActivity();
	}
	
	public void commit(){
		mPmsPopUtil.saveMapData();
	}
	
	/** 개별 */
	public void setDefaultPopup(){
		// Arguments are red, green, blue, alpha; an alpha of 200 out of 255 leaves the grey
		// background partly transparent.
		setPopUpBackColor(128, 128, 128, 200);
				
		setTopLayoutFlag(true);
		setTopTitleType("text");
		setTopTitleTextColor(255, 255, 255);
		setTopTitleName(mstrTitleName);
		
		setContentTextColor(255, 255, 255);
						
		// Two text buttons match the two names and the two listeners below; the listener at index
		// 0 closes the popup and the one at index 1 opens the message.
		setBottomTextBtnCount(2);
		setBottomRichBtnCount(1);
		
		setBottomTextViewFlag(false);
		
		setBottomBtnTextName("닫  기", "자세히 보기");
		
		setTextBottomBtnClickListener(btnEvent, btnEvent1);
		
		setRichBottomBtnClickListener(btnEvent);
		
		// Nothing set above is saved until commit() runs.
		commit();
		
	}
	
	/**
	 * Bottom Layout Event Listener
	 * btnEventListener -->Custom Event Class
	 * setTextBottomBtnClickListener(btnEventListener) -->멀티 이벤트 객체 설정 I/F
	 * setRichBottomBtnClickListener(btnEventListener) -->멀티 이벤트 객체 설정 I/F
	 */
	
	public PMSPopupUtil.btnEventListener btnEvent = new PMSPopupUtil.btnEventListener() {
		public static final long serialVersionUID = 1L;

		@Override
		public void response() {
			// getActivity() comes from the util; a null activity would throw here.
			getActivity().finish();
		}
	};
	
	public PMSPopupUtil.btnEventListener btnEvent1 = new PMSPopupUtil.btnEventListener() {
		public static final long serialVersionUID = 1L;

		@Override
		public void response() {
			// The broadcast is sent before finish() because startNotiReceiver reads the activity's
			// intent extras.
			startNotiReceiver();
						
			getActivity().finish();
		}
	};
	
	public void startNotiReceiver(){
		Class<?> cls;
		Intent innerIntent = null;
		// Records this message as read, keyed by its id and the current date.
		JSONObject jsonOb = new JSONObject();
		
		try { 
			jsonOb.put("msgId", mPmsPopUtil.getMsgId());
			jsonOb.put("workday", DateUtil.getNowDate());
		}catch (Exception e) {
			e.printStackTrace();
		}
			
		CLog.d(String.format("msgId:%s", mPmsPopUtil.getMsgId()));
		
		PMSUtil.arrayToPrefs(getActivity(), PREF_READ_LIST, jsonOb);

		Prefs prefs = new Prefs(getActivity());
		String receiver_class_name = prefs.getString(PREF_NOTI_RECEIVER_CLASS);
		String receiver_name = prefs.getString(PREF_NOTI_RECEIVER);
		// A missing receiver name falls back to the SDK's default notification action.
		if (receiver_name == null) {
			receiver_name = RECEIVER_NOTIFICATION;
		}

		// An explicit receiver class is tried first; if the class cannot be loaded, innerIntent
		// stays null and the implicit action is used instead.
		if (receiver_class_name != null) {
			try {
				cls = Class.forName(receiver_class_name);
				innerIntent = new Intent(getActivity().getApplicationContext(), cls).putExtras(getActivity().getIntent().getExtras());
				innerIntent.setAction(receiver_name);
			} catch (ClassNotFoundException e) {
				CLog.e(e.getMessage());
			}
		} 
		
		if (innerIntent == null) {
			CLog.d("innerIntent == null");
			innerIntent = new Intent(receiver_name).putExtras(getActivity().getIntent().getExtras());
			innerIntent.setPackage(getActivity().getPackageName());
		}
		
		// Extras are added again here, so both paths end up carrying the activity's extras.
		innerIntent.putExtras(getActivity().getIntent().getExtras());
		getActivity().sendBroadcast(innerIntent);
		hideNotification(getActivity());
	}
	
	private void hideNotification(Context context) {
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// This cancels only the notification posted with this fixed id; notifications posted under
		// other ids are left in place.
		notificationManager.cancel(2438256);
	}
}
