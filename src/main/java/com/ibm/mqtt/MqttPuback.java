/*
 * Receive-only acknowledgement; the constructor reads the 8-byte big-endian msgId at the body
 * offset header.
 */
package com.ibm.mqtt;

import com.edu.push.TcpSocket;

/**
 * PUBLISH 确认（QoS 1） (type 4). 报文体为8字节msgId。
 */
public class MqttPuback extends MqttPacket {

	public MqttPuback(byte[] msgBytes, int header) {
		super(msgBytes);
		setMsgType(TcpSocket.PUBACK);
		setMsgId(MqttUtils.toLong(msgBytes, header));
	}

	public void process(MqttProcessor processor) throws MqttException {
		processor.process(this);
	}
}
