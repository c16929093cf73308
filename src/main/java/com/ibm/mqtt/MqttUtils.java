/*
 * Holds static helpers that turn packet fields into bytes and back. The packet classes use them to
 * parse bodies in their constructors and to assemble them in toBytes, so encoder and decoder pairs
 * here must stay mirror images.
 */
package com.ibm.mqtt;

import java.nio.charset.StandardCharsets;
import java.util.Vector;

/**
 * 报文字段编解码。整数为大端序；字符串为2字节长度 + UTF-8字节。
 */
public class MqttUtils {

    /**
     * A null string is written as an empty one, so the result is never null.
     */
    public static byte[] StringToUTF(String s) {
        byte[] bytes = s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
        byte[] utf = new byte[2 + bytes.length];
        // The length is written big-endian: 300 bytes of text give 0x01 0x2C before the text.
        utf[0] = (byte) (bytes.length >> 8);
        utf[1] = (byte) bytes.length;
        System.arraycopy(bytes, 0, utf, 2, bytes.length);
        return utf;
    }

    /**
     * 读取offset处的字符串；数据不足时返回null
     */
    public static String UTFToString(byte[] b, int offset) {
        if (b == null || offset < 0 || offset + 2 > b.length) {
            return null;
        }
        // The length is read unsigned, 0 to 65535.
        int length = ((b[offset] & 0xFF) << 8) | (b[offset + 1] & 0xFF);
        if (offset + 2 + length > b.length) {
            return null;
        }
        return new String(b, offset + 2, length, StandardCharsets.UTF_8);
    }

    /**
     * 从offset起连续读取字符串直到数据结束
     */
    public static Vector<String> UTFToStrings(byte[] b, int offset) {
        Vector<String> strings = new Vector<String>();
        // Stops at the first string that runs past the data; strings read before it are kept.
        while (b != null && offset + 2 <= b.length) {
            String s = UTFToString(b, offset);
            if (s == null) {
                break;
            }
            strings.addElement(s);
            // Reading the length again is in range because UTFToString has already checked these
            // two bytes.
            offset += 2 + utfLength(b, offset);
        }
        return strings;
    }

    /**
     * 主题后各跟1字节QoS；每项返回主题加QoS数字，如 "news2"
     */
    public static Vector<String> getTopicsWithQoS(byte[] b) {
        Vector<String> topics = new Vector<String>();
        int offset = 0;
        // Each entry needs at least 2 length bytes and 1 QoS byte to start.
        while (b != null && offset + 3 <= b.length) {
            String topic = UTFToString(b, offset);
            if (topic == null) {
                break;
            }
            offset += 2 + utfLength(b, offset);
            // A topic whose QoS byte is missing is dropped.
            if (offset >= b.length) {
                break;
            }
            // Concatenating the byte appends its decimal value, so QoS 2 gives "news2".
            topics.addElement(topic + b[offset]);
            offset++;
        }
        return topics;
    }

    private static int utfLength(byte[] b, int offset) {
        return ((b[offset] & 0xFF) << 8) | (b[offset + 1] & 0xFF);
    }

    public static byte[] LongToUTF(long value) {
        byte[] bytes = new byte[8];
        // Big-endian: the lowest byte goes last, so 0x0102 ends in 0x01 0x02, and toLong reverses
        // this.
        for (int i = 7; i >= 0; i--) {
            bytes[i] = (byte) value;
            value >>= 8;
        }
        return bytes;
    }

    public static byte[] ShortToUTF(short value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    public static long toLong(byte[] b, int offset) {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = (value << 8) | (b[offset + i] & 0xFF);
        }
        return value;
    }

    public static short toShort(byte[] b, int offset) {
        // The result is signed: 0x01 0x2C gives 300, while 0xFF 0xFF gives -1.
        return (short) (((b[offset] & 0xFF) << 8) | (b[offset + 1] & 0xFF));
    }

    public static byte[] SliceByteArray(byte[] b, int offset, int length) {
        // A negative length or a range past the end of b throws.
        byte[] slice = new byte[length];
        System.arraycopy(b, offset, slice, 0, length);
        return slice;
    }

    public static byte[] concatArray(byte[] a, byte[] b) {
        byte[] all = new byte[a.length + b.length];
        System.arraycopy(a, 0, all, 0, a.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }
}
