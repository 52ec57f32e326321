package com.melvivio.nfilter;

import android.view.View;

import com.melvivio.nfilter.command.view.NFilterExceptionListener;
import com.melvivio.nfilter.command.view.NFilterOnClickListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * A keypad's settings. NFilter and the keypad screens set them under their own names, the keypads read them
 * under theirs: each setting is kept once, under one key, whichever name it is set or read by. A setting never
 * set reads as the keypad's default.
 */
public class KeypadConfig {
    private final Map<String, Object> values = new HashMap<String, Object>();

    private void put(String key, Object value) {
        values.put(key, value);
    }

    @SuppressWarnings("unchecked")
    private <T> T get(String key, T fallback) {
        Object value = values.get(key);
        return value == null ? fallback : (T) value;
    }

    /** Wipes the input the keypad kept here and forgets every setting (the keys stay their owners'). */
    public void clear() {
        Arrays.fill(get("displayBytes", new byte[0]), (byte) 0);
        values.clear();
    }

    public void setActivityForXml(boolean value) { put("activityForXml", value); }
    public void setAddToolTipYPos(int value) { put("addToolTipYPos", value); }
    public void setAesKey(byte[] value) { put("extraKey", value); }
    public void setAllowCancel(boolean value) { put("allowCancel", value); }
    public void setAllowEmpty(boolean value) { put("allowEmpty", value); }
    public void setAllowPaste(boolean value) { put("allowPaste", value); }
    public void setAnyDensity(boolean value) { put("anyDensity", value); }
    public void setAscii(boolean value) { put("ascii", value); }
    public void setAutoKey(boolean value) { put("autoKey", value); }
    public void setBackgroundClickClose(boolean value) { put("backgroundClickClose", value); }
    public void setBackgroundDrawableName(String value) { put("backgroundDrawableName", value); }
    public void setBezel(int size, int color) { put("bezelSize", size); put("bezelColor", color); }
    public void setBlockScreenshot(boolean value) { put("blockScreenshot", value); }
    public void setBottomDeleteButtonChange(boolean value) { put("bottomDeleteButtonChange", value); }
    public void setBottomDeleteButtonVisible(boolean value) { put("bottomDeleteButtonVisible", value); }
    public void setBottomDoneButtonVisible(boolean value) { put("bottomDoneButtonVisible", value); }
    public void setBottomReplaceButtonVisible(boolean value) { put("bottomReplaceButtonVisible", value); }
    public void setButtonCount(int value) { put("buttonCount", value); }
    public void setButtonHeight(int value) { put("buttonHeight", value); }
    public void setButtonVibration(boolean value) { put("vibrate", value); }
    public void setChallengeData(String value) { put("challengeData", value); }
    public void setChallengeSeed(long value) { put("challengeSeed", value); }
    public void setChangeButtonDescription(String value) { put("changeButtonDescription", value); }
    public void setChangeCharIcon(String value) { put("title", value); }
    public void setChangeSpIcon(String value) { put("subtitle", value); }
    public void setCharKeyMode(int value) { put("charKeyMode", value); }
    public void setCharKeyPadButtonHeight(int value) { put("keyHeight", value); }
    public void setColor(String color) { put("color", color); }
    public void setColor(int color) { put("color", color); }
    public void setConfiguration(long value) { put("configuration", value); }
    public void setCustomDisplayEnabled(boolean value) { put("customDisplayEnabled", value); }
    public void setCustomDisplayHeight(int value) { put("customDisplayHeight", value); }
    public void setCustomDisplayWidth(int value) { put("customDisplayWidth", value); }
    public void setCustomKeypadWidthPercent(int value) { put("customKeypadWidthPercent", value); }
    public void setCustomKeypadWidthRatio(int value) { put("customKeypadWidthRatio", value); }
    public void setCustomKeyset(String value) { put("customKeyset", value); }
    public void setCustomLayout(String value) { put("customLayout", value); }
    public void setCustomTag(String value) { put("customTag", value); }
    public void setCustomTopToolbar(boolean value) { put("customTopToolbar", value); }
    public void setDelayedClear(boolean value) { put("delayedClear", value); }
    public void setDeleteButtonDrawableSet(String[] value) { put("deleteButtonDrawableSet", value); }
    public void setDesc(String value) { put("title", value); }
    public void setDescSecond(String value) { put("subtitle", value); }
    public void setDialogFlag(boolean value) { put("showDialog", value); }
    public void setDisableScreenshot(boolean value) { put("disableScreenshot", value); }
    public void setDisplayMode(int value) { put("displayMode", value); }
    public void setDisplayText(byte[] value) { put("displayBytes", value); }
    public void setDoneButtonDescription(String value) { put("doneButtonDescription", value); }
    public void setDoneButtonLayout(String value) { put("doneButtonLayout", value); }
    public void setEditClipText(String value) { put("editClipText", value); }
    public void setEmptyButtonRes(String value) { put("emptyButtonRes", value); }
    public void setEmptyClipDataMessage(String value) { put("emptyClipDataMessage", value); }
    public void setEncKey(byte[] value) { put("publicKey", value); }
    public void setEncKeyBytes(byte[] value) { put("publicKey", value); }
    public void setEncryptedKey(byte[] value) { put("publicKey", value); }
    public void setEncryptionMode(String value) { put("encryptionMode", value); }
    public void setExceptionListener(NFilterExceptionListener value) { put("exceptionListener", value); }
    public void setExtraIndex(int value) { put("extraIndex", value); }
    public void setExtraTag(String value) { put("extraTag", value); }
    public void setFakeButtonPress(boolean value) { put("fakeButtonPress", value); }
    public void setFieldLength(int value) { put("maxLength", value); }
    public void setFieldName(String name) { put("fieldName", name == null ? null : name.getBytes()); }
    public void setFieldName(byte[] value) { put("fieldName", value); }
    public void setFlagged(boolean value) { put("flagged", value); }
    public void setForceUpdate(boolean value) { put("forceUpdate", value); }
    public void setForegroundDrawableNames(HashMap<Integer, String> value) { put("foregroundDrawableNames", value); }
    public void setFormat(String value) { put("mode", value); }
    public void setFunctionBar(long value) { put("functionBar", value); }
    public void setHapticEnabled(boolean value) { put("vibrate", value); }
    public void setHapticFeedback(boolean value) { put("vibrate", value); }
    public void setHasAesKey(Boolean value) { put("hasAesKey", value); }
    public void setHideCursor(boolean value) { put("hideCursor", value); }
    public void setHintText(String value) { put("hint", value); }
    public void setIconTexts(String[] value) { put("values", value); }
    public void setInitialData(String value) { put("initialData", value); }
    public void setInputData(byte[] value) { put("displayBytes", value); }
    public void setInputLength(int value) { put("maxLength", value); }
    public void setInputMode(int value) { put("inputMode", value); }
    public void setInputType(boolean value) { put("inputType", value); }
    public void setIv(byte[] value) { put("extraKey", value); }
    public void setKeyBytes(byte[] value) { put("extraKey", value); }
    public void setKeyColor(String value) { put("keyColor", value); }
    public void setKeyLabels(String[] value) { put("values", value); }
    public void setKeyMap(HashMap<Integer, String> value) { put("keyMap", value); }
    public void setKeyPadBackgroundColor(int value) { put("keyPadBackgroundColor", value); }
    public void setKeySeed(String value) { put("keySeed", value); }
    public void setKeySets(String[] value) { put("keys", value); }
    public void setKeyString(String value) { put("keyString", value); }
    public void setKeyVibration(boolean value) { put("vibrate", value); }
    public void setKeyboardType(int value) { put("keyboardType", value); }
    public void setKeypadHeight(int value) { put("keypadHeight", value); }
    public void setKeypadName(String value) { put("mode", value); }
    public void setKeypadPosition(int value) { put("keypadPosition", value); }
    public void setKeypadPositions(int[] value) { put("keypadPositions", value); }
    public void setKeypadType(String value) { put("keypadTypeName", value); }
    public void setLabelColor(String value) { put("labelColor", value); }
    public void setLabelTexts(String[] value) { put("keys", value); }
    public void setLabels(String[] value) { put("keys", value); }
    public void setLayoutMode(int value) { put("layoutMode", value); }
    public void setLocale(String value) { put("locale", value); }
    public void setLogEnabled(boolean value) { put("logEnabled", value); }
    public void setMarginHeight(int value) { put("marginHeight", value); }
    public void setMaxCount(int value) { put("maxCount", value); }
    public void setMaxInputLength(int value) { put("maxLength", value); }
    public void setMaxKeyPadHeight(int value) { put("maxKeyPadHeight", value); }
    public void setMaxLength(int value) { put("maxLength", value); }
    public void setMessage(String value) { put("message", value); }
    public void setMinCount(int value) { put("minCount", value); }
    public void setNFilterView(View value) { put("nFilterView", value); }
    public void setNextButtonLayout(String value) { put("nextButtonLayout", value); }
    public void setNoHeadsetDescription(String value) { put("noHeadsetDescription", value); }
    public void setNoPadding(boolean value) { put("noPadding", value); }
    public void setNoScreenshot(boolean value) { put("noScreenshot", value); }
    public void setNoSound(boolean value) { put("noSound", value); }
    public void setNumKeyPadButtonHeight(int value) { put("keyHeight", value); }
    public void setNumPadBackground(String value) { put("numPadBackground", value); }
    public void setNumPadHeight(float value) { put("numPadHeight", value); }
    public void setNumPadSrc(String value) { put("numPadSrc", value); }
    public void setNumReplaceDescription(String value) { put("numReplaceDescription", value); }
    public void setNumeric(boolean value) { put("numeric", value); }
    public void setOkCancelChange(boolean value) { put("okCancelChange", value); }
    public void setOnClickListener(NFilterOnClickListener value) { put("clickListener", value); }
    public void setOriginalKeyPad(boolean value) { put("originalKeyPad", value); }
    public void setPackageLabel(String value) { put("packageLabel", value); }
    public void setPadOption(int value) { put("padOption", value); }
    public void setPaddingSize(int value) { put("paddingSize", value); }
    public void setPageIndex(int value) { put("pageIndex", value); }
    public void setParentView(View value) { put("parentView", value); }
    public void setParentViewClickable(boolean value) { put("parentViewClickable", value); }
    public void setPassword(byte[] value) { put("seedBytes", value); }
    public void setPasswordMode(boolean value) { put("passwordMode", value); }
    public void setPinLength(int value) { put("pinLength", value); }
    public void setPlainDataEnable(boolean value) { put("plainData", value); }
    public void setPlainNormalDataEnable(boolean value) { put("plainNormalData", value); }
    public void setPreButtonLayout(String value) { put("preButtonLayout", value); }
    public void setPrefix(String value) { put("prefix", value); }
    public void setPublicKey(byte[] value) { put("publicKey", value); }
    public void setRawData(byte[] value) { put("seedBytes", value); }
    public void setRawKey(String value) { put("rawKey", value); }
    public void setReactionless(boolean value) { put("reactionless", value); }
    public void setReplaceButtonDrawableSet(String[] value) { put("replaceButtonDrawableSet", value); }
    public void setRetainKey(boolean value) { put("retainKey", value); }
    public void setRetryCount(int value) { put("retryCount", value); }
    public void setRetryDelay(long value) { put("vibrationMillis", value); }
    public void setReuseKeypad(boolean value) { put("reuseKeypad", value); }
    public void setReuseScreen(boolean value) { put("reuseScreen", value); }
    public void setReverseOrder(boolean value) { put("reverseOrder", value); }
    public void setRootLayoutName(String value) { put("rootLayoutName", value); }
    public void setRsaPublicKey(byte[] value) { put("rsaPublicKey", value); }
    public void setSalt(String value) { put("salt", value); }
    public void setScale(float value) { put("scale", value); }
    public void setScreenTimeout(int value) { put("screenTimeout", value); }
    public void setSecureFlag(boolean value) { put("secureFlag", value); }
    public void setSecureLock(boolean value) { put("secureLock", value); }
    public void setSecureMode(boolean value) { put("secureMode", value); }
    public void setSessionId(String value) { put("sessionId", value); }
    public void setShadowColor(int value) { put("shadowColor", value); }
    public void setShiftDoubleTap(boolean value) { put("shiftDoubleTap", value); }
    public void setShiftNumber(boolean value) { put("shiftNumber", value); }
    public void setShowKeyboardAnimation(boolean value) { put("showKeyboardAnimation", value); }
    public void setShowPopup(boolean value) { put("showPopup", value); }
    public void setShowSeparator(boolean value) { put("showSeparator", value); }
    public void setShowSpecialKeys(boolean value) { put("showSpecialKeys", value); }
    public void setShowWarning(boolean value) { put("showDialog", value); }
    public void setShuffleKeys(boolean value) { put("shuffleKeys", value); }
    public void setSound(boolean value) { put("sound", value); }
    public void setSpecText(String value) { put("specText", value); }
    public void setSpecialKey(boolean value) { put("specialKey", value); }
    public void setStatus(String value) { put("status", value); }
    public void setStrictMode(boolean value) { put("strictMode", value); }
    public void setSubtitleText(String value) { put("subtitle", value); }
    public void setSupportCertKeypad(boolean value) { put("supportCertKeypad", value); }
    public void setTagBytes(byte[] value) { put("seedBytes", value); }
    public void setTextScale(float value) { put("textScale", value); }
    public void setTextSize(int value) { put("textSize", value); }
    public void setTimeout(long value) { put("vibrationMillis", value); }
    public void setTimeoutMillis(long value) { put("vibrationMillis", value); }
    public void setTitleText(String value) { put("title", value); }
    public void setToolTipVisible(boolean value) { put("toolTipVisible", value); }
    public void setTopToolbarHeight(int value) { put("topToolbarHeight", value); }
    public void setTwoPartMode(boolean value) { put("twoPartMode", value); }
    public void setUseAesKey(boolean value) { put("hasAesKey", value); }
    public void setUseDarkTheme(boolean value) { put("useDarkTheme", value); }
    public void setUseNewLayout(boolean value) { put("useNewLayout", value); }
    public void setUseResetInit(boolean value) { put("useResetInit", value); }
    public void setUseRsa(Boolean value) { put("useRsa", value); }
    public void setUseSerialNumBottomSpecialKey(boolean value) { put("useSerialNumBottomSpecialKey", value); }
    public void setUseTalkbackViaSpeaker(boolean value) { put("talkbackSpeaker", value); }
    public void setUseTalkbackWithKorean(boolean value) { put("talkbackKorean", value); }
    public void setUserName(String value) { put("userName", value); }
    public void setUsingRootLinearLayout(boolean value) { put("usingRootLinearLayout", value); }
    public void setValues(String[] value) { put("values", value); }
    public void setVibrate(boolean value) { put("vibrate", value); }
    public void setVibrationMilliseconds(long value) { put("vibrationMillis", value); }
    public void setView(View value) { put("view", value); }
    public void setViewTopLayoutable(boolean value) { put("viewTopLayoutable", value); }
    public void setXmlUrl(String value) { put("xmlUrl", value); }

