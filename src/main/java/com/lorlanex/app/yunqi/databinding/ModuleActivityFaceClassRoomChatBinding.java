/*
 * Builds a typed handle over a ConstraintLayout-rooted layout. It holds an EditText, a
 * CircleImageView, an ImageView, an included title bar, a RecyclerView, a ShadowLayout, a Space
 * and four text views. inflate passes the created view to bind, which checks eleven ids in a fixed
 * order and wraps rl_page_title in a ModuleIncludeCommTranslateTitleBinding. bind then either
 * returns the binding or throws, naming the first id not found. The Space is looked up and
 * required like the other views, so removing it from the layout makes bind fail.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.framework.util.CircleImageView;
import com.lihang.ShadowLayout;

public final class ModuleActivityFaceClassRoomChatBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as ConstraintLayout; bind casts the inflated root to this type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etChat;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final ImageView ivToSign;

    /**
     * A nested binding for the included title layout; that layout's own children are reached
     * through it.
     */
    @NonNull
    public final ModuleIncludeCommTranslateTitleBinding rlPageTitle;

    @NonNull
    public final RecyclerView rvChat;

    @NonNull
    public final ShadowLayout slBottomTool;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView tvCourseName;

    @NonNull
    public final TextView tvInputNum;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTeacher;

    /**
     * Private, so every instance passes through bind's null checks first.
     */
    private ModuleActivityFaceClassRoomChatBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etChat, @NonNull CircleImageView ivAvatar,
            @NonNull ImageView ivToSign,
            @NonNull ModuleIncludeCommTranslateTitleBinding rlPageTitle,
            @NonNull RecyclerView rvChat, @NonNull ShadowLayout slBottomTool, @NonNull Space space,
            @NonNull TextView tvCourseName, @NonNull TextView tvInputNum,
            @NonNull TextView tvSubmit, @NonNull TextView tvTeacher) {
        this.rootView = rootView;
        this.etChat = etChat;
        this.ivAvatar = ivAvatar;
        this.ivToSign = ivToSign;
        this.rlPageTitle = rlPageTitle;
        this.rvChat = rvChat;
        this.slBottomTool = slBottomTool;
        this.space = space;
        this.tvCourseName = tvCourseName;
        this.tvInputNum = tvInputNum;
        this.tvSubmit = tvSubmit;
        this.tvTeacher = tvTeacher;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleActivityFaceClassRoomChatBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Equivalent to no parent and no attach, returning a detached view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleActivityFaceClassRoomChatBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only lends layout params; the flag below controls
        // attachment and needs a non-null parent when true.
        View root = inflater.inflate(R.layout.module_activity_face_class_room_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleActivityFaceClassRoomChatBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Eleven lookups run in field order, with id assigned before each. If both iv_to_sign and
        // tv_teacher are missing, the message names iv_to_sign.
        missingId: {
            id = R.id.et_chat;
            EditText etChat = ViewBindings.findChildViewById(rootView, id);
            if (etChat == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_to_sign;
            ImageView ivToSign = ViewBindings.findChildViewById(rootView, id);
            if (ivToSign == null) {
                break missingId;
            }

            id = R.id.rl_page_title;
            // Kept as a plain View because the next step wraps it in its own binding class.
            View rlPageTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlPageTitle == null) {
                break missingId;
            }
            // The nested bind runs before rv_chat and the later ids are checked, so it has already
            // happened if one of those is then missing.
            ModuleIncludeCommTranslateTitleBinding binding_rlPageTitle = ModuleIncludeCommTranslateTitleBinding.bind(rlPageTitle);

            id = R.id.rv_chat;
            RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
            if (rvChat == null) {
                break missingId;
            }

            id = R.id.sl_bottom_tool;
            ShadowLayout slBottomTool = ViewBindings.findChildViewById(rootView, id);
            if (slBottomTool == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_course_name;
            TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseName == null) {
                break missingId;
            }

            id = R.id.tv_input_num;
            TextView tvInputNum = ViewBindings.findChildViewById(rootView, id);
            if (tvInputNum == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_teacher;
            TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
            if (tvTeacher == null) {
                break missingId;
            }

            // Reached only when all eleven views were found; the cast throws ClassCastException
            // unless rootView is a ConstraintLayout.
            return new ModuleActivityFaceClassRoomChatBinding((ConstraintLayout) rootView, etChat,
                    ivAvatar, ivToSign, binding_rlPageTitle, rvChat, slBottomTool, space,
                    tvCourseName, tvInputNum, tvSubmit, tvTeacher);
        }
        // getResourceName resolves the id left by the break into a readable name for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
