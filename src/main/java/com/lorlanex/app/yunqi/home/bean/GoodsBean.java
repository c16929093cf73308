/*
 * Declares an empty type with no fields or methods, carrying no data.
 */
package com.lorlanex.app.yunqi.home.bean;

public class GoodsBean {
}
