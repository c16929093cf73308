/*
 * Forms the visitor side of packet dispatch. Each packet's process calls processor.process(this),
 * and because this has the subclass's static type there, Java picks the matching overload at
 * compile time. A new packet class therefore needs its own overload here and in every
 * implementation. There is no overload for MqttDisconnect, whose process does nothing. Any method
 * may throw MqttException, and the packet's process passes it on.
 */
package com.ibm.mqtt;

/**
 * 报文处理者：各报文的 process 把自己交给对应的方法
 */
public interface MqttProcessor {
    void process(MqttConnect packet) throws MqttException;

    void process(MqttConnack packet) throws MqttException;

    void process(MqttPublish packet) throws MqttException;

    void process(MqttPuback packet) throws MqttException;

    void process(MqttPubrec packet) throws MqttException;

    void process(MqttPubrel packet) throws MqttException;

    void process(MqttPubcomp packet) throws MqttException;

    void process(MqttSubscribe packet) throws MqttException;

    void process(MqttSuback packet) throws MqttException;

    void process(MqttUnsubscribe packet) throws MqttException;

    void process(MqttUnsuback packet) throws MqttException;

    void process(MqttPingreq packet) throws MqttException;

    void process(MqttPingresp packet) throws MqttException;

    void process(MqttApplyTokenAck packet) throws MqttException;

    void process(MqttIsSubsAck packet) throws MqttException;

    void process(MqttLogOutAck packet) throws MqttException;

    void process(MqttDataReport packet) throws MqttException;

    void process(MqttDataReportAck packet) throws MqttException;

    void process(MqttSubscribeEx packet) throws MqttException;

    void process(MqttSubackEx packet) throws MqttException;

    void process(MqttUnsubscribeEx packet) throws MqttException;

    void process(MqttUnsubackEx packet) throws MqttException;
}
