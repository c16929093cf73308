/*
 * Runs PushNioClient's poll loop on a daemon thread against a local ServerSocket that plays the
 * server. The test checks that the first packet is an APPLYTOKEN request, then answers with a
 * token reply and a logout ack in one write. It waits until onError has recorded error code 10006,
 * and finally checks that the token was persisted in the temporary folder.
 */
package com.ibm.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.edu.push.TcpSocket;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PushNioClientTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void anAppliedTokenIsKeptAndEveryPacketOfOneReadIsHandled() throws Exception {
        String dir = folder.getRoot().getPath();
        // Written from the client's thread and read by the test thread, so a thread-safe list is
        // used.
        List<Integer> errors = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port, which is read back for the client.
        try (ServerSocket server = new ServerSocket(0)) {
            PushNioClient client = new PushNioClient("127.0.0.1", server.getLocalPort());
            client.init(dir, new MqttSimpleCallback() {
                public void connectionLost() {
                }

                public void publishArrived(String topicName, byte[] payload, int qos, boolean retained) {
                }

                public void onError(int errCode, String errMsg) {
                    errors.add(errCode);
                }
            });
            Thread poll = new Thread(client);
            poll.setDaemon(true);
            poll.start();
            try (Socket socket = server.accept()) {
                socket.setSoTimeout(5000);
                InputStream in = socket.getInputStream();
                byte[] head = new byte[3];
                assertEquals(3, in.read(head));
                // The first two header bytes form a big-endian command code.
                assertEquals(TcpSocket.APPLYTOKEN, (head[0] << 8) + head[1]);
                // The token reply and the logout ack are joined into one write so the client
                // receives both in a single read, as the test name requires.
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                reply.write(new byte[]{0, 18, 0, 7, 0, 5});
                reply.write("tok-1".getBytes("UTF-8"));
                MqttLogOutAck logOutAck = new MqttLogOutAck();
                logOutAck.setRc((short) 1);
                logOutAck.setYyuid(10001);
                reply.write(logOutAck.toBytes());
                socket.getOutputStream().write(reply.toByteArray());
                // Polls every 20 ms up to 250 times, about five seconds, and stops early once
                // 10006 arrives.
                for (int i = 0; i < 250 && !errors.contains(10006); i++) {
                    Thread.sleep(20);
                }
            } finally {
                // Shuts the client down and waits up to five seconds for the poll thread, even if
                // an assertion above failed.
                client.disconnect();
                client.stopRunning();
                poll.join(5000);
            }
        }
        assertTrue(errors.contains(10006));
        // A fresh PushTokenPersistence on the same directory loads the token, showing it was
        // written there and not only held by the client.
        assertEquals("tok-1", new PushTokenPersistence(dir).loadToken());
    }
}
