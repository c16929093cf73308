/*
 * Implements the push calls over one TcpSocket. init stores the url and timeout and opens the
 * connection. Every request method first reconnects if the socket is missing or has dropped, and
 * returns 10013 if that still fails. Each request then validates its arguments, builds a packet
 * stamped with the next id from the shared msgId counter, writes it, and reads packets until one
 * of the expected acknowledgement type arrives. The result is 0, a socket error code or the
 * server's return code. Calls wait synchronously and share socket_ and msgId with no locking.
 */
package com.edu.push;

import com.edu.common.Trace;
import com.ibm.mqtt.MqttConnack;
import com.ibm.mqtt.MqttConnect;
import com.ibm.mqtt.MqttDataReport;
import com.ibm.mqtt.MqttDataReportAck;
import com.ibm.mqtt.MqttLogOut;
import com.ibm.mqtt.MqttLogOutAck;
import com.ibm.mqtt.MqttSubackEx;
import com.ibm.mqtt.MqttSubscribeEx;
import com.ibm.mqtt.MqttUnsubackEx;
import com.ibm.mqtt.MqttUnsubscribeEx;

import java.util.Map;

/**
 * 该类实现了推送接口
 * 
 */
public class PushClient implements IPushClient {

    /**
     * Replaced by serverConnect on every reconnect and set to null by destroy.
     */
    private TcpSocket socket_;  //tcp连接
    private String   pushUrl; //初始化的服务地址
    private int timeout;
    /**
     * Pre-incremented before each request, so the first packet carries id 1 and ids keep rising
     * across all request types.
     */
    private long msgId;
    
    public PushClient() {
        socket_ = null;
        msgId = 0;
    }

    @Override
    public int init(String url, int timeout) {
        pushUrl = url;
        this.timeout = timeout;
        return serverConnect(url, timeout);
    }
    
    /**
     * A second call finds socket_ null and does nothing; the result is always 0.
     */
    public int destroy() {
        if (socket_ != null) {
            socket_.disconnect();
            socket_ = null;
        }
        
        return 0;
    }

    /**
     * Closes the connection if the client is finalized without destroy having been called.
     */
    protected void finalize() {
    	destroy();
    };
    
    /**
     * Builds a fresh TcpSocket and returns its init error (10012 when the socket class cannot be
     * loaded) or the result of connect.
     */
    private int serverConnect(String url, int timeout) {
    	int ret = 0;
        socket_ = new TcpSocket();
        if (socket_ != null) {
        	if ((ret = socket_.init(timeout)) == 0) {
        		ret = socket_.connect(url);
        	}
        }
        return ret;
    }
    
    @Override
    public int bindContext(PushContext context) {
    	// Reconnects lazily on first use or after any socket error, since those errors disconnect.
    	// The result of serverConnect itself is ignored and only the connected flag decides
    	// whether to go on.
    	if (socket_ == null || !socket_.hadConnected()) {
    		serverConnect(pushUrl, timeout);//首次连接或掉线后
    		if (socket_ == null || !socket_.hadConnected())
    			return 10013;
    	}
        int ret = 0;
        Trace.print(2, "bindContext,(" 
        		+ context.getUid() + "," 
        		+ context.getAppId() + "," 
        		+ context.getPushway() + "," 
        		+ context.getClientId() + "," 
        		+ context.getAppVersion() +  ")");

        // Rejects with 10023 when appId or appVersion is empty, or when there is neither a
        // clientId nor a positive uid; clientId "" with uid 42 still passes.
        if (!(context.getAppId().isEmpty() 
        		|| context.getAppVersion().isEmpty()
        		|| (context.getClientId().isEmpty() && context.getUid() <= 0))) {
        	//发送连接报文
            MqttConnect connect = new MqttConnect();
            connect.context.setAppId(context.getAppId());
            connect.context.setAppVersion(context.getAppVersion());
            connect.context.setDeviceId(context.getDeviceId());
            // Platform and push way go on the wire as enum ordinals, so reordering those enums
            // changes the values sent.
            connect.context.setPlatform((byte) context.getPlatform().ordinal());
            connect.context.setPushway(context.getPushway().ordinal());
            connect.context.setSdkVersion("2.2.0");
            connect.context.setYYUid(context.getUid());
            connect.setClientId(context.getClientId());
            connect.CleanStart = false;
            connect.TopicNameCompression = false;
            connect.KeepAlive = 60; //默认设置1分钟
            connect.Will = false;
            connect.setMsgId(++msgId);
            // The reply is only awaited when the write succeeded; a failed write has already
            // disconnected and its code is returned.
            if ((ret = socket_.writePacket(connect)) == 0) {
            	MqttConnack packet = new MqttConnack();
            	// Packets of other types are read and discarded until one decoded as CONNACK
            	// arrives; ret keeps the result of the last read.
            	do {//接收连接确认
        			ret = socket_.readPacket(packet);
            	} while (packet.getMsgType() != TcpSocket.CONNACK);
            	// A nonzero server return code replaces ret, so the caller sees the server's code
            	// rather than 0.
            	if (packet.returnCode != 0) {
            		ret = packet.returnCode;
            	}
            }
            
            if (ret == 0)
            	Trace.print(2, "bindContext ok");
            else
                Trace.print(4, "bindContext error(" + ret + ")");
            return ret;
        } else {
            Trace.print(4, "bindContext error, param empty");
            return 10023;
        }
    }

