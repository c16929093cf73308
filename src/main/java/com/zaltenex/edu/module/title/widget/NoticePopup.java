/*
 * Full-screen popup that pages through notices one at a time in a ViewPager and has a close button
 * that dismisses it. updateNotices() replaces the adapter's list and tries to keep the same notice
 * on screen: it reads the id of the page now shown, finds that id in the new list and moves the
 * pager there, falling back to the first page. Pages are built by NoticePagerAdapter. A notice
 * with a link is shown underlined, and tapping it posts a ConfirmOpenUrlEvent with the link on the
 * default EventBus.
 */
package com.zaltenex.edu.module.title.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zaltenex.edu.R;
import com.zaltenex.edu.module.broswer.message.ConfirmOpenUrlEvent;
import com.zaltenex.liveclass.Notice;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NoticePopup extends PopupWindow {
    private NoticePagerAdapter mAdapter;
    private ViewPager mViewPager;

    public NoticePopup(Context context) {
        // MATCH_PARENT in both directions makes the popup cover the whole window it is shown in.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.lc_popup_notice_l, null, false);
        setContentView(contentView);

        View closeBtn = contentView.findViewById(R.id.lc_notice_close);
        closeBtn.setClickable(true);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mAdapter = new NoticePagerAdapter(context);
        mViewPager = contentView.findViewById(R.id.lc_notice_viewpager);
        mViewPager.setAdapter(mAdapter);
    }

    public void updateNotices(List<Notice> notices) {
        // The current id has to be read before the adapter swaps lists, because afterwards the
        // pager index would point into the new list. Example: showing id 42 at index 0, a new list
        // with ids [10, 42, 55] gives index 1; if 42 is absent, index 0.
        int targetIndex = findIndexFromNoticeList(getCurrentNoticeId(), notices);
        mAdapter.updateNotices(notices);
        notices.size();
        mViewPager.setCurrentItem(targetIndex);
    }

    /**
     * Linear scan that returns the first matching index, or 0 when nothing matches, including for
     * an empty list.
     */
    private int findIndexFromNoticeList(long id, List<Notice> notices) {
        for (int i = 0; i < notices.size(); i++) {
            if (notices.get(i).id == id) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 获取当前公告ID
     *
     * @return 返回有效id代表获取成功
     */
    private long getCurrentNoticeId() {
        int index = mViewPager.getCurrentItem();
        List<Notice> notices = mAdapter.getNotices();
        // An index out of range, such as 0 on an empty adapter, yields 0L, and that value then
        // matches only a notice whose id is 0.
        return (index >= 0 && index < notices.size()) ? notices.get(index).id : 0L;
    }

    public static class NoticePagerAdapter extends PagerAdapter implements View.OnClickListener {
        private Context mContext;
        private List<Notice> mNotices = new ArrayList<>();

        public NoticePagerAdapter(Context context) {
            mContext = context;
        }

        public void updateNotices(List<Notice> notices) {
            // Keeps the caller's list reference without copying it, so changes the caller makes
            // later appear on the next rebuild.
            mNotices = notices;
            notifyDataSetChanged();
        }

        public List<Notice> getNotices() {
            return mNotices;
        }

        @Override
        public int getCount() {
            return mNotices.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
            View contentView = layoutInflater.inflate(R.layout.lc_item_notice, null, false);
            TextView textView = contentView.findViewById(R.id.lc_item_notice_text);
            // The position stored as the tag lets the single shared onClick find the notice for
            // the tapped page.
            textView.setTag(position);
            // setOnClickListener makes the view clickable, so the setClickable calls below must
            // come after it to turn clicks off for notices without a link.
            textView.setOnClickListener(this);

            // 公告内容处理
            Notice notice = mNotices.get(position);
            if (!TextUtils.isEmpty(notice.link)) { // 有链接
                textView.setClickable(true);
                // The text passes through Html.fromHtml, so any markup inside notice.text is
                // interpreted as well.
                textView.setText(Html.fromHtml("<u>" + notice.text + "</u>"));
            } else { // 无链接
                textView.setClickable(false);
                textView.setText(notice.text);
            }

            container.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return contentView;
        }

        @Override
        public void onClick(View v) {
            // Reads the position tagged in instantiateItem and looks the notice up in the list
            // current at click time.
            int position = (int) v.getTag();
            Notice notice = mNotices.get(position);
            if (!TextUtils.isEmpty(notice.link)) {
                EventBus.getDefault().post(new ConfirmOpenUrlEvent(notice.link));
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and re-create every page, so
            // updated text appears instead of stale pages.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }
    }
}
