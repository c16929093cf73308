/*
 * Receive-only: there is no body to read, and process hands the packet to the matching
 * MqttProcessor overload.
 */
package com.ibm.mqtt;

import com.edu.push.TcpSocket;

/**
 * 心跳应答 (type 13)，无报文体
 */
public class MqttPingresp extends MqttPacket {

	public MqttPingresp(byte[] msgBytes, int header) {
		super(msgBytes);
		setMsgType(TcpSocket.PINGRESP);
	}

	public void process(MqttProcessor processor) throws MqttException {
		processor.process(this);
	}
}
