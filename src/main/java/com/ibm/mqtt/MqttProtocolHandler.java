/*
 * Splits a received byte buffer into packets, decodes each one and reacts to the results through
 * the processor callbacks. handle reads each three-byte fixed header and its variable length,
 * copies header and body into a new array and passes it to Mqtt.decode; the decoded packet calls
 * back into one of the process overloads. Most overloads only log. The ones that act set the
 * client's connection state, answer QoS 2 publishes and deliver them, store the push token and
 * settle logout replies.
 */
package com.ibm.mqtt;

import com.edu.common.Trace;

import java.util.Hashtable;

public class MqttProtocolHandler implements MqttProcessor {
	
	private PushNioClient pushClient = null;

	// QoS 2 未完成的publish
	private Hashtable qos2PubsArrived = new Hashtable();
	
	private MqttProtocolHandler() {
	}

	MqttProtocolHandler(PushNioClient client) {
		pushClient = client;
	}

	/**
	 * Returns -1 when fewer than 4 bytes are given, and 0 otherwise, including when it stops early
	 * on a truncated header or length. A length larger than the array is clamped to data.length.
	 */
	public int handle(byte[] data, int length) {
		if (length < 4) {
			Trace.print(3, "packet less than 4 bytes.");
			return -1;
		}
		//固定头部3字节 + 剩余长度(每字节低7位，最多4字节)
		byte[] header = new byte[7];
		int index = 0;
		
		if (length > data.length) {
			length = data.length;
		}
		
		while (index < length) {
			if (index + 3 > length) {
				Trace.print(3, "packet header incomplete.");
				break;
			}
			//get header
			System.arraycopy(data, index, header, 0, 3);
			int i = 3;             //初始位置
			int symbol = 0;        //当前长度字节
			int rLength = 0;       //截取可变长度
			int multiplier = 1;    //倍加
			boolean lengthComplete = true;

			// Decodes the remaining length from up to four bytes, 7 low bits each, least
			// significant first, continuing while the top bit is set. E.g. bytes 0x80 0x01 give 0
			// + 1 * 128 = 128 and leave i at 5, while a single 0x05 gives 5 and leaves i at 4.
			do {
				// Stops if the length bytes run past the data, or if a fifth length byte would be
				// needed, since header holds only 3 + 4 bytes.
				if (index + i >= length || i >= header.length) {
					lengthComplete = false;
					break;
				}
				symbol = data[index + i];
				header[i] = (byte) symbol;
				rLength += (symbol & 0x7F) * multiplier;
				multiplier *= 128;
				i++;
			} while (0 != (symbol & 0x80));

			if (!lengthComplete) {
				Trace.print(3, "packet length invalid.");
				break;
			}

			//组装包数据
			int nextMsgIndex = i + rLength;  
									
			// If the body is shorter than announced, the packet is only logged; index still jumps
			// by the full announced size, which lands past length and ends the loop.
			int lastLength = length - (index + i);
			if ((lastLength) < rLength) {
				Trace.print(3, "packet lost, will:" + rLength 
						+ ", real:" + lastLength);
			} else {
				// Each message holds the header bytes followed by the body, so decoders see the
				// fixed header at offset 0 and the body starting at i, which is also passed on as
				// the header length.
				byte[] message = new byte[nextMsgIndex]; //依据i组装数据段
				for (int j = 0; j < i; j++) {
					message[j] = header[j];
				}
				System.arraycopy(data, index + i, message, i, rLength);//追加body

				// The first two bytes form the packet type passed to decode along with the header
				// length i.
				short msgType = (short) ((message[0] << 8) + message[1]);
				// A decode or processing failure for one packet is logged, and the loop moves on
				// to the next packet.
				try {
					MqttPacket packet = Mqtt.decode(message, i, msgType); //生成具体类
					packet.process(this);
				} catch (MqttException e) {
					Trace.print(4, e.getMessage() + " " + e.getLocalizedMessage() + " " + e.toString());
				}
			}
			index += nextMsgIndex; //定位下一条
		}

		return 0;
	}
	
	public void process(MqttConnect paramMqttConnect) throws MqttException { 
		Trace.print(1, "process MqttConnect");
	}

	public void process(MqttConnack paramMqttConnack) throws MqttException {
		Trace.print(1, "process MqttConnack");
		// Every connection acknowledgement clears all unreleased publishes. Return code 0 marks
		// the client connected; any other code sets it back to connecting.
		if (qos2PubsArrived != null) {
			qos2PubsArrived.clear();
		} 
		if (pushClient != null) {
			if (paramMqttConnack.returnCode == 0) {
				Trace.print(2, "connect ack success.");
				pushClient.setPushConnState(PushNioClient.PUSHCONN_STATE.CONNECTED);
			} else {
				Trace.print(4, "connect ack error:" + (int) paramMqttConnack.returnCode);
				pushClient.setPushConnState(PushNioClient.PUSHCONN_STATE.CONNECTING);
			}
		}
	}
	
