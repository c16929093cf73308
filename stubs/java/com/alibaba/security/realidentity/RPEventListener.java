// Stand-in for Alibaba real-person verification RPEventListener (not served on Maven Central): told the outcome when a verification ends.
package com.alibaba.security.realidentity;

public abstract class RPEventListener {
    public abstract void onFinish(RPResult result, String code, String message);
}
