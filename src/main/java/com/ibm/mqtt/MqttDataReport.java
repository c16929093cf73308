/*
 * Builds the data report packet, which carries a message id, client id, user id, app id, a
 * count-prefixed list of string key/value pairs, a platform byte and a push-way code after the
 * three-byte fixed header. toBytes works in two passes: it encodes every field and sums their
 * sizes, then allocates the buffer once and copies the pieces in the same order. The decoding
 * constructor reads only the message id.
 */
package com.ibm.mqtt;

import com.edu.common.Trace;
import com.edu.push.IPushClient;
import com.edu.push.TcpSocket;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MqttDataReport extends MqttPacket {

	/**
	 * Entries to report. Each key and value is encoded separately, and the entry count is cast to
	 * short, so a map with more than 32767 entries would wrap.
	 */
	public Map<String, String> datas = new HashMap<String, String>();
	public String clientId = null;
	public String appId = null;
	public long uid = 0;
	/**
	 * Platform and push way go on the wire as enum ordinals, so reordering the constants in either
	 * enum changes the bytes sent.
	 */
	public IPushClient.KPUSH_PLATFORM platform = IPushClient.KPUSH_PLATFORM.KPUSH_PLATFORM_ANDROID;
	public IPushClient.KPUSH_WAY pushway = IPushClient.KPUSH_WAY.KPUSH_WAY_EDU;
	public MqttDataReport() {
		super();
		setMsgType(TcpSocket.DATAREPORT);
	}
	
	public MqttDataReport(byte[] msgBytes, int header) {
		super(msgBytes);
		setMsgType(TcpSocket.DATAREPORT);
		//初始化标识
		int index = header;
		setMsgId(MqttUtils.toLong(msgBytes, index));
	}
	
	public void process(MqttProcessor processor) throws MqttException {
		if (processor == null) {
			Trace.print("[pushsdk] MqttProcessor null");
			return;
		}
		
		processor.process(this);
	}
	
	private void uncompressTopic() {
		
	}
	
	public void compressTopic() {
		
	}
	
	/**
	 * 获取数据包
	 */
	public byte[] toBytes() {
		int indexTotal = 0;
		int indexTemp = -1;
		
		byte msgIdArray[] = MqttUtils.LongToUTF(getMsgId());
		//拷贝客户端ID
		byte clientIdArray[] = MqttUtils.StringToUTF(clientId);
		// The 3 header bytes and the 8 bytes for the message id and the user id are added by hand,
		// so they must match what the encoders return, or the copy pass will not fit the buffer.
		indexTemp = clientIdArray == null?2:clientIdArray.length;
		//固定头部 + msgId + 客户端ID
		indexTotal = 3 + 8 + indexTemp;
		//拷贝UID
		byte uidArray[] = MqttUtils.LongToUTF(uid);
		indexTotal += 8;
		//拷贝APPID
		byte[] appIdArray = MqttUtils.StringToUTF(appId);
		indexTotal += (appIdArray == null?2:appIdArray.length);

		//拷贝数据集合数量
		byte[] datasNumArray = MqttUtils.ShortToUTF((short) datas.size());
		indexTotal += 2;
		
		byte[][] tempkeyArray =  new byte[datas.size()][];
		byte[][] tempValueArray =  new byte[datas.size()][];
		Set<String> dataKeys = datas.keySet();
		Collection<String> dataValues = datas.values();
		Iterator<String> keyIterator = dataKeys.iterator();
		Iterator<String> valueIterator = dataValues.iterator();
		int index = 0;
		// Keys and values come from two iterators over the same map, advanced in step, so the i-th
		// encoded key is stored beside the i-th encoded value; index counts the pairs for the copy
		// loop below.
		while(keyIterator.hasNext() && valueIterator.hasNext()) {
			String key = keyIterator.next();
			byte[] keyArray = MqttUtils.StringToUTF(key);
			tempkeyArray[index] = keyArray;
			indexTotal += (keyArray == null?2:keyArray.length);
			String value = valueIterator.next();
			byte[] valArray = MqttUtils.StringToUTF(value);
			tempValueArray[index] = valArray;
			indexTotal += (valArray == null?2:valArray.length);
			index++;
		}
		//拷贝设备类型
		indexTotal += 1;
		//拷贝推送方式
		byte[] pushWayArray= MqttUtils.ShortToUTF((short)(pushway.ordinal()));
		indexTotal += pushWayArray.length;
		
		// Example: a client id encoded to 6 bytes, an app id to 5, one entry whose key and value
		// encode to 4 and 7, and a 2-byte push way give 3 + 8 + 6 + 8 + 5 + 2 + 4 + 7 + 1 + 2 = 46
		// bytes.
		message = new byte[indexTotal];
		
		//根据基本头部生成数据包
		byte[] tempArray = super.toBytes();
		
		//拷贝固定头部
		indexTemp = 3;
		System.arraycopy(tempArray, 0, message, 0, indexTemp);
		//拷贝msgId
		System.arraycopy(msgIdArray, 0, message, indexTemp, msgIdArray.length);
		indexTemp += msgIdArray.length;
		//拷贝客户端ID
		System.arraycopy(clientIdArray, 0, message, indexTemp, clientIdArray.length);
		indexTemp += clientIdArray.length;
		
		//拷贝UID
		System.arraycopy(uidArray, 0, message, indexTemp, uidArray.length);
		indexTemp += uidArray.length;
		
		//拷贝APPID
		System.arraycopy(appIdArray, 0, message, indexTemp, appIdArray.length);
		indexTemp += appIdArray.length;

		//拷贝数据集合
		System.arraycopy(datasNumArray, 0, message, indexTemp, datasNumArray.length);
		indexTemp += datasNumArray.length;

		for (int j=0; j<datas.size(); j++) {
			System.arraycopy(tempkeyArray[j], 0, message, indexTemp, tempkeyArray[j].length);
			indexTemp += tempkeyArray[j].length;
			System.arraycopy(tempValueArray[j], 0, message, indexTemp, tempValueArray[j].length);
			indexTemp += tempValueArray[j].length;
		}

		//拷贝设备类型
		message[indexTemp] = (byte)platform.ordinal();
		indexTemp += 1;
		//拷贝推送方式
		System.arraycopy(pushWayArray, 0, message, indexTemp, pushWayArray.length);
		//长度
		createMsgLength();
		
		return message;		
	}
}
