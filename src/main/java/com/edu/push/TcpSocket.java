/*
 * Reads and writes push protocol frames over an MqttAdapter socket whose class is loaded by
 * reflection. init records the timeout and loads the class, and connect must follow it to open the
 * streams and set the connected flag. Any I/O failure calls disconnect, which clears that flag, so
 * later reads and writes return 10013 until a new instance connects. A frame holds three fixed
 * bytes, with the command in the first two, then a 7-bit-group remaining length, then the body.
 * readPacket assembles one frame, decodePacket builds the matching packet class, and its fields
 * are copied into the caller's packet.
 */
package com.edu.push;

import com.edu.common.Trace;
import com.ibm.mqtt.MqttAdapter;
import com.ibm.mqtt.MqttApplyToken;
import com.ibm.mqtt.MqttApplyTokenAck;
import com.ibm.mqtt.MqttConnack;
import com.ibm.mqtt.MqttDataReportAck;
import com.ibm.mqtt.MqttException;
import com.ibm.mqtt.MqttIsSubs;
import com.ibm.mqtt.MqttIsSubsAck;
import com.ibm.mqtt.MqttLogOut;
import com.ibm.mqtt.MqttLogOutAck;
import com.ibm.mqtt.MqttPacket;
import com.ibm.mqtt.MqttPingreq;
import com.ibm.mqtt.MqttPingresp;
import com.ibm.mqtt.MqttPuback;
import com.ibm.mqtt.MqttPubcomp;
import com.ibm.mqtt.MqttPublish;
import com.ibm.mqtt.MqttPubrec;
import com.ibm.mqtt.MqttPubrel;
import com.ibm.mqtt.MqttSuback;
import com.ibm.mqtt.MqttSubackEx;
import com.ibm.mqtt.MqttSubscribe;
import com.ibm.mqtt.MqttSubscribeEx;
import com.ibm.mqtt.MqttUnsuback;
import com.ibm.mqtt.MqttUnsubackEx;
import com.ibm.mqtt.MqttUnsubscribe;
import com.ibm.mqtt.MqttUnsubscribeEx;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class TcpSocket {

    //协议指令常量定义
	public final static short CONNECT = 1;
	/**
	 * Command values carried in the first two bytes of each frame; decodePacket switches on these.
	 */
	public final static short CONNACK = 2;
	public final static short PUBLISH = 3;
	public final static short PUBACK = 4;
	public final static short PUBREC = 5;
	public final static short PUBREL = 6;
	public final static short PUBCOMP = 7;
	public final static short SUBSCRIBE = 8;
	public final static short SUBACK = 9;
	public final static short UNSUBSCRIBE = 10;
	public final static short UNSUBACK = 11;
	public final static short PINGREQ = 12;
	public final static short PINGRESP = 13;
	public final static short DISCONNECT = 14;
	public final static short ISSUBSCRIBE = 15;
	public final static short ISSUBSACK = 16;
	public final static short APPLYTOKEN = 17;
	public final static short APPLYTOKENACK = 18;
    public final static short LOGOUT = 19;
    public final static short LOGOUTACK = 28;
	
    public final static short SUBSCRIBEEX = 29;
    public final static short SUBACKEX = 30;
    public final static short UNSUBSCRIBEEX = 31;
    public final static short UNSUBACKEX = 32;
    public final static short DATAREPORT = 33;
    public final static short DATAREPORTACK = 34;
    
    /**
     * Set by init; connect instantiates it, so calling connect without a successful init fails
     * with 10014.
     */
    private Class<?> socketClass;
    private MqttAdapter socket; // MqttSocket对象
    private DataInputStream stream_in = null; // 读数据流
    private DataOutputStream stream_out = null; // 写数据流

    private String connection; // 连接字符串
    /**
     * Set only after both streams are open and cleared by disconnect; the read loops stop as soon
     * as it turns false.
     */
    private boolean isConnected = false; // socket连接成功标志

    /**
     * Defaults to 5 until init overrides it, and is passed to the adapter's setTimeOut.
     */
    private int sockTimeOut;
    
    public TcpSocket() {
        sockTimeOut = 5;
        socketClass = null;
        socket = null;
    	stream_in = null;
    	stream_out = null;
    	isConnected = false;
    }
    
    public int init(int sockTimeOut) {
    	try {
    		this.sockTimeOut = sockTimeOut;
    		// A missing class returns 10012 and leaves socketClass null.
    		socketClass = Class
    				.forName("com.ibm.mqtt.j2se.MqttJavaNetSocket");
    		return 0;
    	} catch (ClassNotFoundException e) {
    		Trace.print(4, "ClassNotFoundException: " + e.getMessage());
    		return 10012;
    	}
    }
    
    public int connect(String url) {
		Trace.print(2, "connect url(" + url + ")");
        try {
			connection = url;
            socket = (MqttAdapter) socketClass.newInstance();
			socket.setTimeOut(sockTimeOut);
            // 设置连接字符串
        	socket.setConnection(connection, 0);

            // Net & Out流的初始化
            stream_in = new DataInputStream(socket.getInputStream());
            stream_out = new DataOutputStream(socket.getOutputStream());
        	// Set last, so a failure at any earlier step leaves the flag false after disconnect.
        	isConnected = true;
		} catch (IOException e) {
			Trace.print(4, "IOException: " + e.getMessage());
            disconnect();
            return 10002;
		} catch (Exception e) {
			Trace.print(4, "Exception: " + e.getMessage());
            disconnect();
            return 10014;
		}

        Trace.print(2, "connect end.");
        return 0;
    }
    
    /**
     * Closes the output stream, then the input stream, then the socket, clearing each reference.
     * An exception is logged, but the flag is still cleared, so afterwards the instance always
     * reports disconnected.
     */
    public void disconnect() {
        try {
        	if (stream_out != null && socket != null) {
        		socket.closeOutputStream();
        	}
        	stream_out = null;
        	if (stream_in != null && socket != null) {
        		socket.closeInputStream();
        	}
        	stream_in = null;
        	if (socket != null) {
            	socket.close();
        	}
        	socket = null;
		} catch (IOException e) {
			Trace.print(4, "disconnect IOException:" + e.getMessage());
		} catch (Exception e) {
			Trace.print(4, "disconnect Exception:" + e.getMessage());
		}
        isConnected = false;
    }
    
    /**
     * Returns 10013 when not connected and 10015 for a null packet. An I/O failure gives 10016 and
     * any other failure 10018, and both failures disconnect.
     */
    public int writePacket(MqttPacket packet) {
    	if (stream_out == null || !isConnected) {
            return 10013;
    	}
        if (packet == null) {
            return 10015;
        }

        try {
            byte[] data = packet.getPayload();
            byte[] header = packet.toBytes();
            // Marking dup after encoding leaves the bytes of this write unaffected.
            packet.setDup(true);
       
            if (header != null)
            	stream_out.write(header);

            if (data != null)
            	stream_out.write(data);

            stream_out.flush();
            return 0;
		} catch (IOException e) {
			Trace.print(4, e.getMessage() + "");
            disconnect();
            return 10016;
		} catch (Exception e) {
			Trace.print(4, e.getMessage() + "");
            disconnect();
            return 10018;
		}
    }
    
    /**
     * Reads exactly one frame, blocking on the stream until it is complete or the read fails.
     */
    public int readPacket(MqttPacket packet) {
        // Room for the 3 fixed bytes plus at most 4 remaining-length bytes.
        byte[] head = new byte[7];
    	if (stream_in == null || !isConnected) {
            return 10013;
    	}
    	
        int length;
        int index; 
        int offset;
        int hadRead = 0;
        int result;

        // 先读取到 至少包括头部信息的数量的数据 MIN_LENGTH
        final int MIN_LENGTH = 3;
        offset = 0;
        length = MIN_LENGTH;
        result = 0;
        // Loops until exactly 3 header bytes have arrived, moving offset forward and shrinking
        // length by each partial read; e.g. a 1-byte read followed by a 2-byte read fills
        // head[0..2]. A negative total, as when the first read hits end of stream, disconnects and
        // returns 10020.
        while (isConnected) {
            if (result > 0){
                offset += result;
                if (offset >= length) offset = length - 1;
                length -= result;
                if(length < 0) length = 0;
            }
            try {
				Trace.print(1,"read offset(" + offset + ") size("+ length + ") hadRead(" + hadRead + ")");
                result = stream_in.read(head, offset, length);
			} catch (Exception e) {
				Trace.print(4,"read header exception:" + e.getMessage());
                disconnect();
                return 10017;
			}
            hadRead += result;
            
			if (hadRead == MIN_LENGTH) {
				Trace.print(1, "read " + result + "bytes of head");
                break;
            } else if (hadRead < 0 || hadRead >= MIN_LENGTH) {
				Trace.print(4, "read " + hadRead + "bytes of head, error");
                disconnect();
                return 10020;
            }
            
			Trace.print(1, "read " + result + "bytes of head, go on...");
        }

        // 包长度取决于剩余长度占用的字节数。根据实际剩余长度填充此处。
        // 另：头部占用byte数固定为MIN_LENGTH+剩余长度占用byte数。将它放入fixedHeaderLength
        index = MIN_LENGTH;
        int msglen = 0;
        // Decodes the MQTT-style remaining length: each byte adds its low 7 bits times 128^k, and
        // a set high bit means another byte follows. E.g. 0xC1 then 0x02 gives 65 + 2*128 = 321,
        // leaving index at 5.
        if (isConnected) {
            int multiplier = 1;
            byte digit;
            try {
                // 剩余长度字节数不固定，通过每字节第8位确定，为1表示有后续位。最多4位
                do {
                    digit = (byte) stream_in.read();
                    head[index] = digit;
                    msglen += ((digit & 0x7F) * multiplier);
                    multiplier *= 128;
                    index++;
                } while ((digit & 0x80) != 0 && index < head.length);
                // Four continuation bytes fill head, so a high bit still set on the last one is
                // rejected.
                if ((digit & 0x80) != 0) {
                    Trace.print(4, "read packet length error");
                    disconnect();
                    return 10020;
                }
            } catch (Exception e) {
                Trace.print(4,"read packet length exception:" + e.getMessage());
                disconnect();
                return 10017;
            }
        }
        // Between 3 and 7: the fixed bytes plus the length bytes; decoding of the body starts at
        // this offset.
        int fixedHeaderLength = index;

        // 根据MQTT协议。头部占用字节数等于 msglen（剩余长度占用）+
        // MIN_LENGTH（头部固定字节数）。
        // 这里的length 是表示将要读取到的字节数，即 数据报减去头部的长度。
        length = msglen;
        
        // 根据报文长度，建立byte
        byte[] packet_data = new byte[fixedHeaderLength + msglen];

        // 将读到的头部信息添加到 packet_data
        for (int i = 0; i < fixedHeaderLength; i++) {
            packet_data[i] = head[i];
        }

        // 接下去根据length 读取剩余数据。
        offset = fixedHeaderLength;

        // Built as (b0 << 8) + b1, so e.g. bytes 0x00 0x1E give 30, SUBACKEX.
        short command = 0;
        // 获取字节长度超过2的命令的命令值。
        if (packet_data.length >= 2)
            command = (short) ((((int) packet_data[0]) << 8) + ((int) packet_data[1]));

        result = 0;
        // Reads until msglen body bytes are in place, tolerating short reads; a zero-length body
        // exits on the first pass, and end of stream returns 10020.
        while (isConnected) {
            // 只有 length 大于0才需要继续读取。
            try {
                if (length > 0)
                    result = stream_in.read(packet_data, offset, length);
                else
                	result = 0;
            } catch (Exception e) {
            	Trace.print(4,"read packet payload exception:" + e.getMessage());
                disconnect();
                return 10017;
            }
            
            if (result < 0) {
                Trace.print(4,"read packet payload end of stream");
                disconnect();
                return 10020;
            }

            // 获取剩余长度，并保存
            length -= result;
            offset += result;

            if (length <= 0)
                break;

            Trace.print(1,"read packet payload remain:" + length);
        }

        // 数据已全部填充。 根据消息命令值 解析消息，并填入调用方的报文。
        try {
            // The frame has already been consumed whole, so a decode failure returns 10021 and
            // leaves the connection up.
            MqttPacket received = decodePacket(packet_data, fixedHeaderLength, command);
            if (received != null) {
                packet.setMsgType(received.getMsgType());
                // Fields are copied only when the decoded class is exactly the caller's class;
                // otherwise only the message type is set, which callers can still test.
                if (received.getClass() == packet.getClass()) {
                    // Walks up the class hierarchy and copies every non-static field, private ones
                    // included, by reflection.
                    for (Class<?> c = packet.getClass(); c != Object.class; c = c.getSuperclass()) {
                        for (Field field : c.getDeclaredFields()) {
                            if (!Modifier.isStatic(field.getModifiers())) {
                                field.setAccessible(true);
                                field.set(packet, field.get(received));
                            }
                        }
                    }
                }
            }
            // Also 0 when decoding yields null, e.g. for CONNECT, DISCONNECT or an unlisted
            // command; the caller's packet is then left untouched.
            return 0;
		} catch (Exception e) {
            Trace.print(4,"decode exception:" + e.getMessage());
            return 10021;
		}
    }
    
    /**
     * Maps a command to the packet class whose constructor parses the bytes from start. CONNECT
     * and DISCONNECT return null silently, and unlisted commands such as DATAREPORT are logged and
     * return null.
     */
    private MqttPacket decodePacket(byte[] data, int start, short cmd) throws MqttException {
        MqttPacket ret = null;
        if (data == null){
            return null;
        }
        // parse result packet.
        switch (cmd) {
        	case CONNACK:
        		ret = new MqttConnack(data, start);
        		break;
        	case SUBACK:
        		ret = new MqttSuback(data, start);
        		break;
        	case UNSUBACK:
        		ret = new MqttUnsuback(data, start);
        		break;
        	case PUBLISH:
        		ret = new MqttPublish(data, start);
        		break;
        	case PUBACK:
        		ret = new MqttPuback(data, start);
        		break;
        	case PUBREC:
        		ret = new MqttPubrec(data, start);
        		break;
        	case PUBREL:
        		ret = new MqttPubrel(data, start);
        		break;
        	case PUBCOMP:
        		ret = new MqttPubcomp(data, start);
        		break;
        	case PINGREQ:
        		ret = new MqttPingreq(data, start);
        		break;
        	case PINGRESP:
        		ret = new MqttPingresp(data, start);
        		break;
        	case CONNECT:
        		break;
        	case DISCONNECT:
        		break;
        	case SUBSCRIBE:
        		ret = new MqttSubscribe(data, start);
        		break;
        	case UNSUBSCRIBE:
        		ret = new MqttUnsubscribe(data, start);
        		break;
        	case ISSUBSCRIBE:
        		ret = new MqttIsSubs(data, start);
        		break;
        	case ISSUBSACK:
        		ret = new MqttIsSubsAck(data, start);
        		break;
        	case APPLYTOKEN:
        		ret = new MqttApplyToken(data, start);
        		break;
        	case APPLYTOKENACK:
        		ret = new MqttApplyTokenAck(data, start);
        		break;
        	case LOGOUT:
        		ret = new MqttLogOut(data, start);
        		break;
            case LOGOUTACK:
                ret = new MqttLogOutAck(data, start);
                break;
            case SUBSCRIBEEX:
                ret = new MqttSubscribeEx(data, start);
                break;
            case SUBACKEX:
                ret = new MqttSubackEx(data, start);
                break;
            case UNSUBSCRIBEEX:
                ret = new MqttUnsubscribeEx(data, start);
                break;
            case UNSUBACKEX:
                ret = new MqttUnsubackEx(data, start);
                break; 
        	case DATAREPORTACK:
        		ret = new MqttDataReportAck(data, start);
        		break;
        		
        	default:
                Trace.print(4,"unknown packet, cmd:" + cmd);
        		break;
        }

        return ret;

    }

	/**
	 * Reports the flag only, so a peer closing the connection is noticed only at the next failed
	 * read or write.
	 */
	public boolean hadConnected() {
		return isConnected;
	}
}
