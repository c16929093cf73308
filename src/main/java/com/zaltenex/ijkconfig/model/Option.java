/*
 * Holds one player option, a category and a name, with a list of candidate values, each tagged
 * with a device model and an SDK condition. apply walks the values in list order, skips each one
 * whose model or SDK condition does not match the running device, and passes each matching value
 * to IjkMediaPlayer.setOption. The walk stops after the first matching value that names both a
 * specific model and a specific SDK version; until then every matching value is set in turn.
 */
package com.zaltenex.ijkconfig.model;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.pragma.DebugLog;

public class Option {
    private static final String TAG = "IjkConfig";

    /**
     * An empty model string and an SDK version of 0 act as wildcards in checkModel, checkSdk and
     * checkBreak.
     */
    private static final String ALL_MODEL = "";
    private static final int ALL_SDK = 0;

    private int category;
    private String name;
    private List<Value> values;

    public Option(int category, String name) {
        this(category, name, new ArrayList<Value>());
    }

    public Option(int category, String name, List<Value> values) {
        this.category = category;
        this.name = name;
        this.values = values;
    }

    public int getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public List<Value> getValues() {
        return values;
    }

    public void apply(IjkMediaPlayer ijkMediaPlayer) {
        for (Value value : values) {
            if (!checkModel(value) || !checkSdk(value)) {
                // 匹配失败
                continue;
            }

            apply(ijkMediaPlayer, category, name, value.getValue());

            if (checkBreak(value)) {
                // 跳出
                break;
            }
        }
    }

    private boolean checkModel(Value value) {
        String model = value.getModel();
        if (model == null) {
            // 不可能有value没有model的情况
            return false;
        }

        if (model.equals(ALL_MODEL)) {
            // 匹配所有机型
            return true;
        }

        // The model match is exact and case-sensitive against Build.MODEL.
        return Build.MODEL.equals(model);
    }

    /**
     * With version 19, LESS matches devices on API 19 and below, EQUAL only 19, and MORE 19 and
     * above; a non-zero version with a null compare never matches.
     */
    private boolean checkSdk(Value value) {
        Compare compare = value.getSdkCompare();
        int sdkInt = value.getSdkVersion();
        if (sdkInt == ALL_SDK) {
            // 匹配所有SDK
            return true;
        }

        if (compare == Compare.LESS) {
            if (Build.VERSION.SDK_INT <= sdkInt) {
                return true;
            } else {
                return false;
            }
        } else if (compare == Compare.EQUAL) {
            if (Build.VERSION.SDK_INT == sdkInt) {
                return true;
            } else {
                return false;
            }
        } else if (compare == Compare.MORE) {
            if (Build.VERSION.SDK_INT >= sdkInt) {
                return true;
            } else {
                return false;
            }
        }

        return false;
    }

    private boolean checkBreak(Value value) {
        String model = value.getModel();
        if (model == null) {
            // 不可能有value没有model的情况
            return false;
        }

        if (model.equals(ALL_MODEL)) {
            // 匹配所有机型
            return false;
        }

        // For example, a matching value for model "X" with SDK 0 lets later values still apply,
        // while model "X" with SDK 21 ends the walk in apply.
        if (value.getSdkVersion() != ALL_SDK) {
            // 指定了SDK限制，必须后续的配置不会再生效了
            return true;
        }

        return false;
    }

    /**
     * A String uses the String overload; any Number is narrowed by longValue, so 1.9 is set as 1.
     * Other types, and null, are only logged. An exception from setOption is logged, not rethrown,
     * so the loop in apply goes on with the next value.
     */
    private void apply(IjkMediaPlayer ijkMediaPlayer, int category, final String name, final Object value) {
        try {
            if (value instanceof String) {
                ijkMediaPlayer.setOption(category, name, (String) value);
                DebugLog.i(TAG, "apply option " + category + ", " + name + ", " + value);
            } else if (value instanceof Number) {
                ijkMediaPlayer.setOption(category, name, ((Number) value).longValue());
                DebugLog.i(TAG, "apply option " + category + ", " + name + ", " + value);
            } else {
                DebugLog.w(TAG, "not apply option " + category + ", " + name + ", " + value);
            }
        } catch (Exception e) {
            DebugLog.w(TAG, e.getMessage());
        }
    }
}
