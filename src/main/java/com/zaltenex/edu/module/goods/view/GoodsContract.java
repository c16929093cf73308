/*
 * Pairs the MVP view and presenter interfaces for the goods panel. The presenter pushes URL
 * parameters, a number and id arrays into the view and tells it to show or hide, while the view
 * sends app-open requests and number refreshes back.
 */
package com.zaltenex.edu.module.goods.view;

import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class GoodsContract {

    interface View extends IView<Presenter> {

        void showView();

        void hideView();

        void initData(UrlParamsModel paramsModel);

        void setNumber(boolean showNumber, String number, int baseNumber);

        void setTeams(long[] teams);

        void setProducts(long[] products);

        void setFlashSale(long[] salables);

        void setMyActivityBtnState(boolean visible);
    }

    public interface Presenter extends IPresenter<View> {

        void processOpenApp(String url);

        void updateNumber();

    }

}
