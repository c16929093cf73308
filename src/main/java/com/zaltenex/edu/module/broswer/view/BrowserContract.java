/*
 * MVP contract for opening links: the view asks the user to confirm a URL, and the presenter adds
 * no methods.
 */
package com.zaltenex.edu.module.broswer.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class BrowserContract {
    public interface Presenter extends IPresenter<View> {
    }

    public interface View extends IView<Presenter> {
        void confirmOpenUrl(String url);
    }
}
