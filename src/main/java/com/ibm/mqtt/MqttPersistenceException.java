/*
 * Because it extends MqttException, callers that catch MqttException also catch persistence
 * failures.
 */
package com.ibm.mqtt;

/**
 * 持久化文件创建、读写失败
 */
public class MqttPersistenceException extends MqttException {
	public MqttPersistenceException(String message) {
		super(message);
	}
}
