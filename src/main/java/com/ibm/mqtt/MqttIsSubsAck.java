/*
 * Reply to a subscription query, carrying one flag byte after the header. Decoding treats any
 * nonzero byte as subscribed, encoding writes 1 or 0 at offset 3 of a 4-byte message, and process
 * passes the packet to the processor.
 */
package com.ibm.mqtt;

import com.edu.common.Trace;
import com.edu.push.TcpSocket;

public class MqttIsSubsAck extends MqttPacket{
	private boolean isSubs = false;
	
	public MqttIsSubsAck(){
		super();
		setMsgType(TcpSocket.ISSUBSACK);
	}
	
	public MqttIsSubsAck(byte[] msgBytes, int header){
		super(msgBytes);
		setMsgType(TcpSocket.ISSUBSACK);
		isSubs = msgBytes[header]!=0;
	}
	
	public void process(MqttProcessor processor) throws MqttException{
		if (processor == null) {
			Trace.print("[pushsdk] MqttProcessor null");
			return;
		}
		
		processor.process(this);
	}
	
	public byte[] toBytes(){
		message = new byte[3 + 1];
		
		//根据基本头部生成数据包
		byte[] tempArray = super.toBytes();
		
		//拷贝固定头部
		System.arraycopy(tempArray, 0, message, 0, 3);
		
		//是否订阅
		message[3] = (byte) (isSubs == true? 1 : 0);
		
		//长度
		createMsgLength();
		
		return message;
	}

	boolean isSubs(){
		return isSubs;
	}
}
