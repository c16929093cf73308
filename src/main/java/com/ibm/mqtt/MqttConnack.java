/*
 * Encodes and decodes the connect acknowledgement; returnCode is its only field and stays 0 unless
 * the parser sets it.
 */
package com.ibm.mqtt;

import com.edu.push.TcpSocket;

/**
 * 连接确认 (type 2)：1字节保留（主题名压缩），1字节返回码，0表示接受连接
 */
public class MqttConnack extends MqttPacket {
	public short returnCode = 0;

	public MqttConnack() {
		super();
		setMsgType(TcpSocket.CONNACK);
	}

	public MqttConnack(byte[] msgBytes, int header) {
		super(msgBytes);
		setMsgType(TcpSocket.CONNACK);
		// header is the body offset, and body byte 0 is reserved, so the code sits at header + 1
		// and is read unsigned (0 to 255).
		returnCode = (short) (msgBytes[header + 1] & 0xFF);
	}

	public void process(MqttProcessor processor) throws MqttException {
		processor.process(this);
	}

	public byte[] toBytes() {
		message = new byte[3 + 2];
		System.arraycopy(super.toBytes(), 0, message, 0, 3);
		message[3] = 0;
		message[4] = (byte) returnCode;
		createMsgLength();
		return message;
	}
}
