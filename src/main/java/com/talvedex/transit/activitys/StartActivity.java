/*
 * Shows a swipeable intro of full-screen images with a row of dot indicators, then leads the user
 * on. The adapter and the dot row are both built from the same list of image ids, and a scroll
 * listener keeps them in step. On the last page the dots give way to an experience button. Tapping
 * it opens login when no token is stored, otherwise the home screen, and closes this screen.
 */
package com.talvedex.transit.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cx.commonlib.ScreenUtil;
import com.prirevan.base.BaseActivity;
import com.talvedex.transit.R;
import com.talvedex.transit.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class StartActivity extends BaseActivity {

    @Bind(R.id.start_viewpager)
    ViewPager startViewpager;
    @Bind(R.id.start_experience_tv)
    TextView startExperienceTv;
    @Bind(R.id.start_index_layout)
    LinearLayout startIndexLayout;
    /**
     * Drawable ids, one per page, in display order; the page count and the number of dots both
     * come from this list's size.
     */
    private List<Integer> ids;
    private Context mContext;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override protected void init() {
        mContext = this;
        setToolBarVisible(false);
        // Hidden until the pager reaches the last page; the scroll listener toggles it from then
        // on.
        startExperienceTv.setVisibility(View.GONE);

        ids = new ArrayList<>();
        ids.add(R.mipmap.start_bg);
        ids.add(R.mipmap.start_bg2);
        ids.add(R.mipmap.start_bg3);
        ids.add(R.mipmap.start_bg4);
        startViewpager.setAdapter(new StartViewPageAdapter());
        // Must run after ids is filled, since it adds one dot per entry.
        addIndex();
        // All visibility and dot switching happens in onPageScrolled, which fires repeatedly
        // during a swipe; the other two callbacks are left empty.
        startViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int cur = startViewpager.getCurrentItem();
                // Index 3 is the fourth and last image, so this number has to track the length of
                // ids.
                if (cur == 3) {
                    startExperienceTv.setVisibility(View.VISIBLE);
                    startIndexLayout.setVisibility(View.GONE);
                } else {
                    startExperienceTv.setVisibility(View.GONE);
                    startIndexLayout.setVisibility(View.VISIBLE);
                    // Each dot's tag is its page index from addIndex; the dot matching position,
                    // the page at the left edge of the swipe, turns white. Sliding from page 1
                    // towards page 2 reports position 1 until the swipe settles, so dot 1 stays
                    // lit.
                    for (int i = 0; i < startIndexLayout.getChildCount(); i++) {
                        ImageView iv = (ImageView) startIndexLayout.getChildAt(i);
                        int tag = (int) iv.getTag();
                        if (iv == null) {
                            continue;
                        }
                        if (tag == position) {
                            iv.setImageResource(R.drawable.ov_ffffff);
                        } else {
                            iv.setImageResource(R.drawable.ov_d2d2d2);
                        }
                    }
                }
            }

            @Override public void onPageSelected(int position) {

            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick(R.id.start_experience_tv) public void onClick() {
        // TextUtils.isEmpty is true for null as well as "", so a missing token also leads to
        // login.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance(this).getToken())) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, HomePagerActivity.class));
        }
        // Finishing removes the intro from the back stack.
        finish();
    }

    /**
     * Builds a fresh ImageView for a page on demand and returns that view as the page key, which
     * isViewFromObject matches by identity.
     */
    class StartViewPageAdapter extends PagerAdapter {

        public StartViewPageAdapter() {

        }

        @Override public int getCount() {
            return ids.size();
        }

        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the ImageView returned by instantiateItem, so removing it undoes that
            // page's addView.
            container.removeView((View) object);
        }

        @Override public Object instantiateItem(ViewGroup container, int position) {

            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(ids.get(position));

            container.addView(imageView);

            return imageView;
        }

        /**
         * 判断页卡，
         */
        @Override public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Adds one 8dp square dot per image with a 5px right margin, tagged with its index; all start
     * grey and the scroll listener recolours them.
     */
    private void addIndex() {
        for (int i = 0; i < ids.size(); i++) {
            ImageView iv = new ImageView(mContext);
            int dotSize = ScreenUtil.dipToPx(mContext, 8);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            params.setMargins(0, 0, 5, 0);
            iv.setLayoutParams(params);
            iv.setImageResource(R.drawable.ov_d2d2d2);
            iv.setTag(i);
            startIndexLayout.addView(iv);
        }
    }
}
