/*
 * Exposes the base URL held in the app configuration constants through the service interface.
 */
package com.lorlanex.app.yunqi.framework.services;

import com.lorlanex.app.yunqi.framework.config.AppConfig;
import com.lorlanex.app.yunqi.servicemanager.services.IAppConfigService;

public class AppConfigService implements IAppConfigService {
    @Override
    public String getBaseUrl() {
        return AppConfig.BASE_URL;
    }
}
