package com.zaltenex.edu.module.textinput.view;

import android.content.Context;

import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.textinput.expression.emoji.EmojiIcon;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * MVP contract for the text input module.
 */
public class TextInputContract {

    interface View extends IView<Presenter> {

        Context getContext();

        void setOrientation(ScreenOrientation orientation);

        /**
         * The parameters match the fields of OpenPortraitTextInputEvent.
         */
        void showView(PortraitPage from, String text, boolean isOpenFace);

        void hideView();

        void hideExpressionView();

        void showEmojiExpression(EmojiIcon emojiIcon);

        void deleteContent();
    }

    public interface Presenter extends IPresenter<View> {

        void showView(PortraitPage from, String text, boolean isOpenFace);

        /**
         * Returned as a long, while MaxCountLimitTextWatcher works with int limits.
         */
        long getLengthLimit();
    }
}
