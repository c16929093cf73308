/*
 * Reporting event describing a user action in the live room by event name, seat, button and card
 * type, optionally with goods group info and a share card type.
 */
package com.zaltenex.edu.base.event;

import com.zaltenex.edu.base.model.GoodsGroupInfoModel;
import com.zaltenex.edu.component.share.ShareType;

public class LiveReportEvent {
    // 事件名
    public String eventName = "";
    // 事件归属位置
    public String belongSeat;
    // 按钮/标识名称
    public String buttonName;
    // 卡片类型
    public String cardType;
    // 父Button名称
    public String parentButtonName;
    public GoodsGroupInfoModel goodsGroupInfoModel;
    // 分享卡片类型
    public ShareType shareType;

    public LiveReportEvent(String eventName, String belongSeat, String buttonName, String cardType) {
        this.eventName = eventName;
        this.belongSeat = belongSeat;
        this.buttonName = buttonName;
        this.cardType = cardType;
    }

    /**
     * Same as the four-argument form plus goods group info, which the other constructor leaves
     * null.
     */
    public LiveReportEvent(String eventName, String belongSeat, String buttonName, String cardType, GoodsGroupInfoModel groupInfoModel) {
        this.eventName = eventName;
        this.belongSeat = belongSeat;
        this.buttonName = buttonName;
        this.cardType = cardType;
        this.goodsGroupInfoModel = groupInfoModel;
    }

}
