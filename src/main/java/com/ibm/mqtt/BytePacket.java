/*
 * Queued outgoing packet with its timeout, retain flag and retry state: a count from 0, a limit of
 * 3 and the creation time as the last attempt.
 */
package com.ibm.mqtt;

import java.nio.ByteBuffer;

/**
 * 待发送的报文数据。retain 为 true 时断线后仍保留，等待重连后发送
 */
public class BytePacket {
	ByteBuffer packet;
	int timeout;
	boolean retain;
	int curRetry = 0;
	int retryLimit = 3;
	long lastRetryTime = System.currentTimeMillis();

	BytePacket(ByteBuffer packet, int timeout, boolean retain) {
		this.packet = packet;
		this.timeout = timeout;
		this.retain = retain;
	}
}