    @Override
    public int unbindContext(PushContext context) {
    	if (socket_ == null || !socket_.hadConnected()) {
    		serverConnect(pushUrl, timeout);//首次连接或掉线后
    		if (socket_ == null || !socket_.hadConnected())
    			return 10013;
    	}
        // Same reconnect and validation rules as bindContext; the logout packet carries only uid,
        // appId, platform and the message id.
        int ret = 0;
        Trace.print(2, "unbindContext,(" 
        		+ context.getUid() + "," 
        		+ context.getAppId() + "," 
        		+ context.getPushway() + "," 
        		+ context.getClientId() + "," 
        		+ context.getAppVersion() +  ")");
        
        if (!(context.getAppId().isEmpty() 
        		|| context.getAppVersion().isEmpty()
        		|| (context.getClientId().isEmpty() && context.getUid() <= 0))) {
        	//发送登出报文
            MqttLogOut logOut = new MqttLogOut();
            logOut.setYyuid(context.getUid());
            logOut.setAppid(context.getAppId());
            logOut.setPlatform((byte) context.getPlatform().ordinal());
            logOut.setMsgId(++msgId);
            // As in bindContext, the reply is awaited only after a successful write and the loop
            // ends on a LOGOUTACK.
            if ((ret = socket_.writePacket(logOut)) == 0) {
            	MqttLogOutAck packet = new MqttLogOutAck();
            	do { //接收登出确认
        			ret = socket_.readPacket(packet);
            	} while (packet.getMsgType() != TcpSocket.LOGOUTACK);
            	// The server's rc overrides a successful read result.
            	if (packet.getRc() != 0) {
            		ret = packet.getRc();
            	}
            }
            if (ret == 0)
            	Trace.print(2, "unbindContext ok");
            else
                Trace.print(4, "unbindContext error(" + ret + ")");
            return ret;
        } else {
            Trace.print(4, "unbindContext error, param empty");
            return 10023;
        }
    }

    @Override
    public int subscribe(String clientId, long uid, String appId, String[] topics) {
    	if (socket_ == null || !socket_.hadConnected()) {
    		serverConnect(pushUrl, timeout);//首次连接或掉线后
    		if (socket_ == null || !socket_.hadConnected())
    			return 10013;
    	}
        // Unlike the other requests, topics may be null here; it is logged as 0 topics.
        int ret = 0;
        Trace.print(2, "subscribe,(" 
        		+ clientId + "," 
        		+ uid + "," 
        		+ appId + "," 
        		+ (topics == null ? 0 : topics.length) +  ")");
        
        if (!(appId.isEmpty() 
        		|| (clientId.isEmpty() && uid <= 0))) {
        	// With null topics nothing is sent and, after validation, 0 is returned.
        	if (topics != null) {
        		//发送订阅报文
        		MqttSubscribeEx packet = new MqttSubscribeEx();
		        packet.uid = uid;
		        packet.appId = appId;
		        packet.setTopics(topics);
		        packet.setMsgId(++msgId);
		        packet.clientId = clientId;
                // The suback's contents are not inspected, so the result reflects only the write
                // and the reads.
                if ((ret = socket_.writePacket(packet)) == 0) {
                	MqttSubackEx p = new MqttSubackEx();
                	do { //接收订阅确认
            			ret = socket_.readPacket(p);
                	} while (p.getMsgType() != TcpSocket.SUBACKEX);
                }
        	}
            
            if (ret == 0)
            	Trace.print(2, "subscribe ok");
            else
                Trace.print(4, "subscribe error(" + ret + ")");
            return ret;
        } else {
            Trace.print(4, "subscribe error, param empty");
            return 10023;
        }
    }

