/*
 * These are the positions an item can take within a visually grouped run of list rows.
 */
package com.lorlanex.app.yunqi.home;

public enum GroupStyle {
    HEAD, BODY,
    TAIL, WHOLE, NONE
}
