/*
 * Field-less event class, so an instance carries no data beyond its type.
 */
package com.lorlanex.app.yunqi.framework.event;

public class NetChangeEvent {
    //网络状态的变化事件
}