	public void process(MqttPublish paramMqttPublish) throws MqttException {
		Trace.print(1, "process MqttPublish");
		if (qos2PubsArrived != null) {
			// First step of the QoS 2 exchange: the publish is stored but not delivered, and a
			// PUBREC with the same message id is sent back.
			qos2PubsArrived.put(Long.toString(paramMqttPublish.getMsgId()), paramMqttPublish);
		}		
		if (pushClient != null) {
			MqttPubrec rec = new MqttPubrec();
			rec.setMsgId(paramMqttPublish.getMsgId());
			pushClient.send(rec.toBytes(), true, true);			
		}	
	}
	
	public void process(MqttPuback paramMqttPuback) throws MqttException {
		Trace.print(1, "process MqttPuback");
	}

	public void process(MqttPubrec paramMqttPubrec) throws MqttException {
		Trace.print(1, "process MqttPubrec");
	}

	public void process(MqttPubrel paramMqttPubrel) throws MqttException { 
		Trace.print(1, "process MqttPubrel");
		Long lMsgId = paramMqttPubrel.getMsgId();

		// On release, the stored publish's topic and payload go to the client, the entry is
		// removed and a PUBCOMP is sent. If no publish is stored for the id, nothing is delivered,
		// but the PUBCOMP is still sent.
		if (qos2PubsArrived != null && pushClient != null) {
			MqttPublish pub = (MqttPublish) qos2PubsArrived.get(lMsgId.toString());
			if (pub != null) {
				pushClient.publishArrived(pub.topicName, pub.getPayload());
			}
			qos2PubsArrived.remove(lMsgId.toString());
			
			MqttPubcomp pubComp = new MqttPubcomp();
			pubComp.setMsgId(lMsgId);
			pushClient.send(pubComp.toBytes(), true, true);
		}
	}
	
	public void process(MqttPubcomp paramMqttPubcomp) throws MqttException  {
		Trace.print(1, "process MqttPubcomp");
	}
	
	public void process(MqttSubscribe paramMqttSubscribe) throws MqttException  {
		Trace.print(1, "process MqttSubscribe");
	}
	
	public void process(MqttSuback paramMqttSuback) throws MqttException  {
		Trace.print(1, "process MqttSuback");
	}
	
	public void process(MqttUnsubscribe paramMqttUnsubscribe) throws MqttException {
		Trace.print(1, "process MqttUnsubscribe");
	}
	
	public void process(MqttUnsuback paramMqttUnsuback) throws MqttException  {
		Trace.print(1, "process MqttUnsuback");
	}
	
	public void process(MqttDataReport paramMqttDataReport) throws MqttException {
		
	}
	
	public void process(MqttDataReportAck paramMqttDataReportAck) throws MqttException {
		
	}
	
	public void process(MqttPingreq paramMqttPingreq) throws MqttException {
		Trace.print(1, "process MqttPingreq");
	}
	
	public void process(MqttPingresp paramMqttPingresp) throws MqttException {
		Trace.print(1, "process MqttPingresp");
	}
	
	public void process(MqttDisconnect paramMqttDisconnect) throws MqttException {
		Trace.print(1, "process MqttDisconnect");
	}
	
	public void process(MqttIsSubs paramMqttIsSubs) throws MqttException{
		Trace.print(1, "process MqttIsSubs");
	}
	
	public void process(MqttIsSubsAck paramMqttIsSubsAck) throws MqttException{
		Trace.print(1, "process MqttIsSubsAck");
	}
	
	public void process(MqttApplyToken paramMqttApplyToken) throws MqttException{
		Trace.print(1, "process MqttApplyToken");
	}
	
	public void process(MqttApplyTokenAck paramMqttApplyTokenAck) throws MqttException{
		Trace.print(1, "process MqttApplyTokenAck");
		if(pushClient != null){
			pushClient.setPushToken(paramMqttApplyTokenAck.getToken());
		}
	}
	
	public void process(MqttLogOutAck paramMqttLogOutAck) throws MqttException{
		Trace.print(1, "process MqttLogOutAck");
		
		if (pushClient != null) {
            // A nonzero result code reports error 10006 to the client; on success, the request for
            // the returned user id is removed.
            if(paramMqttLogOutAck.getRc() != 0){  //注销失败
            	pushClient.onError(10006, "logout error");
            }else{
            	pushClient.removeRequest(paramMqttLogOutAck.getYyuid());
            }
         }
	}
	
	
	public void process(MqttUnsubackEx paramMqttUnsubackEx) throws MqttException {
		Trace.print(1, "process MqttUnsubackEx");
	}
	
	public void process(MqttUnsubscribeEx paramMqttUnsubscribeEx) throws MqttException {
		Trace.print(1, "process MqttUnsubscribeEx");
	}

	public void process(MqttSubackEx paramMqttSubackEx) throws MqttException {
		Trace.print(1, "process MqttSubackEx");
	}
	
	public void process(MqttSubscribeEx paramMqttSubscribeEx) throws MqttException {
		Trace.print(1, "process MqttSubscribeEx");
	}
	
	public boolean supportTopicNameCompression() {
		return false;
	}
}
