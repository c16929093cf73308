package com.ibm.mqtt;

import com.edu.common.Trace;
import com.edu.push.TcpSocket;

/**
 * Extended SUBACK packet carrying the acknowledged message id.
 * 
 */
public class MqttSubackEx extends MqttPacket {
	/**
	 * Constructor - construct a new MqttSubackEx object
	 */
	public MqttSubackEx() {
		super();
		// Type 30 marks this extended SUBACK.
		setMsgType(TcpSocket.SUBACKEX);
	}

	/**
	 * Construct a SUBACK from the received packet bytes, reading the
	 * message id at <code>offset</code>.
	 * 
	 * @param flags - the packet bytes.
	 * @param offset - position of the message id.
	 */
	public MqttSubackEx(byte[] flags, int offset) {
		super(flags);
		setMsgType(TcpSocket.SUBACKEX);
		// The body is only the message id, read from offset.
		setMsgId(MqttUtils.toLong(flags, offset));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.mqtt.MqttPacket#process(com.ibm.mqtt.MqttProcessor)
	 */
	public void process(final MqttProcessor processor)
			throws MqttException {
		if (processor == null) {
			Trace.print("[pushsdk] MqttProcessor null");
			return;
		}
		processor.process(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.mqtt.MqttPacket#toBytes()
	 */
	public byte[] toBytes() {
		// Controller Header
		message = new byte[11];
		// 11 bytes are the 3 header bytes from super.toBytes() plus the 8-byte message id.
		System.arraycopy(super.toBytes(), 0, message, 0, 3);

		byte[] msgid = MqttUtils.LongToUTF(this.getMsgId());
		System.arraycopy(msgid, 0, message, 3, msgid.length);

		createMsgLength();

		return message;
	}
}
