// Stand-in for the ZenroDor push SDK ZenroDorPlatform (not served on Maven Central): the vendor platform a device registered with and its registration id.
package com.zenrodor.core;

public class ZenroDorPlatform {
    private final String platformName;
    private final String regId;

    public ZenroDorPlatform(String platformName, String regId) {
        this.platformName = platformName;
        this.regId = regId;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getRegId() {
        return regId;
    }
}
