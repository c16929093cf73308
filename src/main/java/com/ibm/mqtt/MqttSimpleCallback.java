/*
 * Two of the callbacks may throw any Exception; onError takes a numeric code and text.
 */
package com.ibm.mqtt;

/**
 * PushNioClient 回调
 */
public interface MqttSimpleCallback {
	void connectionLost() throws Exception;

	void publishArrived(String topicName, byte[] payload, int qos, boolean retained) throws Exception;

	void onError(int errCode, String errMsg);
}
