/*
 * Constants only: string keys for stored settings, API call names, response codes, intent actions,
 * view type numbers, popup layout keys, scheduler ids and fixed flag values. Interface fields are
 * implicitly public, static and final, so the lines without modifiers are constants too. A class
 * that implements this interface can use every name unqualified.
 */
package com.tms.sdk;

public interface ITMSConsts {

	/**
	 * SharedPref Key
	 */
	public static final String PREF_FILE_NAME = "pref_pms";
	/**
	 * Each PREF_ value is a key name. If two constants shared one string, they would read and
	 * write the same stored entry, so a new key needs a string not already used here.
	 */
	public static final String PREF_ENC_KEY = "pref_enc_key";
	public static final String PREF_MQTT_FLAG = "mqtt_flag";
	public static final String PREF_MQTT_WAKEUP_TIME = "pref_mqtt_wakeup_time";
	public static final String PREF_CAMP_FLAG = "camp_flag";
	public static final String PREF_PRIVATE_PROTOCOL = "private_protocol";
	public static final String PREF_CUST_ID = "cust_id";
	public static final String PREF_BC_NUMBER = "bc_no";
	public static final String PREF_RING_FLAG = "ring_flag";
	public static final String PREF_VIBE_FLAG = "vibe_flag";
	public static final String PREF_MSG_FLAG = "msg_flag";
	public static final String PREF_PRIVATE_FLAG = "private_flag";
	public static final String PREF_NOTI_FLAG = "noti_flag";
	public static final String PREF_ALERT_FLAG = "alert_flag";
	public static final String PREF_READ_LIST = "read_list";
	public static final String PREF_CLICK_LIST = "click_list";
	public static final String PREF_SERVER_URL = "pref_server_url";
	public static final String PREF_API_LOG_FLAG = "api_log_flag";
	public static final String PREF_PRIVATE_LOG_FLAG = "private_log_flag";
	public static final String PREF_LAST_API_TIME = "pref_last_api_time";
	public static final String PREF_YESTERDAY = "pref_yesterday";
	public static final String PREF_ONEDAY_LOG = "pref_oneday_log";
	public static final String PREF_USER_CHECK_FLAG = "user_check_flag";
	public static final String PREF_SCREEN_WAKEUP_FLAG= "screen_wakeup_flag";
	public static final String PREF_GCM_FLAG = "gcm_flag";
	public static final String PREF_INBOX_ACTIVITY = "pref_inbox_activity";
	public static final String PREF_POPUP_SETTING = "pref_popup_setting";
	public static final String PREF_ISPOPUP_ACTIVITY = "ispopup_activity";
	public static final String PREF_PUSH_POPUP_ACTIVITY = "pref_push_popup_activity";
	public static final String PREF_PUSH_POPUP_SHOWING_TIME = "pref_push_popup_showing_time";
	public static final String PREF_MAX_USER_MSG_ID = "max_user_msg_id";
	public static final String PREF_LOGINED_CUST_ID = "logined_cust_id";

	public static final String PREF_APP_USER_ID = "pref_app_user_id";

	public static final String PREF_USE_BIGTEXT = "use_bigtext";
	public static final String PREF_PUSH_RECEIVER_CLASS = "pref_message_receiver";
	public static final String PREF_NOTI_RECEIVER = "noti_receiver";
	public static final String PREF_NOTI_RECEIVER_CLASS = "noti_receiver_cls";
	public static final String PREF_NOTI_ICON = "noti_icon";
	public static final String PREF_LARGE_NOTI_ICON = "noti_large_icon";
	public static final String PREF_NOTI_SOUND = "noti_sound";

	public static final String PREF_BANNER_URL = "pref_banner_url";
	public static final String PREF_BANNER_IMG = "pref_banner_img";
	public static final String PREF_BANNER_ID = "pref_banner_id";
	public static final String PREF_DEVICECERT_STATUS = "pref_devicecert_status";

	/**
	 * Default Value
	 */

	/** MQTT REAL SERVER */
	 String API_SERVER_URL = "http://203.0.113.10:8092/msg-api/";

