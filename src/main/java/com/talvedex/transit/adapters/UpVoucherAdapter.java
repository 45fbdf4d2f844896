/*
 * Shows a list of UpLoadImgEntity items as square tiles whose look depends on each item's upload
 * state. getView reuses or inflates a row and sizes its image and text tiles from the screen
 * width. It then switches on getState to decide which of the image, status text and delete icon
 * are shown. A tap on the delete icon hands the row position to the OnDeleteClickListener; the
 * adapter itself only reads mData.
 */
package com.talvedex.transit.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cx.commonlib.PictureUtil;
import com.cx.commonlib.ScreenUtil;
import com.talvedex.transit.R;
import com.talvedex.transit.entitys.UpLoadImgEntity;
import com.talvedex.transit.i.OnDeleteClickListener;

import java.util.List;

public class UpVoucherAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Shared by reference with the caller, who changes it and must then call notifyDataSetChanged.
     * getCount throws if this list is null.
     */
    private List<UpLoadImgEntity> mData;
    private OnDeleteClickListener onDeleteClickListener;

    public UpVoucherAdapter(Context context, List<UpLoadImgEntity> upLoadImgEntities, OnDeleteClickListener onDeleteClickListener) {
        mContext = context;
        mData = upLoadImgEntities;
        this.onDeleteClickListener = onDeleteClickListener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // Reuse assumes every recycled view came from this adapter and carries a ViewHolder tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_upvoucher, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // mContext must be an Activity or this cast throws. The width is the screen width less
        // fourteen 5dp gaps, split four ways with integer division. For example, on a 1080px
        // screen where 5dp is 15px, (1080 - 210) / 4 = 217.
        final int itemWidth = (ScreenUtil.getScreenWidth((Activity) mContext) - ScreenUtil.dipToPx(mContext, 5) * 14) / 4;
        // New params replace any set in the XML, so margins or rules defined there for these two
        // views no longer apply. Both views get the same square size.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth, itemWidth);
        viewHolder.upvoucherIv.setLayoutParams(params);
        viewHolder.upvoucherTv.setLayoutParams(params);
        final ViewHolder clickHolder = viewHolder;
        // Only logs the image view's measured width and height when tapped.
        viewHolder.upvoucherIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("params", "params.width " + clickHolder.upvoucherIv.getWidth() + " params.height " + clickHolder.upvoucherIv.getHeight());
            }
        });
        // State 0 shows the image under a translucent label. State 2 hides the image and shows a
        // failure label. State 1 shows only the image. State 3 shows the add label on a drawable
        // background with no delete icon. Any other value changes nothing, so a recycled row keeps
        // the previous item's visibility and text.
        switch (mData.get(position).getState()){
            case 0:
                viewHolder.upvoucherTv.setVisibility(View.VISIBLE);
                viewHolder.upvoucherTv.setText("上传中");
                // The colour string is ARGB, so the leading 99 is the alpha and the label is
                // partly see-through.
                viewHolder.upvoucherTv.setBackgroundColor(Color.parseColor("#99333333"));
                viewHolder.upvoucherIv.setVisibility(View.VISIBLE);
                viewHolder.upvoucherDeletyIv.setVisibility(View.VISIBLE);
                PictureUtil.loadImage(mData.get(position).getPath(), mContext, viewHolder.upvoucherIv);
                break;
            case 2:
                viewHolder.upvoucherTv.setVisibility(View.VISIBLE);
                viewHolder.upvoucherTv.setBackgroundColor(Color.parseColor("#99333333"));
                viewHolder.upvoucherTv.setText("上传\n失败");
                viewHolder.upvoucherIv.setVisibility(View.GONE);
                viewHolder.upvoucherDeletyIv.setVisibility(View.VISIBLE);
                break;
            case 1:
                // The label is only hidden, so text and background left from an earlier state stay
                // set on a reused row but are not drawn.
                viewHolder.upvoucherTv.setVisibility(View.GONE);
                viewHolder.upvoucherIv.setVisibility(View.VISIBLE);
                viewHolder.upvoucherDeletyIv.setVisibility(View.VISIBLE);
                PictureUtil.loadImage(mData.get(position).getPath(), mContext, viewHolder.upvoucherIv);
                break;
            case 3:
                viewHolder.upvoucherTv.setVisibility(View.VISIBLE);
                viewHolder.upvoucherTv.setText(mContext.getString(R.string.choice_up));
                viewHolder.upvoucherTv.setBackgroundResource(R.drawable.ov_88a6f6);
                viewHolder.upvoucherIv.setVisibility(View.GONE);
                viewHolder.upvoucherDeletyIv.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Reattached on every bind so the reported position is the row's current one. In state 3
        // the icon is GONE, so it cannot be tapped.
        viewHolder.upvoucherDeletyIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDeleteClickListener.onDeleteClick(position);
            }
        });
        return view;
    }

    class ViewHolder{

        @Bind(R.id.upvoucher_iv)
        ImageView upvoucherIv;
        @Bind(R.id.upvoucher_tv)
        TextView upvoucherTv;
        @Bind(R.id.upvoucher_delety_iv)
        ImageView upvoucherDeletyIv;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