    @Override
    public int unsubscribe(String clientId, long uid, String appId, String[] topics) {
    	if (socket_ == null || !socket_.hadConnected()) {
    		serverConnect(pushUrl, timeout);//首次连接或掉线后
    		if (socket_ == null || !socket_.hadConnected())
    			return 10013;
    	}
        int ret = 0;
        // topics must be non-null here because its length is logged before any check.
        Trace.print(2, "unsubscribe,(" 
        		+ clientId + "," 
        		+ uid + "," 
        		+ appId + "," 
        		+ topics.length +  ")");
        
        // Same rule as subscribe: appId must be non-empty, plus either a clientId or a positive
        // uid.
        if (!(appId.isEmpty() 
        		|| (clientId.isEmpty() && uid <= 0))) {
        	//发送取消订阅报文
    		MqttUnsubscribeEx packet = new MqttUnsubscribeEx();
            packet.uid = uid;
            packet.appId = appId;
            // The caller's array is stored by reference on the packet.
            packet.topics = topics;
            packet.setMsgId(++msgId);
            packet.clientId = clientId;
            // The reply loop waits for UNSUBACKEX, and as with subscribe no server return code is
            // examined.
            if ((ret = socket_.writePacket(packet)) == 0) {
            	MqttUnsubackEx p = new MqttUnsubackEx();
            	do { //接收取消订阅确认
        			ret = socket_.readPacket(p);
            	} while (p.getMsgType() != TcpSocket.UNSUBACKEX);
            }
            
            if (ret == 0)
            	Trace.print(2, "unsubscribe ok");
            else
                Trace.print(4, "unsubscribe error(" + ret + ")");
            return ret;
        } else {
            Trace.print(4, "unsubscribe error, param empty");
            return 10023;
        }
    }

    @Override
    public int report(String clientId, long uid, String appId, KPUSH_WAY pushway, Map<String, String> datas) {
    	if (socket_ == null || !socket_.hadConnected()) {
    		serverConnect(pushUrl, timeout);//首次连接或掉线后
    		if (socket_ == null || !socket_.hadConnected())
    			return 10013;
    	}
        int ret = 0;
        // datas must be non-null because its size is logged before validation.
        Trace.print(2, "report,(" 
        		+ clientId + "," 
        		+ uid + "," 
        		+ appId + "," 
        		+ pushway + "," 
        		+ datas.size() +  ")");
        
        if (!(appId.isEmpty() 
        		|| (clientId.isEmpty() && uid <= 0))) {
        	//发送上报数据报文
        	MqttDataReport packet = new MqttDataReport();
            packet.uid = uid;
            packet.appId = appId;
            // The map is assigned by reference, so the caller should not change it while the call
            // runs.
            packet.datas = datas;
            packet.setMsgId(++msgId);
            packet.clientId = clientId;
            packet.pushway = pushway;
            if ((ret = socket_.writePacket(packet)) == 0) {
            	MqttDataReportAck p = new MqttDataReportAck();
            	do { //接收上报数据确认
        			ret = socket_.readPacket(p);
            	} while (p.getMsgType() != TcpSocket.DATAREPORTACK);
            	// A nonzero rc in the report ack replaces the read result.
            	if (p.getRc() != 0) {
            		ret = p.getRc();
            	}
            }
            if (ret == 0)
            	Trace.print(2, "report ok");
            else
                Trace.print(4, "report error(" + ret + ")");
            return ret;
        } else {
            Trace.print(4, "report error, param empty");
            return 10023;
        }
    }
}
