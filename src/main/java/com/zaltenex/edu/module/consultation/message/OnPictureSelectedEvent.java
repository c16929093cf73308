/*
 * Event carrying picture paths, the portrait page they are meant for, and whether originals were
 * chosen. The origin flag fits Compressor.compress's isOrigin argument, which passes paths through
 * unscaled when it is true.
 */
package com.zaltenex.edu.module.consultation.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;

import java.util.List;

public class OnPictureSelectedEvent extends BaseEvent {

    PortraitPage to;
    List<String> pictures;
    boolean origin;

    public OnPictureSelectedEvent(PortraitPage to, List<String> pictures, boolean origin) {
        this.to = to;
        this.pictures = pictures;
        this.origin = origin;
    }

    public PortraitPage getTo() {
        return to;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public boolean isOrigin() {
        return origin;
    }
}
