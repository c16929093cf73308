package com.zaltenex.ijkconfig.model;

/**
 * One value of an option and the devices it is for: a model ("" for all) and an SDK text, the
 * API level followed by the sign of its Compare, e.g. "21+" for 21 and above, "19-" for 19 and
 * below, "23" for 23 only; "0" or "" is for all SDKs.
 */
public class Value {
    private String model;
    private String sdk;
    private Object value;
    private Compare sdkCompare;
    private int sdkVersion;

    public Value(String model, String sdk, Object value) {
        this.model = model;
        this.sdk = sdk;
        this.value = value;
        String sign = sdk.isEmpty() ? "" : sdk.substring(sdk.length() - 1);
        if (sign.equals(Compare.LESS.value()) || sign.equals(Compare.MORE.value())) {
            sdkCompare = Compare.of(sign);
            sdk = sdk.substring(0, sdk.length() - 1);
        } else {
            sdkCompare = Compare.EQUAL;
        }
        sdkVersion = sdk.isEmpty() ? 0 : Integer.parseInt(sdk);
    }

    public String getModel() {
        return model;
    }

    public String getSdk() {
        return sdk;
    }

    public Object getValue() {
        return value;
    }

    public Compare getSdkCompare() {
        return sdkCompare;
    }

    public int getSdkVersion() {
        return sdkVersion;
    }
}
