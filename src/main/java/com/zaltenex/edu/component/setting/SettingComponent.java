/*
 * Exposes the danmaku display switch to other components; it has no services, events or lifecycle
 * work, so onInit and onUninit do nothing.
 */
package com.zaltenex.edu.component.setting;

import android.content.Context;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;

/**
 * 设置组件
 */
public class SettingComponent extends BaseComponent {
    private Context mContext;
    /**
     * Defaults to true and nothing in this class changes it, so isDanmakeEnable always returns
     * true.
     */
    private boolean mDanmakuEnable = true;

    public SettingComponent(Context context) {
        mContext = context.getApplicationContext();
    }

    @Override
    public ComponentType getType() {
        return ComponentType.Setting;
    }

    public boolean isDanmakeEnable() {
        return mDanmakuEnable;
    }

    @Override
    protected void onInit() {

    }

    @Override
    protected void onUninit() {

    }
}
