/*
 * Subscription-query packet with no body: decoding reads nothing past the header, process does
 * nothing, and encoding yields only the three fixed-header bytes.
 */
package com.ibm.mqtt;

import com.edu.push.TcpSocket;

public class MqttIsSubs extends MqttPacket{
	
	public MqttIsSubs(){
		super();
		setMsgType(TcpSocket.ISSUBSCRIBE);
	}

	public MqttIsSubs(byte[] msgBytes, int header) {
		super(msgBytes);
		setMsgType(TcpSocket.ISSUBSCRIBE);
		//无操作
	}

	
	public void process(MqttProcessor processor){
		
	}
	
	public byte[] toBytes(){
		message = new byte[3];
		
		//根据基本头部生成数据包
		byte[] tempArray = super.toBytes();
		
		//拷贝固定头部
		System.arraycopy(tempArray, 0, message, 0, 3);
		
		//长度
		createMsgLength();
		return message;
	}

}
