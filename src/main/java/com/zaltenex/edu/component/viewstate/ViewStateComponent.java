/*
 * Tracks which portrait page is shown, starting at Discuss. Page requests and assistant state
 * changes arrive on the main thread between onInit and onUninit. Both go through
 * updateCurrentPage, which posts OnPortraitPageChangedEvent only when the page actually changes.
 * It also asks for the control bar to be hidden whenever TeacherInfo is entered.
 */
package com.zaltenex.edu.component.viewstate;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.component.assistant.message.OnAssistantStateChangeEvent;
import com.zaltenex.edu.component.viewstate.message.ChangePortraitPageEvent;
import com.zaltenex.edu.component.viewstate.message.OnPortraitPageChangedEvent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.controlbar.message.SetControlBarVisibleEvent;

import de.greenrobot.event.EventBus;

public class ViewStateComponent extends BaseComponent{

    private PortraitPage mCurrentPage;

    public ViewStateComponent() {
        mCurrentPage = PortraitPage.Discuss;
    }

    @Override
    public ComponentType getType() {
        return ComponentType.ViewState;
    }

    @Override
    protected void onInit() {
        EventBus.getDefault().register(this);
    }

    public void onEventMainThread(ChangePortraitPageEvent event) {
        updateCurrentPage(event.getPage());
    }

    public void onEventMainThread(OnAssistantStateChangeEvent event) {
        // When the assistant is disabled, any page except TeacherInfo falls back to Discuss. A
        // user on TeacherInfo therefore stays there.
        if (!event.getState().isAssistantEnable()
                && mCurrentPage != PortraitPage.TeacherInfo) {
            updateCurrentPage(PortraitPage.Discuss);
        }
    }

    @Override
    protected void onUninit() {
        EventBus.getDefault().unregister(this);
    }

    public PortraitPage getCurrentPage() {
        return mCurrentPage;
    }


    private void updateCurrentPage(PortraitPage page) {
        // A request for the current page posts nothing, not even the control bar request.
        if (mCurrentPage != page) {
            mCurrentPage = page;
            // The page-changed event is posted before the control bar request, so that order is
            // fixed.
            EventBus.getDefault().post(new OnPortraitPageChangedEvent(mCurrentPage));

            if (mCurrentPage == PortraitPage.TeacherInfo) {
                EventBus.getDefault().post(new SetControlBarVisibleEvent(false));
            }
        }
    }
}
