/*
 * View binding for the achievement screen: inflate builds module_activity_achievement and hands
 * the root to bind, which finds the title include, three ShadowLayout children and three TextView
 * children by ID and stores them in one immutable holder. The root must be a ConstraintLayout,
 * since bind casts it. If a required child is absent, bind stops at the first missing one and
 * throws a NullPointerException carrying that ID's resource name, so callers get either a complete
 * binding or none.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;
import com.lihang.ShadowLayout;

/** * 成就页面
 */
public final class ModuleActivityAchievementBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding for the included title layout, built by its own bind from the found child.
     */
    @NonNull
    public final ModuleIncludeCommTranslateTitleBinding rlPageTitle;

    @NonNull
    public final ShadowLayout sl1;

    @NonNull
    public final ShadowLayout sl2;

    @NonNull
    public final ShadowLayout sl3;

    @NonNull
    public final TextView tvProgress1;

    @NonNull
    public final TextView tvProgress2;

    @NonNull
    public final TextView tvProgress3;

    /**
     * Private, so bind is the only way to get an instance and every field has been checked
     * non-null.
     */
    private ModuleActivityAchievementBinding(@NonNull ConstraintLayout rootView,
            @NonNull ModuleIncludeCommTranslateTitleBinding rlPageTitle,
            @NonNull ShadowLayout sl1, @NonNull ShadowLayout sl2, @NonNull ShadowLayout sl3,
            @NonNull TextView tvProgress1, @NonNull TextView tvProgress2,
            @NonNull TextView tvProgress3) {
        this.rootView = rootView;
        this.rlPageTitle = rlPageTitle;
        this.sl1 = sl1;
        this.sl2 = sl2;
        this.sl3 = sl3;
        this.tvProgress1 = tvProgress1;
        this.tvProgress2 = tvProgress2;
        this.tvProgress3 = tvProgress3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleActivityAchievementBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes from XML do not become layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleActivityAchievementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view by hand, so the parent's layout params
        // apply but the returned root is the layout's own root; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.module_activity_achievement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleActivityAchievementBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its ID in id before searching, so after a break id names the missing
        // view.
        missingId: {
            id = R.id.rl_page_title;
            View rlPageTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlPageTitle == null) {
                break missingId;
            }
            ModuleIncludeCommTranslateTitleBinding binding_rlPageTitle = ModuleIncludeCommTranslateTitleBinding.bind(rlPageTitle);

            id = R.id.sl1;
            ShadowLayout sl1 = ViewBindings.findChildViewById(rootView, id);
            if (sl1 == null) {
                break missingId;
            }

            id = R.id.sl2;
            ShadowLayout sl2 = ViewBindings.findChildViewById(rootView, id);
            if (sl2 == null) {
                break missingId;
            }

            id = R.id.sl3;
            ShadowLayout sl3 = ViewBindings.findChildViewById(rootView, id);
            if (sl3 == null) {
                break missingId;
            }

            id = R.id.tv_progress_1;
            TextView tvProgress1 = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress1 == null) {
                break missingId;
            }

            id = R.id.tv_progress_2;
            TextView tvProgress2 = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress2 == null) {
                break missingId;
            }

            id = R.id.tv_progress_3;
            TextView tvProgress3 = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress3 == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast requires the layout root to
            // be a ConstraintLayout.
            return new ModuleActivityAchievementBinding((ConstraintLayout) rootView, binding_rlPageTitle,
                    sl1, sl2, sl3, tvProgress1, tvProgress2, tvProgress3);
        }
        // Reached only by break missingId; the numeric ID is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
