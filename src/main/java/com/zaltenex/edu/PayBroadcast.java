/*
 * Defines the two outcomes, Success and Fail, for a payment result.
 */
package com.zaltenex.edu;

/**
 * 支付结果广播携带的结果
 */
public class PayBroadcast {
    public enum Result {
        Success, Fail
    }
}
