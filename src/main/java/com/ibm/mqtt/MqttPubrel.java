package com.ibm.mqtt;

/**
 * PUBLISH 释放（QoS 2 第二步） (type 6). 报文体为8字节msgId。
 */
public class MqttPubrel extends MqttPacket {

	public MqttPubrel(byte[] msgBytes, int header) {
		super(msgBytes);
		setMsgType((short) 6);
		setMsgId(MqttUtils.toLong(msgBytes, header));
	}

	public void process(MqttProcessor processor) throws MqttException {
		processor.process(this);
	}
}
