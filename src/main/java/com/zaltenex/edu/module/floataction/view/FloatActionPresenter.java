package com.zaltenex.edu.module.floataction.view;

import com.zaltenex.edu.component.goods.GoodsComponent;
import com.zaltenex.edu.component.notice.NoticeComponent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.liveclass.SuiteService;

public class FloatActionPresenter extends EventPresenter implements FloatActionContract.Presenter {
    private SuiteService mSuiteService;
    private NoticeComponent mNoticeComponent;
    private GoodsComponent mGoodsComponent;

    private FloatActionContract.View mView;

    public FloatActionPresenter(SuiteService suiteService, NoticeComponent noticeComponent,
                                GoodsComponent goodsComponent) {
        mSuiteService = suiteService;
        mNoticeComponent = noticeComponent;
        mGoodsComponent = goodsComponent;
    }

    @Override
    public void attachView(FloatActionContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
