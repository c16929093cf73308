package com.ibm.mqtt;

/**
 * 订阅 (type 8). 报文体以8字节msgId开头。
 */
public class MqttSubscribe extends MqttPacket {

	public MqttSubscribe(byte[] msgBytes, int header) {
		super(msgBytes);
		setMsgType((short) 8);
		setMsgId(MqttUtils.toLong(msgBytes, header));
	}

	public void process(MqttProcessor processor) throws MqttException {
		processor.process(this);
	}
}
