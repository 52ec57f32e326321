package com.melvivio.nfilter.command.view;

/**
 * What a keypad reports to its listeners after each key: the field, which key event it was (focus), the input's
 * length, its encrypted form for the server, its masked form for the screen and an error code when it failed.
 */
public class NFilterTO {
    private byte[] fieldName;
    private long keyPadType;
    private long focus;
    private String encData;
    private int plainLength;
    private String dummyData;
    private String plainData;
    private String plainNormalData;
    private boolean deleting;
    private int errorCode;
    private String aesEncData;
    private String encAesKeyData;
    private int inputType;

    public byte[] getFieldName() { return fieldName; }
    public void setFieldName(byte[] fieldName) { this.fieldName = fieldName; }
    public void setKeyPadType(long keyPadType) { this.keyPadType = keyPadType; }
    public long getFocus() { return focus; }
    public void setFocus(long focus) { this.focus = focus; }
    public String getEncData() { return encData; }
    public void setEncData(String encData) { this.encData = encData; }
    public int getPlainLength() { return plainLength; }
    public void setPlainLength(int plainLength) { this.plainLength = plainLength; }
    public String getDummyData() { return dummyData; }
    public void setDummyData(String dummyData) { this.dummyData = dummyData; }
    public String getPlainData() { return plainData; }
    public void setPlainData(String plainData) { this.plainData = plainData; }
    public String getPlainNormalData() { return plainNormalData; }
    public void setPlainNormalData(String plainNormalData) { this.plainNormalData = plainNormalData; }
    public boolean isDeleting() { return deleting; }
    public void setDeleting(boolean deleting) { this.deleting = deleting; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public String getAESEncData() { return aesEncData; }
    public void setAESEncData(String aesEncData) { this.aesEncData = aesEncData; }
    public String getEncAESKeyData() { return encAesKeyData; }
    public void setEncAESKeyData(String encAesKeyData) { this.encAesKeyData = encAesKeyData; }
    public void setInputType(int inputType) { this.inputType = inputType; }
}
