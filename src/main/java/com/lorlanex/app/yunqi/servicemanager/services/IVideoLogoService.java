/*
 * Service contract giving the video logo's on/off setting, its logo string and its position
 * number.
 */
package com.lorlanex.app.yunqi.servicemanager.services;

import com.lorlanex.app.yunqi.servicemanager.IService;

public interface IVideoLogoService extends IService {
    boolean getVideoLogoSetting();

    String getVideoLogo();

    int getVideoLogoPosition();
}
