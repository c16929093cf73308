/*
 * Listens on the event bus for requests to open the portrait text input and passes the source page
 * and starting text to the attached view. It skips the request when the room chat setting disables
 * discussion and the source is a discussion page. The view is held only between attachView and
 * detachView, so showView does nothing while detached.
 */
package com.zaltenex.edu.module.textinput.view;

import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.textinput.message.OpenPortraitTextInputEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.im.MessageService;
import com.zaltenex.im.RoomChatSetting;

public class TextInputPresenter extends EventPresenter implements TextInputContract.Presenter {

    private MessageService mMessageService;
    private TextInputContract.View mView;

    public TextInputPresenter(MessageService messageService) {
        mMessageService = messageService;
    }

    @Override
    public void destroy() {
        super.destroy();
        mMessageService = null;
    }


    @Override
    public void attachView(TextInputContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void showView(PortraitPage from, String text) {
        if (mView != null) {
            mView.showView(from, text);
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(OpenPortraitTextInputEvent event) {
        boolean discussDisabled = false;
        // A null chat setting counts as discussion being enabled. Only Discuss and
        // LandscapeDiscuss are blocked when it is disabled, so other sources such as AnswerCard
        // still open the input.
        RoomChatSetting chatSetting = mMessageService.getRoomChatSetting();
        if (chatSetting != null && chatSetting.isDisabledDiscuss()) {
            // 聊天功能被禁用
            discussDisabled = true;
        }

        if (discussDisabled
                && (event.getFrom() == PortraitPage.Discuss
                || event.getFrom() == PortraitPage.LandscapeDiscuss)) {
            // 讨论输入框，且聊天功能被禁用，不显示输入框
        } else {
            showView(event.getFrom(), event.getText());
        }
    }

}
