/*
 * Both sent and received; each way the body is the same 8-byte big-endian msgId, so toBytes and
 * the parsing constructor mirror each other.
 */
package com.ibm.mqtt;

import com.edu.push.TcpSocket;

/**
 * PUBLISH 完成（QoS 2 第三步） (type 7). 报文体为8字节msgId。
 */
public class MqttPubcomp extends MqttPacket {

	public MqttPubcomp() {
		super();
		setMsgType(TcpSocket.PUBCOMP);
	}

	public MqttPubcomp(byte[] msgBytes, int header) {
		super(msgBytes);
		setMsgType(TcpSocket.PUBCOMP);
		setMsgId(MqttUtils.toLong(msgBytes, header));
	}

	public void process(MqttProcessor processor) throws MqttException {
		processor.process(this);
	}

	public byte[] toBytes() {
		// 3 header bytes plus 8 for msgId; once createMsgLength adds one length byte of 8, the
		// packet is 12 bytes.
		message = new byte[3 + 8];
		System.arraycopy(super.toBytes(), 0, message, 0, 3);
		System.arraycopy(MqttUtils.LongToUTF(getMsgId()), 0, message, 3, 8);
		createMsgLength();
		return message;
	}
}
