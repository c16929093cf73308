/*
 * Landscape side panel that lists notices. It is a FineDialog made fullscreen, transparent and
 * untitled, registered with the GroupManager at priority 500, and sized to a 375 dp column
 * anchored to the bottom-right. showNotices() switches between the RecyclerView and the empty view
 * and passes the list to NoticeListAdapter. show() and dismiss() keep the global
 * OrientationSetting.isShowNoticeDialog flag in step with the dialog, and rotating to portrait
 * dismisses the dialog.
 */
package com.zaltenex.edu.module.title.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.edu.module.notice.view.NoticeListAdapter;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.utils.DisplayUtils;
import com.zaltenex.ghost.utils.ListUtils;
import com.zaltenex.liveclass.Notice;

import java.util.List;

public class NoticeDialog extends FineDialog {

    /**
     * Used as the Context for dp-to-px conversion.
     */
    private Activity mActivity;
    private LinearLayout mNoDataView;
    private RecyclerView mRecyclerView;
    private NoticeListAdapter mAdapter;
    private View rootView;
    private GroupManager mGroupManager;

    public NoticeDialog(Activity activity, GroupManager groupManager) {
        super(activity);
        setNoTitle();
        setFullscreen();
        setTransparent();
        setup(groupManager);
        setGroupPriority(500);
        mGroupManager = groupManager;
        this.mActivity = activity;
        initView();
    }

    private void initView() {
        setOnOrientationListener(new OnOrientationListener() {
            @Override
            public void onOrientationUpdate(FineDialog dialog, ScreenOrientation newOrientation) {
                // The panel is laid out only for landscape, so going to portrait closes it through
                // dismiss(), which also clears the orientation flag.
                if (newOrientation == ScreenOrientation.Portrait) {
                    dismiss();
                }
            }
        });
        setContentView(R.layout.lc_p_fragment_notice);
        findViewById(R.id.closeIv).setVisibility(View.GONE);
        rootView = findViewById(R.id.rootView);
        rootView.setBackgroundResource(R.drawable.lc_bg_goods);
        mNoDataView = findViewById(R.id.lc_p_notice_no_data_view);
        mRecyclerView = findViewById(R.id.lc_p_notice_recyclerview);

        findViewById(R.id.lc_p_close_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new NoticeListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        setGravity(Gravity.RIGHT | Gravity.BOTTOM);
        // The width converts 375 dp to pixels for the current density; the height is the fixed
        // ViewLayout landscape height.
        setSize(DisplayUtils.dip2px(mActivity, 375f), ViewLayout.LANDSCAPE_SCREEN_HEIGHT);

        // The casts require rootView's parent to be a FrameLayout, otherwise they throw
        // ClassCastException; the root gets the same 375 dp width as the window and fills it
        // vertically.
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        ((FrameLayout.LayoutParams)params).width= DisplayUtils.dip2px(mActivity, 375f);
        ((FrameLayout.LayoutParams)params).height=ViewGroup.LayoutParams.MATCH_PARENT;
        rootView.setLayoutParams(params);
    }

    public void showNotices(List<Notice> notices) {
        // Exactly one of the empty view and the list is visible. The adapter receives the list in
        // both cases, so an empty list also replaces old rows.
        if (!ListUtils.isEmpty(notices)) {
            mNoDataView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mNoDataView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
        mAdapter.setData(notices);
    }

    @Override
    public void show() {
        super.show();
        // The global flag mirrors whether this dialog is up. The override of dismiss() clears it
        // for every dismissal, including the close icon and the portrait listener.
        OrientationSetting.isShowNoticeDialog = true;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        OrientationSetting.isShowNoticeDialog = false;
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
