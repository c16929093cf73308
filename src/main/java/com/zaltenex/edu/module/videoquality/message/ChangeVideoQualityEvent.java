/*
 * Event that requests a change of video quality. It carries the target QualityLevel, fixed at
 * construction and read through getQuality.
 */
package com.zaltenex.edu.module.videoquality.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.edu.component.videoquality.model.QualityLevel;

public class ChangeVideoQualityEvent extends BaseEvent {

    QualityLevel quality;

    public ChangeVideoQualityEvent(QualityLevel quality) {
        this.quality = quality;
    }

    public QualityLevel getQuality() {
        return quality;
    }
}
