/*
 * Fragment for the expression panel: a two-page ViewPager with an emoji grid on page 0 and a
 * sticker grid on page 1, plus tab icons and a delete button. onCreateView loads both data lists,
 * finds the views, builds the pager adapter and wires the listeners. Tab clicks and page swipes
 * both go through selectEmoji, so the selected tab matches the page. Orientation comes first from
 * settings and later from the presenter, and a change rebuilds both grids with new column counts
 * and padding; delete taps are posted as events rather than handled here.
 */
package com.zaltenex.edu.module.textinput.expression.view;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.R;
import com.zaltenex.edu.module.textinput.expression.emoji.EmojiGridView;
import com.zaltenex.edu.module.textinput.expression.emoji.EmojiIcon;
import com.zaltenex.edu.module.textinput.expression.emoji.EmojiIconHandler;
import com.zaltenex.edu.module.textinput.expression.message.ExpressionDeleteClickEvent;
import com.zaltenex.edu.module.textinput.expression.sticker.Sticker;
import com.zaltenex.edu.module.textinput.expression.sticker.StickerGridView;
import com.zaltenex.edu.module.textinput.expression.sticker.StickersUtils;
import com.zaltenex.edu.module.textinput.expression.widget.SpaceItemDecoration;
import com.zaltenex.ghost.app.App;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.utils.DisplayUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * 表情选择面板
 */

public class ExpressionView extends Fragment implements ExpressionContract.View {
    /**
     * Set by setPresenter, which also attaches this view; destroy detaches it.
     */
    private ExpressionContract.Presenter mPresenter;

    private View mBottomTabView;
    private ViewPager mViewPager;
    private ImageView mEmoji;
    private ImageView mSticker;
    private View mDeleteView;
    private ArrayList<EmojiIcon> emojisList;
    /**
     * Holds either the cached list from StickersUtils or the result of a fresh parse; it stays
     * null if the first parse throws.
     */
    private List<Sticker> stickerList;

    /**
     * Created in initData and still null before onCreateView, which updateExpressionColumns checks
     * for.
     */
    private GridPagerAdapter mGridPagerAdapter;

    public static ExpressionView newInstance() {
        ExpressionView emotionFragment = new ExpressionView();
        return emotionFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lc_p_input_fragment_expression, container, false);

