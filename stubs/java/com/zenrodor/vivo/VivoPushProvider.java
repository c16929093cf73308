// Stand-in for the ZenroDor push SDK vivo provider (not served on Maven Central): only its log tag is used.
package com.zenrodor.vivo;

public class VivoPushProvider {
    public static final String TAG = "vivo";
}
