/*
 * MVP contract for the text input: the presenter and the package-private view both expose showView
 * to display the input for a source page and starting text.
 */
package com.zaltenex.edu.module.textinput.view;

import android.content.Context;

import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class TextInputContract {

    interface View extends IView<Presenter> {

        Context getContext();

        void showView(PortraitPage from, String text);
    }

    public interface Presenter extends IPresenter<View> {

        void showView(PortraitPage from, String text);
    }
}
