/*
 * Builds a typed handle over a ConstraintLayout-rooted layout holding four text views. inflate
 * creates the view and hands it to bind. bind finds each text view by id in field order and either
 * returns the binding through the private constructor or throws, naming the first id it could not
 * find. Callers reach each view through the public final fields.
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

public final class ModuleActivityFaceCourseBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind requires the inflated root to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvClock;

    @NonNull
    public final TextView tvCourseAddress;

    @NonNull
    public final TextView tvOneCourseName;

    @NonNull
    public final TextView tvOneCourseTime;

    /**
     * Private; bind is the only caller and passes views only after all four lookups succeed.
     */
    private ModuleActivityFaceCourseBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvClock, @NonNull TextView tvCourseAddress,
            @NonNull TextView tvOneCourseName, @NonNull TextView tvOneCourseTime) {
        this.rootView = rootView;
        this.tvClock = tvClock;
        this.tvCourseAddress = tvCourseAddress;
        this.tvOneCourseName = tvOneCourseName;
        this.tvOneCourseTime = tvOneCourseTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleActivityFaceCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleActivityFaceCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params because attachToRoot is false. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.module_activity_face_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleActivityFaceCourseBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id changes before each lookup, so a break carries the first missing one. If tv_clock and
        // tv_one_course_time are both absent, tv_clock is reported.
        missingId: {
            id = R.id.tv_clock;
            TextView tvClock = ViewBindings.findChildViewById(rootView, id);
            if (tvClock == null) {
                break missingId;
            }

            id = R.id.tv_course_address;
            TextView tvCourseAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseAddress == null) {
                break missingId;
            }

            id = R.id.tv_one_course_name;
            TextView tvOneCourseName = ViewBindings.findChildViewById(rootView, id);
            if (tvOneCourseName == null) {
                break missingId;
            }

            id = R.id.tv_one_course_time;
            TextView tvOneCourseTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOneCourseTime == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless rootView is a ConstraintLayout.
            return new ModuleActivityFaceCourseBinding((ConstraintLayout) rootView, tvClock,
                    tvCourseAddress, tvOneCourseName, tvOneCourseTime);
        }
        // Converts the numeric id into its resource name so the exception message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
