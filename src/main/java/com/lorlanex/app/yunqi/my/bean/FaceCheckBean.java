/*
 * An empty type with no fields or methods.
 */
package com.lorlanex.app.yunqi.my.bean;

public class FaceCheckBean {
}
