/*
 * Maps the integer codes 0, 1 and 2 to orientation values and back; fromVal returns None for any
 * code other than 1 or 2.
 */
package com.zaltenex.ghost.model;

public enum ScreenOrientation {
    None(0),
    Portrait(1),
    Landscape(2)
    ;

    private int val;

    public static ScreenOrientation fromVal(int v) {
        if (v != 1) {
            return v == 2 ? Landscape : None;
        }
        return Portrait;
    }

    ScreenOrientation(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }
}
