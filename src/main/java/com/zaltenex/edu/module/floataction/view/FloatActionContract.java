package com.zaltenex.edu.module.floataction.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class FloatActionContract {
    public interface Presenter extends IPresenter<View> {
    }

    public interface View extends IView<Presenter> {
    }
}
