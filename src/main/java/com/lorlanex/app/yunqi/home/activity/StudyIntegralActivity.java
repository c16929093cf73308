/*
 * Shows the user's study points screen: a seven-day sign-in strip with a day count and sign
 * button, over a two-page pager holding the points rules and the points details. init wires the
 * tabs, pager and strip layout, then getData asks the presenter for the sign log.
 * onGetSignLogSuccess stores the sign type, asks for the points rules, fills the strip and count,
 * and sets the sign button. Tapping the sign button sends the sign type through onSignIn, and
 * onSignInSuccess reloads the log. mSignType stays 0 until the first log arrives, and onResume and
 * onGetIntegralRulesSuccess skip part of their work while it is 0.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.databinding.ModuleActivityStudyIntegralBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.event.MainEvent;
import com.lorlanex.app.yunqi.framework.util.DateUtil;
import com.lorlanex.app.yunqi.framework.util.DisplayUtil;
import com.lorlanex.app.yunqi.framework.util.JsonUtil;
import com.lorlanex.app.yunqi.framework.util.StatusBar;
import com.lorlanex.app.yunqi.home.adapter.SignAdapter;
import com.lorlanex.app.yunqi.home.bean.DayBean;
import com.lorlanex.app.yunqi.home.bean.IntegralDetailBean;
import com.lorlanex.app.yunqi.home.bean.IntegralRulesBean;
import com.lorlanex.app.yunqi.home.bean.SignRuleBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.fragment.IntegralDetailFragment;
import com.lorlanex.app.yunqi.home.fragment.IntegralPagerAdapter;
import com.lorlanex.app.yunqi.home.fragment.IntegralRuleFragment;
import com.lorlanex.app.yunqi.home.presenter.IntegralPresenter;
import com.lorlanex.app.yunqi.home.widget.GridSpacingItemDecoration;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * 学习积分
 */
