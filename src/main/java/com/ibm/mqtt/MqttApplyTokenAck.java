/*
 * Token reply packet: the decoding constructor reads a UTF-encoded token string at the header
 * offset, process hands the packet to the processor, and toBytes writes the fixed header followed
 * by the raw token bytes.
 */
package com.ibm.mqtt;

import com.edu.common.Trace;
import com.edu.push.TcpSocket;

public class MqttApplyTokenAck extends MqttPacket {
	private String token = "";
	
	public MqttApplyTokenAck() {
		super();
		setMsgType(TcpSocket.APPLYTOKENACK);
	}
	
	public MqttApplyTokenAck(byte[] msgBytes, int header) {
		super(msgBytes);
		setMsgType(TcpSocket.APPLYTOKENACK);
		//初始化标识
		int index = header;
		token = MqttUtils.UTFToString(msgBytes, index);
	}
	
	public void process(MqttProcessor processor) throws MqttException {
		if (processor == null) {
			Trace.print("paramMqttProcessor null");
			return;
		}
		
		processor.process(this);
	}
	
	/**
	 * 获取数据包
	 */
	public byte[] toBytes() {
		int indexTotal = 0;
		int indexTemp = -1;
		
		// Example: a 16-character token gives 3 + 16 = 19 bytes, with the token starting at offset
		// 3, right after the fixed header.
		indexTotal = 3 + token.length();
		message = new byte[indexTotal];
		
		//根据基本头部生成数据包
		byte[] tempArray = super.toBytes();
		
		//拷贝固定头部
		indexTemp = 3;
		System.arraycopy(tempArray, 0, message, 0, indexTemp);
		//拷贝token
		tempArray = token.getBytes();
		System.arraycopy(tempArray, 0, message, indexTemp, token.length());
		
		//长度
		createMsgLength();
		
		return message;		
	}
	
	public int writeToFile(String fileName) {
		return 0;
	}
	
	public String getToken(){
		return token;
	}

}
