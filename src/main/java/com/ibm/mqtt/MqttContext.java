package com.ibm.mqtt;

import java.util.ArrayList;

/************************************************
 * Mqtt 连接上下文属性
 * 
 *
 */
public class MqttContext {
	//客户端ID
	private String clientid = "";
	//设备ID
	private String deviceid = "myDeviceId";
	//应用ID
	private String appid = "";
	
	//应用版本
	private String appVersion = "1.0.0";	
	
	//sdk版本
	private String sdkVersion = "1.0.0";
	//用户标识
	private long yyuid = 0;
	//设备类型
	private byte platform = 0;
	
	//推送方式
	private int pushway = 0;
	
	//相关的业务主题
	private ArrayList<String> topics;
	
	/**
	 * topics starts empty, so getTopic returns a zero-length array until setTopic adds something.
	 */
	public MqttContext(){
		topics = new ArrayList<String>();
	}
	
	/**
	 * 设置客户端端ID
	 * @param clientid  客户端ID
	 */
	public void setClientId(String clientid) {
		this.clientid = clientid;
		
	}
	
	/**
	 * 获取客户端ID
	 * @return clientid 客户端ID
	 */
	public String getClientId() {
		return clientid;
	}
	
	/**
	 * 设置应用版本号
	 * @param appVersion  应用版本号
	 */
	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
		
	}
	
	/**
	 * 获取应用版本号
	 * @return appVersion 应用版本号
	 */
	public String getAppVersion() {
		return appVersion;
	}
	
	/**
	 * 设置sdk版本号
	 * @param sdkVersion  sdk版本号
	 */
	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
		
	}
	
	/**
	 * 获取sdk版本号
	 * @return sdkVersion 版本号
	 */
	public String getSdkVersion() {
		return sdkVersion;
	}
	
	
	/**
	 * 设置设备ID
	 * @param deviceid  设备ID
	 */
	public void setDeviceId(String deviceid) {
		this.deviceid = deviceid;
		
	}
	
	/**
	 * 获取设备ID
	 * @return deviceid 设备ID
	 */
	public String getDeviceId() {
		return deviceid;
	}
	
	/**
	 * 设置应用ID
	 * @param appid  应用ID
	 */
	public void setAppId(String appid) {
		this.appid = appid;
		
	}
	
	/**
	 * 获取应用ID
	 * @return appid 应用ID
	 */
	public String getAppId() {
		return appid;
	}
	
	/**
	 * 设置用户标识
	 * @param yyuid  用户标识
	 */
	public void setYYUid(long yyuid) {
		this.yyuid = yyuid;
		
	}
	
	/**
	 * 获取用户标识
	 * @return yyuid 用户标识
	 */
	public long getYYUid() {
		return yyuid;
	}
	
	/**
	 * 设置设备类型
	 * @param platform  设备类型
	 */
	public void setPlatform(byte platform) {
		this.platform = platform;
		
	}
	
	/**
	 * 获取设备类型
	 * @return platform 设备类型
	 */
	public byte getPlatform() {
		return platform;
	}
	
	/**
	 * 获取主题
	 * @return topic 主题
	 */
	public String[] getTopic() {
		// Returns a new array each call. Changing it leaves the stored list as it is.
		String[] thisTopic = new String[topics.size()];
		
		thisTopic = topics.toArray(thisTopic);
		
		return thisTopic;
	}
	
	/**
	 * 设置主题（可以设置多个实体队列）
	 * @param newTopic  主题
	 */
	public void setTopic(String[] newTopic) {
		// Adds to the list and never replaces it. A null or empty array changes nothing.
		if (newTopic != null) {
			if (newTopic.length > 0) {
				for (int i=0; i<newTopic.length; i++) {
					boolean exist = false;
					for (int j=0; j<topics.size(); j++) {
						// A null entry never matches, so every null is appended. Repeats inside
						// newTopic are skipped because topics grows as the loop runs. Example:
						// stored [a] plus [a, b, b] gives [a, b].
						if (newTopic[i] != null && newTopic[i].equals(topics.get(j))) {
							exist = true;
							break;
						}
					}
					if (!exist) {//不存在则添加，否则忽略	
						topics.add(newTopic[i]);
					}
				}
			}
		}
	}
	
	public int getPushway() {
		return pushway;
	}
	
	/**
	 * Stored as given, with no range check.
	 */
	public void setPushway(int pushway) {
		this.pushway = pushway;
	}
}
