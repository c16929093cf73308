/*
 * Binds the views of the module_fragment_new_home layout to typed final fields, so callers can
 * reach each of its 23 child views without doing their own id lookups. Callers get an instance
 * through one of the two inflate methods, which inflate the layout and pass the new root to bind,
 * or they call bind directly on a view tree that already exists. bind resolves every id in a fixed
 * order. It either builds the binding with all views found or throws an exception naming the first
 * id it could not find, so a returned binding never holds a null field.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.home.widget.GridViewForScrollView;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The view references never change once an instance is built, and the private constructor leaves
 * the static factory methods as the only way to get one.
 */
public final class ModuleFragmentNewHomeBinding implements ViewBinding {
    /**
     * Each public view field is assigned once in the constructor, from a value that bind has
     * already checked for null, so code using the binding can dereference these fields without
     * null checks.
     */
    public final GridViewForScrollView gvTask;
    public final ImageView ivHomeMsg;
    public final ImageView ivHomeSerach;
    public final ImageView ivIntegrateIcon;
    public final ImageView ivNavigation2;
    public final RelativeLayout rlPageTitle;
    public final RecyclerView rvMenu;
    public final ScrollView slHome;
    public final ShadowLayout slIntegrate;
    public final ShadowLayout slNavigation2;
    public final ShadowLayout slView1;
    public final ShadowLayout slView2;
    public final SmartRefreshLayout smartRefresh;
    public final TextView tvContentNavigation2;
    public final TextView tvIntegrate;
    public final TextView tvIntegrateMore;
    public final TextView tvMenuName;
    public final TextView tvNameNavigation2;
    public final TextView tvTodayIntegrate;
    public final TextView tvTotalIntegrate;
    public final TextView tvUnread;
    public final ViewFlipper vfNewsView;
    public final ViewStub vsWaterMark;
    /**
     * This field is private and exposed through getRoot, which narrows the ViewBinding return type
     * to RelativeLayout so callers need no cast.
     */
    private final RelativeLayout rootView;

    /**
     * Takes the views in the same order bind finds them. The parameters are positional, so adding
     * or reordering a view means changing the field, this signature and the call in bind together.
     */
    private ModuleFragmentNewHomeBinding(RelativeLayout rootView, GridViewForScrollView gvTask,
            ImageView ivHomeMsg, ImageView ivHomeSerach, ImageView ivIntegrateIcon,
            ImageView ivNavigation2, RelativeLayout rlPageTitle, RecyclerView rvMenu,
            ScrollView slHome, ShadowLayout slIntegrate, ShadowLayout slNavigation2,
            ShadowLayout slView1, ShadowLayout slView2, SmartRefreshLayout smartRefresh,
            TextView tvContentNavigation2, TextView tvIntegrate, TextView tvIntegrateMore,
            TextView tvMenuName, TextView tvNameNavigation2, TextView tvTodayIntegrate,
            TextView tvTotalIntegrate, TextView tvUnread, ViewFlipper vfNewsView,
            ViewStub vsWaterMark) {
        this.rootView = rootView;
        this.gvTask = gvTask;
        this.ivHomeMsg = ivHomeMsg;
        this.ivHomeSerach = ivHomeSerach;
        this.ivIntegrateIcon = ivIntegrateIcon;
        this.ivNavigation2 = ivNavigation2;
        this.rlPageTitle = rlPageTitle;
        this.rvMenu = rvMenu;
        this.slHome = slHome;
        this.slIntegrate = slIntegrate;
        this.slNavigation2 = slNavigation2;
        this.slView1 = slView1;
        this.slView2 = slView2;
        this.smartRefresh = smartRefresh;
        this.tvContentNavigation2 = tvContentNavigation2;
        this.tvIntegrate = tvIntegrate;
        this.tvIntegrateMore = tvIntegrateMore;
        this.tvMenuName = tvMenuName;
        this.tvNameNavigation2 = tvNameNavigation2;
        this.tvTodayIntegrate = tvTodayIntegrate;
        this.tvTotalIntegrate = tvTotalIntegrate;
        this.tvUnread = tvUnread;
        this.vfNewsView = vfNewsView;
        this.vsWaterMark = vsWaterMark;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the returned root gets no layout params from any container and
     * is not attached to anything.
     */
    public static ModuleFragmentNewHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ModuleFragmentNewHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root from it.
        // Attachment is always requested as false here and done by the addView below, so the
        // layout's own root, not the parent, is what reaches bind.
        View root = inflater.inflate(R.layout.module_fragment_new_home, parent, false);
        // When attachToParent is true, parent must be non-null. The one-argument overload always
        // passes false, so it never reaches addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can be called on any view tree built from this layout. Each id is looked up among the
     * descendants of rootView with ViewBindings.findChildViewById, and the first null result ends
     * the search.
     */
    public static ModuleFragmentNewHomeBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any break leaves this labeled block and skips the return, falling through to the throw
        // below while id still holds the id of the view just looked up. For example, if gv_task is
        // found but iv_home_msg is not, id equals R.id.iv_home_msg at the break and the exception
        // names that id; the views after it are never searched.
        missingId: {
            id = R.id.gv_task;
            GridViewForScrollView gvTask = ViewBindings.findChildViewById(rootView, id);
            if (gvTask == null) {
                break missingId;
            }

            id = R.id.iv_home_msg;
            ImageView ivHomeMsg = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeMsg == null) {
                break missingId;
            }

            id = R.id.iv_home_serach;
            ImageView ivHomeSerach = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeSerach == null) {
                break missingId;
            }

