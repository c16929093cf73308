package com.ibm.mqtt;

/**
 * 本地持久化（推送令牌等）
 */
public interface MqttPersistence {
}
