package com.ibm.mqtt;

/**
 * 取消订阅 (type 10). 报文体以8字节msgId开头。
 */
public class MqttUnsubscribe extends MqttPacket {

	public MqttUnsubscribe(byte[] msgBytes, int header) {
		super(msgBytes);
		setMsgType((short) 10);
		setMsgId(MqttUtils.toLong(msgBytes, header));
	}

	public void process(MqttProcessor processor) throws MqttException {
		processor.process(this);
	}
}
