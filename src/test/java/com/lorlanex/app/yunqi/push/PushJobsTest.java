/*
 * Checks the messaging and push parts of the app and the background jobs around them under
 * Robolectric. These cover message lists and read state, registration with PushServer and the
 * notification for a published message, location events from LocationService and
 * ProximityReceiver, and workers run directly. They also cover a host lookup through HighAvailable
 * and push packets encoded and decoded. The test registers itself on the default EventBus in
 * setUp; its onEvent methods append the int each MainEvent or LocationResultEvent carries to
 * mEvents, which the tests wait on. Only tests that call login set mMain, so tearDown destroys it
 * only when it is set.
 */
package com.lorlanex.app.yunqi.push;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.edu.push.PushClient;
import com.edu.push.PushContext;
import com.edu.push.TcpSocket;
import com.google.gson.Gson;
import com.ibm.mqtt.MqttConnack;
import com.ibm.mqtt.MqttConnect;
import com.ibm.mqtt.MqttLogOutAck;
import com.ibm.mqtt.MqttPacket;
import com.ibm.mqtt.MqttSubscribeEx;
import com.ibm.mqtt.MqttUnsubscribeEx;
import com.lorlanex.android.highavailable.HighAvailable;
import com.lorlanex.android.highavailable.connection.HAHttpUrlConnection;
import com.lorlanex.android.highavailable.dns.CacheAddress;
import com.lorlanex.android.highavailable.dns.DirtyHost;
import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.db.DbUtils;
import com.lorlanex.app.yunqi.framework.db.VideoProgressEntity;
import com.lorlanex.app.yunqi.framework.event.LocationResultEvent;
import com.lorlanex.app.yunqi.framework.event.MainEvent;
import com.lorlanex.app.yunqi.framework.location.GpsUtils;
import com.lorlanex.app.yunqi.framework.location.LocationService;
import com.lorlanex.app.yunqi.framework.location.ProximityReceiver;
import com.lorlanex.app.yunqi.home.bean.SignRuleBean;
import com.lorlanex.app.yunqi.home.fragment.NewHomeFragment;
import com.lorlanex.app.yunqi.login.bean.RequestLogin;
import com.lorlanex.app.yunqi.main.activity.MainActivity;
import com.lorlanex.app.yunqi.message.activity.MessageActivity;
import com.lorlanex.app.yunqi.message.activity.MessageDetailActivity;
import com.lorlanex.app.yunqi.worker.CheckSignInWorker;
import com.lorlanex.app.yunqi.worker.ClearPdfWorker;
import com.lorlanex.app.yunqi.worker.VideoProgressReportWorker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;
import stubserver.StubServer;
import stubserver.push.PushServer;

