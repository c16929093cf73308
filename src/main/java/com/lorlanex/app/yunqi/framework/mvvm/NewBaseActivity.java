/*
 * Base activity that ties a view binding to a BaseViewModel and reacts to the actions the view
 * model publishes. onCreate sets up the swipe-back helper and status bar, installs the binding,
 * obtains the view model, calls the subclass init, then pads the title bar and starts observing
 * actions. respondBaseActionFromViewModel routes those actions to overridable load callbacks. The
 * activity stays registered with ActivitysManager between onCreate and onDestroy, pins the font
 * scale to 1, and forwards activity results to ScanManager.
 */
package com.lorlanex.app.yunqi.framework.mvvm;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.framework.ActivitysManager;
import com.lorlanex.app.yunqi.framework.util.DialogNetWorkUtil;
import com.lorlanex.app.yunqi.framework.util.StatusBar;
import com.lorlanex.app.yunqi.framework.util.ToastUtil;
import com.lorlanex.app.yunqi.framework.util.ViewUtils;
import com.lorlanex.app.yunqi.home.activity.AddBreakRulesActivity;
import com.lorlanex.app.yunqi.home.activity.FaceClassRoomChatActivity;
import com.lorlanex.app.yunqi.util.ScanManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * 新版MVVM基类
 */
public abstract class NewBaseActivity<T extends ViewBinding, V extends BaseViewModel> extends RxAppCompatActivity implements BGASwipeBackHelper.Delegate {

  protected T mBinding;
  protected V mViewModel;

  protected BGASwipeBackHelper mSwipeBackHelper;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // 初始化侧滑返回
    initSwipeBackFinish();
    // mSwipeBackHelper is created here, before super.onCreate, and onBackPressed and
    // onSwipeBackLayoutExecuted use it with no null check.
    super.onCreate(savedInstanceState);
    // 状态栏透明显示
    StatusBar.fitSystemBar(this);

    StatusBar.lightStatusBar(this, true);

    // getViewBinding runs before setContentView, so the subclass must inflate the binding itself;
    // init runs after the root is attached, so findViewById works there.
    mBinding = getViewBinding();
    mViewModel = new ViewModelProvider(this).get(getViewModelClass());
    setContentView(mBinding.getRoot());
    ActivitysManager.getInstance().addActivity(this);
    init(savedInstanceState);
    // This runs after init, so any click listener a subclass set on tv_left during init is
    // replaced by the one wired here.
    setViewPaddingTop();

