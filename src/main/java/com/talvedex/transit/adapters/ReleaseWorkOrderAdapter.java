/*
 * Lays out the image tiles of a work-order form from a list of UpLoadImgEntity items, each drawn
 * as a square tile whose look depends on its state code. getView sizes the tile from the screen
 * width, then switches on states 0 to 3 to show an uploading overlay, the plain image, a failure
 * label, or an add-image tile. Delete taps are passed back by position to the
 * OnDeleteClickListener given at construction.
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

/**
 * 发布工单适配器
 */

public class ReleaseWorkOrderAdapter extends BaseAdapter
{
    private Context mContext;
    private List<UpLoadImgEntity>   mData;
    /**
     * Gets the tapped row's position and is called without a null check, so it must be non-null
     * whenever a delete icon is tapped.
     */
    private OnDeleteClickListener onDeleteClickListener;

    public ReleaseWorkOrderAdapter(Context context, List<UpLoadImgEntity> data, OnDeleteClickListener onDeleteClickListener)
    {
        mContext = context;
        mData = data;
        this.onDeleteClickListener = onDeleteClickListener;
    }

    @Override
    public int getCount()
    {
        return mData.size();
    }

    @Override
    public Object getItem(int i)
    {
        return null;
    }

    @Override
    public long getItemId(int i)
    {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup)
    {
        ViewHolder holder;
        // New rows inflate item_upvoucher and keep the holder in the view tag; recycled rows read
        // that holder back.
        if (view == null)
        {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_upvoucher, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) view.getTag();
        }

        holder.upvoucherTv.setTextSize(14);
        // The tile side is a quarter of the screen width after subtracting 16 gaps of 5dp. For
        // example, on a 1080px screen at 3px per dp: (1080 - 15*16)/4 = 840/4 = 210px. The cast
        // requires mContext to be an Activity.
        int width = (ScreenUtil.getScreenWidth((Activity) mContext) - ScreenUtil.dipToPx(mContext, 5) * 16) / 4;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
        holder.upvoucherIv.setLayoutParams(params);
        // The image and the overlay text share the same square params, so the label covers the
        // image exactly.
        holder.upvoucherTv.setLayoutParams(params);


        // State 0 shows the uploading label over the image, 1 the plain image, 2 the failure
        // label, and 3 the add-image slot. Any other value matches no case, so a recycled row
        // keeps its previous look.
        switch (mData.get(position).getState()) {
            case 0:
                holder.upvoucherTv.setVisibility(View.VISIBLE);
                holder.upvoucherTv.setText("上传中");
                holder.upvoucherTv.setBackgroundColor(Color.parseColor("#99333333"));
                holder.upvoucherIv.setVisibility(View.VISIBLE);
                holder.upvoucherDeletyIv.setVisibility(View.VISIBLE);
                PictureUtil.loadImage(mData.get(position).getPath(), mContext, holder.upvoucherIv);
                break;
            case 1:
                holder.upvoucherTv.setVisibility(View.GONE);
                holder.upvoucherIv.setVisibility(View.VISIBLE);
                holder.upvoucherDeletyIv.setVisibility(View.VISIBLE);
                PictureUtil.loadImage(mData.get(position).getPath(),mContext,holder.upvoucherIv);
                break;
            case 2:
                holder.upvoucherTv.setVisibility(View.VISIBLE);
                holder.upvoucherTv.setBackgroundColor(Color.parseColor("#99333333"));
                holder.upvoucherTv.setText("上传失败");
                // A failed tile hides the image, so only the label and the delete icon remain.
                holder.upvoucherIv.setVisibility(View.GONE);
                holder.upvoucherDeletyIv.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.upvoucherTv.setVisibility(View.VISIBLE);
                holder.upvoucherTv.setText("");
                // The add tile shows only a background image and no delete icon, so it cannot be
                // deleted through the listener.
                holder.upvoucherTv.setBackgroundResource(R.mipmap.add_img);
                holder.upvoucherIv.setVisibility(View.GONE);
                holder.upvoucherDeletyIv.setVisibility(View.GONE);
                break;
        }

        // The final position parameter is captured here, so each row reports its own index on
        // delete.
        holder.upvoucherDeletyIv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onDeleteClickListener.onDeleteClick(position);
            }
        });
        return view;
    }

    class ViewHolder
    {
        @Bind(R.id.upvoucher_iv)
        ImageView  upvoucherIv;
        @Bind(R.id.upvoucher_tv)
        TextView   upvoucherTv;
        @Bind(R.id.upvoucher_delety_iv)
        ImageView  upvoucherDeletyIv;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
