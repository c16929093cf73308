/*
 * Event that carries rank list data as a single string, fixed at construction.
 */
package com.zaltenex.edu.module.rank.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class RankListUpdateEvent extends BaseEvent {

    String rankListData;

    public RankListUpdateEvent(String rankListData) {
        this.rankListData = rankListData;
    }

    public String getRankListData() {
        return rankListData;
    }
}
