/*
 * Builds and parses an extended UNSUBSCRIBE packet with the subscribe layout minus the QoS bytes:
 * a 3-byte header, an 8-byte message id, a length-prefixed client id, an 8-byte uid, a
 * length-prefixed app id, and then the topic strings. The parsing constructor advances a running
 * offset through these fields, and toBytes writes them back in that order.
 */
package com.ibm.mqtt;

import com.edu.common.Trace;
import com.edu.push.TcpSocket;

import java.util.Vector;

public class MqttUnsubscribeEx extends MqttPacket {
	public  String clientId = null;
	public  String appId = null;
	public  long uid = 0;
	public  String[] topics;

	public MqttUnsubscribeEx() {
		super();
		setMsgType(TcpSocket.UNSUBSCRIBEEX);
	}

	public MqttUnsubscribeEx(byte[] flags, int offset) {
		super(flags);
		setMsgType(TcpSocket.UNSUBSCRIBEEX);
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
			// The length comes from re-encoding the decoded string and dropping its 2-byte prefix,
			// which leaves the byte length of its UTF form; the next line adds the prefix back.
			length = MqttUtils.StringToUTF(clientId).length - 2;
		}
		length = length + 2;
		uid = MqttUtils.toLong(flags, start + length);
		start += 8;
		start += length;

		appId = MqttUtils.UTFToString(flags, start);
		if (appId == null) {
			length = 0;
		} else {
			// The app id length is found by the same re-encoding; start then moves past the app
			// id's bytes and its prefix.
			length = MqttUtils.StringToUTF(appId).length - 2;
		}
		start += length;
		start += 2;

		// All remaining bytes are read as a sequence of UTF strings, and each string is taken
		// whole as a topic.
		Vector subs = MqttUtils.UTFToStrings(flags, start);
		int elem = subs.size();
		topics = new String[elem];

		for (int i = 0; i < elem; i++) {
			String sub = subs.elementAt(i).toString();
			String topic = sub;
			topics[i] = topic;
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

		// Counts the header plus the 8-byte message id; a null string is budgeted as a bare 2-byte
		// prefix.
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
			// Unlike subscribe, no QoS byte follows each topic.
			bsub[i] = sub;
			if (bsub[i] != null) {
				bytes += bsub[i].length;
			} else {
				bytes += 2;
			}
		}

		// allocate the whole packet
		message = new byte[bytes];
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
}
