// Stand-in for the Xiaomi push SDK's device connection (not served on Maven Central): after registration the device keeps
// one socket to the vendor server named by the system property mipush.server (host:port, default 127.0.0.1:18884), sends
// its regId as a line and gets one JSON line {messageId,title,content} per pass-through message, which goes to the app's
// PushMessageReceiver as a broadcast.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

final class MiPushChannel {
    private static Socket sSocket;

    private MiPushChannel() {
    }

    /** A new registration replaces the previous connection. */
    static synchronized void open(Context context, String regId) {
        close();
        sSocket = new Socket();
        Socket socket = sSocket;
        Context app = context.getApplicationContext();
        Thread thread = new Thread(() -> listen(socket, app, regId), "mipush-channel");
        thread.setDaemon(true);
        thread.start();
    }

    static synchronized void close() {
        if (sSocket != null) {
            try {
                sSocket.close();
            } catch (IOException ignored) {
            }
            sSocket = null;
        }
    }

    private static void listen(Socket socket, Context context, String regId) {
        String[] server = System.getProperty("mipush.server", "127.0.0.1:18884").split(":");
        try {
            socket.connect(new InetSocketAddress(server[0], Integer.parseInt(server[1])));
            OutputStream out = socket.getOutputStream();
            out.write((regId + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                JSONObject json = new JSONObject(line);
                MiPushMessage message = new MiPushMessage(json.getString("messageId"), json.optString("title"),
                        json.optString("content"));
                Logger.log("message arrived " + message);
                Intent intent = new Intent(MiPushClient.ACTION_RECEIVE_MESSAGE);
                intent.setPackage(context.getPackageName());
                intent.putExtra(MiPushClient.EXTRA_MESSAGE, message);
                context.sendBroadcast(intent);
            }
        } catch (IOException | JSONException | RuntimeException e) {
            Logger.log("push channel closed: " + e);
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