	/**
	 * Each API_ value is a relative name with no leading slash. API_SERVER_URL ends in a slash, so
	 * appending one of these to it gives a path such as ".../msg-api/readMsg.m" with exactly one
	 * separator.
	 */
	String API_DEVICE_CERT = "deviceCert.m";
	String API_COLLECT_LOG = "collectLog.m";
	String API_USERCHECK_PMS = "userCheck.m";
	String API_LOGIN_PMS = "loginPms.m";
	String API_LOGOUT_PMS = "logoutPms.m";
	String API_SET_CONFIG = "setConfig.m";
	String API_NEW_MSG = "newMsg.m";
	String API_READ_MSG = "readMsg.m";
	String API_CLICK_MSG = "clickMsg.m";
	String API_GETBANNER_PMS = "getBanner.m";
	String API_CLICKBANNER_PMS = "clickBanner.m";

	String PMS_VERSION = "2.1";

	String DEFAULT_ENC_KEY = "YOUR_ENC_KEY_16B";
	/**
	 * Protocol choices are single letters, so any check against them must compare the whole
	 * string, not a prefix or a char.
	 */
	String PROTOCOL_SSL = "S";
	String PROTOCOL_TCP = "T";
	/**
	 * TYPE_NEXT below has the same value "N" as FLAG_N. A stored "N" therefore reads as either
	 * one, and only the key it came from tells which set applies.
	 */
	String FLAG_Y = "Y";
	String FLAG_N = "N";
	String TYPE_NEXT = "N";
	String TYPE_PREV = "P";
	String NO_TOKEN = "noToken";
	String URL_GOOGLE_SENDER = "https://android.apis.google.com/c2dm/send";
	String URL_GOOGLE_CLIENT = "https://www.google.com/accounts/ClientLogin";
	String RECEIVE_PERMISSION = "com.google.android.c2dm.permission.SEND";
	long EXPIRE_RETAINED_TIME = 1800000;

	/**
	 * Device certification status
	 */
	String DEVICECERT_PENDING = "devicecert_pending";
	/**
	 * The certification states are plain strings, so comparisons need equals. An unknown stored
	 * string matches none of the four.
	 */
	String DEVICECERT_PROGRESS = "devicecert_progress";
	String DEVICECERT_COMPLETE = "devicecert_complete";
	String DEVICECERT_FAIL = "devicecert_fail";

	/**
	 * Intent Action
	 */
	String ACTION_BOOT_COMPLETED = "android.intent.action.BOOT_COMPLETED";
	String ACTION_USER_PRESENT = "android.intent.action.USER_PRESENT";
	String ACTION_START = "MQTT.START";
	String ACTION_FORCE_START = "MQTT.FORCE_START";
	String ACTION_STOP = "MQTT.STOP";
	String ACTION_RESTART = "MQTT.RESTART";
	String ACTION_KEEPALIVE = "MQTT.KEEPALIVE";
	String ACTION_CHANGERECONNECT = "MQTT.CHANGERECONNECT";
	String ACTION_RECONNECT = "MQTT.RECONNECT";
	String ACTION_ACTION_PACKAGE_RESTARTED = "android.intent.action.ACTION_PACKAGE_RESTARTED";

	String ACTION_RECEIVE = "com.google.android.fcm.intent.RECEIVE";

	String ACTION_MQTT_BUNDLE = "MQTT_BUNDLE";

	/**
	 * JSON Response Parmemter
	 */
	String KEY_API_CODE = "code";
	String KEY_API_MSG = "msg";
	/**
	 * KEY_API_DEFAULT and KEY_DATA further down are both "d". Either name reaches the same JSON
	 * field.
	 */
	String KEY_API_DEFAULT = "d";
	String KEY_MSG_TYPE = "t";
	String KEY_MSG_ID = "i";

	/**
	 * Response Code
	 */
	String CODE_SUCCESS = "000";
	/**
	 * Codes are strings with leading digits kept, so "000" differs from "0". Compare with equals
	 * rather than parsing to int, since parsing would turn CODE_SUCCESS into 0 and lose the
	 * padding.
	 */
	String CODE_INNER_ERROR = "200";
	String CODE_EXTRA_ERROR = "201";

