/*
 * Encodes and decodes the connect packet. toBytes and the parsing constructor walk the same field
 * order, so a field added to one must go in the same place in the other. The identity strings,
 * uid, platform and pushway all live in context: toBytes reads them from it and the parser fills
 * them in.
 */
package com.ibm.mqtt;

import com.edu.push.TcpSocket;

/**
 * 连接 (type 1)。MQTT 3 可变头部：协议名 "MQIsdp"，版本3，连接标志，2字节心跳秒数；
 * 其后：客户端ID，应用ID，应用版本，设备ID，sdk版本，8字节uid，1字节设备类型，2字节推送方式。
 */
public class MqttConnect extends MqttPacket {
	private static final String PROTOCOL_NAME = "MQIsdp";
	private static final byte PROTOCOL_VERSION = 3;

	/**
	 * These three booleans are bits of one flags byte: compression 0x01, clean start 0x02, will
	 * 0x04.
	 */
	public boolean CleanStart = false;
	public boolean TopicNameCompression = false;
	public short KeepAlive = 0;
	public boolean Will = false;
	//连接上下文：客户端ID及推送身份
	public MqttContext context = new MqttContext();

	public MqttConnect() {
		super();
		setMsgType(TcpSocket.CONNECT);
	}

	public MqttConnect(byte[] msgBytes, int header) {
		super(msgBytes);
		setMsgType(TcpSocket.CONNECT);
		// Skips the protocol name's 2 length bytes and its text, then the version byte. With
		// "MQIsdp" this is header + 2 + 6 + 1, which lands on the flags byte.
		int index = header + 2 + MqttUtils.toShort(msgBytes, header) + 1;
		byte flags = msgBytes[index++];
		TopicNameCompression = (flags & 0x01) != 0;
		CleanStart = (flags & 0x02) != 0;
		Will = (flags & 0x04) != 0;
		KeepAlive = MqttUtils.toShort(msgBytes, index);
		index += 2;
		String[] strings = new String[5];
		// Each string is read, then index moves past its 2-byte length and its bytes; the order
		// matches the toBytes loop.
		for (int i = 0; i < strings.length; i++) {
			strings[i] = MqttUtils.UTFToString(msgBytes, index);
			index += 2 + MqttUtils.toShort(msgBytes, index);
		}
		context.setClientId(strings[0]);
		context.setAppId(strings[1]);
		context.setAppVersion(strings[2]);
		context.setDeviceId(strings[3]);
		context.setSdkVersion(strings[4]);
		context.setYYUid(MqttUtils.toLong(msgBytes, index));
		index += 8;
		context.setPlatform(msgBytes[index++]);
		context.setPushway(MqttUtils.toShort(msgBytes, index));
	}

	/**
	 * 客户端ID保存在连接上下文中
	 */
	public void setClientId(String clientId) {
		context.setClientId(clientId);
	}

	public void process(MqttProcessor processor) throws MqttException {
		processor.process(this);
	}

	public byte[] toBytes() {
		byte[][] strings = {
				MqttUtils.StringToUTF(PROTOCOL_NAME),
				MqttUtils.StringToUTF(context.getClientId()),
				MqttUtils.StringToUTF(context.getAppId()),
				MqttUtils.StringToUTF(context.getAppVersion()),
				MqttUtils.StringToUTF(context.getDeviceId()),
				MqttUtils.StringToUTF(context.getSdkVersion())};
		// The fixed bytes are 3 header, version, flags, 2 keepalive, 8 uid, platform and 2
		// pushway, 18 in all; each string adds 2 plus its UTF-8 bytes.
		int total = 3 + 1 + 1 + 2 + 8 + 1 + 2;
		for (byte[] s : strings) {
			total += s.length;
		}
		message = new byte[total];
		System.arraycopy(super.toBytes(), 0, message, 0, 3);
		int index = 3;
		// The protocol name goes before version and flags; the other five strings follow
		// keepalive, in the order the parser reads them.
		System.arraycopy(strings[0], 0, message, index, strings[0].length);
		index += strings[0].length;
		message[index++] = PROTOCOL_VERSION;
		message[index++] = (byte) ((TopicNameCompression ? 0x01 : 0) | (CleanStart ? 0x02 : 0) | (Will ? 0x04 : 0));
		System.arraycopy(MqttUtils.ShortToUTF(KeepAlive), 0, message, index, 2);
		index += 2;
		for (int i = 1; i < strings.length; i++) {
			System.arraycopy(strings[i], 0, message, index, strings[i].length);
			index += strings[i].length;
		}
		System.arraycopy(MqttUtils.LongToUTF(context.getYYUid()), 0, message, index, 8);
		index += 8;
		message[index++] = context.getPlatform();
		// pushway is cast to short, so only its low 16 bits are written.
		System.arraycopy(MqttUtils.ShortToUTF((short) context.getPushway()), 0, message, index, 2);
		createMsgLength();
		return message;
	}
}
