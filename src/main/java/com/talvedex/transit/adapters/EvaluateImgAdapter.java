/*
 * Lays out upload thumbnails from UpLoadImgEntity items as square cells. getView sizes each cell
 * from the screen width, then uses the entry's state to choose which of the image, overlay text
 * and delete icon to show. Delete taps pass the row position to the callback given at
 * construction. Rows are recycled through a tagged ViewHolder, so each state case sets the
 * visibility of all three views.
 */
package com.talvedex.transit.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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

public class EvaluateImgAdapter extends BaseAdapter {

    private Context mContext;
    private List<UpLoadImgEntity> mData;
    private OnDeleteClickListener onDeleteClickListener;

    public EvaluateImgAdapter(Context mContext, List<UpLoadImgEntity> mData, OnDeleteClickListener onDeleteClickListener) {
        this.mContext = mContext;
        this.mData = mData;
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public int getCount() {
        return mData.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View contentView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (contentView == null) {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.item_upvoucher, null);
            viewHolder = new ViewHolder(contentView);
            contentView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) contentView.getTag();
        }
        contentView.setPadding(0, 0, 0, 0);
        viewHolder.upvoucherTv.setTextSize(14);
        // The cell side is the screen width minus five 15dp gaps, split four ways. If 15dp comes
        // to 45 px on a 1080 px screen, the side is (1080 - 225) / 4 = 213 px after integer
        // division. The cast requires mContext to be an Activity.
        int w = (ScreenUtil.getScreenWidth((Activity) mContext) - ScreenUtil.dipToPx(mContext, 15.0F) * 5) / 4;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, w);
        viewHolder.upvoucherIv.setLayoutParams(layoutParams);
        // The image and the overlay text get the same square params, so both views are the same
        // size.
        viewHolder.upvoucherTv.setLayoutParams(layoutParams);
        // State 0 shows the image with a translucent label, and 1 shows the bare image. State 2
        // hides the image and shows a different label. States 3 and 4 show the addimg or addvoide
        // mipmap as a tile with no delete icon. Any value outside 0 to 4 matches no case and
        // leaves the views as their last binding set them.
        switch (mData.get(position).getState()) {
            case 0:
                viewHolder.upvoucherTv.setVisibility(View.VISIBLE);
                viewHolder.upvoucherTv.setText("上传中");
                // The color is ARGB, with alpha 0x99 over dark gray. States 0 and 2 set it again
                // because states 3 and 4 replace the background with a drawable on a view that may
                // be recycled.
                viewHolder.upvoucherTv.setBackgroundColor(Color.parseColor("#99333333"));
                viewHolder.upvoucherIv.setVisibility(View.VISIBLE);
                viewHolder.upvoucherDeletyIv.setVisibility(View.VISIBLE);
                PictureUtil.loadImage(mData.get(position).getPath(), mContext, viewHolder.upvoucherIv);
                break;
            case 1:
                viewHolder.upvoucherTv.setVisibility(View.GONE);
                viewHolder.upvoucherIv.setVisibility(View.VISIBLE);
                viewHolder.upvoucherDeletyIv.setVisibility(View.VISIBLE);
                PictureUtil.loadImage(mData.get(position).getPath(), mContext, viewHolder.upvoucherIv);
                break;
            case 2:
                viewHolder.upvoucherTv.setVisibility(View.VISIBLE);
                viewHolder.upvoucherTv.setBackgroundColor(Color.parseColor("#99333333"));
                viewHolder.upvoucherTv.setText("上传失败");
                viewHolder.upvoucherIv.setVisibility(View.GONE);
                viewHolder.upvoucherDeletyIv.setVisibility(View.VISIBLE);
                break;
            case 3:
                viewHolder.upvoucherTv.setVisibility(View.VISIBLE);
                viewHolder.upvoucherTv.setText("");
                viewHolder.upvoucherTv.setBackgroundResource(R.mipmap.addimg);
                viewHolder.upvoucherIv.setVisibility(View.GONE);
                viewHolder.upvoucherDeletyIv.setVisibility(View.GONE);
                break;
            case 4:
                viewHolder.upvoucherTv.setVisibility(View.VISIBLE);
                viewHolder.upvoucherTv.setText("");
                viewHolder.upvoucherTv.setBackgroundResource(R.mipmap.addvoide);
                viewHolder.upvoucherIv.setVisibility(View.GONE);
                viewHolder.upvoucherDeletyIv.setVisibility(View.GONE);
                break;
        }

        // The callback gets this row's index into mData. The listener is attached even in states 3
        // and 4, where the icon is hidden.
        viewHolder.upvoucherDeletyIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteClickListener.onDeleteClick(position);
            }
        });

        return contentView;
    }

    class ViewHolder {

        @Bind(R.id.upvoucher_iv)
        ImageView upvoucherIv;
        @Bind(R.id.upvoucher_tv)
        TextView upvoucherTv;
        @Bind(R.id.upvoucher_delety_iv)
        ImageView upvoucherDeletyIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
