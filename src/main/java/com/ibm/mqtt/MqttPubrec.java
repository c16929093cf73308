/*
 * Both sent and received; the body is only the 8-byte big-endian msgId, written by toBytes and
 * read back by the parsing constructor.
 */
package com.ibm.mqtt;

import com.edu.push.TcpSocket;

/**
 * PUBLISH 已收到（QoS 2 第一步） (type 5). 报文体为8字节msgId。
 */
public class MqttPubrec extends MqttPacket {

	public MqttPubrec() {
		super();
		setMsgType(TcpSocket.PUBREC);
	}

	public MqttPubrec(byte[] msgBytes, int header) {
		super(msgBytes);
		setMsgType(TcpSocket.PUBREC);
		setMsgId(MqttUtils.toLong(msgBytes, header));
	}

	public void process(MqttProcessor processor) throws MqttException {
		processor.process(this);
	}

	public byte[] toBytes() {
		// 11 bytes before the remaining length is inserted; with a length byte of 8 the result is
		// 12.
		message = new byte[3 + 8];
		System.arraycopy(super.toBytes(), 0, message, 0, 3);
		System.arraycopy(MqttUtils.LongToUTF(getMsgId()), 0, message, 3, 8);
		createMsgLength();
		return message;
	}
}
