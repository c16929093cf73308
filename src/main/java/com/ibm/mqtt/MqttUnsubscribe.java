/*
 * Parsing only: the leading 8-byte msgId is read, and the remainder of the body is left in
 * message.
 */
package com.ibm.mqtt;

import com.edu.push.TcpSocket;

/**
 * 取消订阅 (type 10). 报文体以8字节msgId开头。
 */
public class MqttUnsubscribe extends MqttPacket {

	public MqttUnsubscribe(byte[] msgBytes, int header) {
		super(msgBytes);
		setMsgType(TcpSocket.UNSUBSCRIBE);
		setMsgId(MqttUtils.toLong(msgBytes, header));
	}

	public void process(MqttProcessor processor) throws MqttException {
		processor.process(this);
	}
}
