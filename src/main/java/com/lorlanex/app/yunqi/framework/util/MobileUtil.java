package com.lorlanex.app.yunqi.framework.util;

import android.text.TextUtils;

/**
 * Mainland mobile numbers: 11 digits starting with 13 to 19.
 */
public class MobileUtil {

    public static boolean isMobileNO(String mobile) {
        return !TextUtils.isEmpty(mobile) && mobile.matches("1[3-9]\\d{9}");
    }
}
