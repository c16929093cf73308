package com.zaltenex.edu.module.goods.view;

import com.zaltenex.edu.base.model.GoodsGroupInfoModel;
import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class GoodsContract {

    /**
     * Package-private, so only classes in this package can implement View.
     */
    interface View extends IView<Presenter> {

        /**
         * PintuanPresenter always passes false, and PintuanView ignores the flag.
         */
        void showView(boolean isGoodsClick);

        void hideView();

        void setGoodsGroupInfoModel(GoodsGroupInfoModel infoModel);

        void onScreenOrientation(ScreenOrientation orientation);

        /**
         * PintuanPresenter passes true, selecting the fight-group content.
         */
        void initData(boolean isFightGroup);

        void setUrlParamsModel(UrlParamsModel paramsModel);

        void setNumber(boolean result, String number, int currentNum);

        void showGoodsChild(String url);

        void setTeams(long[] teams);

        void setProducts(long[] products);

        void setFlashSale(long[] salables);

        void setMyActivityBtnState(boolean visible);

        boolean isGoodsGroupInfoShow();
    }

    public interface Presenter extends IPresenter<View> {

        void processOpenApp(String url);

        void updateNumber();

    }

}
