/*
 * Decodes an incoming publish into topicName, an optional msgId and the payload.
 */
package com.ibm.mqtt;

import com.edu.push.TcpSocket;

/**
 * 发布 (type 3)：主题，QoS大于0时跟8字节msgId，其余为负载
 */
public class MqttPublish extends MqttPacket {
	public String topicName;

	public MqttPublish(byte[] msgBytes, int header) {
		super(msgBytes);
		setMsgType(TcpSocket.PUBLISH);
		int index = header;
		topicName = MqttUtils.UTFToString(msgBytes, index);
		index += 2 + MqttUtils.toShort(msgBytes, index);
		// getQos works here because super(msgBytes) has already decoded the flags; a QoS 0 publish
		// carries no msgId.
		if (getQos() > 0) {
			setMsgId(MqttUtils.toLong(msgBytes, index));
			index += 8;
		}
		// The payload is everything left to the end of msgBytes, so the buffer must hold exactly
		// this one packet.
		setPayload(MqttUtils.SliceByteArray(msgBytes, index, msgBytes.length - index));
	}

	public void process(MqttProcessor processor) throws MqttException {
		processor.process(this);
	}
}
