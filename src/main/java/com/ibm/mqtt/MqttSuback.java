/*
 * Receive-only; only the leading msgId is decoded, and any bytes after it stay unread in message.
 */
package com.ibm.mqtt;

import com.edu.push.TcpSocket;

/**
 * 订阅确认 (type 9). 报文体以8字节msgId开头。
 */
public class MqttSuback extends MqttPacket {

	public MqttSuback(byte[] msgBytes, int header) {
		super(msgBytes);
		setMsgType(TcpSocket.SUBACK);
		setMsgId(MqttUtils.toLong(msgBytes, header));
	}

	public void process(MqttProcessor processor) throws MqttException {
		processor.process(this);
	}
}
