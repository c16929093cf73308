/*
 * Builds and parses an extended SUBSCRIBE packet. After the 3-byte header come an 8-byte message
 * id, the client id as a length-prefixed UTF string, an 8-byte uid, the app id in the same form,
 * and then each topic as a UTF string followed by one QoS byte. The parsing constructor walks
 * these fields with a running offset, toBytes writes them in the same order, and process hands the
 * packet to a processor.
 */
package com.ibm.mqtt;

import com.edu.common.Trace;
import com.edu.push.TcpSocket;

import java.util.Vector;

public class MqttSubscribeEx extends MqttPacket {
	public  String clientId = null;
	public  String appId = null;
	public  long uid = 0;
	public  String[] topics;
	public  byte[] topicsQoS;

	public MqttSubscribeEx() {
		super();
		setMsgType(TcpSocket.SUBSCRIBEEX);
	}

	public MqttSubscribeEx(byte[] flags, int offset) {
		super(flags);
		setMsgType(TcpSocket.SUBSCRIBEEX);
		int start = offset;
		long msgId = MqttUtils.toLong(flags, start);
		setMsgId(msgId);
		start += 8;

		clientId = MqttUtils.UTFToString(flags, start);
		// string length plus its 2-byte length prefix
		int length = 0;
		if (clientId == null) {
			length = 0;
		} else {
			// Reads the big-endian 2-byte prefix: bytes 0x00 0x05 give 5. Adding the 2 prefix
			// bytes next means that for client id "abcde" the uid is read 7 bytes past start.
			length = ((flags[start] & 0xff) << 8) | (flags[start + 1] & 0xff);
		}
		length = length + 2;
		uid = MqttUtils.toLong(flags, start + length);
		// Skipping 8 bytes for the uid plus the client id's bytes lands on the app id prefix.
		start += 8;
		start += length;

		appId = MqttUtils.UTFToString(flags, start);
		if (appId == null) {
			length = 0;
		} else {
			length = ((flags[start] & 0xff) << 8) | (flags[start + 1] & 0xff);
		}
		start += length;
		start += 2;

		byte[] subscription = MqttUtils.SliceByteArray(flags, start,
				flags.length - start);
		// Everything from here to the end of the packet is topic data.
		Vector subs = MqttUtils.getTopicsWithQoS(subscription);
		int elem = subs.size();
		topicsQoS = new byte[elem];
		topics = new String[elem];

		// each entry is the topic followed by a single QoS digit
		for (int i = 0; i < elem; i++) {
			String sub = subs.elementAt(i).toString();
			String topic = sub.substring(0, sub.length() - 1);
			topics[i] = topic;
			// The last character is read as a base-10 digit: the entry "news1" gives topic "news"
			// and QoS 1, and a non-digit gives -1.
			char Qos = sub.charAt(sub.length() - 1);
			topicsQoS[i] = (byte) Character.digit(Qos, 10);
		}
	}

	public void process(final MqttProcessor processor)
			throws MqttException {
		if (processor == null) {
			Trace.print("[pushsdk] MqttProcessor null");
			return;
		}
		processor.process(this);
	}

	public void compressTopic() {
	}

	private void uncompressTopic() {
	}

	public byte[] toBytes() {
		byte[] msgid = MqttUtils.LongToUTF(this.getMsgId());

		// Counts 3 header bytes plus the 8-byte message id; a null string is budgeted as a bare
		// 2-byte prefix.
		int bytes = 8 + 3;
		byte[] client_id_str = MqttUtils.StringToUTF(clientId);
		if (client_id_str != null) {
			bytes += client_id_str.length;
		} else {
			bytes += 2;
		}

		byte[] uid = MqttUtils.LongToUTF(this.uid);

		byte[] app_id_str = MqttUtils.StringToUTF(appId);
		bytes += 8;
		if (app_id_str != null) {
			bytes += app_id_str.length;
		} else {
			bytes += 2;
		}

		byte[][] bsub = new byte[topics.length][];

		for (int i = 0; i < topics.length; i++) {
			byte[] sub = MqttUtils.StringToUTF(topics[i]);
			// Each topic's UTF bytes get its QoS byte appended, which is the form the parser reads
			// back.
			bsub[i] = MqttUtils.concatArray(sub, new byte[] { topicsQoS[i] });
			if (bsub[i] != null) {
				bytes += bsub[i].length;
			} else {
				bytes += 2;
			}
		}

		// allocate the whole packet
		message = new byte[bytes];
		// Only the first 3 bytes of the base header are kept.
		System.arraycopy(super.toBytes(), 0, message, 0, 3);

		System.arraycopy(msgid, 0, message, 3, msgid.length);

		int offset = 3 + msgid.length;
		System.arraycopy(client_id_str, 0, message, offset, client_id_str.length);

		offset += client_id_str.length;
		System.arraycopy(uid, 0, message, offset, uid.length);

		offset += uid.length;
		System.arraycopy(app_id_str, 0, message, offset, app_id_str.length);

		offset += app_id_str.length;

		for (int i = 0; i < topics.length; i++) {
			System.arraycopy(bsub[i], 0, message, offset, bsub[i].length);

			offset += bsub[i].length;
		}
		createMsgLength();
		return message;
	}

	/**
	 * A null argument leaves the current topics untouched; otherwise every topic is given QoS 2.
	 */
	public void setTopics(String[] topics) {
		if (topics == null)
			return;
		this.topics = topics;
		this.topicsQoS = new byte[topics.length];
		for (int i = 0; i < topics.length; i++) {
			this.topicsQoS[i] = 2;
		}
	}
}