	/**
	 * This group runs 100 to 106 plus 109. The next group runs 901 to 905, so each leading digit
	 * marks one group of related codes.
	 */
	String CODE_NULL_PARAM = "100";
	String CODE_WRONG_SIZE_PARAM = "101";
	String CODE_WRONG_PARAM = "102";
	String CODE_DECRPYT_FAIL = "103";
	String CODE_PARSING_JSON_ERROR = "104";
	String CODE_WRONG_SESSION = "105";
	String CODE_ENCRYPT_ERROR = "106";
	String CODE_API_INVALID = "109";

	String CODE_SESSION_EXPIRED = "901";
	String CODE_CONNECTION_ERROR = "902";
	String CODE_NOT_RESPONSE = "903";
	String CODE_URL_IS_NULL = "904";
	String CODE_PARAMS_IS_NULL = "905";

	/**
	 * APP 알기 위해 사용
	 */
	String KEY_APP = "app";
	/**
	 * APP user ID
	 */
	String KEY_APP_USER_ID = "id";

	/**
	 * GCM
	 */
	String KEY_SENDER = "sender";
	String KEY_GCM_TOKEN = "registration_id";
	String KEY_GCM_PROJECT_ID = "gcm_project_id";
	String KEY_MSG = "message";
	String KEY_NOTI_IMG = "notiImg";
	String KEY_NOTI_MSG = "notiMsg";
	String KEY_NOTI_TITLE = "notiTitle";
	String KEY_SOUND = "sound";
	String KEY_DATA ="d";

	/**
	 * PMS Receivers KEY
	 **/
	String RECEIVER_PUSH = "com.drataro.sdk.push";
	/**
	 * The receiver values share one dotted prefix and differ only in the last segment.
	 */
	String RECEIVER_REQUERY = "com.drataro.sdk.requery";
	String RECEIVER_NOTIFICATION = "com.drataro.sdk.notification";
	String RECEIVER_CLOSE_INBOX = "com.drataro.sdk.closeinbox";

	String GSF_PACKAGE = "com.google.android.gsf";

	/**
	 * Http Request encryption key
	 */
	String KEY_ENC_PARAM = "data";

	/**
	 * View type numbers run from 1 to 8 without gaps or repeats. None is 0, so an unset int field,
	 * which defaults to 0, matches no type.
	 */
	int TEXTVIEW = 1;
	int LINEARLAYOUT = 2;
	int WEBVIEW = 3;
	int PROGRESSBAR = 4;
	int IMAGEVIEW = 5;
	int BUTTON_VIEW = 6;
	int IMAGE_BUTTON = 7;
	int RELATIVELAYOUT = 8;

	/**
	 *  XMl 생성을 위한 Key 
	 */
	String XML_AND_DEFAULT_FLAG = "xml_and_default_flag";

	/**
	 * Most strings here are keys, but TOP_TITLE_TEXT and TOP_TITLE_IMAGE are values stored under
	 * TOP_TITLE_TYEP. The "text" literal that PMSPopup passes to setTopTitleType equals
	 * TOP_TITLE_TEXT.
	 */
	String TOP_LAYOUT_FLAG = "top_layout_flag";
	String TOP_BACKGROUND_COLOR = "top_background_color";
	String TOP_BACKGROUND_RES_ID = "top_background_res_id";

	String TOP_TITLE_RES_ID = "top_title_res_id";
	String TOP_TITLE_TEXT = "text";
	String TOP_TITLE_IMAGE = "image";
	String TOP_TITLE_TYEP = "top_title_type";
	String TOP_TITLE_TEXT_COLOR = "top_text_color";
	String TOP_TITLE_TEXT_DATA = "top_title_text_data";
	String TOP_TITLE_SIZE = "top_text_size";

	String CONTENT_BACKGROUND_COLOR = "content_background_color";
	String CONTENT_BACKGROUND_RES_ID = "content_background_res_id";

	String CONTENT_TEXT_COLOR = "content_text_color";
	String CONTENT_TEXT_SIZE = "content_text_size";

	String POPUP_BACKGROUND_COLOR = "popup_background_color";
	String POPUP_BACKGROUND_RES_ID = "popup_background_res_id";


	/**
	 * These two keys contain a capital B, unlike the other keys. Lookups are case-sensitive, so an
	 * all-lowercase spelling would not find them.
	 */
	String BOTTOM_BACKGROUND_COLOR = "bottom_Background_color";
	String BOTTOM_BACKGROUND_RES_ID = "bottom_Background_res_id";

