/*
 * Plain holder of public, mutable defaults; keepAlive is a short, and 0x012C equals 300.
 */
package com.ibm.mqtt;

/**
 * PushNioClient 可配置的超时（秒）与心跳间隔
 */
public class PushClientCtx {
	public int eventDefaultTimeOut = 60;
	public int selectDefaultTimeOut = 300;
	public int dataReadTimeOut = 180;
	public int connectionLostRetryTime = 60;
	public int reconnectWaitTime = 6;
	public short keepAlive = 0x012C;
	public int pushConnectTimeOut = 30;
}
