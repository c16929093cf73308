/*
 * Shows the finished downloads of one course, given by the courseId extra, and lets the user
 * delete them. Each time the screen resumes, initData reloads that course's rows marked with
 * description "2" and fills in a watch percentage from saved video progress. The title's right
 * button toggles a manage mode that shows the select-all and delete controls. Selection lives in
 * the adapter as a position-to-boolean map, so mList must keep the same order for those positions
 * to index into it.
 */
package com.lorlanex.app.yunqi.my.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arialyy.aria.core.Aria;
import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityDownloadCompleteBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.base.BasePresenter;
import com.lorlanex.app.yunqi.framework.base.BaseView;
import com.lorlanex.app.yunqi.framework.db.DbUtils;
import com.lorlanex.app.yunqi.framework.db.FileListEntity;
import com.lorlanex.app.yunqi.framework.db.VideoProgressEntity;
import com.lorlanex.app.yunqi.framework.event.VideoDelEvent;
import com.lorlanex.app.yunqi.framework.util.FileUtil;
import com.lorlanex.app.yunqi.my.adapter.DownloadCompleteAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 下载完成
 */
public class DownloadCompleteActivity extends BaseActivity<BaseView, BasePresenter<BaseView>, ModuleActivityDownloadCompleteBinding>
        implements View.OnClickListener, DownloadCompleteAdapter.OnItemClickListener {

    /**
     * Completed rows in adapter order. Delete uses the adapter's selection positions as indices
     * into this list, so the two must stay in step.
     */
    private List<FileListEntity> mList;
    private DownloadCompleteAdapter mAdapter;
    /**
     * Whether every row is selected. It drives the select-all toggle and its icon.
     */
    private boolean mIsAll;

    @Override
    protected ModuleActivityDownloadCompleteBinding getViewBinding() {
        return ModuleActivityDownloadCompleteBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        mBinding.rlPageTitle.tvTitle.setText("已下载的课程");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.rlPageTitle.tvRight.setText("管理");
        mBinding.rlPageTitle.tvRight.setOnClickListener(this);
        mBinding.tvAllSelect.setOnClickListener(this);
        mBinding.tvDel.setOnClickListener(this);

        mBinding.rvDownload.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DownloadCompleteAdapter(this);
        mBinding.rvDownload.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in init lets the list and its watch percentages pick up
        // changes made while the screen was hidden, such as a download being marked complete.
        initData();
    }

    private void initData() {
        String courseId = getIntent().getStringExtra("courseId");
        List<FileListEntity> listData = DbUtils.getInstance().queryCourseId(courseId);
        mList = new ArrayList<>();
        List<VideoProgressEntity> videoProgressEntities = DbUtils.getInstance().queryProgressAllData();
        // Keep only rows whose description is "2", the marker the ongoing screen writes when a
        // download completes.
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).getDescription().equals("2")) {
                mList.add(listData.get(i));
            }
        }
        if (videoProgressEntities != null) {
            if (videoProgressEntities.size() > 0) {
                // Each row is matched to progress rows by comparing its id with their classId. If
                // several rows match, the last one's percentage stays.
                for (int j = 0; j < mList.size(); j++) {
                    for (int p = 0; p < videoProgressEntities.size(); p++) {
                        if (mList.get(j).getId().equals(videoProgressEntities.get(p).getClassId())) {
                            // Multiplying by 100 as a long before dividing keeps the percentage.
                            // Progress 4500 of total 9000 gives 450000 / 9000 = 50, whereas
                            // dividing first would give 0.
                            long progress = videoProgressEntities.get(p).getProgress() * 100L;
                            long i1 = progress / videoProgressEntities.get(p).getTotalProgress();
                            int i2 = (int) i1;
                            mList.get(j).setWatchProgress(i2);
                        }
                    }
                }
            }
        }
        mAdapter.setData(mList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all_select: //全选
                // mIsAll is flipped only after the adapter and icon are updated, so this branch
                // tests the state as it was before the click.
                if (mIsAll) {
                    mAdapter.setAllSelect(false);
                    mBinding.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_collect_unselect, 0, 0, 0);
                } else {
                    mAdapter.setAllSelect(true);
                    mBinding.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_collect_select, 0, 0, 0);
                }
                mIsAll = !mIsAll;
                break;
            case R.id.tv_del: //删除按钮
                Map<Integer, Boolean> map1 = mAdapter.getMapData();
                // Keys are read as positions 0 to size-1. For each selected position, this removes
                // the row's files at its download path, its database row, its Aria group task and
                // its saved progress.
                for (int i = 0; i < map1.size(); i++) {
                    if (map1.get(i)) {
                        FileUtil.deleteDirectory(mList.get(i).getDown());
                        DbUtils.getInstance().deleteDataClassId(mList.get(i).getId());
                        Aria.download(this).loadGroup(mList.get(i).getTaskId()).cancel(true);
                        DbUtils.getInstance().deleteVideoProgressDataFromId(mList.get(i).getClassid());
                    }
                }
                // The reload runs only after the loop, so mList's indices stay fixed while rows
                // are removed. The event then tells other subscribers that downloads were deleted.
                initData();
                EventBus.getDefault().post(new VideoDelEvent());
                // Leave manage mode and clear every selection so the reloaded list starts
                // unselected.
                mBinding.rlPageTitle.tvRight.setText("管理");
                mBinding.rlManage.setVisibility(View.GONE);
                mAdapter.setShowSelect(false);
                mAdapter.setAllSelect(false);
                mIsAll = false;
                mBinding.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_collect_unselect, 0, 0, 0);
                break;
            case R.id.tv_left: //返回
                finish();
                break;
            case R.id.tv_right: //管理
                // Manage mode is refused while nothing is listed.
                if (mList == null || mList.size() == 0) {
                    showToast("没有下载任何内容!");
                    return;
                }
                // The button's own text holds the mode: "管理" enters manage mode, and any other
                // text leaves it.
                if (mBinding.rlPageTitle.tvRight.getText().equals("管理")) {
                    mBinding.rlPageTitle.tvRight.setText("取消");
                    mBinding.rlManage.setVisibility(View.VISIBLE);
                    mAdapter.setShowSelect(true);
                } else {
                    mBinding.rlPageTitle.tvRight.setText("管理");
                    mBinding.rlManage.setVisibility(View.GONE);
                    mAdapter.setShowSelect(false);
                    mIsAll = false;
                    mBinding.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_collect_unselect, 0, 0, 0);
                }
                break;
        }
    }

    /**
     * Each selected entry adds one and each unselected entry subtracts one, so count equals size
     * only when all are selected. Three of three selected gives 3 == 3; two of three gives 1 != 3.
     * An empty map gives 0 == 0 and marks everything as selected.
     */
    @Override
    public void onItemClick(Map<Integer, Boolean> map) {
        int count = 0;
        for (int i = 0; i < map.size(); i++) {
            if (map.get(i)) {
                count++;
            } else {
                count--;
            }
        }
        if (map.size() == count) {
            mIsAll = true;
            mBinding.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_collect_select, 0, 0, 0);
        } else {
            mIsAll = false;
            mBinding.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_collect_unselect, 0, 0, 0);
        }
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
