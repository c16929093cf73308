/*
 * Fills an expandable course directory in which each group is a chapter bean and each child row is
 * one of its lessons. A chapter without lessons gets a hidden header and one child row built from
 * the chapter's own fields, so getChildrenCount, getGroupView and getChildView must all use the
 * same null-or-empty lessons test. Each child row picks its icon, status text and colors from the
 * type string, lock flag, progress and live state. It then highlights the lesson whose id equals
 * the id read from SpUtils when the adapter was built. Row views are recycled through tag holders,
 * so every bind resets what an earlier row may have changed.
 */
package com.lorlanex.app.yunqi.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.course.bean.CourseDirectoryBean;
import com.lorlanex.app.yunqi.framework.util.DateUtil;
import com.lorlanex.app.yunqi.framework.util.SpUtils;

import java.util.List;

public class CourseDirectoryAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Chapter list kept by reference; its size is the group count and its order is the group
     * order.
     */
    private List<CourseDirectoryBean> mList;
    /**
     * Id of the highlighted lesson, read once from SpUtils under "vodeo_id" with an empty-string
     * default; it is assigned only here, so a value stored later takes effect only in a new
     * adapter.
     */
    private String mClassId;

    public CourseDirectoryAdapter(Context context, List<CourseDirectoryBean> list) {
        mContext = context;
        mList = list;
        mClassId = SpUtils.getString("vodeo_id","");
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null or empty lessons list gives the single row built from the group itself.
        if (mList.get(groupPosition).getLessons() != null && mList.get(groupPosition).getLessons().size() > 0){
            return mList.get(groupPosition).getLessons().size();
        }
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getLessons().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        final GroupHolder holder;
        if (view == null) {
            holder = new GroupHolder();
            // Inflated against the parent with attachToRoot false, so the layout's params are
            // resolved but the list attaches the row itself.
            view = LayoutInflater.from(mContext).inflate(R.layout.module_exlist_item_course_directory_group,viewGroup, false);
            holder.tvDirectoryName = (TextView) view.findViewById(R.id.tv_directory_name);
            holder.tvDirectoryNum = (TextView) view.findViewById(R.id.tv_directory_num);
            holder.rlGroup = (RelativeLayout) view.findViewById(R.id.rl_group);
            view.setTag(holder);
        } else {
            holder = (GroupHolder) view.getTag();
        }
        // The right-hand arrow drawable follows the expanded state: up when open, down when
        // closed.
        if (isExpanded) {
            holder.tvDirectoryName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_expandable_up, 0);
        } else {
            holder.tvDirectoryName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_expandable_down, 0);
        }
        holder.tvDirectoryName.setText(mList.get(groupPosition).getTitle());
        // The chapter seq is shown as stored; only child rows pad single digits.
        holder.tvDirectoryNum.setText(mList.get(groupPosition).getSeq());

        // A chapter with no lessons has its header shrunk to 1×1 and set GONE, leaving only the
        // single child row that getChildrenCount gives it. The else branch restores full width and
        // wrap height because a recycled header may have been shrunk for such a chapter.
        if (mList.get(groupPosition).getLessons() == null || mList.get(groupPosition).getLessons().size() == 0){
            view.setLayoutParams(new RelativeLayout.LayoutParams(1,1));
            view.setVisibility(View.GONE);
        }else {
            view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
            view.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Caches the header's views, found once per inflated view and kept as its tag.
     */
    public class GroupHolder {

        TextView tvDirectoryName;
        TextView tvDirectoryNum;
        RelativeLayout rlGroup;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view,ViewGroup viewGroup) {

        ChildHolder holder;

        if (view == null){
            view = LayoutInflater.from(mContext).inflate(R.layout.module_exlist_item_course_directory_child, viewGroup, false);
            holder = new ChildHolder();
            holder.ivCourseType = (ImageView) view.findViewById(R.id.iv_course_type);
            holder.tvCourseNum = (TextView) view.findViewById(R.id.tv_course_num);
            holder.tvCourseTitle = (TextView) view.findViewById(R.id.tv_course_title);
            holder.tvCourseLast = (TextView) view.findViewById(R.id.tv_course_last);
            holder.tvCourseDuration = (TextView) view.findViewById(R.id.tv_course_duration);
            holder.ivLive = (ImageView) view.findViewById(R.id.iv_live);
            holder.tvCourseState = (TextView) view.findViewById(R.id.tv_course_state);
            holder.tvCourseTime = (TextView) view.findViewById(R.id.tv_course_time);
            holder.viewLine = view.findViewById(R.id.view_line);
            holder.viewHLine = view.findViewById(R.id.view_h_line);
            holder.rlBottom = (RelativeLayout) view.findViewById(R.id.rl_bottom);
            view.setTag(holder);
        }else{
            holder = (ChildHolder) view.getTag();
        }
        // Defaults for the values the shared switch below reads; each branch overwrites all eight
        // from one bean.
        String type = "";
        int isLock = 0;
        String length = "";
        int progress = 0;
        int liveState = 0;
        String recordState = "";
        String title = "";
        String id = "";
        // Same null-or-empty test as getChildrenCount: here the row is the chapter itself, and
        // childPosition, which can then only be 0, is not read.
        if (mList.get(groupPosition).getLessons() == null || mList.get(groupPosition).getLessons().size() == 0){
            holder.viewHLine.setVisibility(View.GONE);
            CourseDirectoryBean courseBean = mList.get(groupPosition);
            type = courseBean.getType();
            isLock = courseBean.getIsLock();
            length = courseBean.getLength();
            progress = courseBean.getProgress();
            liveState = courseBean.getLiveState();
            recordState = courseBean.getRecordState();
            title = courseBean.getTitle();
            id = courseBean.getId();
            // Pads a single-digit seq with a leading zero: "5" shows as "05", while "12" and an
            // already padded "05" show unchanged. seq must be an integer string, as parseInt
            // throws NumberFormatException otherwise.
            if (Integer.parseInt(courseBean.getSeq()) < 10 && courseBean.getSeq().length() == 1){
                holder.tvCourseNum.setText("0"+courseBean.getSeq());
            }else{
                holder.tvCourseNum.setText(courseBean.getSeq());
            }
            holder.tvCourseTitle.setText(courseBean.getTitle());
            // The live marker and the time line start hidden; only the "live" case below shows
            // them again.
            holder.ivLive.setVisibility(View.INVISIBLE);
            holder.tvCourseTime.setVisibility(View.GONE);
            // The time range is filled only when both timestamps are non-empty, and it stays
            // hidden unless the type is "live". Start is formatted with date and minutes, end with
            // hours and minutes only, joined by " - "; both strings must parse as long.
            if (!TextUtils.isEmpty(courseBean.getStartTime()) && !TextUtils.isEmpty(courseBean.getEndTime())){
                holder.tvCourseTime.setText(DateUtil.timestampToTimeForService(Long.parseLong(courseBean.getStartTime()),"yyyy.MM.dd HH:mm") + " - "
                        + DateUtil.timestampToTimeForService(Long.parseLong(courseBean.getEndTime()),"HH:mm"));
            }

            // Duration starts hidden; only the "video" and "audio" cases show it, filled with
            // length.
            holder.tvCourseDuration.setVisibility(View.GONE);

        }else{
            // viewHLine is shown only when the chapter has more than one lesson.
            if (mList.get(groupPosition).getLessons().size()>1){
                holder.viewHLine.setVisibility(View.VISIBLE);
            }else{
                holder.viewHLine.setVisibility(View.GONE);
            }
            // Here the row is one lesson picked by childPosition; the steps mirror the chapter
            // branch above.
            CourseDirectoryBean.DirectoryBean courseBean = mList.get(groupPosition).getLessons().get(childPosition);
            type = courseBean.getType();
            isLock = courseBean.getIsLock();
            length = courseBean.getLength();
            progress = courseBean.getProgress();
            liveState = courseBean.getLiveState();
            recordState = courseBean.getRecordState();
            id = courseBean.getId();
            title = courseBean.getTitle();

            if (Integer.parseInt(courseBean.getSeq()) < 10 && courseBean.getSeq().length() == 1){
                holder.tvCourseNum.setText("0"+courseBean.getSeq());
            }else{
                holder.tvCourseNum.setText(courseBean.getSeq());
            }
            holder.tvCourseTitle.setText(courseBean.getTitle());
            holder.ivLive.setVisibility(View.INVISIBLE);
            holder.tvCourseTime.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(courseBean.getStartTime()) && !TextUtils.isEmpty(courseBean.getEndTime())){
                holder.tvCourseTime.setText(DateUtil.timestampToTimeForService(Long.parseLong(courseBean.getStartTime()),"yyyy.MM.dd HH:mm") + " - "
                        + DateUtil.timestampToTimeForService(Long.parseLong(courseBean.getEndTime()),"HH:mm"));
            }

            holder.tvCourseDuration.setVisibility(View.GONE);
        }

        // Resets text colors, viewLine and the bottom bar before the switch, because the holder
        // may come from a row of another type; each case then turns on only what it needs.
        holder.tvCourseTitle.setTextColor(mContext.getResources().getColor(R.color.comm_content_color));
        holder.tvCourseNum.setTextColor(mContext.getResources().getColor(R.color.comm_content_color));
        holder.viewLine.setVisibility(View.GONE);
        holder.rlBottom.setVisibility(View.GONE);

        // A type string that matches no case leaves the row in the reset state above.
        switch (type){
            case "video":

                        // The row whose id equals mClassId gets the alternate icon of its type.
                        if (mClassId.equals(id)){
                            holder.ivCourseType.setImageResource(R.drawable.icon_video_view);
                        }else {
                            holder.ivCourseType.setImageResource(R.drawable.icon_video);
                        }
                        // With isLock 1 the lock icon replaces the type icon, because it is set
                        // after it, and the status text is hidden. Otherwise status and bottom bar
                        // are shown, but the progress check below can still hide the bar: isLock 0
                        // with progress 0 ends with rlBottom GONE and an empty status.
                        if (isLock == 1){
                            holder.ivCourseType.setVisibility(View.VISIBLE);
                            holder.ivCourseType.setImageResource(R.drawable.icon_suo);
                            holder.tvCourseState.setVisibility(View.GONE);
                        }else{
                            holder.tvCourseState.setVisibility(View.VISIBLE);
                            holder.rlBottom.setVisibility(View.VISIBLE);
                        }
                        holder.tvCourseDuration.setVisibility(View.VISIBLE);
                        holder.tvCourseDuration.setText(length);
                        // progress 1 and 2 each set a status text and show the bottom bar, and 2
                        // also gives title and number module_course_directory_text_color. Any
                        // other value clears the text, so a recycled row keeps no earlier status.
                        if (progress == 1){
                            holder.tvCourseState.setText("学习中");
                            holder.rlBottom.setVisibility(View.VISIBLE);
                        }else if (progress == 2){
                            holder.tvCourseState.setText("已完成");
                            holder.tvCourseTitle.setTextColor(mContext.getResources().getColor(R.color.module_course_directory_text_color));
                            holder.tvCourseNum.setTextColor(mContext.getResources().getColor(R.color.module_course_directory_text_color));
                            holder.rlBottom.setVisibility(View.VISIBLE);
                        }else {
                            holder.tvCourseState.setText("");
                            holder.rlBottom.setVisibility(View.GONE);
                        }
                break;

            // Same rules as "video", with the voice icons.
            case "audio":
                        if (mClassId.equals(id)){
                            holder.ivCourseType.setImageResource(R.drawable.icon_voice_view);
                        }else {
                            holder.ivCourseType.setImageResource(R.drawable.icon_voice);
                        }
                        if (isLock == 1){
                            holder.ivCourseType.setVisibility(View.VISIBLE);
                            holder.ivCourseType.setImageResource(R.drawable.icon_suo);
                            holder.tvCourseState.setVisibility(View.GONE);
                        }else{
                            holder.tvCourseState.setVisibility(View.VISIBLE);
                            holder.rlBottom.setVisibility(View.VISIBLE);
                        }
                        holder.tvCourseDuration.setVisibility(View.VISIBLE);
                        holder.tvCourseDuration.setText(length);
                        if (progress == 1){
                            holder.tvCourseState.setText("学习中");
                            holder.rlBottom.setVisibility(View.VISIBLE);
                        }else if (progress == 2){
                            holder.tvCourseState.setText("已完成");
                            holder.rlBottom.setVisibility(View.VISIBLE);
                            holder.tvCourseTitle.setTextColor(mContext.getResources().getColor(R.color.module_course_directory_text_color));
                            holder.tvCourseNum.setTextColor(mContext.getResources().getColor(R.color.module_course_directory_text_color));
                        }else {
                            holder.tvCourseState.setText("");
                            holder.rlBottom.setVisibility(View.GONE);
                        }
                break;

            case "live":
                        // Live rows always show the bottom bar, viewLine and the time line,
                        // whatever the lock flag.
                        holder.rlBottom.setVisibility(View.VISIBLE);
                        holder.viewLine.setVisibility(View.VISIBLE);
                        if (mClassId.equals(id)){
                            holder.ivCourseType.setImageResource(R.drawable.icon_live_video_view);
                        }else {
                            holder.ivCourseType.setImageResource(R.drawable.icon_live_video);
                        }
                        if (isLock == 1){
                            holder.ivCourseType.setVisibility(View.VISIBLE);
                            holder.ivCourseType.setImageResource(R.drawable.icon_suo);
                            holder.tvCourseState.setVisibility(View.GONE);
                        }else{
                            holder.tvCourseState.setVisibility(View.VISIBLE);
                        }
                        holder.tvCourseTime.setVisibility(View.VISIBLE);
                        // liveState 0, 1 and 2 each set a status text, and only 1 shows the live
                        // marker. With 2 and recordState "generated", the ended text is replaced
                        // and the time line hidden again.
                        if (liveState == 0) {
                            holder.tvCourseState.setText("未开始");
                        }else if (liveState == 1) {
                            holder.tvCourseState.setText("直播中");
                            holder.ivLive.setVisibility(View.VISIBLE);
                        }else if(liveState == 2) {
                            holder.tvCourseState.setText("已结束");
                            if ("generated".equals(recordState)){
                                holder.tvCourseState.setText("已上传回放");
                                holder.tvCourseTime.setVisibility(View.GONE);
                            }
                        }
                break;

            // Text rows follow the video rules but never show a duration, which stays GONE from
            // the branch above.
            case "text":
                        if (mClassId.equals(id)){
                            holder.ivCourseType.setImageResource(R.drawable.icon_text_pic_view);
                        }else {
                            holder.ivCourseType.setImageResource(R.drawable.icon_text_pic);
                        }
                        if (isLock == 1){
                            holder.ivCourseType.setVisibility(View.VISIBLE);
                            holder.ivCourseType.setImageResource(R.drawable.icon_suo);
                            holder.tvCourseState.setVisibility(View.GONE);
                        }else{
                            holder.tvCourseState.setVisibility(View.VISIBLE);
                            holder.rlBottom.setVisibility(View.VISIBLE);
                        }
                        if (progress == 1){
                            holder.tvCourseState.setText("学习中");
                            holder.rlBottom.setVisibility(View.VISIBLE);
                        }else if (progress == 2){
                            holder.tvCourseState.setText("已完成");
                            holder.tvCourseTitle.setTextColor(mContext.getResources().getColor(R.color.module_course_directory_text_color));
                            holder.tvCourseNum.setTextColor(mContext.getResources().getColor(R.color.module_course_directory_text_color));
                            holder.rlBottom.setVisibility(View.VISIBLE);
                        }else {
                            holder.tvCourseState.setText("");
                            holder.rlBottom.setVisibility(View.GONE);
                        }
                break;
        }

        holder.tvCourseTitle.setText(title);
        // Runs after the switch so the highlight overrides the completed color: a finished lesson
        // that is also the mClassId one shows in comm_blue_color with tvCourseLast visible.
        if (mClassId.equals(id)){
            holder.tvCourseNum.setTextColor(mContext.getResources().getColor(R.color.comm_blue_color));
            holder.tvCourseTitle.setTextColor(mContext.getResources().getColor(R.color.comm_blue_color));
            holder.tvCourseLast.setVisibility(View.VISIBLE);
        }else{
            holder.tvCourseLast.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be clicked, locked or not; this adapter does not block locked
        // lessons.
        return true;
    }

    /**
     * Caches the child row's views, found once per inflated view and kept as its tag.
     */
    public class ChildHolder{
        ImageView ivCourseType;
        TextView tvCourseNum;
        TextView tvCourseTitle;
        TextView tvCourseLast;
        TextView tvCourseDuration;
        TextView tvCourseTime;
        ImageView ivLive;
        TextView tvCourseState;
        View viewLine;
        View viewHLine;
        RelativeLayout rlBottom;

    }
}