    public String getActionButtonSize() { return get("nextButtonLayout", (String) null); }
    public int getBackgroundColor() { return get("keyPadBackgroundColor", 0); }
    public String[] getButtonResources() { return get("replaceButtonDrawableSet", new String[2]); }
    public String getCancelButtonSize() { return get("preButtonLayout", (String) null); }
    public String getCaption() { return get("customTag", (String) null); }
    public String getClearDescription() { return get("changeButtonDescription", (String) null); }
    public NFilterOnClickListener getClickListener() { return get("clickListener", (NFilterOnClickListener) null); }
    public String getContainerName() { return get("rootLayoutName", ""); }
    public View getContainerView() { return get("nFilterView", (View) null); }
    public int getDeleteMode() { return get("bottomDeleteButtonChange", false) ? 1 : 0; }
    public byte[] getDisplayBytes() { return get("displayBytes", new byte[0]); }
    public byte[] getEncryptionKey() { return get("displayBytes", new byte[0]); }
    public NFilterExceptionListener getExceptionListener() { return get("exceptionListener", (NFilterExceptionListener) null); }
    public byte[] getExtraKey() { return get("extraKey", (byte[]) null); }
    public int getExtraOffset() { return get("bezelSize", 0); }
    public String getFakeTitleText() { return get("subtitle", (String) null); }
    public int getFeedbackDuration() { return get("bottomDeleteButtonChange", false) ? 1 : 0; }
    public byte[] getFieldName() { return get("fieldName", (byte[]) null); }
    public int getFlags() { return get("inputMode", 0); }
    public String getHeadsetDescription() { return get("noHeadsetDescription", (String) null); }
    public String getHint() { return get("hint", (String) null); }
    public View getHostView() { return get("view", (View) null); }
    public View getHwSecurityLayout() { return get("parentView", (View) null); }
    public String getInputText() { return get("xmlUrl", ""); }
    public byte[] getKeyBytes() { return get("publicKey", new byte[0]); }
    public int getKeyHeight() { return get("keyHeight", 0); }
    public int getKeypadGroup() { return get("padOption", NFilter.PAD_OPTION_1); }
    public View getKeypadLayout() { return get("nFilterView", (View) null); }
    public long getKeypadMode() { return get("functionBar", NFilter.FUNCTIONBAR_TOGGLE); }
    public int getKeypadOption() { return get("padOption", NFilter.PAD_OPTION_1); }
    public long getKeypadType() { return get("configuration", 0L); }
    public String getKeypadTypeName() { return get("keypadTypeName", ""); }
    public String[] getKeys() { return get("keys", (String[]) null); }
    public int getLayoutOption() { return get("charKeyMode", 0); }
    public String getLayoutTag() { return get("rootLayoutName", ""); }
    public int getLimitPx() { return get("customDisplayWidth", 0); }
    public int getMaxLength() { return get("maxLength", 64); }
    public String getMessage() { return get("message", (String) null); }
    public String getMode() { return get("mode", ""); }
    public String getNoHeadsetText() { return get("doneButtonDescription", (String) null); }
    public int getNumberMode() { return get("charKeyMode", 0); }
    public int getOffset() { return get("offset", 0); }
    public int getOptionBarHeight() { return get("topToolbarHeight", 0); }
    public String getOptionButtonSize() { return get("doneButtonLayout", (String) null); }
    public int getPopupOffset() { return get("addToolTipYPos", 0); }
    public String getPrompt() { return get("prefix", (String) null); }
    public View getRootView() { return get("parentView", (View) null); }
    public byte[] getSeedBytes() { return get("seedBytes", (byte[]) null); }
    public float getSizeRatio() { return get("numPadHeight", 0f); }
    public int getSubmitType() { return get("keyboardType", 0); }
    public String getSubtitleText() { return get("subtitle", (String) null); }
    public String getTitle() { return get("title", (String) null); }
    public String getTitleText() { return get("title", (String) null); }
    public int getTouchPaddingBottom() { return get("keypadHeight", 0); }
    public int getTouchPaddingLeft() { return get("keypadPosition", 0); }
    public int getTouchPaddingRight() { return get("customKeypadWidthRatio", 0); }
    public int getTouchPositionX() { return get("customKeypadWidthPercent", 0); }
    public int[] getTouchRules() { return get("keypadPositions", (int[]) null); }
    public HashMap<Integer, String> getValueMap() { return get("keyMap", (HashMap<Integer, String>) null); }
    public String[] getValues() { return get("values", (String[]) null); }
    public long getVibrationMilliseconds() { return get("vibrationMillis", 100L); }
    public String getViewMode() { return get("mode", ""); }
    public boolean hasExtraKey() { return get("extraKey", (byte[]) null) != null; }
    public boolean isActivityLayout() { return get("activityForXml", true); }
    public boolean isActivityMode() { return get("activityForXml", true); }
    public boolean isAltLayout() { return get("shiftNumber", false); }
    public boolean isCancelTouchOnRelease() { return get("fakeButtonPress", false); }
    public boolean isCancelable() { return get("bottomReplaceButtonVisible", true); }
    public boolean isDirectEncryption() { return get("noPadding", false); }
    public boolean isDismissOnTouch() { return get("backgroundClickClose", false); }
    public boolean isEncryptAesKey() { return get("useRsa", false); }
    public boolean isFixedSize() { return get("originalKeyPad", false); }
    public boolean isGestureEnabled() { return get("shiftDoubleTap", false); }
    public boolean isGridFixed() { return get("customDisplayEnabled", false); }
    public boolean isHideBlanks() { return get("ascii", false); }
    public boolean isInteractive() { return !get("reactionless", false); }
    public boolean isKeyBackgroundEnabled() { return get("backgroundDrawableName", (String) null) != null; }
    public boolean isOkCancelChange() { return get("okCancelChange", false); }
    public boolean isOverlayAdjusted() { return get("viewTopLayoutable", true); }
    public boolean isParentViewClickable() { return get("parentViewClickable", false); }
    public boolean isPlainDataVisible() { return get("plainNormalData", false); }
    public boolean isSecure() { return !get("parentViewClickable", false); }
    public boolean isSendNormalData() { return get("plainNormalData", false); }
    public boolean isSendPlainData() { return get("plainData", false); }
    public boolean isShiftedUp() { return get("usingRootLinearLayout", false); }
    public boolean isSizeRatioFixed() { return get("anyDensity", true); }
    public boolean isSoundDisabled() { return get("noSound", false); }
    public boolean isTalkbackKorean() { return get("talkbackKorean", false); }
    public boolean isTalkbackSpeaker() { return get("talkbackSpeaker", false); }
    public boolean isToolTipSupported() { return get("toolTipVisible", true); }
    public boolean isTouchInput() { return get("fakeButtonPress", false); }
    public boolean isTrimmed() { return get("noPadding", false); }
    public boolean isTypeFromTag() { return get("inputType", false); }
    public boolean isUseAes() { return get("hasAesKey", false); }
    public boolean isVibrate() { return get("vibrate", false); }
    public boolean isVisible() { return get("viewTopLayoutable", true); }
    public boolean isWithoutSalt() { return get("noPadding", false); }
    public boolean shouldShowDialog() { return get("showDialog", false); }
}
