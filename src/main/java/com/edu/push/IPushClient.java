package com.edu.push;

import java.util.Map;

/**
 * 推送接口。返回0表示成功，其它值为错误码。
 * The enum ordinals are sent on the wire (see MqttConnect, MqttDataReport, MqttLogOut).
 */
public interface IPushClient {

    //推送方式
    enum KPUSH_WAY {
        KPUSH_WAY_EDU, KPUSH_WAY_MIPUSH
    }

    //设备类型
    enum KPUSH_PLATFORM {
        KPUSH_PLATFORM_ANDROID
    }

    int init(String url, int timeout);

    int destroy();

    int bindContext(PushContext context);

    int unbindContext(PushContext context);

    int subscribe(String clientId, long uid, String appId, String[] topics);

    int unsubscribe(String clientId, long uid, String appId, String[] topics);

    int report(String clientId, long uid, String appId, KPUSH_WAY pushway, Map<String, String> datas);
}
