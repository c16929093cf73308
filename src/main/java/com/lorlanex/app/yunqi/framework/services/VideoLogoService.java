/*
 * Serves the video logo settings by delegating each call to the values stored in the app's
 * shared-preference helper.
 */
package com.lorlanex.app.yunqi.framework.services;

import com.lorlanex.app.yunqi.framework.util.SpUtils;
import com.lorlanex.app.yunqi.servicemanager.services.IVideoLogoService;

public class VideoLogoService implements IVideoLogoService {

    @Override
    public boolean getVideoLogoSetting() {
       return SpUtils.getVideoLogoSetting();
    }

    @Override
    public String getVideoLogo() {
        return SpUtils.getVideoLogo();
    }

    @Override
    public int getVideoLogoPosition() {
        return SpUtils.getVideoLogoPosition();
    }
}
