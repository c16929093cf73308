/*
 * Wraps a blocking java.net.Socket: setConnection opens it, the streams are handed out for reading
 * and writing, and the close methods shut one half or the whole socket. setTimeOut must be called
 * before setConnection, because the value is applied only there.
 */
package com.ibm.mqtt.j2se;

import com.edu.common.UrlParser;
import com.ibm.mqtt.MqttAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * java.net.Socket 实现的连接适配器
 */
public class MqttJavaNetSocket implements MqttAdapter {
    private Socket socket = null;
    private int timeOut = 0;

    public MqttJavaNetSocket() {
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public void setConnection(String connection, int keepAlive) throws IOException {
        UrlParser url = new UrlParser(connection);
        socket = new Socket();
        // Seconds become milliseconds; 0 means wait forever, both for the connect and for each
        // later read.
        socket.connect(new InetSocketAddress(url.ip, url.port), timeOut * 1000);
        socket.setSoTimeout(timeOut * 1000);
        // This sets the TCP keep-alive option only; no packets are sent here.
        socket.setKeepAlive(keepAlive > 0);
        socket.setTcpNoDelay(true);
    }

    public InputStream getInputStream() throws IOException {
        return socket.getInputStream();
    }

    public OutputStream getOutputStream() throws IOException {
        return socket.getOutputStream();
    }

    public void closeInputStream() throws IOException {
        // Shutting down a closed socket or an already shut half throws, so both are checked first.
        if (!socket.isClosed() && !socket.isInputShutdown()) {
            socket.shutdownInput();
        }
    }

    public void closeOutputStream() throws IOException {
        if (!socket.isClosed() && !socket.isOutputShutdown()) {
            socket.shutdownOutput();
        }
    }

    public void close() throws IOException {
        socket.close();
    }
}
