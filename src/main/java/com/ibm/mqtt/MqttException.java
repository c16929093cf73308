/*
 * Checked exception that MqttProcessor methods declare; MqttPersistenceException extends it.
 */
package com.ibm.mqtt;

/**
 * 报文解析或处理出错
 */
public class MqttException extends Exception {

    public MqttException() {
        super();
    }

    public MqttException(String message) {
        super(message);
    }
}
