/*
 * Backs a banner ViewPager from a list of BannerBean. It reports an effectively endless page count
 * and maps each page position back onto the list by modulo, so paging wraps around. Each page
 * inflates item_banner, loads the cover into a rounded image, and opens the banner link in
 * WebViewActivity when tapped.
 */
package com.talvedex.transit.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cx.commonlib.PictureUtil;
import com.cx.commonlib.RoundImageView;
import com.welvovio.network_library.bean.BannerBean;
import com.talvedex.transit.R;
import com.talvedex.transit.activitys.WebViewActivity;

import java.util.List;

public class HomeBannerPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<BannerBean> mData;
    /**
     * When type is 2, a tap opens the web page with the Android address, a share label and the
     * share type. Any other value opens only the link.
     */
    private int type;

    public HomeBannerPagerAdapter(Context mContext, int type, List mData) {
        this.mContext = mContext;
        this.type = type;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        if (mData == null || mData.size() < 1) {
            return 0;
        }
        // For example, with 3 banners, page 7 shows entry 7 % 3 = 1.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so an identity check is the match.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_banner, null);
        RoundImageView imageView = (RoundImageView) view.findViewById(R.id.item_banner_iv);
        imageView.setmBorderRadius(30);
        PictureUtil.loadImage(mData.get(position % mData.size()).getCover(), mContext, imageView);
        container.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String webUrl = mData.get(position % mData.size()).getLink();

                String rightUrl = mData.get(position % mData.size()).getAndroid_address();

                if (type == 2) {
                    WebViewActivity.startWebViewActivity(webUrl, rightUrl, "分享", mData.get(position % mData.size()).getShare_type(), mContext);
                } else {
                    WebViewActivity.startWebViewActivity(webUrl, mContext);
                }
            }
        });
        return view;
    }

    /**
     * With an empty list the modulo divides by zero, so check getCount first.
     */
    public BannerBean getItem(int position) {
        return mData.get(position % mData.size());
    }

}
