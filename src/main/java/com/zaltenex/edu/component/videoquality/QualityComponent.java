/*
 * Holds the current video quality level and keeps it in step with the event bus. A
 * ChangeVideoQualityEvent arrives through onEvent, and changeQuality stores the new level and
 * announces it with an OnVideoQualityChangeEvent. Requests are only received between the register
 * call in onInit and the unregister call in onUninit.
 */
package com.zaltenex.edu.component.videoquality;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.component.videoquality.model.QualityLevel;
import com.zaltenex.edu.component.videoquality.model.QualityState;
import com.zaltenex.edu.module.videoquality.message.ChangeVideoQualityEvent;
import com.zaltenex.edu.module.videoquality.message.OnVideoQualityChangeEvent;

import de.greenrobot.event.EventBus;

public class QualityComponent extends BaseComponent{
    private final static String TAG = "QualityComponent";

    private QualityLevel mQuality;


    public QualityComponent() {
        // Starts at Origin, so getQuality returns Origin until a different level is set.
        mQuality = QualityLevel.Origin;
    }

    @Override
    public ComponentType getType() {
        return ComponentType.Quality;
    }

    @Override
    protected void onInit() {
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus calls plain onEvent handlers on the thread that posted the event.
     */
    public void onEvent(ChangeVideoQualityEvent event) {
        changeQuality(event.getQuality());
    }

    @Override
    protected void onUninit() {
        EventBus.getDefault().unregister(this);
    }

    public QualityLevel getQuality() {
        return mQuality;
    }

    public void changeQuality(QualityLevel quality) {
        // A request for the level already held is dropped here, so no change event is posted for
        // it.
        if (mQuality == quality) {
            return;
        }
        mQuality = quality;
        EventBus.getDefault().post(new OnVideoQualityChangeEvent(quality, QualityState.changed));
    }
}
