/*
 * Fragment that shows the notice list in a RecyclerView, or a placeholder when there are no
 * notices. The presenter must be set before onCreateView, which builds the list and then attaches
 * to the presenter. The presenter then pushes visibility and data back through showView, hideView
 * and showNotices. The view detaches in onDestroyView.
 */
package com.zaltenex.edu.module.notice.view;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.edu.R;
import com.zaltenex.ghost.utils.ListUtils;
import com.zaltenex.liveclass.Notice;

import java.util.List;

public class NoticeView extends Fragment implements NoticeContract.View {
    private static final String TAG = "NoticeView";

    private NoticeContract.Presenter mPresenter;

    private LinearLayout mNoDataView;
    private RecyclerView mRecyclerView;
    private NoticeListAdapter mAdapter;

    @Override
    public void setPresenter(NoticeContract.Presenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lc_p_fragment_notice, container, false);
        mNoDataView = view.findViewById(R.id.lc_p_notice_no_data_view);
        mRecyclerView = view.findViewById(R.id.lc_p_notice_recyclerview);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new NoticeListAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // Must come after the adapter and views are set up, because attachView immediately calls
        // showNotices and showView or hideView.
        mPresenter.attachView(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.detachView();
    }

    @Override
    public void showView() {
        // The isVisible guard skips redundant show transactions; commitAllowingStateLoss lets the
        // commit go through even after state has been saved.
        if (!isVisible()) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.show(this);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void hideView() {
        if (isVisible()) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.hide(this);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void showNotices(List<Notice> list) {
        // Before onCreateView the views do not exist, so notices pushed then are ignored.
        if (mNoDataView != null) {
            // When ListUtils.isEmpty reports the list empty, the placeholder replaces the list,
            // but the adapter still receives the list so that stale rows are cleared.
            if (!ListUtils.isEmpty(list)) {
                mNoDataView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                mNoDataView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
            mAdapter.setData(list);
        }
    }

    @Override
    public void destroy() {

    }
}
