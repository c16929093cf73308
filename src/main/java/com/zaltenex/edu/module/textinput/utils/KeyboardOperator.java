/*
 * Switches a text input screen between the soft keyboard and a function panel (the emoji panel)
 * without the content area jumping. It is built with with(), then given its content view, edit
 * text, emoji button and panel through the chained setters. The keyboard show and hide callbacks
 * read those views, so the setters must run before the keyboard first appears. During a switch the
 * content is pinned to a locked height and released about 200 ms later, after the keyboard or
 * panel has settled. The keyboard height, the locked content height and the showing flag are
 * updated by the callbacks and read when switching.
 */
package com.zaltenex.edu.module.textinput.utils;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltenex.edu.R;
import com.zaltenex.ghost.utils.DisplayUtils;

public class KeyboardOperator {

    private InputMethodManager mInputManager;

    private int keyboardHeight;
    private int lockContentViewHeght;

    private Activity mActivity;
    private View mContentView;
    private EditText mEditText;
    private TextView mEmotionButton;

    private View mFunctionView;
    private int mFunctionViewHeight;

    private boolean  isKeyboardShowing               = false; // 是否正在显示中


    /**
     * The listener is registered before the setters run, so its callbacks depend on mContentView,
     * mFunctionView and mEmotionButton having been set by the time the keyboard changes.
     */
    private KeyboardOperator(Activity activity, View mRoot) {
        SoftKeyBoardListener.setListener(activity, mRoot,
                new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                    @Override
                    public void keyBoardShow(int height) {
                        // Keyboard height and the measured content height are captured only on the
                        // first show, while keyboardHeight is still 0.
                        if (keyboardHeight == 0) {
                            keyboardHeight = height;
                            KeyboardOperator.this.lockContentViewHeght = mContentView.getMeasuredHeight();
                        }
                        // The panel takes the latest positive keyboard height so it opens at the
                        // same size as the keyboard it replaces.
                        if (height > 0) {
                            mFunctionViewHeight = height;
                        }
                        // If the content view had not been measured yet, the declared layout
                        // height is used instead.
                        if (lockContentViewHeght == 0) {
                            lockContentViewHeght = mContentView.getLayoutParams().height;
                        }

                        int topHeight = 0;
                        // The lock height ends up as screen height minus keyboard height,
                        // overriding the values above: a 2000 px screen with an 800 px keyboard
                        // locks the content at 1200 px.
                        topHeight = DisplayUtils.getScreenHeight(mActivity) - keyboardHeight;
                        if (lockContentViewHeght != topHeight) {
                            lockContentViewHeght = topHeight;
                        }
                        isKeyboardShowing = true;
                        // Showing the keyboard closes the panel without asking for the keyboard
                        // again, then updates the button icon to match.
                        hideEmotionLayout(false);
                        refreshEmotionButtImage();
                    }

                    @Override
                    public void keyBoardHide(int height) {
                        if (keyboardHeight == 0) {
                            keyboardHeight = height;
                        }
                        isKeyboardShowing = false;
                        refreshEmotionButtImage();
                    }
                });
    }

    /**
     * mActivity and mInputManager are assigned only after the constructor has registered the
     * listener; the callbacks read mActivity only when they run.
     */
    public static KeyboardOperator with(Activity activity, View mRoot) {
        KeyboardOperator keyboardOperator = new KeyboardOperator(activity, mRoot);
        keyboardOperator.mActivity = activity;
        keyboardOperator.mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return keyboardOperator;
    }

    public KeyboardOperator setContentView(View contentView) {
        this.mContentView = contentView;
        return this;
    }

    public KeyboardOperator setEditText(EditText editText) {
        mEditText = editText;
        // Focus and the cursor are requested after 200 ms so that they apply once the view is
        // attached and laid out.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                mEditText.requestFocus();
                mEditText.setCursorVisible(true);
            }
        }, 200);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the text while the panel is open swaps it for the keyboard; the release
                // is posted after 200 ms, and unlockContentHeightDelayed waits another 200 ms, so
                // the content is freed about 400 ms after the tap.
                if (mFunctionView.isShown()) {
                    lockContentHeight();//显示软件盘时，锁定内容高度，防止跳闪
                    hideEmotionLayout(true);//隐藏系统表情，显示软件盘

                    mEditText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            unlockContentHeightDelayed();//软件盘显示后，释放内容高度
                        }
                    }, 200);
                }
            }
        });

        return this;
    }

    /**
     * The icon reflects what a tap would switch to: a keyboard icon while the panel is visible, a
     * smiling face otherwise.
     */
    public void refreshEmotionButtImage() {
        if (mFunctionView.isShown()) {
            mEmotionButton.setBackgroundResource(R.drawable.lc_icon_input_keyboard);
        } else {
            mEmotionButton.setBackgroundResource(R.drawable.lc_icon_input_smiling_face);
        }

    }

    public KeyboardOperator setEmotionButton(TextView emotionButton) {
        this.mEmotionButton = emotionButton;
        emotionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button toggles between the two modes based only on whether the panel is
                // currently shown.
                if (mFunctionView.isShown()) {//隐藏系统表情,显示输入法
                    switchInputLayout();
                } else {
                    switchEmotionLayout();
                    mEditText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mEditText.requestFocus();
                            mEditText.setCursorVisible(true);
                        }
                    }, 200);
                }
            }
        });
        return this;
    }

    public void switchInputLayout() {
        // Locking comes first so the content keeps its height while the panel disappears and the
        // keyboard slides in; the keyboard is requested only if the panel was visible.
        lockContentHeight();//显示软件盘时，锁定内容高度，防止跳闪
        hideEmotionLayout(true);//隐藏系统表情，显示软件盘

        unlockContentHeightDelayed();//软件盘显示后，释放内容高度
        refreshEmotionButtImage();
    }

    public void switchEmotionLayout() {
        // Locking is needed only when the keyboard is up, because hiding it is what would resize
        // the content; with no keyboard the panel simply opens.
        if (isSoftInputShown()) {
            lockContentHeight();//锁定内容高度，防止跳闪
            showEmotionLayout();//隐藏软件盘，显示表情

            unlockContentHeightDelayed();//表情显示后，释放内容高度
        } else {
            showEmotionLayout();
        }
        refreshEmotionButtImage();
    }

    public KeyboardOperator setFunctionView(View functionView, int functionHeight) {
        mFunctionView = functionView;
        mFunctionViewHeight = functionHeight;
        // Sets an initial lock height from the panel size, for example 2000 px screen minus 600 px
        // panel gives 1400 px; the first keyboard show replaces it.
        int topHeight = DisplayUtils.getScreenHeight(mActivity) - functionHeight;
        if (lockContentViewHeght != topHeight) {
            lockContentViewHeght = topHeight;
        }
        return this;
    }

    public boolean interceptBackPress() {
        // Returns true when back was consumed by closing the panel, and false so the caller
        // handles back normally.
        if (mFunctionView.isShown()) {
            hideEmotionLayout(false);
            refreshEmotionButtImage();
            return true;
        }
        return false;
    }

    /**
     * 显示系统表情
     */
    private void showEmotionLayout() {
        // 隐藏软键盘
        hideSoftInput();
        // 显示表情布局
        mFunctionView.getLayoutParams().height = mFunctionViewHeight;
        // The keyboard is hidden first, then the panel is sized to the last recorded keyboard or
        // panel height before being shown.
        mFunctionView.setVisibility(View.VISIBLE);
    }

    public KeyboardOperator build() {
        return this;
    }

    /**
     * 隐藏系统表情
     *
     * @param showSoftInput 是否显示系统输入法
     */
    private void hideEmotionLayout(boolean showSoftInput) {
        // Nothing happens if the panel is already hidden, so the keyboard is requested only when
        // the panel actually closes.
        if (mFunctionView.isShown()) {
            mFunctionView.setVisibility(View.GONE);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    //当显示软件盘时，需要锁定内容高度，防止跳闪
    private void lockContentHeight() {
        // The cast requires the content view to sit in a LinearLayout; zero weight with a fixed
        // height holds it at the locked size instead of sharing leftover space.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
        params.height = lockContentViewHeght;
        params.weight = 0.0F;//设置布局内容的高度权重
    }

    /**
     * 延时释放内容高度
     */
    private void unlockContentHeightDelayed() {
        // After 200 ms the content goes back to wrap_content with weight 1 so it fills the space
        // left by the keyboard or panel, and setLayoutParams triggers the relayout.
        mEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.weight = 1.0F;
                mContentView.setLayoutParams(params);
            }
        }, 200L);
    }

    /**
     * 显示软件盘
     */
    public void showSoftInput() {
        // The request is delayed 200 ms, matching the other posted steps, so it runs after the
        // panel has been hidden.
        mEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                mInputManager.showSoftInput(mEditText, 0);
                mEditText.requestFocus();
                mEditText.setCursorVisible(true);
            }
        }, 200L);
    }

    public void simulatedClickClick() {
        // Sends a synthetic tap to the edit text at its window position, with identical down and
        // up timestamps and no meta state; both events are recycled after dispatch.
        mEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                mEditText.requestFocus();
                //获取输入框所在位置
                int[] location = new int[2];
                mEditText.getLocationInWindow(location);
                //换算位置
                float x = location[0];
                float y = location[1];
                //获取按下位置、松开位置时间戳
                long downTime = SystemClock.uptimeMillis();
                long upTime = downTime;
                //按下
                MotionEvent downEvent = MotionEvent.obtain(downTime, upTime,
                        MotionEvent.ACTION_DOWN, x, y, 0);
                //松开
                MotionEvent upEvent = MotionEvent.obtain(downTime, upTime,
                        MotionEvent.ACTION_UP, x, y, 0);
                mEditText.onTouchEvent(downEvent);
                mEditText.onTouchEvent(upEvent);
                //回收event
                downEvent.recycle();
                upEvent.recycle();
                mEditText.setCursorVisible(true);
            }
        }, 200L);
    }

    /**
     * 隐藏软件盘
     */
    private void hideSoftInput() {
        // Uses the edit text's window token, so the edit text must be attached for the keyboard to
        // be dismissed.
        mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * 是否正在显示中
     */
    public boolean isSoftInputShown() {
        // Reports the flag kept by the keyboard listener callbacks rather than querying the input
        // method manager.
        return isKeyboardShowing;
    }

}
