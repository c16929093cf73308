/*
 * Outgoing token request packet with no body: the encoded form is only the three-byte fixed header
 * taken from the base packet, and both constructors set the token-request message type.
 */
package com.ibm.mqtt;

import com.edu.push.TcpSocket;

public class MqttApplyToken extends MqttPacket {
	private String token = "";
	
	public MqttApplyToken() {
		super();
		setMsgType(TcpSocket.APPLYTOKEN);
	}
	
	public MqttApplyToken(byte[] msgBytes, int header) {
		super(msgBytes);
		setMsgType(TcpSocket.APPLYTOKEN);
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
	
	public String getToken(){
		return token;
	}

}
