/*
 * Holds the state every packet type shares: type, msgId, DUP, QoS and payload. A received buffer
 * is kept as message, and only DUP and QoS are read from it here. Each subclass's process hands
 * the packet to an MqttProcessor overload.
 */
package com.ibm.mqtt;

/**
 * 报文基类。固定头部3字节：2字节报文类型（大端），1字节标志（DUP 0x08, QoS 0x06）；
 * 其后为剩余长度（每字节低7位，低位组在前，最高位为1表示还有后续字节，最多4字节），再后为报文体。
 * 子类的 toBytes 先按3字节头部组装 message，再调用 createMsgLength 插入剩余长度。
 * 负载（getPayload）不在 message 中，由发送方紧随其后写出，但计入剩余长度。
 */
public abstract class MqttPacket {
    //组装或收到的报文
    protected byte[] message;
    private short msgType;
    private long msgId;
    private boolean dup;
    private int qos;
    private byte[] payload;

    public MqttPacket() {
    }

    /**
     * 由收到的数据构造，只读取头部标志，报文体由子类解析
     */
    public MqttPacket(byte[] data) {
        message = data;
        // Buffers shorter than 3 bytes leave DUP false and QoS 0.
        if (data != null && data.length >= 3) {
            dup = (data[2] & 0x08) != 0;
            qos = (data[2] >> 1) & 0x03;
        }
    }

    public abstract void process(MqttProcessor processor) throws MqttException;

    /**
     * 3字节固定头部
     */
    public byte[] toBytes() {
        // QoS is shifted into bits 1 and 2 beside DUP 0x08, and msgType's high byte is written
        // first.
        byte flags = (byte) ((dup ? 0x08 : 0) | (qos << 1));
        return new byte[]{(byte) (msgType >> 8), (byte) msgType, flags};
    }

    /**
     * 在 message 的3字节头部之后插入剩余长度
     */
    protected void createMsgLength() {
        // The remaining length counts the body after the 3 header bytes plus the payload. For
        // example, 200 gives 200 % 128 = 72, with 0x80 set because 1 is left over, then 1; that is
        // the bytes 0xC8 0x01 and count 2.
        int length = message.length - 3 + (payload == null ? 0 : payload.length);
        byte[] encoded = new byte[4];
        int count = 0;
        do {
            byte digit = (byte) (length % 128);
            length /= 128;
            if (length > 0) {
                digit |= 0x80;
            }
            encoded[count++] = digit;
        } while (length > 0 && count < 4);
        // The new array holds the header, then count length bytes, then the old body, so message
        // grows by count.
        byte[] whole = new byte[message.length + count];
        System.arraycopy(message, 0, whole, 0, 3);
        System.arraycopy(encoded, 0, whole, 3, count);
        System.arraycopy(message, 3, whole, 3 + count, message.length - 3);
        message = whole;
    }

    public short getMsgType() {
        return msgType;
    }

    public void setMsgType(short msgType) {
        this.msgType = msgType;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setDup(boolean dup) {
        this.dup = dup;
    }

    public int getQos() {
        return qos;
    }

    public void setQos(int qos) {
        this.qos = qos;
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }
}
