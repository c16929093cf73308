package com.ibm.mqtt;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 网络连接适配器。实现类按名字反射加载（见 TcpSocket: com.ibm.mqtt.j2se.MqttJavaNetSocket）
 */
public interface MqttAdapter {
    /**
     * @param timeOut 连接与读超时，秒
     */
    void setTimeOut(int timeOut);

    /**
     * 建立连接
     * @param connection 连接字符串，如 tcp://127.0.0.1@2001
     * @param keepAlive 秒，0 表示不开启TCP保活
     */
    void setConnection(String connection, int keepAlive) throws IOException;

    InputStream getInputStream() throws IOException;

    OutputStream getOutputStream() throws IOException;

    void closeInputStream() throws IOException;

    void closeOutputStream() throws IOException;

    void close() throws IOException;
}