        emojisList = EmojiIconHandler.getEmojiIconsData();
        try {
            // Stickers parsed earlier are reused, and the XML asset is read only when the cache is
            // empty; parse errors are printed, and the panel is built with whatever stickerList
            // holds.
            List<Sticker> tempStickerList = StickersUtils.getInstance().getStickerList();
            if (tempStickerList.size() > 0) {
                stickerList = tempStickerList;
            } else {
                stickerList = StickersUtils.getInstance().parseStickersData(getActivity());
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
        mViewPager = (ViewPager) view.findViewById(R.id.lc_p_input_view_pager);
        mBottomTabView = view.findViewById(R.id.lc_p_input_expression_tab);
        mEmoji = (ImageView) view.findViewById(R.id.lc_p_input_tab_emoji);
        mSticker = (ImageView) view.findViewById(R.id.lc_p_input_tab_sticker);
        mDeleteView = view.findViewById(R.id.lc_p_input_tab_delete);
        initData();
        initListener();

        return view;
    }

    /**
     * Builds the adapter first so updateExpressionColumns can hand it the orientation; then pads
     * the tab bar, shows page 0 and marks the emoji tab selected.
     */
    private void initData() {
        mGridPagerAdapter = new GridPagerAdapter();
        ScreenOrientation orientation = OrientationSetting.getOrientation(App.getContext());
        updateExpressionColumns(orientation);
        setViewPadding(mBottomTabView, orientation == ScreenOrientation.Landscape);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setAdapter(mGridPagerAdapter);
        mViewPager.setCurrentItem(0);
        mEmoji.setSelected(true);
        mSticker.setSelected(false);
    }

    /**
     * A new orientation takes effect only when the grids are re-created, which
     * notifyDataSetChanged triggers through getItemPosition; before onCreateView this does
     * nothing.
     */
    private void updateExpressionColumns(ScreenOrientation orientation) {
        if (mGridPagerAdapter == null) {
            return;
        }

        mGridPagerAdapter.setScreenOrientation(orientation);
        mGridPagerAdapter.notifyDataSetChanged();
    }

    private void initListener() {
        // Delete is not handled here; an ExpressionDeleteClickEvent goes out on the default
        // EventBus for a subscriber to act on.
        mDeleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpressionDeleteClickEvent expressionDeleteClickEvent = new ExpressionDeleteClickEvent();
                EventBus.getDefault().post(expressionDeleteClickEvent);
            }
        });
        mEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectEmoji(true);

            }
        });
        mSticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectEmoji(false);
            }
        });

        // Keeps the tab icons in step with swipes; any page other than 0 counts as the sticker
        // page.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                if (position == 0) {
                    selectEmoji(true);
                } else {
                    selectEmoji(false);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * true selects page 0 and the emoji tab, false selects page 1 and the sticker tab; every call
     * sets the page and both tab states together, so they cannot disagree.
     */
    private void selectEmoji(boolean isSelect) {
        if (isSelect) {
            mViewPager.setCurrentItem(0);
            mEmoji.setSelected(true);
            mSticker.setSelected(false);
        } else {
            mViewPager.setCurrentItem(1);
            mEmoji.setSelected(false);
            mSticker.setSelected(true);
        }
    }

    /**
     * Pager adapter whose page objects are the grid views themselves; each page is built fresh on
     * instantiation using the orientation held here.
     */
    private class GridPagerAdapter extends PagerAdapter {
        /**
         * Each create call replaces this initial decoration before use, so the field holds the
         * decoration of the last grid built.
         */
        private SpaceItemDecoration mSpaceItemDecoration = new SpaceItemDecoration(DisplayUtils.dip2px(getActivity(), 14));
        private ScreenOrientation mScreenOrientation;

        public GridPagerAdapter() {
        }

        @Override
        public int getCount() {
            // Fixed at two pages: 0 for emoji, 1 for stickers.
            return 2;
        }

        public ScreenOrientation getScreenOrientation() {
            return mScreenOrientation;
        }

        public void setScreenOrientation(ScreenOrientation screenOrientation) {
            mScreenOrientation = screenOrientation;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (position == 0) {
                EmojiGridView gridView = createEmotionGridView(emojisList);
                container.addView(gridView);
                return gridView;
            } else {
                // The cast holds because stickerList is assigned only the cached ArrayList or the
                // ArrayList built by the parser, or stays null.
                StickerGridView gridView = createStickerGridView((ArrayList<Sticker>)stickerList);
                container.addView(gridView);
                return gridView;
            }

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            // Pages that are already detached are skipped, so removeView runs only for a view
            // still in the container.
            if (view == null) return;
            if (view.getParent() != null) {
                container.removeView(view);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public int getItemPosition(Object object) {
            //返回POSITION_NONE，使notifyDataSetChanged()时重建所有页面
            return POSITION_NONE;
        }

        private EmojiGridView createEmotionGridView(ArrayList<EmojiIcon> emojiIcons) { //创建显示表情的GridView

            EmojiGridView gv = new EmojiGridView(getActivity());//创建一个GridView
            // Landscape uses 15 columns, side padding from dip2px of 61 and text size 22; any
            // other orientation, including null before one is set, uses 8 columns, padding 9 and
            // text size 25.
            if (mScreenOrientation == ScreenOrientation.Landscape) {
                gv.setLayoutManager(new GridLayoutManager(getActivity(), 15));
                int padding = DisplayUtils.dip2px(getActivity(), 61);
                gv.setPadding(padding, 0, padding, 0);
                gv.setTextSize(22);
                mSpaceItemDecoration = new SpaceItemDecoration(DisplayUtils.dip2px(getActivity(), 14),
                        DisplayUtils.dip2px(getActivity(), 14));
            } else {
                mSpaceItemDecoration = new SpaceItemDecoration(DisplayUtils.dip2px(getActivity(), 14),
                        DisplayUtils.dip2px(getActivity(), 14));
                gv.setLayoutManager(new GridLayoutManager(getActivity(), 8));
                int padding = DisplayUtils.dip2px(getActivity(), 9);
                gv.setPadding(padding, 0, padding, 0);
                gv.setTextSize(25);
            }
            gv.removeItemDecoration(mSpaceItemDecoration);
            gv.addItemDecoration(mSpaceItemDecoration);

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            gv.setLayoutParams(params);
            gv.setData(emojiIcons);
            return gv;
        }

        private StickerGridView createStickerGridView(ArrayList<Sticker> emojiIcons) { //创建显示表情的GridView

            StickerGridView gv = new StickerGridView(getActivity());//创建一个GridView

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            gv.setLayoutParams(params);

            // Sticker grid: 9 columns with padding 69 in landscape, and 5 columns with padding 10
            // for any other value, null included.
            if (mScreenOrientation == ScreenOrientation.Landscape) {
                gv.setLayoutManager(new GridLayoutManager(getActivity(), 9));
                int padding = DisplayUtils.dip2px(getActivity(), 69);
                gv.setPadding(padding, 0, padding, 0);
                mSpaceItemDecoration = new SpaceItemDecoration(DisplayUtils.dip2px(getActivity(), 18),
                        DisplayUtils.dip2px(getActivity(), 10), DisplayUtils.dip2px(getActivity(), 15),
                        DisplayUtils.dip2px(getActivity(), 15));
            } else {
                gv.setLayoutManager(new GridLayoutManager(getActivity(), 5));
                int padding = DisplayUtils.dip2px(getActivity(), 10);
                gv.setPadding(padding, 0, padding, 0);
                mSpaceItemDecoration = new SpaceItemDecoration(DisplayUtils.dip2px(getActivity(), 18),
                        DisplayUtils.dip2px(getActivity(), 10), DisplayUtils.dip2px(getActivity(), 0),
                        DisplayUtils.dip2px(getActivity(), 15));
            }
            gv.removeItemDecoration(mSpaceItemDecoration);
            gv.addItemDecoration(mSpaceItemDecoration);

            gv.setData(emojiIcons);
            return gv;
        }
    }

    /**
     * Attaching at once lets the presenter seed its orientation and later call
     * setScreenOrientation on this fragment.
     */
    @Override
    public void setPresenter(ExpressionContract.Presenter presenter) {
        mPresenter = presenter;
        presenter.attachView(this);
    }

    /**
     * Detaching stops the presenter from forwarding orientation events to this fragment; nothing
     * happens if no presenter was set.
     */
    @Override
    public void destroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * This can arrive before onCreateView; updateExpressionColumns and setViewPadding then return
     * without changes, because the adapter and the tab view are still null.
     */
    @Override
    public void setScreenOrientation(ScreenOrientation orientation) {
        updateExpressionColumns(orientation);
        setViewPadding(mBottomTabView, orientation == ScreenOrientation.Landscape);
    }

    /**
     * Landscape insets the tab bar on left and right by dip2px of 53; portrait clears all padding,
     * undoing an earlier landscape inset.
     */
    private void setViewPadding(View view, boolean isLandscape) {
        if (view == null) return;
        if (isLandscape) {
            view.setPadding(DisplayUtils.dip2px(getActivity(), 53),
                    0, DisplayUtils.dip2px(getActivity(), 53), 0);
        } else {
            view.setPadding(0, 0, 0, 0);
        }
    }
}