            id = R.id.iv_integrate_icon;
            ImageView ivIntegrateIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIntegrateIcon == null) {
                break missingId;
            }

            id = R.id.iv_navigation2;
            ImageView ivNavigation2 = ViewBindings.findChildViewById(rootView, id);
            if (ivNavigation2 == null) {
                break missingId;
            }

            id = R.id.rl_page_title;
            RelativeLayout rlPageTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlPageTitle == null) {
                break missingId;
            }

            id = R.id.rv_menu;
            RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
            if (rvMenu == null) {
                break missingId;
            }

            id = R.id.sl_home;
            ScrollView slHome = ViewBindings.findChildViewById(rootView, id);
            if (slHome == null) {
                break missingId;
            }

            id = R.id.sl_integrate;
            ShadowLayout slIntegrate = ViewBindings.findChildViewById(rootView, id);
            if (slIntegrate == null) {
                break missingId;
            }

            id = R.id.sl_navigation2;
            ShadowLayout slNavigation2 = ViewBindings.findChildViewById(rootView, id);
            if (slNavigation2 == null) {
                break missingId;
            }

            id = R.id.sl_view1;
            ShadowLayout slView1 = ViewBindings.findChildViewById(rootView, id);
            if (slView1 == null) {
                break missingId;
            }

            id = R.id.sl_view2;
            ShadowLayout slView2 = ViewBindings.findChildViewById(rootView, id);
            if (slView2 == null) {
                break missingId;
            }

            id = R.id.smart_refresh;
            SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
            if (smartRefresh == null) {
                break missingId;
            }

            id = R.id.tv_content_navigation2;
            TextView tvContentNavigation2 = ViewBindings.findChildViewById(rootView, id);
            if (tvContentNavigation2 == null) {
                break missingId;
            }

            id = R.id.tv_integrate;
            TextView tvIntegrate = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegrate == null) {
                break missingId;
            }

            id = R.id.tv_integrate_more;
            TextView tvIntegrateMore = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegrateMore == null) {
                break missingId;
            }

            id = R.id.tv_menu_name;
            TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuName == null) {
                break missingId;
            }

            id = R.id.tv_name_navigation2;
            TextView tvNameNavigation2 = ViewBindings.findChildViewById(rootView, id);
            if (tvNameNavigation2 == null) {
                break missingId;
            }

            id = R.id.tv_today_integrate;
            TextView tvTodayIntegrate = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayIntegrate == null) {
                break missingId;
            }

            id = R.id.tv_total_integrate;
            TextView tvTotalIntegrate = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalIntegrate == null) {
                break missingId;
            }

            id = R.id.tv_unread;
            TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
            if (tvUnread == null) {
                break missingId;
            }

            id = R.id.vf_news_view;
            ViewFlipper vfNewsView = ViewBindings.findChildViewById(rootView, id);
            if (vfNewsView == null) {
                break missingId;
            }

            // The ViewStub itself is bound, not the layout it would inflate, so this check only
            // requires the stub to be in the tree when bind runs.
            id = R.id.vs_water_mark;
            ViewStub vsWaterMark = ViewBindings.findChildViewById(rootView, id);
            if (vsWaterMark == null) {
                break missingId;
            }

            // rootView is cast without a prior check, so bind throws ClassCastException if it is
            // given a root that is not a RelativeLayout, even when all 23 child views exist.
            return new ModuleFragmentNewHomeBinding((RelativeLayout) rootView, gvTask, ivHomeMsg,
                    ivHomeSerach, ivIntegrateIcon, ivNavigation2, rlPageTitle, rvMenu, slHome,
                    slIntegrate, slNavigation2, slView1, slView2, smartRefresh, tvContentNavigation2,
                    tvIntegrate, tvIntegrateMore, tvMenuName, tvNameNavigation2, tvTodayIntegrate,
                    tvTotalIntegrate, tvUnread, vfNewsView, vsWaterMark);
        }
        // getResourceName turns the numeric id into its full resource name, in the form
        // package:type/entry, so the message identifies the view by its layout name rather than by
        // a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