	/**
	 * 
	 * 선언을 해주면 List에 지정해준 수만큼
	 *  Option key 기본값 지정 으로 수정할 필요가 있을 경우 추가! 
	 */
	String BOTTOM_TEXT_BTN_COUNT = "bottom_text_btn_count";
	/**
	 * The count keys name how many text and rich buttons are wanted. The per-button keys below
	 * hold the values for those buttons.
	 */
	String BOTTOM_RICH_BTN_COUNT = "bottom_rich_btn_count";
	String BOTTOM_BTN_TEXT_NAME = "bottom_btn_text_name";
	String BOTTOM_BTN_RES_ID = "bottom_btn_res_id";
	String BOTTOM_BTN_TEXT_SIZE = "bottom_btn_text_size";
	String BOTTOM_BTN_TEXT_COLOR = "bottom_btn_text_color";
	String BOTTOM_BTN_TEXT_STATE = "bottom_btn_text_state";
	/**
	 * The listener keys differ only in "text" versus "rich", so the two button kinds keep separate
	 * listener lists.
	 */
	String BOTTOM_BTN_TEXT_CLICKLISTENER = "bottom_btn_text_clickListener";
	String BOTTOM_BTN_RICH_CLICKLISTENER = "bottom_btn_rich_clickListener";

	/**
	 * Text View size
	 */
	int TITLE_TEXT_DEFAULT_SIZE = 25; // 단위는 dp
	/**
	 * The default body text size of 15 is smaller than the title default of 25, so a title with no
	 * explicit size stays larger than the content.
	 */
	int TEXT_DEFAULT_SIZE = 15; // 단위는 dp


	/**
	 * PMS 액션 버튼 관련 XML 위치 키 값
	 */

	String XML_TEXT_BUTTON_TYPE = "xml_text_button_type";
	/**
	 * Each button kind has a type key and a tag-name key. The two layout keys name the layout
	 * resource for text buttons and for rich buttons.
	 */
	String XML_TEXT_BUTTON_TAG_NAME = "xml_text_button_tag_name";
	String XML_RICH_BUTTON_TYPE = "xml_rich_button_type";
	String XML_RICH_BUTTON_TAG_NAME = "xml_rich_button_tag_name";
	String XML_LAYOUT_TEXT_RES_ID = "layout_text_res_id";
	String XML_LAYOUT_RICH_RES_ID = "layout_rich_res_id";


	/**
	 * Notification
	 */
	 String META_DATA_NOTI_O_BADGE = "PMS_NOTI_O_BADGE";
	 /**
	  * These are fully qualified class names held as strings, which the compiler does not check.
	  * Renaming or moving the class leaves the value stale.
	  */
	 String GCMRECIVER_PATH = "com.drataro.sdk.push.gcm.GCMReceiver";
	 String DEFAULT_PUSH_POPUP_ACTIVITY = "com.drataro.sdk.push.PushPopupActivity";
	 String POPUP_ACTIVITY = "popup_activity";
	 
	 /**
	  * For Ixdedor 
	  */

	  String KEY_IXDEDOR_FLAG = "bccardcallview://RECE";
	  /**
	   * Both values use the same scheme and differ only in the path part after "//", so a prefix
	   * test on the scheme alone cannot tell them apart.
	   */
	  String KEY_OHPOINT_FLAG1= "ohpointcallview://pntacm";
	  String KEY_OHPOINT_FLAG2="ohpointcallview://pntuse";


	  /**
	   *  Notificaiton Channel id register to PMS db 
	   */
	  String DB_NOTI_CHANNEL_ID ="noti_channel_id";
	  /**
	   * These are key names for per-channel notification settings, alongside the channel id key
	   * above.
	   */
	  String DB_NOTIFICATION_GROUPABLE="notification_groupable";/*isGroup*/
	  String DB_NOTIFICATION_STACKABLE = "notification_stackable";
	  String DB_UUID ="uuid";

	  /**
	   * The two scheduler ids differ by one and must stay distinct from each other so that one
	   * does not stand for the other.
	   */
	  int JOB_SCHEDULER_ID =4096;
	  int JOB_SCHEDULER_ID_NETWORK_CHANGED =4097;
	  long JOB_SCHEDULER_INTERVAL =1000;
}
