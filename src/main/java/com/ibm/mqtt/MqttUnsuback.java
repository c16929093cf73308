package com.ibm.mqtt;

/**
 * 取消订阅确认 (type 11). 报文体为8字节msgId。
 */
public class MqttUnsuback extends MqttPacket {

	public MqttUnsuback(byte[] msgBytes, int header) {
		super(msgBytes);
		setMsgType((short) 11);
		setMsgId(MqttUtils.toLong(msgBytes, header));
	}

	public void process(MqttProcessor processor) throws MqttException {
		processor.process(this);
	}
}
