package com.ibm.mqtt;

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
		switch (type) {
		case 1:
			return new MqttConnect(data, header);
		case 2:
			return new MqttConnack(data, header);
		case 3:
			return new MqttPublish(data, header);
		case 4:
			return new MqttPuback(data, header);
		case 5:
			return new MqttPubrec(data, header);
		case 6:
			return new MqttPubrel(data, header);
		case 7:
			return new MqttPubcomp(data, header);
		case 8:
			return new MqttSubscribe(data, header);
		case 9:
			return new MqttSuback(data, header);
		case 10:
			return new MqttUnsubscribe(data, header);
		case 11:
			return new MqttUnsuback(data, header);
		case 12:
			return new MqttPingreq(data, header);
		case 13:
			return new MqttPingresp(data, header);
		case 14:
			return new MqttDisconnect(data, header);
		case 15:
			return new MqttIsSubs(data, header);
		case 16:
			return new MqttIsSubsAck(data, header);
		case 17:
			return new MqttApplyToken(data, header);
		case 18:
			return new MqttApplyTokenAck(data, header);
		case 19:
			return new MqttLogOut(data, header);
		case 28:
			return new MqttLogOutAck(data, header);
		case 29:
			return new MqttSubscribeEx(data, header);
		case 30:
			return new MqttSubackEx(data, header);
		case 31:
			return new MqttUnsubscribeEx(data, header);
		case 32:
			return new MqttUnsubackEx(data, header);
		case 33:
			return new MqttDataReport(data, header);
		case 34:
			return new MqttDataReportAck(data, header);
		default:
			throw new MqttException("unknown packet, type:" + type);
		}
	}
}
