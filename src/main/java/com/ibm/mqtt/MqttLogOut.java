/*
 * Logout request packet: toBytes writes the three-byte fixed header, the encoded user id, the
 * encoded app id and one platform byte, sizing the buffer from the encoded lengths before copying.
 * The decoding constructor reads no fields, so a decoded packet keeps user id 0, an empty app id
 * and platform 0.
 */
package com.ibm.mqtt;

import com.edu.push.TcpSocket;

import java.io.Serializable;

public class MqttLogOut extends MqttPacket implements Serializable {
	
	private long yyuid = 0;
	private String appid = "";
	//设备类型
	private byte platform = 0;
	
	
	public MqttLogOut() {
		super();
		setMsgType(TcpSocket.LOGOUT);
	}
	
	public MqttLogOut(byte[] msgBytes, int header) {
		super(msgBytes);
		setMsgType(TcpSocket.LOGOUT);
		//无操作
	}
	
	public void process(MqttProcessor processor){
		
	}
	
	public byte[] toBytes(){

		int indeTotal = 0;
		int indexTemp = -1;
		
		//拷贝用户uid
		byte[] uidArray = MqttUtils.LongToUTF(yyuid);
		// Example: an 8-byte user id and an app id that encodes to 7 bytes give 3 + 8 + 7 + 1 = 19
		// bytes, with the platform byte last, at offset 18.
		indeTotal = 3 + uidArray.length;
		
		//拷贝appid
		byte[] appArray = MqttUtils.StringToUTF(appid);
		indeTotal += appArray.length;
		//拷贝设备类型
		indeTotal += 1;
		
		message = new byte[indeTotal];
		
		//根据基本头部生成数据包
		byte[] tempArray = super.toBytes();
		
		//拷贝固定头部
		indexTemp = 3;
		System.arraycopy(tempArray, 0, message, 0, indexTemp);
		
		//拷贝uid数据到message
		System.arraycopy(uidArray, 0, message, indexTemp, uidArray.length);
		indexTemp += uidArray.length;
		
		//拷贝appid数据到message
		System.arraycopy(appArray, 0, message, indexTemp, appArray.length);
		indexTemp += appArray.length;
		
		//拷贝设备类型
		message[indexTemp] = platform;
		
		//长度
		createMsgLength();
		return message;
	}
	
	public void setYyuid(long yyuid){
		this.yyuid = yyuid;
	}
	
	public long getYyuid(){
		return yyuid;
	}
	
	public void setAppid(String appid){
		this.appid = appid;
	}
	
	public String getAppid(){
		return appid;
	}
	
	public void setPlatform(byte platform) {
		this.platform = platform;
	}
	
	public byte getPlatform() {
		return platform;
	}

}
