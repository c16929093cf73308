/*
 * Parsing constructor only; it takes the leading msgId and leaves the rest of the body unread in
 * message.
 */
package com.ibm.mqtt;

import com.edu.push.TcpSocket;

/**
 * 订阅 (type 8). 报文体以8字节msgId开头。
 */
public class MqttSubscribe extends MqttPacket {

	public MqttSubscribe(byte[] msgBytes, int header) {
		super(msgBytes);
		setMsgType(TcpSocket.SUBSCRIBE);
		setMsgId(MqttUtils.toLong(msgBytes, header));
	}

	public void process(MqttProcessor processor) throws MqttException {
		processor.process(this);
	}
}
