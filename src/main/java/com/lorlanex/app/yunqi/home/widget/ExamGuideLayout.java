/*
 * Full-screen guide overlay that is attached to the activity window's decor view and removed when
 * the user taps the known button. That tap also stores a flag in shared preferences. The Activity
 * and Fragment constructors read the flag once, and showGuide does nothing when it was already
 * set.
 */
package com.lorlanex.app.yunqi.home.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.framework.util.SpUtils;

public class ExamGuideLayout extends RelativeLayout {

    private static final String KEY_GUIDE_IS_SHOW = "guide_is_show";
    private ViewGroup mParentView;
    private boolean isShowed;
    private boolean isAdded;

    private ExamGuideLayout(Context context) {
        super(context);
        init();
    }

    public ExamGuideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExamGuideLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.module_view_guide, this, true);
        findViewById(R.id.tv_known).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mParentView.removeView(ExamGuideLayout.this);
                SpUtils.putBoolean(KEY_GUIDE_IS_SHOW, true);
            }
        });
    }

    /**
     * Reads the same persisted flag without needing an instance; it is false until the known
     * button has been tapped once.
     */
    public static boolean hasShown() {
        return SpUtils.getBoolean(KEY_GUIDE_IS_SHOW, false);
    }

    public ExamGuideLayout(Activity activity) {
        this((Context) activity);
        mParentView = (ViewGroup) activity.getWindow().getDecorView();
        isShowed = SpUtils.getBoolean(KEY_GUIDE_IS_SHOW, false);
    }

    public ExamGuideLayout(Fragment fragment) {
        this(fragment.getContext());
        // With no attached activity the parent stays null, and showGuide then returns without
        // adding anything.
        if (fragment.getActivity() != null) {
            mParentView = (ViewGroup) fragment.getActivity().getWindow().getDecorView();
        }
        isShowed = SpUtils.getBoolean(KEY_GUIDE_IS_SHOW, false);
    }

    public void showGuide() {
        if (isShowed || mParentView == null) {
            return;
        }
        // isAdded is never reset after the button removes the overlay, so one instance adds itself
        // at most once.
        if (!isAdded) {
            mParentView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            isAdded = true;
        }
    }
}
