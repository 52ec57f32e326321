/*
 * Carries per-platform minimum-version strings filled by Jackson; JSON keys with no matching field
 * are skipped instead of failing.
 */
package com.ixdedor.ohpoint.common.notice.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Version_check implements Serializable {
    public String ios_min_ver;
    public String android_min_ver;
}
