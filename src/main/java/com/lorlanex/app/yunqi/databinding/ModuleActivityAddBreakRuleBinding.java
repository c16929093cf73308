/*
 * Binds the views of the break-rule entry layout to typed, final fields so an activity can reach
 * each widget without its own lookups. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind. Both paths end in bind, which looks up
 * every required child id in a fixed order. It either returns a fully populated instance or
 * throws, naming the first id it could not find. The title bar is held as a nested
 * ModuleIncludeCommTitleBinding rather than as a raw view, and a built instance holds no other
 * state.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;
import com.lihang.ShadowLayout;

/**
 * 违规信息添加
 */
public final class ModuleActivityAddBreakRuleBinding implements ViewBinding {
  /**
   * Root view of the inflated layout, returned by getRoot. It is typed as CoordinatorLayout
   * because bind casts the passed root to that class, which throws ClassCastException if the
   * layout root is of another type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CheckBox cbRecordFile;

  @NonNull
  public final CheckBox cbRepeatRecord;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etChecker;

  /**
   * Declared as TextView, not EditText, despite its prefix, so callers reach only TextView methods
   * on it; the same holds for etStation.
   */
  @NonNull
  public final TextView etDepartment;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etProcessResult;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final TextView etStation;

  @NonNull
  public final LinearLayout llDepartment;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llStation;

  @NonNull
  public final RadioButton rbLevelA;

  @NonNull
  public final RadioButton rbLevelB;

  @NonNull
  public final RadioButton rbLevelC;

  @NonNull
  public final RadioButton rbMiddle;

  @NonNull
  public final RadioButton rbMorning;

  @NonNull
  public final RadioButton rbNight;

  @NonNull
  public final RadioGroup rgClasses;

  @NonNull
  public final RadioGroup rgLevel;

