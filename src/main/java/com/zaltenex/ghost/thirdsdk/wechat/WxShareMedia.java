/*
 * Base share payload; getType names its concrete kind: Web, Image or MiniProgram.
 */
package com.zaltenex.ghost.thirdsdk.wechat;

public abstract class WxShareMedia {
    public enum Type {
        Web, Image, MiniProgram
    }

    public abstract Type getType();
}
