/*
 * Screen for entering a new violation record or editing an existing one, depending on whether a
 * positive id arrives in the launching intent. In edit mode the view model loads the record,
 * firstLoadSuccess fills the form, and that record becomes the baseline that checkNotChange
 * compares against to decide whether the save button shows and whether leaving needs confirmation.
 * Typing in the name field queries the view model for matching people, and picking one fills the
 * person fields. Saving sends the form as JSON to the add or edit call, and the add-new LiveData
 * observer then either finishes the screen or resets the baseline.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityAddBreakRuleBinding;
import com.lorlanex.app.yunqi.framework.comm.DialogHint;
import com.lorlanex.app.yunqi.framework.comm.DialogTimePicker;
import com.lorlanex.app.yunqi.framework.mvvm.NewBaseActivity;
import com.lorlanex.app.yunqi.framework.util.DateUtil;
import com.lorlanex.app.yunqi.framework.util.JsonUtil;
import com.lorlanex.app.yunqi.framework.util.SpUtils;
import com.lorlanex.app.yunqi.framework.util.ToastUtil;
import com.lorlanex.app.yunqi.framework.util.ViewUtils;
import com.lorlanex.app.yunqi.home.adapter.BreakRulesSearchUsersAdapter;
import com.lorlanex.app.yunqi.home.bean.BreakPeoplesListBean;
import com.lorlanex.app.yunqi.home.bean.BreakRulesDetailsBean;
import com.lorlanex.app.yunqi.home.viewmodel.BreakRulesViewModel;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as its own click, focus and date-set listener, so the fields and the DatePickerDialog
 * all report back to this one object.
 */
