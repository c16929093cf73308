/*
 * Logout reply packet holding a short result code and a user id. The decoder reads the code at the
 * header offset and the id from the next 8 bytes, and toBytes writes the same two fields after the
 * fixed header.
 */
package com.ibm.mqtt;

import com.edu.common.Trace;
import com.edu.push.TcpSocket;

public class MqttLogOutAck extends MqttPacket {
	private long yyuid = 0;
	private short rc = 0;
	
	public MqttLogOutAck() {
		super();
		setMsgType(TcpSocket.LOGOUTACK);
	}
	
	public MqttLogOutAck(byte[] msgBytes, int header) {
		super(msgBytes);
		setMsgType(TcpSocket.LOGOUTACK);
		//初始化返回码
		int index = header;
		rc = MqttUtils.toShort(msgBytes, index);
		
		//初始化uid
		index += 2;
		// The user id is read only if at least 8 bytes follow the code; otherwise it stays 0. E.g.
		// with header 4, the id is read only when the packet has 14 or more bytes.
		if (msgBytes.length >= index + 8) {
			yyuid = MqttUtils.toLong(msgBytes, index);
		}
		
	}
	
	public void process(MqttProcessor processor) throws MqttException {
		if (processor == null) {
			Trace.print("[pushsdk] MqttProcessor null");
			return;
		}
		processor.process(this);
	}
	
	/**
	 * 返回数据包
	 */
	public byte[] toBytes(){
		int indexTotal = 0;
		int indexTemp = -1;
		//拷贝返回码
		byte rcArray[] = MqttUtils.ShortToUTF(rc);
		indexTotal = 3 + rcArray.length;
		//拷贝uid
		byte uidArray[] =  MqttUtils.LongToUTF(yyuid);
		indexTotal += uidArray.length;
		
		message = new byte[indexTotal];
		
		//根据基本头部生成数据包
		byte[] tempArray = super.toBytes();
		
		//拷贝固定头部
		indexTemp = 3;
		System.arraycopy(tempArray, 0, message, 0, indexTemp);
		
		//拷贝rc到message
		System.arraycopy(rcArray, 0, message, indexTemp, rcArray.length);
		indexTemp += rcArray.length;
		
		//拷贝uid
		System.arraycopy(uidArray, 0, message, indexTemp, uidArray.length);
		
		//长度
		createMsgLength();
		
		return message;
	}
	
	public short getRc() {
		return rc;
	}

	public long getYyuid() {
		return yyuid;
	}
	
	public void setYyuid(long yyuid) {
		this.yyuid = yyuid;	
	}
	
	public void setRc(short rc) {
		this.rc = rc;
	}

}
