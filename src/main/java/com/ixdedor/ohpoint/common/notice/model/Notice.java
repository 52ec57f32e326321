/*
 * Holds per-platform notice strings and a URL, filled by Jackson from JSON; any field absent from
 * the input stays null.
 */
package com.ixdedor.ohpoint.common.notice.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Notice implements Serializable {
    public String ios_execute_yn;
    public String android_execute_yn;
    public String url;
    public String android_noti_yn;
    public String ios_noti_yn;
}