  /**
   * Holds the binding of the included title layout, not its view; the title's root is reached
   * through that binding's getRoot.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RecyclerView rvUserView;

  @NonNull
  public final ShadowLayout searchView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChecker;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProcessResult;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWriteFile;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned a
   * non-null view; all fields are therefore set and non-null for the instance's whole life.
   */
  private ModuleActivityAddBreakRuleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CheckBox cbRecordFile, @NonNull CheckBox cbRepeatRecord,
      @NonNull EditText etAddress, @NonNull EditText etChecker, @NonNull TextView etDepartment,
      @NonNull EditText etName, @NonNull EditText etProcessResult, @NonNull EditText etReason,
      @NonNull TextView etStation, @NonNull LinearLayout llDepartment, @NonNull LinearLayout llName,
      @NonNull LinearLayout llStation, @NonNull RadioButton rbLevelA, @NonNull RadioButton rbLevelB,
      @NonNull RadioButton rbLevelC, @NonNull RadioButton rbMiddle, @NonNull RadioButton rbMorning,
      @NonNull RadioButton rbNight, @NonNull RadioGroup rgClasses, @NonNull RadioGroup rgLevel,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull RecyclerView rvUserView,
      @NonNull ShadowLayout searchView, @NonNull TextView tvAddress, @NonNull TextView tvChecker,
      @NonNull TextView tvEvent, @NonNull TextView tvName, @NonNull TextView tvProcessResult,
      @NonNull TextView tvReason, @NonNull TextView tvTime, @NonNull TextView tvWriteFile) {
    this.rootView = rootView;
    this.cbRecordFile = cbRecordFile;
    this.cbRepeatRecord = cbRepeatRecord;
    this.etAddress = etAddress;
    this.etChecker = etChecker;
    this.etDepartment = etDepartment;
    this.etName = etName;
    this.etProcessResult = etProcessResult;
    this.etReason = etReason;
    this.etStation = etStation;
    this.llDepartment = llDepartment;
    this.llName = llName;
    this.llStation = llStation;
    this.rbLevelA = rbLevelA;
    this.rbLevelB = rbLevelB;
    this.rbLevelC = rbLevelC;
    this.rbMiddle = rbMiddle;
    this.rbMorning = rbMorning;
    this.rbNight = rbNight;
    this.rgClasses = rgClasses;
    this.rgLevel = rgLevel;
    this.rlPageTitle = rlPageTitle;
    this.rvUserView = rvUserView;
    this.searchView = searchView;
    this.tvAddress = tvAddress;
    this.tvChecker = tvChecker;
    this.tvEvent = tvEvent;
    this.tvName = tvName;
    this.tvProcessResult = tvProcessResult;
    this.tvReason = tvReason;
    this.tvTime = tvTime;
    this.tvWriteFile = tvWriteFile;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and attaching it
   * is left to the caller.
   */
  @NonNull
  public static ModuleActivityAddBreakRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one call; when attachToParent is true, parent must be
   * non-null, since it is dereferenced to add the root.
   */
  @NonNull
  public static ModuleActivityAddBreakRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // from parent without adding it, so the add below happens once and only when asked.
    View root = inflater.inflate(R.layout.module_activity_add_break_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any add, so a missing view still throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView in field order with ViewBindings.findChildViewById,
   * which searches beneath the root rather than the root itself. Each result is cast to its field
   * type at the assignment, so a view of the wrong class under an id throws ClassCastException,
   * while an absent one breaks out to the error path below. Example: if cb_record_file exists but
   * cb_repeat_record does not, id holds R.id.cb_repeat_record when the block is left, and that
   * name is the one reported.
   */
  @NonNull
  public static ModuleActivityAddBreakRuleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // The labeled block lets each failed check leave with a single break; the code after it runs
    // only on such a break, because the block ends with a return.
    missingId: {
      id = R.id.cb_record_file;
      CheckBox cbRecordFile = ViewBindings.findChildViewById(rootView, id);
      if (cbRecordFile == null) {
        break missingId;
      }

      id = R.id.cb_repeat_record;
      CheckBox cbRepeatRecord = ViewBindings.findChildViewById(rootView, id);
      if (cbRepeatRecord == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_checker;
      EditText etChecker = ViewBindings.findChildViewById(rootView, id);
      if (etChecker == null) {
        break missingId;
      }

      id = R.id.et_department;
      TextView etDepartment = ViewBindings.findChildViewById(rootView, id);
      if (etDepartment == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_process_result;
      EditText etProcessResult = ViewBindings.findChildViewById(rootView, id);
      if (etProcessResult == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.et_station;
      TextView etStation = ViewBindings.findChildViewById(rootView, id);
      if (etStation == null) {
        break missingId;
      }

      id = R.id.ll_department;
      LinearLayout llDepartment = ViewBindings.findChildViewById(rootView, id);
      if (llDepartment == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_station;
      LinearLayout llStation = ViewBindings.findChildViewById(rootView, id);
      if (llStation == null) {
        break missingId;
      }

      id = R.id.rb_level_a;
      RadioButton rbLevelA = ViewBindings.findChildViewById(rootView, id);
      if (rbLevelA == null) {
        break missingId;
      }

      id = R.id.rb_level_b;
      RadioButton rbLevelB = ViewBindings.findChildViewById(rootView, id);
      if (rbLevelB == null) {
        break missingId;
      }

      id = R.id.rb_level_c;
      RadioButton rbLevelC = ViewBindings.findChildViewById(rootView, id);
      if (rbLevelC == null) {
        break missingId;
      }

      id = R.id.rb_middle;
      RadioButton rbMiddle = ViewBindings.findChildViewById(rootView, id);
      if (rbMiddle == null) {
        break missingId;
      }

      id = R.id.rb_morning;
      RadioButton rbMorning = ViewBindings.findChildViewById(rootView, id);
      if (rbMorning == null) {
        break missingId;
      }

      id = R.id.rb_night;
      RadioButton rbNight = ViewBindings.findChildViewById(rootView, id);
      if (rbNight == null) {
        break missingId;
      }

      id = R.id.rg_classes;
      RadioGroup rgClasses = ViewBindings.findChildViewById(rootView, id);
      if (rgClasses == null) {
        break missingId;
      }

      id = R.id.rg_level;
      RadioGroup rgLevel = ViewBindings.findChildViewById(rootView, id);
      if (rgLevel == null) {
        break missingId;
      }

      // The title is an included layout, so it is fetched as a plain View and then handed to
      // ModuleIncludeCommTitleBinding.bind to build the nested binding.
      id = R.id.rl_page_title;
      View rlPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPageTitle == null) {
        break missingId;
      }
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.rv_user_view;
      RecyclerView rvUserView = ViewBindings.findChildViewById(rootView, id);
      if (rvUserView == null) {
        break missingId;
      }

      id = R.id.search_view;
      ShadowLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_checker;
      TextView tvChecker = ViewBindings.findChildViewById(rootView, id);
      if (tvChecker == null) {
        break missingId;
      }

      id = R.id.tv_event;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_process_result;
      TextView tvProcessResult = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessResult == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_write_file;
      TextView tvWriteFile = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteFile == null) {
        break missingId;
      }

      // Reached only when all required lookups succeeded; the cast of rootView to
      // CoordinatorLayout requires the layout's root element to be that class.
      return new ModuleActivityAddBreakRuleBinding((CoordinatorLayout) rootView, cbRecordFile,
          cbRepeatRecord, etAddress, etChecker, etDepartment, etName, etProcessResult, etReason,
          etStation, llDepartment, llName, llStation, rbLevelA, rbLevelB, rbLevelC, rbMiddle,
          rbMorning, rbNight, rgClasses, rgLevel, binding_rlPageTitle, rvUserView, searchView,
          tvAddress, tvChecker, tvEvent, tvName, tvProcessResult, tvReason, tvTime, tvWriteFile);
    }
    // Converts the numeric id kept from the failed lookup into its resource name, so the message
    // names the view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
