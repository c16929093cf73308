package com.lorlanex.app.yunqi.framework.util;

import java.text.DecimalFormat;

public class DFUtil {

    /**
     * A byte count as B, KB, MB or GB with up to two decimals, e.g. 1536 gives "1.5KB".
     */
    public static String formatFileSize(long size) {
        DecimalFormat format = new DecimalFormat("#.##");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
