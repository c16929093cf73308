/*
 * Event that reports a video quality change. It pairs a QualityLevel with a QualityState, both set
 * once in the constructor, and getQuality returns the level.
 */
package com.zaltenex.edu.module.videoquality.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.edu.component.videoquality.model.QualityLevel;
import com.zaltenex.edu.component.videoquality.model.QualityState;

public class OnVideoQualityChangeEvent extends BaseEvent {

    QualityLevel quality;
    QualityState state;

    public OnVideoQualityChangeEvent(QualityLevel quality, QualityState state) {
        this.quality = quality;
        this.state = state;
    }

    public QualityLevel getQuality() {
        return quality;
    }
}
