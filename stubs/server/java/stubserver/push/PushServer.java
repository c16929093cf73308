package stubserver.push;

import com.edu.push.TcpSocket;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ibm.mqtt.MqttConnack;
import com.ibm.mqtt.MqttConnect;
import com.ibm.mqtt.MqttContext;
import com.ibm.mqtt.MqttDataReport;
import com.ibm.mqtt.MqttDataReportAck;
import com.ibm.mqtt.MqttLogOutAck;
import com.ibm.mqtt.MqttPacket;
import com.ibm.mqtt.MqttSubackEx;
import com.ibm.mqtt.MqttSubscribeEx;
import com.ibm.mqtt.MqttUnsubackEx;
import com.ibm.mqtt.MqttUnsubscribeEx;
import com.ibm.mqtt.MqttUtils;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import stubserver.Store;

/**
 * Stand-in for the app's push server. On 127.0.0.1:stub.push.port (18883, the manifest's push.url) it speaks the
 * push SDK's MQTT framing (com.ibm.mqtt packets): CONNECT binds a user's uid to the device's vendor regId (clientId),
 * LOGOUT unbinds it, SUBSCRIBEEX/UNSUBSCRIBEEX keep the user's topics, DATAREPORT keeps received/clicked reports; each is
 * answered with its ack. Bindings and reports live in Store area "push". On stub.mipush.port (18884) it stands in for
 * the vendor's device connection: a device sends its regId as a line and gets one JSON line per message. publish stores
 * a message for the user (the list c/message/getPushMessages serves) and sends it to the user's device.
 */
public final class PushServer {
    private static final Map<String, PrintWriter> DEVICES = new ConcurrentHashMap<>();
    private static ServerSocket sPush;
    private static ServerSocket sVendor;

    private PushServer() {
    }

    /** Ports in use (another run on this machine) leave the push server off; the HTTP server still runs. */
    public static synchronized void start() {
        if (sPush != null) {
            return;
        }
        try {
            InetAddress local = InetAddress.getByName("127.0.0.1");
            ServerSocket push = new ServerSocket(Integer.getInteger("stub.push.port", 18883), 50, local);
            try {
                sVendor = new ServerSocket(Integer.getInteger("stub.mipush.port", 18884), 50, local);
            } catch (IOException e) {
                push.close();
                throw e;
            }
            sPush = push;
        } catch (IOException e) {
            System.out.println("[stub-server] push server not started: " + e);
            return;
        }
        accept(sPush, PushServer::session);
        accept(sVendor, PushServer::device);
    }

    /** The user's binding {uid, clientId, appId, appVersion, deviceId, sdkVersion, platform, pushway, topics}, or null. */
    public static JsonObject binding(String uid) {
        synchronized (Store.class) {
            return Store.find(bindings(), "uid", uid);
        }
    }

    /** Reports {uid, clientId, appId, pushway, key, value} in arrival order. */
    public static JsonArray reports() {
        return Store.list("push", "reports");
    }

    /**
     * Stores a message for the user and sends it to the device bound to the user. Returns whether a device connection
     * took it (false when the user has no binding or the device is offline).
     */
    public static boolean publish(String uid, String title, String content) {
        JsonObject message = new JsonObject();
        String clientId;
        synchronized (Store.class) {
            JsonArray messages = Store.list("messages", "enterprise");
            message.addProperty("id", "p" + (messages.size() + 1));
            message.addProperty("uid", uid);
            message.addProperty("title", title);
            message.addProperty("content", content);
            message.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
            messages.add(message);
            JsonObject binding = Store.find(bindings(), "uid", uid);
            clientId = binding == null ? "" : Store.str(binding, "clientId");
        }
        PrintWriter device = DEVICES.get(clientId);
        if (device == null) {
            return false;
        }
        JsonObject line = new JsonObject();
        line.addProperty("messageId", Store.str(message, "id"));
        line.addProperty("title", title);
        line.addProperty("content", content);
        synchronized (device) {
            device.println(line);
            return !device.checkError();
        }
    }

    private static JsonArray bindings() {
        return Store.list("push", "bindings");
    }

    private static void accept(ServerSocket server, Consumer<Socket> handler) {
        Thread thread = new Thread(() -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    Thread connection = new Thread(() -> handler.accept(socket), "push-connection");
                    connection.setDaemon(true);
                    connection.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "push-server");
        thread.setDaemon(true);
        thread.start();
    }

