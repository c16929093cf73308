/*
 * Extended UNSUBACK that carries only the acknowledged message id. The parsing constructor reads
 * that 8-byte id at the given offset, and toBytes writes it after the 3-byte header.
 */
package com.ibm.mqtt;

import com.edu.common.Trace;
import com.edu.push.TcpSocket;

/**
 * Extended UNSUBACK packet carrying the acknowledged message id.
 * 
 */
public class MqttUnsubackEx extends MqttPacket {

	public MqttUnsubackEx() {
		super();
		setMsgType(TcpSocket.UNSUBACKEX);
	}

	public MqttUnsubackEx(byte[] flags, int offset) {
		super(flags);
		setMsgType(TcpSocket.UNSUBACKEX);
		setMsgId(MqttUtils.toLong(flags, offset));
	}

	public void process(final MqttProcessor processor)
			throws MqttException {
		if (processor == null) {
			Trace.print("[pushsdk] MqttProcessor null");
			return;
		}
		processor.process(this);
	}

	/**
	 * 11 bytes: 3 bytes of header and 8 of message id.
	 */
	public byte[] toBytes() {
		// Controller Header
		message = new byte[11];
		System.arraycopy(super.toBytes(), 0, message, 0, 3);

		byte[] msgid = MqttUtils.LongToUTF(this.getMsgId());
		System.arraycopy(msgid, 0, message, 3, msgid.length);

		createMsgLength();

		return message;
	}
}
