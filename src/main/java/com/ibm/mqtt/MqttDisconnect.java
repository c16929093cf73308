/*
 * Has only a parsing constructor and no toBytes override; its flags come from the base class.
 */
package com.ibm.mqtt;

import com.edu.push.TcpSocket;

/**
 * 断开连接 (type 14)，无报文体；process 不做处理
 */
public class MqttDisconnect extends MqttPacket {

	public MqttDisconnect(byte[] msgBytes, int header) {
		super(msgBytes);
		setMsgType(TcpSocket.DISCONNECT);
	}

	public void process(MqttProcessor processor) {

	}
}
