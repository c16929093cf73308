/*
 * Lists downloads still in progress, meaning rows with description "1" from every course, and
 * reacts to Aria events forwarded by the two listener proxies. init registers the activity with
 * Aria, allows only one task to run at a time and loads the list once. Group running events push
 * progress into the adapter. When a file or group finishes, its row is saved again as a new entity
 * marked "2" and dropped from this list, which is how it reaches the completed screen. Manage mode
 * and deletion work by adapter position, and onStart asks for storage write permission on Android
 * 6.0 and later.
 */
package com.lorlanex.app.yunqi.my.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadGroupTask;
import com.arialyy.aria.core.task.DownloadTask;
import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityDownloadOngoingBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.base.BasePresenter;
import com.lorlanex.app.yunqi.framework.base.BaseView;
import com.lorlanex.app.yunqi.framework.db.DbUtils;
import com.lorlanex.app.yunqi.framework.db.FileListEntity;
import com.lorlanex.app.yunqi.framework.event.VideoDelEvent;
import com.lorlanex.app.yunqi.framework.util.FileUtil;
import com.lorlanex.app.yunqi.my.adapter.DownloadOngoingAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 正在下载
 */
public class DownloadOngoingActivity extends BaseActivity<BaseView, BasePresenter<BaseView>, ModuleActivityDownloadOngoingBinding>
        implements View.OnClickListener, DownloadOngoingAdapter.OnItemClickListener {

    private DownloadOngoingAdapter myDownloadAdapter;
    /**
     * Latest full query of all download rows, replaced on every reload and on every completion.
     */
    private List<FileListEntity> mFileListEntity;
    /**
     * Filtered list shown by the adapter. It is cleared and refilled in place, so delete indices
     * refer to the order of the last refill.
     */
    private List<FileListEntity> mList = new ArrayList<FileListEntity>();//数据库集合
    /**
     * Tracks whether all rows are selected. The select-all toggle reads it before flipping it.
     */
    private boolean mIsAll;

    @Override
    protected ModuleActivityDownloadOngoingBinding getViewBinding() {
        return ModuleActivityDownloadOngoingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        mBinding.rlPageTitle.tvTitle.setText("正在下载");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.rlPageTitle.tvRight.setOnClickListener(this);
        mBinding.rlPageTitle.tvRight.setText("管理");
        mBinding.tvAllSelect.setOnClickListener(this);
        mBinding.tvDel.setOnClickListener(this);

        // Registering subscribes this activity to Aria's download events, which reach the task and
        // groupTask methods below through the listener proxies.
        Aria.download(this).register();  //下载进度监听
        // At most one download task runs at once.
        Aria.get(this).getDownloadConfig().setMaxTaskNum(1);
        myDownloadAdapter = new DownloadOngoingAdapter(this);
        mBinding.lvDownload.setAdapter(myDownloadAdapter);
        mBinding.lvDownload.setLayoutManager(new LinearLayoutManager(this));
        myDownloadAdapter.setOnItemClickListener(this);
        // The list is loaded once here, not on resume; later changes arrive through the completion
        // handlers.
        initData();
    }

    private void initData() {
        // Clearing first keeps rows from being duplicated when this runs again after a delete.
        mList.clear();
        mFileListEntity = DbUtils.getInstance().queryAllData();
        // Unlike the completed screen, no course filter applies: every row marked "1" is shown.
        for (int i = 0; i < mFileListEntity.size(); i++) {
            if (mFileListEntity.get(i).getDescription().equals("1")) {
                mList.add(mFileListEntity.get(i));
            }
        }
        myDownloadAdapter.setData(mList);
    }

    /**
     * Called for each running event of a group. The adapter receives the group's entity, and
     * setProgress applies it to the list.
     */
    void groupTaskRunning(DownloadGroupTask task) {
        myDownloadAdapter.setProgress(task.getEntity());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all_select: //全选
                // mIsAll flips only after the adapter and icon change, so this tests the state as
                // it was before the click.
                if (mIsAll) {
                    myDownloadAdapter.setAllSelect(false);
                    mBinding.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_collect_unselect, 0, 0, 0);
                } else {
                    myDownloadAdapter.setAllSelect(true);
                    mBinding.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_collect_select, 0, 0, 0);
                }
                mIsAll = !mIsAll;
                break;
            case R.id.tv_del: //删除按钮
                Map<Integer, Boolean> map1 = myDownloadAdapter.getMapData();
                // Map positions index into mList, and initData runs only after the loop so those
                // indices stay valid while rows are removed.
                for (int i = 0; i < map1.size(); i++) {
                    if (map1.get(i)) {
                        FileUtil.deleteDirectory(mList.get(i).getDown());
                        DbUtils.getInstance().deleteDataClassId(mList.get(i).getId());
                        Aria.download(this).loadGroup(mList.get(i).getTaskId()).cancel(true);
                        DbUtils.getInstance().deleteVideoProgressDataFromId(mList.get(i).getClassid());
                    }
                }
                initData();
                EventBus.getDefault().post(new VideoDelEvent());
                // Leave manage mode and clear selection so the reloaded list starts unselected.
                mBinding.rlPageTitle.tvRight.setText("管理");
                mBinding.rlManage.setVisibility(View.GONE);
                myDownloadAdapter.setShowSelect(false);
                myDownloadAdapter.setAllSelect(false);
                mIsAll = false;
                mBinding.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_collect_unselect, 0, 0, 0);
                break;
            case R.id.tv_left: //返回
                finish();
                break;
            case R.id.tv_right: //管理
                // Manage mode is refused while no download is listed.
                if (mList == null || mList.size() == 0) {
                    showToast("没有下载任何内容!");
                    return;
                }
                // The right button's text serves as the mode flag.
                if (mBinding.rlPageTitle.tvRight.getText().equals("管理")) {
                    mBinding.rlPageTitle.tvRight.setText("取消");
                    mBinding.rlManage.setVisibility(View.VISIBLE);
                    myDownloadAdapter.setShowSelect(true);
                } else {
                    mBinding.rlPageTitle.tvRight.setText("管理");
                    mBinding.rlManage.setVisibility(View.GONE);
                    myDownloadAdapter.setShowSelect(false);
                    mIsAll = false;
                    mBinding.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_collect_unselect, 0, 0, 0);
                }
                break;
        }
    }

    void taskFail(DownloadTask task) {
        if (task != null && task.getEntity() == null) {

        }
    }

    /**
     * Finds the finished file by its task key. Rows with another key stay only if they are still
     * marked "1". The matching row is left out of the list whatever its state, and a copy marked
     * "2" is saved. For example, with rows A("1"), B("1", finished) and C("2"), the list becomes
     * just A, and B's copy is saved.
     */
    void taskComplete(DownloadTask task) {
        String key = task.getKey();
        mFileListEntity = DbUtils.getInstance().queryAllData();
        mList.clear();
        for (int i = 0; i < mFileListEntity.size(); i++) {
            if (mFileListEntity.get(i).getDescription().equals("1") && !mFileListEntity.get(i).getKey().equals(key)) {
                mList.add(mFileListEntity.get(i));
            } else if (mFileListEntity.get(i).getKey().equals(key)) {
                // The copy keeps id, classid and taskId. The completed screen matches progress rows
                // on id, deletes by id and classid, and cancels the Aria group by taskId.
                FileListEntity fileListEntity = new FileListEntity();
                fileListEntity.setName(mFileListEntity.get(i).getName());
                fileListEntity.setUrl(mFileListEntity.get(i).getUrl());
                fileListEntity.setDown(mFileListEntity.get(i).getDown());
                fileListEntity.setDescription("2");
                fileListEntity.setNames(mFileListEntity.get(i).getName());
                fileListEntity.setKey(mFileListEntity.get(i).getKey());
                fileListEntity.setSize(mFileListEntity.get(i).getSize());
                fileListEntity.setType(1);
                fileListEntity.setTitle(mFileListEntity.get(i).getTitle());
                fileListEntity.setClassid(mFileListEntity.get(i).getClassid());
                fileListEntity.setId(mFileListEntity.get(i).getId());
                fileListEntity.setTaskId(mFileListEntity.get(i).getTaskId());
                fileListEntity.setCourseId(mFileListEntity.get(i).getCourseId());
                fileListEntity.setIds(mFileListEntity.get(i).getIds());
                fileListEntity.setABoolean(true);
                DbUtils.getInstance().saveData(fileListEntity);
            }
        }
        myDownloadAdapter.setData(mList);
    }

    /**
     * Does the same rewrite as taskComplete for a whole group, but takes the key from the group's
     * entity and also tells the adapter to redraw.
     */
    void groupTaskComplete(DownloadGroupTask task) {
        String key = task.getEntity().getKey();
        mFileListEntity = DbUtils.getInstance().queryAllData();
        mList.clear();
        for (int i = 0; i < mFileListEntity.size(); i++) {
            if (mFileListEntity.get(i).getDescription().equals("1") && !mFileListEntity.get(i).getKey().equals(key)) {
                mList.add(mFileListEntity.get(i));
            } else if (mFileListEntity.get(i).getKey().equals(key)) {
                FileListEntity fileListEntity = new FileListEntity();
                fileListEntity.setName(mFileListEntity.get(i).getName());
                fileListEntity.setUrl(mFileListEntity.get(i).getUrl());
                fileListEntity.setDown(mFileListEntity.get(i).getDown());
                fileListEntity.setDescription("2");
                fileListEntity.setNames(mFileListEntity.get(i).getName());
                fileListEntity.setKey(mFileListEntity.get(i).getKey());
                fileListEntity.setType(1);
                fileListEntity.setSize(mFileListEntity.get(i).getSize());
                fileListEntity.setClassid(mFileListEntity.get(i).getClassid());
                fileListEntity.setId(mFileListEntity.get(i).getId());
                fileListEntity.setTaskId(mFileListEntity.get(i).getTaskId());
                fileListEntity.setCourseId(mFileListEntity.get(i).getCourseId());
                fileListEntity.setIds(mFileListEntity.get(i).getIds());
                fileListEntity.setABoolean(true);
                fileListEntity.setTitle(mFileListEntity.get(i).getTitle());
                DbUtils.getInstance().saveData(fileListEntity);
            }
        }
        myDownloadAdapter.setData(mList);
        myDownloadAdapter.notifyDataSetChanged();
    }

    // android6.0以上版本需动态申请外部存储权限
    private static final int PERMISSION_REQUEST_CODE = 1;

    @Override
    protected void onStart() {
        super.onStart();
        // Runtime permissions begin with Android 6.0 (API 23). Earlier versions grant storage
        // access at install, so nothing is asked for.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // The check runs on every start, so a denied permission is asked for again each time the
        // screen becomes visible. The toast appears only when Android reports that a rationale
        // should be shown.
        if (!checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (shouldShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showToast("需要权限...");
            }
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_REQUEST_CODE);
        }
    }

    protected boolean checkPermission(final String permission) {
        return ContextCompat.checkSelfPermission(this, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    protected boolean shouldShowRationale(final String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
    }

    /**
     * Uses the same counting as the completed screen: +1 per selected entry and -1 per unselected
     * entry. Count equals size only when all are selected, and an empty map counts as all
     * selected.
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

    /**
     * These handlers take the wait, resume, stop, start, cancel and fail events from both proxies
     * and leave the list unchanged. Only running and complete events change the screen.
     */
    void taskWait(DownloadTask task) {

    }

    void groupTaskWait(DownloadGroupTask task) {

    }

    void taskResume(DownloadTask task) {

    }

    void groupTaskFail(DownloadGroupTask task) {

    }

    void groupTaskResume(DownloadGroupTask task) {

    }

    void taskStop(DownloadTask task) {

    }

    void taskStart(DownloadTask task) {

    }

    void taskCancel(DownloadTask task) {

    }

    void groupTaskCancel(DownloadGroupTask task) {

    }

    void groupTaskStop(DownloadGroupTask task) {
    }

    void groupTaskStart(DownloadGroupTask task) {

    }
}
