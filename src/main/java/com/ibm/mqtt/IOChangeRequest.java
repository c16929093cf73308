/*
 * Describes one pending socket or session change as a plain record, holding a request type code,
 * the channel, the selector interest ops and the connection context. Static helpers turn the type
 * code and an ops value into names for logging.
 */
package com.ibm.mqtt;

import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;

public class IOChangeRequest {
	
	/**
	 * Request type codes run from 1 to 8, and each has a case in translateRequest; a code without
	 * a case translates to an empty string.
	 */
	public static final int SOCKET_REGISTER = 0x01;
	public static final int SOCKET_CHANGEOPS = 0x02;
	public static final int CONNECT = 0x03;
	public static final int DISCONNECT = 0x04;
	public static final int LOGOUT = 0x05;
	public static final int ISSUBS = 0x06; //查询是否已订阅
	public static final int SUBS = 0x07;
	public static final int UNSUBS = 0x08;
	
	
	public int type;
	public SocketChannel socket;
	public int ops;
	public MqttContext context;
	
	public IOChangeRequest (
			SocketChannel socket, 
			int type, 
			int ops, 
			MqttContext context) {
		this.socket = socket;
		this.type = type;
		this.ops = ops;
		this.context = context;
	}
	
	public static String translateRequest(int type) {
		switch(type) {
		case SOCKET_REGISTER:
			return "SOCKET_REGISTER";
		case SOCKET_CHANGEOPS:
			return "SOCKET_CHANGEOPS";
		case CONNECT:
			return "CONNECT";
		case DISCONNECT:
			return "DISCONNECT";
		case LOGOUT:
			return "LOGOUT";
		case ISSUBS:
			return "ISSUBS";
		case SUBS:
			return "SUBS";
		case UNSUBS:
			return "UNSUBS";
		default:
			return "";
		}
	}
	
	/**
	 * Only a single interest bit matches a case, so a combined value such as OP_READ | OP_WRITE
	 * falls to the default and returns an empty string.
	 */
	public static String tranlsateOps(int ops) {
		switch (ops) {
		case SelectionKey.OP_READ:
			return "OP_READ";
		case SelectionKey.OP_ACCEPT:
			return "OP_ACCEPT";
		case SelectionKey.OP_CONNECT:
			return "OP_CONNECT";
		case SelectionKey.OP_WRITE:
			return "OP_WRITE";
		default:
			return "";
		}
		
	}
}
