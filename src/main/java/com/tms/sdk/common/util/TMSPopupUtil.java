package com.tms.sdk.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.tms.sdk.bean.PushMsg;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.HashMap;

/**
 * TMSPopup's settings: each setter keeps its value in a map under the setting's name, and
 * saveMapData (TMSPopup.commit) keeps a copy as the committed pop-up. The context given to
 * setParmSetting is the pop-up activity; the message is read from its intent.
 */
public class TMSPopupUtil implements Serializable {
	private static final long serialVersionUID = 1L;

	/** A bottom button's click. */
	public interface btnEventListener extends Serializable {
		void onClick();
	}

	/** A touch on the pop-up's content. */
	public interface touchEventListener extends Serializable {
		void onTouch();
	}

	private transient Context context;
	private String packageName = "";
	private final HashMap<String, Object> map = new HashMap<String, Object>();
	private HashMap<String, Object> savedMap = new HashMap<String, Object>();

	public void setParmSetting(Context context) {
		this.context = context;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void saveMapData() {
		savedMap = new HashMap<String, Object>(map);
	}

	public Activity getActivity() {
		return context instanceof Activity ? (Activity) context : null;
	}

	private PushMsg getPushMsg() {
		return new PushMsg(getActivity().getIntent().getExtras());
	}

	public String getMsgId() {
		return getPushMsg().msgId;
	}

	/**
	 * The link under "l" in the message's data, "" when it has none.
	 */
	public String getWebLinkUrl() {
		String data = getPushMsg().data;
		if (TextUtils.isEmpty(data)) {
			return "";
		}
		try {
			return new JSONObject(data).optString("l");
		} catch (JSONException e) {
			CLog.e("getWebLinkUrl " + e.getMessage());
			return "";
		}
	}

	public void setXmlAndDefaultFlag(Boolean flag) {
		map.put("xml_flag", flag);
	}

	public void setLayoutXMLTextResId(String layout) {
		map.put("xml_text_layout", layout);
	}

	public void setLayoutXMLRichResId(String layout) {
		map.put("xml_rich_layout", layout);
	}

	public void setXMLTextButtonType(String... types) {
		map.put("xml_text_button_type", types);
	}

	public void setXMLTextButtonTagName(String... tags) {
		map.put("xml_text_button_tag", tags);
	}

	public void setXMLRichButtonType(String... types) {
		map.put("xml_rich_button_type", types);
	}

	public void setXMLRichButtonTagName(String... tags) {
		map.put("xml_rich_button_tag", tags);
	}

	public void setPopUpBackColor(int alpha, int red, int green, int blue) {
		map.put("popup_back_color", Color.argb(alpha, red, green, blue));
	}

	public void setPopupBackImgResource(String resourceName) {
		map.put("popup_back_img", resourceName);
	}

	public void setTopLayoutFlag(Boolean flag) {
		map.put("top_layout_flag", flag);
	}

	public void setTopBackColor(int alpha, int red, int green, int blue) {
		map.put("top_back_color", Color.argb(alpha, red, green, blue));
	}

	public void setTopBackImgResource(String resourceName) {
		map.put("top_back_img", resourceName);
	}

	public void setTopTitleType(String type) {
		map.put("top_title_type", type);
	}

	public void setTopTitleImgResource(String resourceName) {
		map.put("top_title_img", resourceName);
	}

	public void setTopTitleName(String titleName) {
		map.put("top_title_name", titleName);
	}

	public void setTopTitleTextColor(int red, int green, int blue) {
		map.put("top_title_text_color", Color.rgb(red, green, blue));
	}

	public void setTopTitleTextSize(int size) {
		map.put("top_title_text_size", size);
	}

	public void setContentBackColor(int alpha, int red, int green, int blue) {
		map.put("content_back_color", Color.argb(alpha, red, green, blue));
	}

	public void setContentBackImgResource(String resourceName) {
		map.put("content_back_img", resourceName);
	}

	public void setContentTextColor(int red, int green, int blue) {
		map.put("content_text_color", Color.rgb(red, green, blue));
	}

	public void setContentTextSize(int size) {
		map.put("content_text_size", size);
	}

	public void setBottomBackColor(int alpha, int red, int green, int blue) {
		map.put("bottom_back_color", Color.argb(alpha, red, green, blue));
	}

	public void setBottomBackImgResource(String resourceName) {
		map.put("bottom_back_img", resourceName);
	}

	public void setBottomTextBtnCount(int count) {
		map.put("bottom_text_btn_count", count);
	}

	public void setBottomRichBtnCount(int count) {
		map.put("bottom_rich_btn_count", count);
	}

	public void setBottomBtnImageResource(String... resourceNames) {
		map.put("bottom_btn_img", resourceNames);
	}

	public void setBottomTextViewFlag(Boolean flag) {
		map.put("bottom_text_view_flag", flag);
	}

	public void setBottomBtnTextName(String... names) {
		map.put("bottom_btn_text_name", names);
	}

	public void setBottomBtnTextColor(int red, int green, int blue) {
		map.put("bottom_btn_text_color", Color.rgb(red, green, blue));
	}

	public void setBottomBtnTextSize(int size) {
		map.put("bottom_btn_text_size", size);
	}

	public void setTextBottomBtnClickListener(btnEventListener... listeners) {
		map.put("text_btn_listener", listeners);
	}

	public void setRichBottomBtnClickListener(btnEventListener... listeners) {
		map.put("rich_btn_listener", listeners);
	}

	public void setRichLinkTouchListener(touchEventListener listener) {
		map.put("rich_link_listener", listener);
	}
}