public class StudyIntegralActivity extends BaseActivity<HomeContract.IIntegralView, HomeContract.AbstractIntegralPresenter, ModuleActivityStudyIntegralBinding>
        implements View.OnClickListener, ViewPager.OnPageChangeListener, HomeContract.IIntegralView {

    /**
     * Page to open first, read from the "index" extra with 0 as default; 0 is the rules page, any
     * other value the details page.
     */
    private int mIndex;
    private IntegralPagerAdapter mIntegralPagerAdapter;
    private SignAdapter mSignAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mTabList = new ArrayList<>();
    /**
     * Set from the server in onGetSignLogSuccess and sent back as "signType" when signing in; it
     * is still 0 if the button is pressed before the first log arrives.
     */
    public int mSignType = 0; // 1 - 零散签到，2-连续签到
    /**
     * Latest sign log, assigned in onGetSignLogSuccess.
     */
    SignRuleBean mSignRuleBean;

    @Override
    protected ModuleActivityStudyIntegralBinding getViewBinding() {
        return ModuleActivityStudyIntegralBinding.inflate(getLayoutInflater());
    }

    @Override
    public HomeContract.AbstractIntegralPresenter createPresenter() {
        return new IntegralPresenter(this);
    }

    @Override
    public void init() {
        // Registration is needed for onEventMainThread to receive MainEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);
        mIndex = getIntent().getIntExtra("index", 0);
        StatusBar.lightStatusBar(this, false);

        mBinding.tvLeft.setOnClickListener(this);
        mBinding.tvSign.setOnClickListener(this);

        // Gap between seven 51dp cells across the screen width less 34dp, split into six gaps; if
        // dpToPx(x) gives 3x, a 1440px screen gives (1440 - 102 - 1071) / 6 = 44px.
        int itemSpace = (DisplayUtil.getRealWidth() - DisplayUtil.dpToPx(34) - DisplayUtil.dpToPx(51) * 7) / 6;
        // A screen narrower than the cells gives a negative gap, which is clamped to 0.
        if(itemSpace < 1) {
            itemSpace = 0;
        }
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(7, itemSpace, false);
        mBinding.rvSign.addItemDecoration(itemDecoration);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvSign.setLayoutManager(linearLayoutManager);

        mBinding.tvTabRule.setOnClickListener(this);
        mBinding.tvTabDetail.setOnClickListener(this);

        mTabList.add("积分规则");
        mTabList.add("积分明细");

        mFragmentList.add(new IntegralRuleFragment());
        mFragmentList.add(new IntegralDetailFragment());
        mIntegralPagerAdapter = new IntegralPagerAdapter(getSupportFragmentManager(), mTabList, mFragmentList);
        // ViewPager keeps this single listener apart from the added-listener list, so clearing
        // that list on the next line leaves this activity as the listener and onPageSelected still
        // fires.
        mBinding.vpIntegral.setOnPageChangeListener(this);
        mBinding.vpIntegral.clearOnPageChangeListeners();
        mBinding.vpIntegral.setAdapter(mIntegralPagerAdapter);
        // With two pages, a limit of 1 keeps both fragments alive, so the rules fragment exists
        // when onGetIntegralRulesSuccess casts mFragmentList.get(0) and passes data to it.
        mBinding.vpIntegral.setOffscreenPageLimit(1);
        // Tabs are styled directly because setCurrentItem(0) on a pager already at page 0 may not
        // call onPageSelected.
        selectTab(mIndex);
        mBinding.vpIntegral.setCurrentItem(mIndex);

        getData();
    }

    /**
     * Sends {"uid": ...} as JSON to ask for the sign log; the answer arrives in
     * onGetSignLogSuccess.
     */
    private void getData() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("uid", YqApplication.getContext().getUid());
        String params = JsonUtil.getJsonStr(paramMap);
        getPresenter().onGetSignLog(params, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the sign type is still 0 and the rules are requested once the log
        // arrives; later resumes refresh the points and rules here.
        if(mSignType > 0) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("uid", YqApplication.getContext().getUid());
            String params = JsonUtil.getJsonStr(paramMap);
            getPresenter().onGetIntegralRules(params,  true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_rule:
                mBinding.vpIntegral.setCurrentItem(0);
                selectTab(0);
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_sign:
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("uid", YqApplication.getContext().getUid());
                paramMap.put("signType", mSignType);
                String params = JsonUtil.getJsonStr(paramMap);
                getPresenter().onSignIn(params, true);
                break;
            case R.id.tv_tab_detail:
                mBinding.vpIntegral.setCurrentItem(1);
                selectTab(1);
                break;
        }
    }

    /**
     * Gives the chosen tab bold text and the indicator drawable below it, and clears both on the
     * other tab; any index but 0 selects the details tab.
     */
    private void selectTab(int index) {
        if(index == 0) {
            mBinding.tvTabRule.setTypeface(android.graphics.Typeface.SANS_SERIF, Typeface.BOLD);
            mBinding.tvTabRule.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.module_integral_tab_indicator_shape);

            mBinding.tvTabDetail.setTypeface(android.graphics.Typeface.SANS_SERIF, Typeface.NORMAL);
            mBinding.tvTabDetail.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            mBinding.tvTabRule.setTypeface(android.graphics.Typeface.SANS_SERIF, Typeface.NORMAL);
            mBinding.tvTabRule.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

            mBinding.tvTabDetail.setTypeface(android.graphics.Typeface.SANS_SERIF, Typeface.BOLD);
            mBinding.tvTabDetail.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.module_integral_tab_indicator_shape);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onGetIntegralRulesSuccess(IntegralRulesBean rulesBean) {
        if(null == rulesBean) {
            return;
        }
        // The points total is shown even before the sign type is known; only the rule list waits
        // for it, since the fragment takes the type with the rules.
        mBinding.tvIntegral.setText(rulesBean.getPoints());
        if(mSignType == 0) {
            return;
        }
        ((IntegralRuleFragment)mFragmentList.get(0)).setData(rulesBean.getRuleList(), mSignType);
    }

    @Override
    public void onGetSignLogSuccess(SignRuleBean signRuleBean) {
        if(null == signRuleBean) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("uid", YqApplication.getContext().getUid());
        String params = JsonUtil.getJsonStr(paramMap);
        // Rules are requested on every log response, so the points total also refreshes after each
        // sign-in.
        getPresenter().onGetIntegralRules(params, true);

        mSignRuleBean = signRuleBean;
        List<SignRuleBean.SignList> signList = signRuleBean.getList();
        if(null == signList) {
            // A missing list is treated as empty so the count and strip code below still run.
            signList = new ArrayList<>();
        }

        mSignType = signRuleBean.getSignType();
        // A fresh adapter is built on each response because it takes the sign type at
        // construction.
        mSignAdapter = new SignAdapter(this, mSignType);
        List<SignRuleBean.SignList> mapList = new ArrayList<>();
        // The strip code below reads indices 0 to 6, so this must hold at least seven days.
        List<DayBean> weekList = DateUtil.getWeekData();
        mBinding.rvSign.setAdapter(mSignAdapter);
        if(mSignType == 1) { //零散签到
            long currentTime = System.currentTimeMillis();
            int signCount = 0;
            // Entry i is compared with the day i days before today. If entry 0 is not today, it is
            // compared with yesterday and later days shift back by one; the first mismatch after
            // that stops the count. For example, [today,
            // yesterday, four days ago] counts 2.
            for(int i = 0;i<signList.size();i++) {
                if(DateUtil.isSameDay(currentTime, signList.get(i).getSignTime(), TimeZone.getDefault())) {
                    ++signCount;
                } else {
                    if(i >= 1) {
                        break;
                    }
                    currentTime -= 24 * 60 * 60 * 1000;
                    if(DateUtil.isSameDay(currentTime, signList.get(i).getSignTime(), TimeZone.getDefault())) {
                        ++signCount;
                    } else {
                        break;
                    }
                }
                // 当前天数减少一天
                currentTime -= 24 * 60 * 60 * 1000;
            }
            // Shows the count of consecutive signed days ending today or yesterday.
            mBinding.tvIntegralDays.setText("" + signCount);
        } else if(mSignType == 2) { //连续签到
            // For type 2 the day count is simply the number of log entries.
            mBinding.tvIntegralDays.setText("" + signList.size());
        }
        if(mSignType == 1) {
            // One placeholder per week day, holding that day's time and week number.
            for(int i = 0;i<7;i++) {
                SignRuleBean.SignList signMap = new SignRuleBean.SignList();
                signMap.setDateInt(weekList.get(i).getTime());
                signMap.setWeek(weekList.get(i).getNum());
                mapList.add(signMap);
            }
            for(int i = 0;i<signList.size();i++) {//之前签到的数据
                for(int j = 0;j<mapList.size();j++) {//一周所有日期
                    // A log entry whose sign time falls on a week day replaces that day's
                    // placeholder, after taking its date and week number; negative sign times and
                    // days outside the week match nothing.
                    if((signList.get(i).getSignTime() >= 0 && DateUtil.isSameDay(signList.get(i).getSignTime(), mapList.get(j).getDateInt(), TimeZone.getDefault()))) {//如果和这个日期相同
                        SignRuleBean.SignList week = mapList.get(j);
                        //之前签到的数据加上星期数
                        SignRuleBean.SignList sign = signList.get(i);
                        sign.setWeek(week.getWeek());
                        sign.setDateInt(week.getDateInt());
                        mapList.set(j, sign);
                    }
                }
            }
            mSignAdapter.setData(mapList);
        } else if(mSignType == 2) {//连续签到
            // Entries are reversed and padded with blank entries up to seven; with more than
            // seven, leftCount is negative, nothing is added and only the first seven get points
            // below.
            Collections.reverse(signList);
            int leftCount = 7 - signList.size();
            for(int i = 0;i<leftCount;i++) {
                signList.add(new SignRuleBean.SignList());
            }
            // Position n receives the reward for day n + 1 of the streak, whether or not that day
            // is signed.
            signList.get(0).setPoints(signRuleBean.getDay1RulePoint());
            signList.get(1).setPoints(signRuleBean.getDay2RulePoint());
            signList.get(2).setPoints(signRuleBean.getDay3RulePoint());
            signList.get(3).setPoints(signRuleBean.getDay4RulePoint());
            signList.get(4).setPoints(signRuleBean.getDay5RulePoint());
            signList.get(5).setPoints(signRuleBean.getDay6RulePoint());
            signList.get(6).setPoints(signRuleBean.getDay7RulePoint());
            mSignAdapter.setData(signList);
        }
        // A value of 1 shows the signed label and makes the button unclickable; any other value
        // restores the sign label and click.
        if(signRuleBean.getIsSigned() == 1) {
            mBinding.tvSign.setText("已签到");
            mBinding.tvSign.setBackgroundResource(R.drawable.module_integral_btn_unsign_bg_shape);
            mBinding.tvSign.setClickable(false);
        } else {
            mBinding.tvSign.setText("签到");
            mBinding.tvSign.setBackgroundResource(R.drawable.module_collect_del_btn_shape);
            mBinding.tvSign.setClickable(true);
        }
    }

    @Override
    public void onGetIntegralDetailSuccess(IntegralDetailBean detailBean) {

    }

    @Override
    public void onSignInSuccess() {
        // Reloading the log also reloads the rules, so the count, strip, button and points reflect
        // the new sign-in.
        getData();
    }

    /**
     * EventBus calls this on the main thread because of its method name; any MainEvent closes the
     * screen.
     */
    public void onEventMainThread(MainEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public HomeContract.IIntegralView createView() {
        return this;
    }
}