    private static void device(Socket socket) {
        String regId = null;
        try (socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            regId = in.readLine();
            if (regId == null) {
                return;
            }
            DEVICES.put(regId, new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true));
            while (in.readLine() != null) {
                // the device sends nothing more; a read end means it went away
            }
        } catch (IOException ignored) {
        } finally {
            if (regId != null) {
                DEVICES.remove(regId);
            }
        }
    }

    /** One client session: packets in, acks out, until the client closes. */
    private static void session(Socket socket) {
        try (socket) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            while (true) {
                byte[] header = new byte[7];
                try {
                    in.readFully(header, 0, 3);
                } catch (IOException end) {
                    return;
                }
                int length = 0;
                int index = 3;
                int multiplier = 1;
                byte digit;
                do {
                    digit = in.readByte();
                    header[index++] = digit;
                    length += (digit & 0x7F) * multiplier;
                    multiplier *= 128;
                } while ((digit & 0x80) != 0 && index < header.length);
                byte[] data = new byte[index + length];
                System.arraycopy(header, 0, data, 0, index);
                in.readFully(data, index, length);
                MqttPacket reply = answer(MqttUtils.toShort(data, 0), data, index);
                if (reply != null) {
                    out.write(reply.toBytes());
                    out.flush();
                }
            }
        } catch (IOException ignored) {
        }
    }

    private static MqttPacket answer(short type, byte[] data, int start) {
        synchronized (Store.class) {
            switch (type) {
                case TcpSocket.CONNECT:
                    return connect(new MqttConnect(data, start).context);
                case TcpSocket.LOGOUT:
                    return logout(data, start);
                case TcpSocket.SUBSCRIBEEX: {
                    MqttSubscribeEx subscribe = new MqttSubscribeEx(data, start);
                    JsonObject binding = Store.find(bindings(), "uid", String.valueOf(subscribe.uid));
                    if (binding != null) {
                        JsonArray topics = binding.getAsJsonArray("topics");
                        for (String topic : subscribe.topics) {
                            if (!topics.contains(new JsonPrimitive(topic))) {
                                topics.add(topic);
                            }
                        }
                    }
                    MqttSubackEx ack = new MqttSubackEx();
                    ack.setMsgId(subscribe.getMsgId());
                    return ack;
                }
                case TcpSocket.UNSUBSCRIBEEX: {
                    MqttUnsubscribeEx unsubscribe = new MqttUnsubscribeEx(data, start);
                    JsonObject binding = Store.find(bindings(), "uid", String.valueOf(unsubscribe.uid));
                    if (binding != null) {
                        JsonArray topics = binding.getAsJsonArray("topics");
                        for (String topic : unsubscribe.topics) {
                            topics.remove(new JsonPrimitive(topic));
                        }
                    }
                    MqttUnsubackEx ack = new MqttUnsubackEx();
                    ack.setMsgId(unsubscribe.getMsgId());
                    return ack;
                }
                case TcpSocket.DATAREPORT:
                    return report(data, start);
                default:
                    return null;
            }
        }
    }

    /** Return code 0 binds the uid (a later device of the same user replaces the earlier one); 2 rejects an empty identity. */
    private static MqttConnack connect(MqttContext context) {
        MqttConnack ack = new MqttConnack();
        if (context.getAppId().isEmpty() || (context.getClientId().isEmpty() && context.getYYUid() <= 0)) {
            ack.returnCode = 2;
            return ack;
        }
        if (context.getYYUid() > 0) {
            String uid = String.valueOf(context.getYYUid());
            JsonObject binding = Store.find(bindings(), "uid", uid);
            if (binding == null) {
                binding = new JsonObject();
                binding.addProperty("uid", uid);
                binding.add("topics", new JsonArray());
                bindings().add(binding);
            }
            binding.addProperty("clientId", context.getClientId());
            binding.addProperty("appId", context.getAppId());
            binding.addProperty("appVersion", context.getAppVersion());
            binding.addProperty("deviceId", context.getDeviceId());
            binding.addProperty("sdkVersion", context.getSdkVersion());
            binding.addProperty("platform", context.getPlatform());
            binding.addProperty("pushway", context.getPushway());
        }
        return ack;
    }

    /** Body: 8-byte uid, app id, 1-byte platform. Return code 0 when the uid was bound in that app, else 1. */
    private static MqttLogOutAck logout(byte[] data, int start) {
        long uid = MqttUtils.toLong(data, start);
        String appId = MqttUtils.UTFToString(data, start + 8);
        JsonObject binding = Store.find(bindings(), "uid", String.valueOf(uid));
        MqttLogOutAck ack = new MqttLogOutAck();
        ack.setYyuid(uid);
        if (binding != null && Store.str(binding, "appId").equals(appId)) {
            bindings().remove(binding);
            ack.setRc((short) 0);
        } else {
            ack.setRc((short) 1);
        }
        return ack;
    }

    /** Body as MqttDataReport.toBytes writes it; each key/value pair becomes one stored report. */
    private static MqttDataReportAck report(byte[] data, int start) {
        MqttDataReportAck ack = new MqttDataReportAck();
        ack.setMsgId(new MqttDataReport(data, start).getMsgId());
        int index = start + 8;
        String clientId = MqttUtils.UTFToString(data, index);
        index += 2 + MqttUtils.toShort(data, index);
        long uid = MqttUtils.toLong(data, index);
        index += 8;
        String appId = MqttUtils.UTFToString(data, index);
        index += 2 + MqttUtils.toShort(data, index);
        int count = MqttUtils.toShort(data, index);
        index += 2;
        JsonArray pairs = new JsonArray();
        for (int i = 0; i < count; i++) {
            String key = MqttUtils.UTFToString(data, index);
            index += 2 + MqttUtils.toShort(data, index);
            String value = MqttUtils.UTFToString(data, index);
            index += 2 + MqttUtils.toShort(data, index);
            JsonObject report = new JsonObject();
            report.addProperty("key", key);
            report.addProperty("value", value);
            pairs.add(report);
        }
        int pushway = MqttUtils.toShort(data, index + 1);
        if (appId == null || appId.isEmpty()) {
            ack.setRc(1);
            return ack;
        }
        for (JsonElement pair : pairs) {
            JsonObject report = pair.getAsJsonObject();
            report.addProperty("uid", String.valueOf(uid));
            report.addProperty("clientId", clientId);
            report.addProperty("appId", appId);
            report.addProperty("pushway", pushway);
            reports().add(report);
        }
        return ack;
    }
}
