/*
 * Receive-only; the constructor decodes the 8-byte big-endian msgId at the body offset header.
 */
package com.ibm.mqtt;

import com.edu.push.TcpSocket;

/**
 * 取消订阅确认 (type 11). 报文体为8字节msgId。
 */
public class MqttUnsuback extends MqttPacket {

	public MqttUnsuback(byte[] msgBytes, int header) {
		super(msgBytes);
		setMsgType(TcpSocket.UNSUBACK);
		setMsgId(MqttUtils.toLong(msgBytes, header));
	}

	public void process(MqttProcessor processor) throws MqttException {
		processor.process(this);
	}
}