public class AddBreakRulesActivity extends NewBaseActivity<ModuleActivityAddBreakRuleBinding, BreakRulesViewModel>
        implements View.OnClickListener, View.OnFocusChangeListener, DatePickerDialog.OnDateSetListener {

    private static final String EXTRA_ID = "breakId";
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm";

    /**
     * Label and hint colours: the not-input colour marks an empty required field after it loses
     * focus, and the normal pair restores it once text is typed.
     */
    private int mNormalColor;
    private int mNormalHintColor;
    private int mNotInputColor;

    /**
     * Hour and minute read from mCurrentTimeMillis when the time field is tapped, kept so the time
     * dialog opened after the date dialog starts from them.
     */
    private int mCurrentHour;
    private int mCurrentMinute;
    /**
     * Currently chosen violation time as epoch millis; seeds the date picker and is re-parsed
     * after each pick.
     */
    private long mCurrentTimeMillis;

    /**
     * "A", "B" or "C" from the level radios or the event picker; stays null until one of them sets
     * it, and is sent as-is.
     */
    private String mLevel;
    /**
     * Shift code 1, 2 or 3 for morning, middle and night; 0 until a shift radio is checked.
     */
    private int mShift;
    /**
     * Baseline time text in "yyyy-MM-dd HH:mm" form, compared with the time field to detect edits.
     */
    private String mDetailEditTime;
    /**
     * Phone number of the chosen person, taken from a search result or the loaded record and sent
     * as "mobile".
     */
    private String mMobile;
    private long mEventId;

    /**
     * Record id from the intent; a value of 0 (the default when absent) means add mode.
     */
    private long mId;

    /**
     * Set after a successful edit-save so that leaving still reports RESULT_OK to the caller.
     */
    private boolean mHasSave;
    private BreakRulesDetailsBean mDetailsBean;
    /**
     * Raised just before the name field is filled by code, so afterTextChanged skips one search
     * for that change.
     */
    private boolean mIsSearchTextAutoSet = false;

    private BreakRulesSearchUsersAdapter mUsersAdapter;

    private static final int REQUEST_CODE_EVENT = 0x10;

    /**
     * Opens the screen in edit mode for the given record id.
     */
    public static void startActivity(Activity activity, long id, int requestCode) {
        Intent intent = new Intent(activity, AddBreakRulesActivity.class);
        intent.putExtra(EXTRA_ID, id);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the screen in add mode; no id is put, so mId reads 0.
     */
    public static void startActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AddBreakRulesActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected ModuleActivityAddBreakRuleBinding getViewBinding() {
        return ModuleActivityAddBreakRuleBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<BreakRulesViewModel> getViewModelClass() {
        return BreakRulesViewModel.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("新增违规");
        setRightName(getResources().getString(R.string.module_save));
        setRightNameTextSize(18.0f);

        // The colours are resolved here because the focus and text listeners wired in initListener
        // read them.
        mId = getIntent().getLongExtra(EXTRA_ID, 0);
        mNotInputColor = getResources().getColor(R.color.color_bd1a1a);
        mNormalColor = getResources().getColor(R.color.comm_color_333);
        mNormalHintColor = getResources().getColor(R.color.color_a7a7a7);

        // Listeners are wired before the default time is applied so the shift radio set by
        // autoSetClass fires its listener and fills mShift.
        initListener();

        mCurrentTimeMillis = System.currentTimeMillis();
        // Picks the default shift from the current hour: the two characters before the last colon
        // are the hour, so text ending in " 09:41" gives "09", parsed to 9, which selects morning.
        String defaultTime = DateUtil.timestampToTimeForService(mCurrentTimeMillis, DATE_FORMAT);
        int lastIndexOf = defaultTime.lastIndexOf(":");
        if (lastIndexOf >= 2) {
            String hourStr = defaultTime.substring(lastIndexOf - 2, lastIndexOf);
            if (!TextUtils.isEmpty(hourStr) && TextUtils.isDigitsOnly(hourStr)) {
                autoSetClass(Integer.parseInt(hourStr));
            }
        }
        mBinding.tvTime.setText(defaultTime);

        // Edit mode waits for loaded details to fill the form; add mode prefills the checker with
        // the stored user name and shows the save button right away.
        if (isEdit()) {
            loadData();
        } else {
            mBinding.etChecker.setText(SpUtils.getString("user_name", ""));
            setRightVisible(true);
        }

        // Search results drive the suggestion list: a non-empty list shows it and a null or empty
        // list hides it.
        mViewModel.getSearchUserLiveData().observe(this, new Observer<List<BreakPeoplesListBean.Records>>() {
            @Override
            public void onChanged(List<BreakPeoplesListBean.Records> records) {
                if (records != null && records.size() > 0) {
                    showUserSearchView(records);
                } else {
                    hideSearchView();
                }
            }
        });

        // Fires after a successful add or edit call. An edit keeps the screen open and makes the
        // returned record plus the shown time the new baseline, so the save button hides until the
        // next change; an add returns RESULT_OK and closes.
        mViewModel.getAddNewBreakLiveData().observe(this, new Observer<BreakRulesDetailsBean>() {
            @Override
            public void onChanged(BreakRulesDetailsBean beanBaseData) {
                if (isEdit()) {
                    mDetailsBean = beanBaseData;
                    mDetailEditTime = mBinding.tvTime.getText().toString();
                    mHasSave = true;
                    ToastUtil.showShortToast("保存成功");
                    setRightVisible(false);
                } else {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * Each watched field gets its own TextWatcher instance, which tells fields apart by the view
     * it was built with.
     */
    private void initListener() {
        findViewById(R.id.tv_right).setOnClickListener(this);
        mBinding.tvTime.setOnClickListener(this);
        mBinding.tvEvent.setOnClickListener(this);

        mBinding.etName.setOnFocusChangeListener(this);
        mBinding.etAddress.setOnFocusChangeListener(this);
        mBinding.etReason.setOnFocusChangeListener(this);
        mBinding.etProcessResult.setOnFocusChangeListener(this);
        mBinding.etChecker.setOnFocusChangeListener(this);

        mBinding.etName.addTextChangedListener(new AddListenerOnTextChange(mBinding.etName));
        mBinding.etAddress.addTextChangedListener(new AddListenerOnTextChange(mBinding.etAddress));
        mBinding.etReason.addTextChangedListener(new AddListenerOnTextChange(mBinding.etReason));
        mBinding.etProcessResult.addTextChangedListener(new AddListenerOnTextChange(mBinding.etProcessResult));
        mBinding.etChecker.addTextChangedListener(new AddListenerOnTextChange(mBinding.etChecker));
        // Any level or shift radio change, including ones made by code, rechecks whether the save
        // button should show.
        mBinding.rgLevel.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i){
                case R.id.rb_level_a:
                    mLevel = "A";
                    break;
                case R.id.rb_level_b:
                    mLevel =  "B";
                    break;
                case R.id.rb_level_c:
                    mLevel = "C";
                    break;
            }
            onEditShowRightView();
        });

        mBinding.rgClasses.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i){
                case R.id.rb_morning:
                    mShift = 1;
                    break;
                case R.id.rb_middle:
                    mShift = 2;
                    break;
                case R.id.rb_night:
                    mShift = 3;
                    break;
            }
            onEditShowRightView();
        });

        mBinding.cbRepeatRecord.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onEditShowRightView();
            }
        });
    }

    /**
     * Edit mode is decided only by the id from the intent and never changes while the screen is
     * open.
     */
    private boolean isEdit() {
        return mId > 0;
    }

    private void loadData() {
        mViewModel.getBreakDetails(this, mId, true, bindToLifecycle());
    }

    /**
     * Builds the list and its adapter once, on the first non-empty result; later results only
     * replace the adapter data.
     */
    private void showUserSearchView(List<BreakPeoplesListBean.Records> records) {
        if (mUsersAdapter == null) {
            RecyclerView userRecycleView = mBinding.rvUserView;
            userRecycleView.setLayoutManager(new LinearLayoutManager(this));
            userRecycleView.setAdapter(mUsersAdapter = new BreakRulesSearchUsersAdapter(new BreakRulesSearchUsersAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BreakPeoplesListBean.Records records) {
                    // Tapping a suggestion raises the auto-set flag before setText so the name
                    // change it causes starts no new search, then copies mobile, department and
                    // station from the chosen person.
                    mIsSearchTextAutoSet = true;
                    mMobile = records.getMobile();
                    mBinding.etName.setText(records.getRealName());
                    mBinding.etName.setSelection(records.getRealName().length());
                    mBinding.etDepartment.setText(records.getDeptName());
                    mBinding.etStation.setText(records.getPositionLabelName());
                    hideSearchView();
                }
            }));
        }
        mBinding.searchView.setVisibility(View.VISIBLE);
        mUsersAdapter.setData(records);
    }

    /**
     * Clearing the adapter data as well as hiding it drops stale results from the list.
     */
    private void hideSearchView() {
        ViewUtils.setVisibility(mBinding.searchView, View.GONE);
        if (mUsersAdapter != null) {
            mUsersAdapter.setData(null);
        }
    }

    /**
     * Fills the form from the loaded record, assumed to be the first element of objs. mDetailsBean
     * is assigned before any field is set, so the listeners fired by these setters compare against
     * it. The name field is disabled, so the person cannot be changed while editing.
     */
    @Override
    protected void firstLoadSuccess(Object... objs) {
        super.firstLoadSuccess(objs);
        if (objs == null) {
            return;
        }
        mDetailsBean = (BreakRulesDetailsBean) objs[0];
        // Stops the name change below from starting a user search.
        mIsSearchTextAutoSet = true;
        mMobile = mDetailsBean.getMobile();
        mEventId = mDetailsBean.getEventId();
        mBinding.etName.setEnabled(false);
        mBinding.etName.setText(mDetailsBean.getRealName());
        mBinding.etDepartment.setText(mDetailsBean.getDeptName());
        mBinding.etStation.setText(mDetailsBean.getPositionLabelName());
        mBinding.tvEvent.setText(mDetailsBean.getEventContent());
        mBinding.etAddress.setText(mDetailsBean.getLocation());
        // Checking a level or shift radio also fires its listener, which sets mLevel and mShift
        // from the record.
        autoSetLevel(mDetailsBean.getLevel());
        if (mDetailsBean.getShift() == 1) {
            mBinding.rbMorning.setChecked(true);
        } else if (mDetailsBean.getShift() == 2) {
            mBinding.rbMiddle.setChecked(true);
        } else if (mDetailsBean.getShift() == 3) {
            mBinding.rbNight.setChecked(true);
        }
        mBinding.cbRepeatRecord.setChecked(mDetailsBean.getDuplicateFlag() == 1);
        // The stored time carries seconds; cutting at the last colon gives "yyyy-MM-dd HH:mm", the
        // same form the time field shows, so the baseline compare works.
        mCurrentTimeMillis = DateUtil.getStringToDate(mDetailsBean.getViolateTime(), "yyyy-MM-dd HH:mm:ss");
        mDetailEditTime = mDetailsBean.getViolateTime().substring(0, mDetailsBean.getViolateTime().lastIndexOf(":"));
        mBinding.tvTime.setText(mDetailEditTime);
        mBinding.etReason.setText(mDetailsBean.getReason());
        mBinding.etProcessResult.setText(mDetailsBean.getProcessResult());
        mBinding.etChecker.setText(mDetailsBean.getChecker());
        // The archive checkbox shows the stored value but is locked and dimmed in edit mode.
        mBinding.cbRecordFile.setChecked(mDetailsBean.getIncludedArchiveFlag() == 1 ? true : false);
        mBinding.cbRecordFile.setEnabled(false);
        mBinding.cbRecordFile.setAlpha(0.7f);
    }

    /**
     * Both the title-bar back button and the system back key go through the same unsaved-changes
     * check.
     */
    @Override
    protected void onLeftClick(View v) {
        showBackDialog();
    }

    @Override
    public void onBackPressed() {
        showBackDialog();
    }

    @Override
    public void onClick(View view) {
        // Handles the time field, the event field and the title-bar save button.
        switch (view.getId()) {
            case R.id.tv_time:
                // Hour and minute are kept in fields because the time dialog is only built later,
                // in onDateSet.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(mCurrentTimeMillis);
                int mCurrentYear = calendar.get(Calendar.YEAR);
                int mCurrentMonth = calendar.get(Calendar.MONTH);
                int mCurrentDay = calendar.get(Calendar.DAY_OF_MONTH);
                mCurrentHour = calendar.get(Calendar.HOUR_OF_DAY);
                mCurrentMinute = calendar.get(Calendar.MINUTE);
                new DatePickerDialog(this, R.style.dialog_date_picker, this, mCurrentYear, mCurrentMonth, mCurrentDay).show();
                break;
            case R.id.tv_event:
                BreakEventActivity.startActivity(this, REQUEST_CODE_EVENT);
                break;
            // Builds the request from the current form. Text fields are trimmed and checkboxes
            // become 1 or 0; mLevel may still be null.
            case R.id.tv_right:
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("checker", mBinding.etChecker.getText().toString().trim());
                paramsMap.put("duplicateFlag", mBinding.cbRepeatRecord.isChecked() ? 1 : 0);
                paramsMap.put("eventId", mEventId);
                paramsMap.put("includedArchiveFlag", mBinding.cbRecordFile.isChecked() ? 1 : 0);
                paramsMap.put("level", mLevel);
                paramsMap.put("location", mBinding.etAddress.getText().toString().trim());
                paramsMap.put("mobile", mMobile);
                paramsMap.put("processResult", mBinding.etProcessResult.getText().toString().trim());
                paramsMap.put("reason", mBinding.etReason.getText().toString().trim());
                paramsMap.put("shift", mShift);
                // Adds ":00" seconds, turning "yyyy-MM-dd HH:mm" into the "yyyy-MM-dd HH:mm:ss"
                // form that loading parses.
                paramsMap.put("violateTime", mBinding.tvTime.getText().toString() + ":00");
                // Only an edit sends the id, and it goes to editBreak rather than addBreak.
                if (isEdit()) {
                    paramsMap.put("id", mId);
                }
                String paramsStr = JsonUtil.getJsonStr(paramsMap);
                if (isEdit()) {
                    mViewModel.editBreak(this, paramsStr, true, bindToLifecycle());
                } else {
                    mViewModel.addBreak(this, paramsStr, true, bindToLifecycle());
                }
                break;
        }
    }

    /**
     * The dialog appears only in edit mode with differences from the baseline; add mode always
     * leaves at once. Either way RESULT_OK is set only if an edit was saved earlier.
     */
    private void showBackDialog() {
        if (isEdit() && !checkNotChange()) {
            DialogHint.Builder dialog = new DialogHint.Builder(this);
            dialog.setTitle("数据未保存");
            dialog.setMessage("您修改的数据还没有保存，确定要退出么?");
            dialog.setNegativeButton("继续编辑", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.setPositiveButton("确定退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(mHasSave){
                        setResult(Activity.RESULT_OK);
                    }
                    finish();
                }
            });
            dialog.create().show();
        } else {
            if(mHasSave){
                setResult(Activity.RESULT_OK);
            }
            finish();
        }
    }

    /**
     * The event picker returns the event text, its id (0 when missing) and a level. autoSetLevel
     * then checks the matching radio, whose listener sets mLevel again; an unknown level changes
     * no radio but mLevel keeps the returned value.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_EVENT && resultCode == Activity.RESULT_OK) {
            String eventText = data.getStringExtra("event");
            mBinding.tvEvent.setText(eventText);
            mEventId = data.getLongExtra("eventId", 0);
            mLevel = data.getStringExtra("level");
            autoSetLevel(mLevel);
        }
    }

    // True when the form still matches the loaded details (or nothing was loaded)
    private boolean checkNotChange() {

        if (mDetailsBean == null) {
            return true;
        }
        boolean notChange = true;

        // Fields are compared in a fixed order and the first difference returns false. Name,
        // department, station and the archive checkbox are not compared.
        notChange = TextUtils.equals(mBinding.tvEvent.getText().toString(), mDetailsBean.getEventContent());
        if (!notChange) {
            return notChange;
        }

        notChange = TextUtils.equals(mLevel, mDetailsBean.getLevel());
        if (!notChange) {
            return notChange;
        }

        notChange = TextUtils.equals(mBinding.tvTime.getText().toString(), mDetailEditTime);
        if (!notChange) {
            return notChange;
        }

        notChange = TextUtils.equals(mBinding.etAddress.getText().toString().trim(), mDetailsBean.getLocation());
        if (!notChange) {
            return notChange;
        }

        // Both shift values are plain ints, so a record whose shift is none of 1 to 3 still
        // compares equal to 0 until a radio is chosen.
        notChange = mShift == mDetailsBean.getShift();
        if (!notChange) {
            return notChange;
        }

        // The stored flag is 1 or some other value, and only 1 means checked; the box must match
        // it.
        if (mDetailsBean.getDuplicateFlag() == 1) {
            notChange = mBinding.cbRepeatRecord.isChecked();
        } else {
            notChange = !mBinding.cbRepeatRecord.isChecked();
        }
        if (!notChange) {
            return notChange;
        }

        notChange = TextUtils.equals(mBinding.etReason.getText().toString().trim(), mDetailsBean.getReason());
        if (!notChange) {
            return notChange;
        }

        notChange = TextUtils.equals(mBinding.etProcessResult.getText().toString().trim(), mDetailsBean.getProcessResult());
        if (!notChange) {
            return notChange;
        }

        notChange = TextUtils.equals(mBinding.etChecker.getText().toString().trim(), mDetailsBean.getChecker());
        if (!notChange) {
            return notChange;
        }

        return notChange;
    }

    /**
     * Add mode does nothing here because its save button is shown from the start.
     */
    private void onEditShowRightView() {
        if (isEdit()) {
            if (checkNotChange()) {
                setRightVisible(false);
            } else {
                setRightVisible(true);
            }
        }
    }

    /**
     * The date picker's month is 0-based, hence month + 1. The time dialog opens after the date is
     * set, so the chosen date is kept by the inner callback and written out only when a time is
     * picked.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        DialogTimePicker dialogTimePicker = new DialogTimePicker(
                this,
                new DialogTimePicker.OnTimePickerListener() {
                    @Override
                    public void onTimePicked(int hour, int min) {
                        StringBuilder mStringBuilder = new StringBuilder();
                        // For year Y, month index 2, day 5, hour 7 and minute 3 this builds
                        // "Y-03-05 07:03", matching DATE_FORMAT.
                        mStringBuilder
                                .append(year).append("-")
                                .append(formatTime(month + 1)).append("-")
                                .append(formatTime(dayOfMonth)).append(" ")
                                .append(formatTime(hour)).append(":")
                                .append(formatTime(min));
                        mBinding.tvTime.setText(mStringBuilder.toString());
                        // Re-parses the text just shown so the next tap of the time field opens
                        // the picker on this moment; picking the hour also resets the shift radio.
                        mCurrentTimeMillis = DateUtil.getStringToDate(mBinding.tvTime.getText().toString(), DATE_FORMAT);
                        autoSetClass(hour);
                    }
                },
                mCurrentHour,
                mCurrentMinute
        );
        dialogTimePicker.show();
    }

    /**
     * Only exactly "A", "B" or "C" checks a radio; null or other values leave the group unchanged.
     */
    private void autoSetLevel(String level) {
        if (TextUtils.equals(level, "A")){
            mBinding.rbLevelA.setChecked(true);
        }else if (TextUtils.equals(level, "B")){
            mBinding.rbLevelB.setChecked(true);
        }else if (TextUtils.equals(level, "C")){
            mBinding.rbLevelC.setChecked(true);
        }
    }



    /**
     * Hours 6 to 11 give morning and 12 to 17 middle; every other hour (18 to 23 and 0 to 5) falls
     * to night, so 14 gives middle and 3 gives night.
     */
    private void autoSetClass(int hour) {
        if (hour >= 6 && hour < 12) {
            mBinding.rbMorning.setChecked(true);
        } else if (hour >= 12 && hour < 18) {
            mBinding.rbMiddle.setChecked(true);
        } else {
            mBinding.rbNight.setChecked(true);
        }
    }

    /**
     * Pads single digits to two places: 7 becomes "07", 12 stays "12".
     */
    private String formatTime(int value){
        String str = String.valueOf(value);
        if(value < 10){
            str = "0" + str;
        }
        return str;
    }

    /**
     * Acts only when focus is lost: an empty or all-whitespace field gets the not-input colour on
     * its label and hint. The colour goes back to normal only once the text watcher sees text.
     */
    @Override
    public void onFocusChange(View view, boolean focus) {
        if (focus) {
            return;
        }
        if (view == mBinding.etName) {
            if (TextUtils.isEmpty(mBinding.etName.getText().toString().trim())) {
                mBinding.tvName.setTextColor(mNotInputColor);
                mBinding.etName.setHintTextColor(mNotInputColor);
            }
        } else if (view == mBinding.etAddress) {
            if (TextUtils.isEmpty(mBinding.etAddress.getText().toString().trim())) {
                mBinding.tvAddress.setTextColor(mNotInputColor);
                mBinding.etAddress.setHintTextColor(mNotInputColor);
            }
        } else if (view == mBinding.etReason) {
            if (TextUtils.isEmpty(mBinding.etReason.getText().toString().trim())) {
                mBinding.tvReason.setTextColor(mNotInputColor);
                mBinding.etReason.setHintTextColor(mNotInputColor);
            }
        } else if (view == mBinding.etProcessResult) {
            if (TextUtils.isEmpty(mBinding.etProcessResult.getText().toString().trim())) {
                mBinding.tvProcessResult.setTextColor(mNotInputColor);
                mBinding.etProcessResult.setHintTextColor(mNotInputColor);
            }
        } else if (view == mBinding.etChecker) {
            if (TextUtils.isEmpty(mBinding.etChecker.getText().toString().trim())) {
                mBinding.tvChecker.setTextColor(mNotInputColor);
                mBinding.etChecker.setHintTextColor(mNotInputColor);
            }
        }
    }

    /**
     * One watcher per field; the stored view tells which field changed, so one class serves all
     * five.
     */
    private class AddListenerOnTextChange implements TextWatcher {
        private final EditText mEditView;

        public AddListenerOnTextChange(EditText editView) {
            mEditView = editView;
        }


        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // The name branch only restores colours; the name field is not part of the change
            // check, so it does not touch the save button.
            if (mEditView == mBinding.etName) {
                if (!TextUtils.isEmpty(mBinding.etName.getText().toString().trim())) {
                    mBinding.tvName.setTextColor(mNormalColor);
                    mBinding.etName.setHintTextColor(mNormalHintColor);
                }
            } else if (mEditView == mBinding.etAddress) {
                if (!TextUtils.isEmpty(mBinding.etAddress.getText().toString().trim())) {
                    mBinding.tvAddress.setTextColor(mNormalColor);
                    mBinding.etAddress.setHintTextColor(mNormalHintColor);
                }
                onEditShowRightView();
            } else if (mEditView == mBinding.etReason) {
                if (!TextUtils.isEmpty(mBinding.etReason.getText().toString().trim())) {
                    mBinding.tvReason.setTextColor(mNormalColor);
                    mBinding.etReason.setHintTextColor(mNormalHintColor);
                }
                onEditShowRightView();
            } else if (mEditView == mBinding.etProcessResult) {
                if (!TextUtils.isEmpty(mBinding.etProcessResult.getText().toString().trim())) {
                    mBinding.tvProcessResult.setTextColor(mNormalColor);
                    mBinding.etProcessResult.setHintTextColor(mNormalHintColor);
                }
                onEditShowRightView();
            } else if (mEditView == mBinding.etChecker) {
                if (!TextUtils.isEmpty(mBinding.etChecker.getText().toString().trim())) {
                    mBinding.tvChecker.setTextColor(mNormalColor);
                    mBinding.etChecker.setHintTextColor(mNormalHintColor);
                }
                onEditShowRightView();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only the name field starts searches. A change made by code consumes the auto-set
            // flag once and returns; cleared text hides the list, and anything else is sent
            // trimmed to the search.
            if (mEditView == mBinding.etName) {
                if(mIsSearchTextAutoSet){
                    mIsSearchTextAutoSet = false;
                    return;
                }
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    hideSearchView();
                } else {
                    mViewModel.startSearchUser(editable.toString().trim());
                }
            }
        }
    }
}
