/*
 * MVP contract for an address view: the presenter can close it, and the view shows or hides
 * itself.
 */
package com.zaltenex.edu.module.address.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class AddressContract {
    public interface Presenter extends IPresenter<View> {
        void closeView();
    }

    public interface View extends IView<Presenter> {
        void showView();

        void hideView();
    }
}
