/*
 * Pairs a value type code with a metric key and renders it with a one-character type prefix.
 */
package com.zaltenex.metrics.event;

public class ValueObj {
    public static final int INT_TYPE = 1;
    public static final int STRING_TYPE = 2;
    public static final int BOOL_TYPE = 3;
    public static final int DOUBLE_TYPE = 4;
    /**
     * Indexed directly by type, so type must be 0 to 4; index 0 gives an empty prefix and a key
     * starting with "_".
     */
    private String[] typeStrs = {"", "!", "@", "#", "$"};
    private int type;
    private String key;

    public ValueObj(int mType, String mKey) {
        type = mType;
        key = mKey;
    }

    public int getType() {
        return type;
    }

    private String getTypeStr() {
        return typeStrs[type];
    }

    public String getKey() {
        return getTypeStr() + "_" + key;
    }

    // 用参数依次替换key中的{1}、{2}...占位符
    public String getKey(String... keys) {
        String result = key;
        if (keys != null) {
            int i = 0;
            for (String s : keys) {
                // Placeholders are numbered from 1: ("a","b") turns "x.{1}.{2}" into "x.a.b", and
                // unmatched placeholders stay literal.
                result = result.replace("{" + (i + 1) + "}", s);
                i++;
            }
        }
        return getTypeStr() + "_" + result;
    }
}
