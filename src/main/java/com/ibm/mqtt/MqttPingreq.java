/*
 * Sent with no body: with no payload set, toBytes returns the 3 header bytes plus a remaining
 * length of 0, four bytes in all.
 */
package com.ibm.mqtt;

import com.edu.push.TcpSocket;

/**
 * 心跳请求 (type 12)，无报文体
 */
public class MqttPingreq extends MqttPacket {

	public MqttPingreq() {
		super();
		setMsgType(TcpSocket.PINGREQ);
	}

	public MqttPingreq(byte[] msgBytes, int header) {
		super(msgBytes);
		setMsgType(TcpSocket.PINGREQ);
	}

	public void process(MqttProcessor processor) throws MqttException {
		processor.process(this);
	}

	public byte[] toBytes() {
		message = super.toBytes();
		createMsgLength();
		return message;
	}
}