    // With this activity as owner, actions arrive only while it is at least started, and a
    // recreated instance receives the view model's last action again once it becomes active.
    mViewModel.getActionLiveData().observe(this, new Observer<BaseAction>() {
      @Override
      public void onChanged(BaseAction baseAction) {
        if (baseAction != null) {
          respondBaseActionFromViewModel(baseAction);
        }
      }
    });
  }

  /**
   * Keys not handled below, including LOAD_MORE_SUCCESS and any key sent through postEventToView,
   * fall to default and are ignored unless a subclass overrides this method.
   */
  protected void respondBaseActionFromViewModel(BaseAction baseAction) {
    switch (baseAction.getActionKey()) {
      case BaseAction.KEY_ACTION_REFRESH_SUCCESS:
        // 刷新成功
        firstLoadSuccess(baseAction.getData());
        break;
      case BaseAction.KEY_ACTION_REFRESH_FAIL:
        // 刷新失败
        if (baseAction.getData().length >= 2) {
          String errorMsg = (String) baseAction.getData()[0];
          int errorCode = (int) baseAction.getData()[1];
          firstLoadError(errorMsg, errorCode);
        }
        break;
      case BaseAction.KEY_ACTION_LOAD_MORE_FAIL:
        // 加载更多失败
        if (baseAction.getData().length >= 2) {
          String errorMsg = (String) baseAction.getData()[0];
          int errorCode = (int) baseAction.getData()[1];
          loadMoreError(errorMsg, errorCode);
        }
        break;
      default:

    }
  }

  protected void firstLoadSuccess(Object... data) {

  }

  public void firstLoadError(String errorMsg, int errorCode) {
    // -1 opens the network dialog, 1001 (the code the observers give a JsonParseException) shows
    // nothing, and any other code, including 0, becomes a short toast.
    if (errorCode == -1) {
      DialogNetWorkUtil.getDialogNetWorkUtil().showDialog(this, errorMsg);
    } else if (errorCode != 1001) {
      ToastUtil.showShortToast(errorMsg);
    }
  }

  protected void loadMoreError(String errorMsg, int errorCode) {

  }

  private void initSwipeBackFinish() {
    mSwipeBackHelper = new BGASwipeBackHelper(this, this);

    // 设置滑动返回是否可用
    mSwipeBackHelper.setSwipeBackEnable(false);
    // 设置是否仅仅跟踪左侧边缘的滑动返回
    mSwipeBackHelper.setIsOnlyTrackingLeftEdge(false);
    // 设置是否是微信滑动返回样式
    mSwipeBackHelper.setIsWeChatStyle(true);
    // 设置阴影资源 id
    mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);
    // 设置是否显示滑动返回的阴影效果
    mSwipeBackHelper.setIsNeedShowShadow(true);
    // 设置阴影区域的透明度是否根据滑动的距离渐变
    mSwipeBackHelper.setIsShadowAlphaGradient(true);
    // 设置触发释放后自动滑动返回的阈值
    mSwipeBackHelper.setSwipeBackThreshold(0.3f);
    // 设置底部导航条是否悬浮在内容上
    mSwipeBackHelper.setIsNavigationBarOverlap(false);

  }

  public void setViewPaddingTop() {
    // The two excluded activities get no padding; for every other one, the top padding of
    // rl_page_title equals StatusBar.statusBarHeight, so the title sits below the status bar.
    if (!(this instanceof FaceClassRoomChatActivity)
        && !(this instanceof AddBreakRulesActivity)) {
      // 考虑到沉侵式 所以把View的顶部padding设置为状态栏的高度
      View titleLayout = findViewById(R.id.rl_page_title);
      if (titleLayout != null) {
        titleLayout.setPadding(0, StatusBar.statusBarHeight, 0, 0);
      }
    }
    View backView = findViewById(R.id.tv_left);
    if (backView != null) {
      backView.setOnClickListener(view -> {
        onLeftClick(view);
      });
    }
  }

  protected abstract void init(Bundle savedInstanceState);

  protected void onLeftClick(View view) {
    finish();
  }

  protected TextView getBackView() {
    return findViewById(R.id.tv_left);
  }

  protected void setTitle(String title) {
    TextView titleView = findViewById(R.id.tv_title);
    if (titleView != null) {
      titleView.setText(title);
    }
  }

  protected void setRightName(String rightName) {
    TextView rightView = findViewById(R.id.tv_right);
    if (rightView != null) {
      rightView.setText(rightName);
    }
  }

  protected void setRightVisible(boolean isShow) {
    TextView rightView = findViewById(R.id.tv_right);
    ViewUtils.setVisibility(rightView, isShow ? View.VISIBLE : View.GONE);
  }

  protected void setRightNameTextSize(float textSize) {
    TextView rightView = findViewById(R.id.tv_right);
    if (rightView != null) {
      // The unit is sp, but because getResources pins fontScale to 1, the size works out equal to
      // the same number of dp.
      rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }
  }

  @Override
  public Resources getResources() {
    Resources res = super.getResources();
    if (res != null) {
      // Pinning fontScale to 1 makes sp text ignore the user's system font size; the check skips
      // updateConfiguration once the scale is already 1.
      if (res.getConfiguration().fontScale != 1.0f) {
        Configuration config = res.getConfiguration();
        config.fontScale = 1.0f;
        res.updateConfiguration(config, res.getDisplayMetrics());
      }
    }
    return res;
  }

  @Override
  protected void onDestroy() {
    ActivitysManager.getInstance().removeActivity(this);
    super.onDestroy();
  }

  @Override
  public boolean isSupportSwipeBack() {
    return true;
  }

  @Override
  public void onSwipeBackLayoutSlide(float slideOffset) {

  }

  @Override
  public void onSwipeBackLayoutCancel() {

  }

  @Override
  public void onSwipeBackLayoutExecuted() {
    mSwipeBackHelper.swipeBackward();
  }

  @Override
  public void onBackPressed() {
    // 正在滑动返回的时候取消返回按钮事件
    if (mSwipeBackHelper.isSliding()) {
      return;
    }
    mSwipeBackHelper.backward();
    super.onBackPressed();
  }

  protected abstract Class<V> getViewModelClass();

  protected abstract T getViewBinding();

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result, whatever its request code, is also handed to ScanManager after the default
    // handling.
    ScanManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
  }
}
