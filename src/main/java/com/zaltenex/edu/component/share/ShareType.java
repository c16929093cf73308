package com.zaltenex.edu.component.share;

/**
 * The ordinal is sent to the server as shareType.
 */
public enum ShareType {
    Moment, Wechat, Key
}
