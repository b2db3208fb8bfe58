/*
 * Request holding SDK information as a string; the JsonObject overload stores the object's
 * serialised JSON text, so getSdkInfo returns text from either setter.
 */
package com.qcloud.dts.service;

import com.google.gson.JsonObject;

public class ReportSDKInfoRequest extends CommonRequest {

    private String sdkInfo;

    public ReportSDKInfoRequest() {

    }

    public ReportSDKInfoRequest(String sdkInfo) {
        this.sdkInfo = sdkInfo;

    }

    public String getSdkInfo() {
        return sdkInfo;
    }

    public void setSdkInfo(String sdkInfo) {

        this.sdkInfo = sdkInfo;
    }

    public void setSdkInfo(JsonObject sdkInfoObject) {

        this.sdkInfo = sdkInfoObject.toString();
    }
}
