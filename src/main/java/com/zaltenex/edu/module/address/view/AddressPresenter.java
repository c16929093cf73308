/*
 * Presenter for the address dialog: a ShowAddressEvent asks the attached view to show itself. When
 * the view closes, closeView announces it by posting a CloseAddressEvent on the default EventBus.
 */
package com.zaltenex.edu.module.address.view;

import com.zaltenex.edu.module.goods.message.CloseAddressEvent;
import com.zaltenex.edu.module.goods.message.ShowAddressEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

import de.greenrobot.event.EventBus;

public class AddressPresenter extends EventPresenter implements AddressContract.Presenter {
    private static final String TAG = "LC:GoodsPresenter";

    private AddressContract.View mView;

    /**
     * EventBus calls this on the main thread. The view is expected to be attached by then, since
     * mView is used without a check.
     */
    public void onEventMainThread(ShowAddressEvent event) {
        mView.showView();
    }

    @Override
    public void attachView(AddressContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void closeView() {
        EventBus.getDefault().post(new CloseAddressEvent());
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
