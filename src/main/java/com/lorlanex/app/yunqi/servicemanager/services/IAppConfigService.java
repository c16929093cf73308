/*
 * Service contract exposing one value, the base URL string.
 */
package com.lorlanex.app.yunqi.servicemanager.services;

import com.lorlanex.app.yunqi.servicemanager.IService;

public interface IAppConfigService extends IService {
    String getBaseUrl();
}
