/*
 * Sets up app-wide services when the process starts and acts as the push listener that
 * HqPushManager calls back. onCreate configures logging, WeChat, identity verification and the
 * download library. It registers with the push manager only when a user id is already stored, then
 * installs itself as listener. setUserInfo writes or clears the signed-in user's fields in SpUtils
 * and registers or unregisters push to match, while getUid and getToken read those values back.
 * Push callbacks turn messages into a local notification or a MainEvent posted on EventBus, and a
 * successful registration binds the stored uid as the push account.
 */
package com.lorlanex.app.yunqi;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.security.realidentity.RPVerify;
import com.arialyy.aria.core.Aria;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.lorlanex.android.push.HqPushManager;
import com.lorlanex.android.push.IPushMessageHandleListener;
import com.lorlanex.app.yunqi.framework.ActivitysManager;
import com.lorlanex.app.yunqi.framework.config.AppConfig;
import com.lorlanex.app.yunqi.framework.event.MainEvent;
import com.lorlanex.app.yunqi.framework.util.DeviceIdUtil;
import com.lorlanex.app.yunqi.framework.util.EquipmentUtil;
import com.lorlanex.app.yunqi.framework.util.LogUtil;
import com.lorlanex.app.yunqi.framework.util.NotifyUtil;
import com.lorlanex.app.yunqi.framework.util.SpUtils;
import com.lorlanex.app.yunqi.framework.util.StatusBar;
import com.lorlanex.app.yunqi.login.bean.LoginBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class YqApplication extends Application implements IPushMessageHandleListener {

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Each refresh layout gets its colours set here as its default header is built.
                layout.setPrimaryColorsId(R.color.comm_transparent_color, R.color.comm_text_color);
                return new ClassicsHeader(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    private static final String TAG = "YqApplication";

    /** Resumes of the home page since a screen that skips its sign-in check was opened. */
    public static int logn;

    /**
     * Set in onCreate and returned by getContext, so it is null until the Application has been
     * created.
     */
    private static YqApplication mContext;

    /**
     * WeChat API handle, created and registered with the app id in onCreate.
     */
    public IWXAPI mWxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        LogUtil.LEVEL = true;
        XLog.init(LogLevel.ALL);
        StatusBar.init(this);

        // 通过WXAPIFactory工厂，获取IWXApI的示例
        mWxApi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WX_APP_ID", true);
        // 将应用的appId注册到微信
        mWxApi.registerApp("YOUR_WX_APP_ID");
        RPVerify.init(this);
        // 下载初始化
        Aria.init(this);
        // Only a user with a stored uid registers at start-up. A first sign-in registers through
        // setUserInfo instead.
        if (!TextUtils.isEmpty(getUid())) {
            //执行一次绑定,之后由SDK内部完成自动绑定
            HqPushManager.getInstance().registerPush(getContext(),
                    DeviceIdUtil.getDeviceId(this), EquipmentUtil.getVersion(this),
                    "3rd_meikuang", Executors.newSingleThreadExecutor());
        }
        // The listener is set whether or not registration ran here, so callbacks from a later
        // registration in setUserInfo still reach this class.
        HqPushManager.getInstance().setListeners(this);
    }

    /**
     * Passing null signs the user out: push is unregistered if a client exists, and all five
     * stored user fields are removed. Otherwise push is registered only when no uid was stored
     * before, so saving a session again does not register twice.
     */
    public void setUserInfo(LoginBean data) {
        if (data == null) {
            if (HqPushManager.getInstance().getPushClient() != null) {
                HqPushManager.getInstance().getPushClient().unregisterPush(this);
            }
            SpUtils.remove("uid");
            SpUtils.remove("token");
            SpUtils.remove("phone");
            SpUtils.remove("user_name");
            SpUtils.remove("user_portrait");
        } else {
            // This check must run before the uid is written below. After that write getUid would
            // be non-empty and registration would be skipped.
            if (TextUtils.isEmpty(getUid())) {
                HqPushManager.getInstance().registerPush(getContext(),
                        DeviceIdUtil.getDeviceId(this), EquipmentUtil.getVersion(this),
                        "3rd_meikuang", Executors.newSingleThreadExecutor());
            }
            // data.getInfo() must be non-null here, since four of the five writes read from it.
            SpUtils.putString("uid", data.getInfo().getId());
            SpUtils.putString("token", data.getToken());
            SpUtils.putString("phone", data.getInfo().getMobile());
            SpUtils.putString("user_name", data.getInfo().getUserName());
            SpUtils.putString("user_portrait", data.getInfo().getSmallAvatar());
        }
    }

    /**
     * Returns an empty string rather than null when nothing is stored.
     */
    public String getToken() {
        return SpUtils.getString("token", "");
    }

    /**
     * Empty when signed out; callers test it with TextUtils.isEmpty.
     */
    public String getUid() {
        return SpUtils.getString("uid", "");
    }

    public static YqApplication getContext() {
        return mContext;
    }

    /**
     * Registers with Xiaomi push only in the main process, because Android creates the Application
     * again in each process of the app. The SDK logger is installed in every process and routes
     * SDK output to LogUtil.d.
     */
    public void initPush() {
        // 仅在主进程注册小米推送
        if(shouldInit()) {
            MiPushClient.registerPush(this, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
        }

        Logger.setLogger(this, new LoggerInterface() {

            @Override
            public void setTag(String tag) {
                // ignore
            }

            @Override
            public void log(String content, Throwable t) {
                LogUtil.d("newLogger:" + content);
            }

            @Override
            public void log(String content) {
                LogUtil.d("newLogger:" + content);
            }
        });
    }

    /**
     * Returns true when a running process has both this pid and the main process name from the
     * application info. Any other process, or a pid absent from the list, gives false.
     */
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getApplicationInfo().processName;
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows a local notification on the app's channel with the title as its text; messageContent
     * is only logged. It then posts a MainEvent with state 5 to EventBus subscribers.
     */
    @Override
    public void onThroughMessageArrived(Context context, String messagePushId,
                                        String messageContent, String title) {
        LogUtil.d("透传消息到达 messagePushId:"+messagePushId+" messageContent:"+messageContent+" title:"+title);
        Map<String, String> map = new HashMap<>();
        map.put("channel", AppConfig.NOTIFY_CHANNEL);
        map.put("content", title);
        NotifyUtil.getInstance().sendNotification(this, map);
        //发送跳转通知
        MainEvent event = new MainEvent();
        event.setState(5);
        EventBus.getDefault().post(event);
    }

    /**
     * Only logs the arrival; notification messages cause no further action here.
     */
    @Override
    public void onNotificationMessageArrived(Context context, String messagePushId,
                                             String messageContent, String title, boolean isNotifyForeground) {

        LogUtil.d("通知栏消息到达通知栏消息到达 messagePushId:"+messagePushId+" messageContent:"+messageContent+" title:"+title+"  isNotifyForeground:"+isNotifyForeground);
    }

    /**
     * When more than one activity is open, closes every one whose local class name is not
     * main.activity.MainActivity, then posts a MainEvent with state 3. Any exception in this is
     * caught and only logged, and in that case the event may not be posted.
     */
    @Override
    public void onNotificationMessageClicked(Context context, String messagePushId,
                                             String messageContent, String title) {
        LogUtil.d("onNotificationMessageClicked messagePushId:"+messagePushId+" messageContent:"+messageContent+" title:"+title);
        try {
            // 关闭除 MainActivity 以外的页面
            if (ActivitysManager.getInstance().activities.size() > 1) {
                for (int i = 0; i < ActivitysManager.getInstance().activities.size(); i++) {
                    if (!ActivitysManager.getInstance().activities.get(i).getLocalClassName()
                            .equals("main.activity.MainActivity")) {
                        ActivitysManager.getInstance().activities.get(i).finish();
                    }
                }
            }
            MainEvent event = new MainEvent();
            event.setState(3);
            EventBus.getDefault().post(event);
        } catch (Exception e) {
            LogUtil.d("推送点击异常");
        }
    }

    /**
     * Runs after MiPushReceiver has created the push client, so getPushClient returns it here. The
     * stored uid, which is empty when signed out, becomes the push account.
     */
    @Override
    public void onRegisterSuccess(Context context, String thirdPartyToken) {
        LogUtil.d("onRegisterSuccess:"+thirdPartyToken);
        HqPushManager.getInstance().getPushClient().setUserAccount(context, getUid());
    }
}
