/*
 * Receive-only; the constructor reads the 8-byte big-endian msgId found at the body offset header.
 */
package com.ibm.mqtt;

import com.edu.push.TcpSocket;

/**
 * PUBLISH 释放（QoS 2 第二步） (type 6). 报文体为8字节msgId。
 */
public class MqttPubrel extends MqttPacket {

	public MqttPubrel(byte[] msgBytes, int header) {
		super(msgBytes);
		setMsgType(TcpSocket.PUBREL);
		setMsgId(MqttUtils.toLong(msgBytes, header));
	}

	public void process(MqttProcessor processor) throws MqttException {
		processor.process(this);
	}
}
