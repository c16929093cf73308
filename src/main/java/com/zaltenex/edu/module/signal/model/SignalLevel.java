/*
 * Five signal quality levels, declared from worst to best.
 */
package com.zaltenex.edu.module.signal.model;

public enum SignalLevel {
    VeryBad, Bad, Normal, Good, VeryGood
}
