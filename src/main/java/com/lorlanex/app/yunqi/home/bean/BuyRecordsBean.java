/*
 * Declares an empty type with an empty nested RecordsBean; neither has any fields.
 */
package com.lorlanex.app.yunqi.home.bean;

public class BuyRecordsBean {

    public static class RecordsBean {
    }
}
