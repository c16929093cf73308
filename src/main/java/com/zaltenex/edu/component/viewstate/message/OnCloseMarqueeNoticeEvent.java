/*
 * Fieldless event; FloatActionPresenter hides the marquee notice when it arrives.
 */
package com.zaltenex.edu.component.viewstate.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class OnCloseMarqueeNoticeEvent extends BaseEvent {
}
