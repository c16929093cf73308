/*
 * Slots a classroom app can be placed in; None lets a field say no slot without using null.
 */
package com.zaltenex.edu.app;

public enum AppSlot {
    None, Main, FixedMain, Second, Third
}
