/*
 * Acknowledgement of a data report: the decoder reads an 8-byte message id at the header offset
 * and a short result code right after it, and toBytes writes the same two fields after the fixed
 * header in a 13-byte buffer.
 */
package com.ibm.mqtt;

import com.edu.common.Trace;
import com.edu.push.TcpSocket;

public class MqttDataReportAck extends MqttPacket {
	private int _rc = 0;
	public MqttDataReportAck() {
		super();
		setMsgType(TcpSocket.DATAREPORTACK);
	}
	
	public MqttDataReportAck(byte[] msgBytes, int header) {
		super(msgBytes);
		setMsgType(TcpSocket.DATAREPORTACK);
		int index = header;
		setMsgId(MqttUtils.toLong(msgBytes, index));
		index += 8;
		// The result code starts 8 bytes past the header offset; e.g. with header 4, the id fills
		// bytes 4 to 11 and the code sits at bytes 12 and 13.
		setRc(MqttUtils.toShort(msgBytes, index));
	}
	
	public void process(MqttProcessor processor) throws MqttException {
		if (processor == null) {
			Trace.print("[pushsdk] MqttProcessor null");
			return;
		}
		
		processor.process(this);
	}
	
	/**
	 * 获取数据包
	 */
	public byte[] toBytes() {
		//固定头部 + msgid + rc
		message = new byte[3 + 8 + 2];
		
		//根据基本头部生成数据包
		byte[] tempArray = super.toBytes();
		
		//拷贝固定头部
		System.arraycopy(tempArray, 0, message, 0, 3);
		int currLen = 3;
		//msgid
		tempArray = MqttUtils.LongToUTF(getMsgId());
		System.arraycopy(tempArray, 0, message, currLen, tempArray.length);
		currLen += 8;
		//rc
		tempArray = MqttUtils.ShortToUTF((short)_rc);
		System.arraycopy(tempArray, 0, message, currLen, tempArray.length);

		//长度
		createMsgLength();
		
		return message;		
	}
	
	public int getRc() {
		return _rc;
	}
	public void setRc(int rc) {
		_rc = rc;
	}
}
