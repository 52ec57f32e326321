/*
 * Jackson-mapped root of a notice payload that pairs minimum-version data with notice settings,
 * ignoring any unknown JSON properties.
 */
package com.ixdedor.ohpoint.common.notice.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BCNoticeModel implements Serializable {

    public Version_check version_check;
    public Notice notice;
}