/** Messages, push registration and delivery, the location events; plus the push packets. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    /**
     * Copy-on-write because EventBus may call onEvent on whichever thread posts the event, while
     * the test thread reads the list in waitFor.
     */
    private final List<Integer> mEvents = new CopyOnWriteArrayList<>();
    private ActivityController<MainActivity> mMain;

    /**
     * EventBus finds this handler by its onEvent name and parameter type.
     */
    public void onEvent(MainEvent event) {
        mEvents.add(event.getState());
    }

    public void onEvent(LocationResultEvent event) {
        // Location statuses go into the same list as MainEvent states, so tests tell the two apart
        // only by value.
        mEvents.add(event.getGpsStatus());
    }

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        // Registering before any screen or service starts means no event they post is missed.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        if (mMain != null) {
            mMain.pause().stop().destroy();
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Makes up to 250 checks 20 ms apart, about 5 s. Each idle runs only tasks already due on
        // the main looper and does not move its clock; the closing assert turns a timeout into a
        // failure.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Stores the session of user 10001 the way LoginActivity does. */
    private static void signIn() {
        // Calls the login API directly and stores its result as the current user without opening
        // any screen.
        RequestLogin request = new RequestLogin("13800000001", "", "Yq123456", "", "");
        YqApplication.getContext().setUserInfo(Api.getApiService().onLogin(new Gson().toJson(request)).blockingFirst().getResult());
    }

    private MainActivity login() {
        signIn();
        // Only this controller is kept in mMain and destroyed in tearDown; screens built by open
        // are not.
        mMain = Robolectric.buildActivity(MainActivity.class).setup();
        return mMain.get();
    }

    private static <T extends Activity> T open(Class<T> type, Activity from) {
        // Takes the next started intent from the shadow queue and fails unless it names this
        // class. With no started intent, getComponent is reached on null and throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row at position, the list laid out first. */
    private static View row(RecyclerView list, int position) {
        // Measures and lays out the list at 1080 by 1920 on every call, so rows that arrived since
        // the last call get attached. A position outside the laid-out area gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String rowTitle(RecyclerView list, int position) {
        View row = row(list, position);
        // An empty string stands for a row that is not laid out yet, so waitFor keeps polling.
        return row == null ? "" : ((TextView) row.findViewById(R.id.tv_msg_title)).getText().toString();
    }

    @Test
    public void homeMessageIconListsMessagesAndOpeningOneMarksItRead() throws Exception {
        MainActivity main = login();
        TextView badge = main.findViewById(R.id.tv_unread);
        // The unread badge shows 3 once the home page has loaded the messages.
        waitFor(() -> "3".contentEquals(badge.getText()));
        NewHomeFragment home = null;
        // The last NewHomeFragment in the manager's list is used; if there were none, home would
        // stay null and the click would throw.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewHomeFragment) {
                home = (NewHomeFragment) fragment;
            }
        }
        home.getView().findViewById(R.id.iv_home_msg).performClick();
        MessageActivity messages = open(MessageActivity.class, main);
        RecyclerView list = messages.findViewById(R.id.rv_msg);
        // Waits for three rows and also a bound title at row 1, since the count can arrive before
        // the rows are drawn.
        waitFor(() -> count(list) == 3 && !rowTitle(list, 1).isEmpty());
        assertEquals("年度安全培训开始", rowTitle(list, 1));

        row(list, 1).performClick();
        MessageDetailActivity detail = open(MessageDetailActivity.class, messages);
        RecyclerView details = detail.findViewById(R.id.rv_msg_detail);
        waitFor(() -> count(details) == 3 && !rowTitle(details, 0).isEmpty());
        assertEquals("证书已发放", rowTitle(details, 0));

        // Cycling MainActivity through pause and resume makes it read the unread count again. With
        // a message opened, the badge must now be hidden.
        mMain.pause().resume();
        waitFor(() -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void loginRegistersWithPushServerAndAPublishedMessageNotifiesAndOpensMessages() throws Exception {
        MainActivity main = login();
        // The binding for user 10001 appears only after login, so it is polled for.
        waitFor(() -> PushServer.binding("10001") != null);
        assertEquals("3rd_meikuang", PushServer.binding("10001").get("appId").getAsString());
        assertTrue(PushServer.binding("10001").get("clientId").getAsString().length() > 0);

        assertTrue(PushServer.publish("10001", "安全月考试通知", "请于本周内完成安全月考试。"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // One notification and event value 5 must follow the publish, and the notification's
        // content text must be the published title.
        waitFor(() -> shadowOf(manager).size() == 1 && mEvents.contains(5));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("安全月考试通知", shadowOf(notification).getContentText().toString());

        // Sending the notification's PendingIntent must post event 3, clear the notification and
        // start MessageActivity from MainActivity.
        notification.contentIntent.send();
        waitFor(() -> mEvents.contains(3));
        assertEquals(0, shadowOf(manager).size());
        MessageActivity messages = open(MessageActivity.class, main);
        messages.findViewById(R.id.tv_enterprise_msg).performClick();
        RecyclerView list = messages.findViewById(R.id.rv_msg);
        waitFor(() -> count(list) == 3);

        // Clearing the user info ends the session. Idling the main looper lets the app act on it,
        // and the server's binding must then be gone.
        YqApplication.getContext().setUserInfo(null);
        ShadowLooper.idleMainLooper();
        waitFor(() -> PushServer.binding("10001") == null);
    }

    /** A GPS fix (WGS-84) taken now; 0.001 degree of latitude is about 111 m. */
    private static Location fix(double latitude, double longitude) {
        // Sets both the wall-clock time and the elapsed-realtime stamp to now.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    @Test
    public void enteringAndLeavingTheRadiusPostsLocationEvents() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Intent intent = new Intent(app, LocationService.class)
                .putExtra("latitude", 39.915f).putExtra("longitude", 116.404f).putExtra("radius", 200);
        // The service is created and bound with the same intent, which carries the target point
        // and a 200 m radius.
        Robolectric.buildService(LocationService.class, intent).create().get().onBind(intent);

        // Readings are placed relative to the point GpsUtils.bd09_wgs84 gives for the target. A
        // reading 0.001 degree north is about 111 m away, inside the 200 m radius, and value 5
        // must follow it. A reading 0.003 degree north is about 333 m away, outside the radius,
        // and value 4 must follow it.
        double[] target = GpsUtils.bd09_wgs84(39.915f, 116.404f);
        shadowOf(locationManager).simulateLocation(fix(target[0] + 0.001, target[1]));
        waitFor(() -> mEvents.contains(5));
        // The clock moves 11 s forward, so the second reading carries a later time than the first.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(11));
        shadowOf(locationManager).simulateLocation(fix(target[0] + 0.003, target[1]));
        waitFor(() -> mEvents.contains(4));

        mEvents.clear();
        // The list is cleared first, so the 5 seen next can only come from the ProximityReceiver
        // broadcast with entering set to true.
        app.sendBroadcast(new Intent(app, ProximityReceiver.class).putExtra(LocationManager.KEY_PROXIMITY_ENTERING, true));
        waitFor(() -> mEvents.contains(5));
    }

    private static ListenableWorker.Result run(Class<? extends ListenableWorker> type) throws Exception {
        // Both executors are Runnable::run, so anything the worker hands to them runs on the test
        // thread; the input data is empty.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, new WorkManagerTaskExecutor(Runnable::run),
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        // The worker is built through its (Context, WorkerParameters) constructor and cast to
        // Worker, so only Worker subclasses can be run here; doWork's result is returned as is.
        return ((androidx.work.Worker) type.getConstructor(Context.class, WorkerParameters.class)
                .newInstance(RuntimeEnvironment.getApplication(), parameters)).doWork();
    }

    private static SignRuleBean signLog() {
        // Returns the sign log of uid 10001 as the server holds it; isSigned and the entry list
        // are what the worker test reads.
        return Api.getApiService().onGetSignLog("{\"uid\":\"10001\"}").blockingFirst().getResult();
    }

    @Test
    public void workersSignInOnceADayDeleteCachedPdfsAndMarkProgressReported() throws Exception {
        signIn();
        int signs = signLog().getList().size();
        assertEquals(0, signLog().getIsSigned());
        // A first run must sign in and flip isSigned from 0 to 1. A second run the same day must
        // add nothing, so the log grows by exactly one entry.
        assertEquals(ListenableWorker.Result.success(), run(CheckSignInWorker.class));
        assertEquals(1, signLog().getIsSigned());
        assertEquals(ListenableWorker.Result.success(), run(CheckSignInWorker.class));
        assertEquals(signs + 1, signLog().getList().size());

        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        File pdf = new File(cache, "安全手册.pdf");
        File other = new File(cache, "clip_1.png");
        // Only the file ending in .pdf must be removed from the cache; the PNG beside it stays.
        assertTrue(pdf.createNewFile() && other.createNewFile());
        run(ClearPdfWorker.class);
        assertFalse(pdf.exists());
        assertTrue(other.exists());

        VideoProgressEntity progress = new VideoProgressEntity();
        progress.setClassId("c1");
        // Progress of 30000 out of 60000 is saved unreported. After the report worker runs, the
        // stored record for c1 must be marked as reported.
        progress.setProgress(30000);
        progress.setTotalProgress(60000);
        DbUtils.getInstance().saveData(progress);
        run(VideoProgressReportWorker.class);
        assertTrue(DbUtils.getInstance().queryProgressByIdData("c1").isReport());
    }

    @Test
    public void aDirtyHostIsReachedThroughTheHttpDnsAddress() throws Exception {
        HighAvailable.init(RuntimeEnvironment.getApplication());
        String host = "kjapi.service-one.example";
        CacheAddress.clear(host);
        DirtyHost.reportDirtyHost(host);
        // The port comes from the stub.port property, or 18080 when it is not set.
        String port = System.getProperty("stub.port", "18080");
        HAHttpUrlConnection connection = new HAHttpUrlConnection("http://" + host + ":" + port + "/c/setting/user_agreement/get");
        assertEquals(200, connection.getResponseCode());
        assertEquals("127.0.0.1", CacheAddress.getByName(host));
        // The dirty mark is removed so that it does not carry into other tests.
        DirtyHost.removeDirtyHost(host);
    }

    /** Index just past the fixed header and the remaining length. */
    private static int body(byte[] packet) {
        // Bytes 0 and 1 hold the message type and byte 2 is passed over. The remaining length
        // starts at byte 3, and every byte with the 0x80 bit set is followed by another length
        // byte. For a one-byte length the result is 4; for the 20-topic subscribe below, byte 3
        // has the bit and byte 4 does not, so the result is 5.
        int index = 3;
        while ((packet[index] & 0x80) != 0) {
            index++;
        }
        return index + 1;
    }

    @Test
    public void pushClientReportsTheReturnCodeOfTheServersAck() {
        PushClient client = new PushClient();
        assertEquals(0, client.init("tcp://127.0.0.1@" + Integer.getInteger("stub.push.port", 18883), 5));
        PushContext context = new PushContext();
        context.setUid(4242);
        context.setAppId("3rd_meikuang");
        context.setAppVersion("1.0");
        // the server never bound this user, so it refuses the logout with return code 1
        assertEquals(1, client.unbindContext(context));
        client.destroy();
    }

    @Test
    public void packetsEncodeAndDecode() throws Exception {
        MqttConnect connect = new MqttConnect();
        connect.setClientId("reg-1");
        connect.context.setAppId("3rd_meikuang");
        connect.context.setYYUid(10001);
        connect.context.setPushway(1);
        connect.KeepAlive = 60;
        byte[] bytes = connect.toBytes();
        // The type is read from the first two bytes. A connect this short keeps its remaining
        // length in byte 3 alone, which must equal the packet length minus the four header bytes.
        assertEquals(TcpSocket.CONNECT, (bytes[0] << 8) + bytes[1]);
        assertEquals(bytes.length - 4, bytes[3]);
        MqttConnect decoded = new MqttConnect(bytes, body(bytes));
        assertEquals("reg-1", decoded.context.getClientId());
        assertEquals("3rd_meikuang", decoded.context.getAppId());
        assertEquals(10001, decoded.context.getYYUid());
        assertEquals(1, decoded.context.getPushway());
        assertEquals(60, decoded.KeepAlive);

        MqttSubscribeEx subscribe = new MqttSubscribeEx();
        subscribe.clientId = "reg-1";
        subscribe.appId = "3rd_meikuang";
        subscribe.uid = 10001;
        subscribe.setMsgId(7);
        // Twenty topics make the packet longer than 127 bytes, so its length takes two bytes. Byte
        // 3 has 0x80 set, and the length is the low 7 bits of byte 3 plus 128 times byte 4, which
        // equals the packet length minus five header bytes.
        String[] topics = new String[20];
        for (int i = 0; i < topics.length; i++) {
            topics[i] = "topic-" + i;
        }
        subscribe.setTopics(topics);
        bytes = subscribe.toBytes();
        assertTrue((bytes[3] & 0x80) != 0);
        assertEquals(bytes.length - 5, (bytes[3] & 0x7F) + 128 * bytes[4]);
        MqttSubscribeEx subscribed = new MqttSubscribeEx(bytes, body(bytes));
        assertEquals(7, subscribed.getMsgId());
        assertEquals(10001, subscribed.uid);
        assertEquals("3rd_meikuang", subscribed.appId);
        assertArrayEquals(topics, subscribed.topics);
        // Only topic names were set, yet the decoded packet must report QoS 2 for the last topic.
        assertEquals(2, subscribed.topicsQoS[19]);

        MqttUnsubscribeEx unsubscribe = new MqttUnsubscribeEx();
        // With an empty client id, the topic array must still come back unchanged.
        unsubscribe.clientId = "";
        unsubscribe.appId = "app";
        unsubscribe.uid = 5;
        unsubscribe.topics = new String[]{"a", "b"};
        bytes = unsubscribe.toBytes();
        assertArrayEquals(new String[]{"a", "b"}, new MqttUnsubscribeEx(bytes, body(bytes)).topics);

        MqttLogOutAck logOutAck = new MqttLogOutAck();
        logOutAck.setRc((short) 1);
        logOutAck.setYyuid(10001);
        bytes = logOutAck.toBytes();
        MqttLogOutAck logOutAcked = new MqttLogOutAck(bytes, body(bytes));
        assertEquals(1, logOutAcked.getRc());
        assertEquals(10001, logOutAcked.getYyuid());

        MqttConnack connack = new MqttConnack();
        connack.returnCode = 2;
        bytes = connack.toBytes();
        // The packet is decoded into an MqttPacket reference to show that getMsgType reports
        // CONNACK.
        MqttPacket acked = new MqttConnack(bytes, body(bytes));
        assertEquals(2, ((MqttConnack) acked).returnCode);
        assertEquals(TcpSocket.CONNACK, acked.getMsgType());
    }
}
