/*
 * Maps a packet type code to the class that parses that packet, handing each constructor the whole
 * buffer and the offset where the body starts.
 */
package com.ibm.mqtt;

import com.edu.push.TcpSocket;

/**
 * 按报文类型把收到的完整报文（固定头部 + 剩余长度 + 报文体）解析为具体报文
 */
public class Mqtt {

	/**
	 * @param data 完整报文
	 * @param header 固定头部与剩余长度所占字节数，即报文体起始位置
	 * @param type 报文类型
	 */
	public static MqttPacket decode(byte[] data, int header, short type) throws MqttException {
		// Covers the standard MQTT types and extra ones for subscription queries, tokens, logout,
		// extended subscribe and unsubscribe, and data reports, each with its acknowledgement. The
		// case labels must be distinct compile-time constants in TcpSocket, so two types sharing a
		// code would not compile.
		switch (type) {
		case TcpSocket.CONNECT:
			return new MqttConnect(data, header);
		case TcpSocket.CONNACK:
			return new MqttConnack(data, header);
		case TcpSocket.PUBLISH:
			return new MqttPublish(data, header);
		case TcpSocket.PUBACK:
			return new MqttPuback(data, header);
		case TcpSocket.PUBREC:
			return new MqttPubrec(data, header);
		case TcpSocket.PUBREL:
			return new MqttPubrel(data, header);
		case TcpSocket.PUBCOMP:
			return new MqttPubcomp(data, header);
		case TcpSocket.SUBSCRIBE:
			return new MqttSubscribe(data, header);
		case TcpSocket.SUBACK:
			return new MqttSuback(data, header);
		case TcpSocket.UNSUBSCRIBE:
			return new MqttUnsubscribe(data, header);
		case TcpSocket.UNSUBACK:
			return new MqttUnsuback(data, header);
		case TcpSocket.PINGREQ:
			return new MqttPingreq(data, header);
		case TcpSocket.PINGRESP:
			return new MqttPingresp(data, header);
		case TcpSocket.DISCONNECT:
			return new MqttDisconnect(data, header);
		case TcpSocket.ISSUBSCRIBE:
			return new MqttIsSubs(data, header);
		case TcpSocket.ISSUBSACK:
			return new MqttIsSubsAck(data, header);
		case TcpSocket.APPLYTOKEN:
			return new MqttApplyToken(data, header);
		case TcpSocket.APPLYTOKENACK:
			return new MqttApplyTokenAck(data, header);
		case TcpSocket.LOGOUT:
			return new MqttLogOut(data, header);
		case TcpSocket.LOGOUTACK:
			return new MqttLogOutAck(data, header);
		case TcpSocket.SUBSCRIBEEX:
			return new MqttSubscribeEx(data, header);
		case TcpSocket.SUBACKEX:
			return new MqttSubackEx(data, header);
		case TcpSocket.UNSUBSCRIBEEX:
			return new MqttUnsubscribeEx(data, header);
		case TcpSocket.UNSUBACKEX:
			return new MqttUnsubackEx(data, header);
		case TcpSocket.DATAREPORT:
			return new MqttDataReport(data, header);
		case TcpSocket.DATAREPORTACK:
			return new MqttDataReportAck(data, header);
		default:
			// The method never returns null: any unrecognised code ends here, and callers must
			// treat the exception as a bad packet.
			throw new MqttException("unknown packet, type:" + type);
		}
	}
}
