/*
 * Feeds a list of MasterBean records through one of two row layouts, chosen by the type field.
 * Type 1 shows job rows with title, type, time, city and picture, plus buttons that open details
 * or pass the id on. Type 2 shows worker rows with name, type, years, city, avatar and a dial
 * button. getView dispatches on type, and each helper inflates or reuses its row and fills it from
 * mData. Clicks open a web page through lookWorkDetails, start the phone dialer, or hand the
 * record id to the OnReceiptClickListener supplied by the caller.
 */
package com.talvedex.transit.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.welvovio.network_library.bean.MasterBean;
import com.talvedex.transit.R;
import com.talvedex.transit.activitys.WebViewActivity;
import com.talvedex.transit.utils.SharedPreferencesUtil;

import java.util.List;

public class SameCityServiceAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Holds the caller's list by reference. getCount and every click read it, so it must not be
     * null and must still hold the clicked position when a click fires.
     */
    private List<MasterBean> mData;
    /**
     * Selects the row layout: 1 for item_iammaster rows and 2 for item_callmaster rows. Any other
     * value makes getView return the view it was given unchanged, which may be null.
     */
    private int type;
    private OnReceiptClickListener mOnReceiptClickListener;

    public SameCityServiceAdapter(Context context, List<MasterBean> masterBeans, int type, OnReceiptClickListener onReceiptClickListener) {
        mContext = context;
        mData = masterBeans;
        this.type = type;
        mOnReceiptClickListener = onReceiptClickListener;
    }

    /**
     * Switches the layout for every row and redraws. After a switch, recycled rows still carry the
     * other holder class in their tag, which is why both helpers check the tag's class before
     * reusing a view.
     */
    public void refresh(int type){
        this.type = type;
        notifyDataSetChanged();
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
        if (type == 1) {
            view = getIamMasterView(position, view);
        } else if (type == 2){
            view = getCallMasterView(position, view);
        }
        return view;
    }

    private View getCallMasterView(final int position, View view){
        CallMasterViewHolder viewHolder = null;
        // A recycled view is reused only when its tag is this holder class. A row left over from
        // the other type is inflated afresh instead of failing the cast.
        if (view == null || !(view.getTag() instanceof CallMasterViewHolder)) {
            // With a null parent, the layout_ attributes on the row's root element in the XML are
            // not applied.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_callmaster, null);
            viewHolder = new CallMasterViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (CallMasterViewHolder) view.getTag();
        }
        viewHolder.callmasterAddressTv.setText(mData.get(position).getCity());
        viewHolder.callmasterTypeTv.setText(mData.get(position).getWname());
        // String concatenation turns a null years value into the text null rather than throwing.
        viewHolder.callmasterWorkingYearsTv.setText("工龄：" + mData.get(position).getWyears() +"年");
        viewHolder.callmasterNameTv.setText(mData.get(position).getRealname());
        PictureUtil.loadImage(mData.get(position).getHeadimgurl(), mContext, viewHolder.callmasterIv);
        // The listener is replaced on every bind, so a recycled row dials the number for its
        // current position, not the one it showed before.
        viewHolder.callmasterContactTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in. The phone number is
                // read at click time from whatever record then sits at this position.
                Intent dialIntent =  new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mData.get(position).getPhone()));
                // NEW_TASK lets startActivity work when mContext is not an Activity, such as an
                // application context.
                dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(dialIntent);
            }
        });
        return view;
    }

    private View getIamMasterView(final int position, View view){
        IamMasterViewHolder viewHolder = null;
        if (view == null || !(view.getTag() instanceof IamMasterViewHolder)) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_iammaster, null);
            viewHolder = new IamMasterViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (IamMasterViewHolder) view.getTag();
        }
        // Unlike worker rows, this fill is skipped for a null record, so a recycled row keeps
        // showing its previous contents. The listeners below are still set and still read the
        // record when clicked.
        if (mData != null && mData.size() > 0 && mData.get(position) != null){
            MasterBean bean = mData.get(position);
            viewHolder.iammasterTitleTv.setText(bean.getTitle());
            viewHolder.iammasterAddressTv.setText(bean.getCity());
            viewHolder.iammasterTypeTv.setText(bean.getWname());
            viewHolder.iammasterTimeTv.setText(bean.getServicetime());
            PictureUtil.loadImage(bean.getPics(), mContext, viewHolder.iammasterIv);
        }
        // All three listeners are reattached on every bind so they use the current position. The
        // details text and the whole content layout open the same detail page.
        viewHolder.iammasterLookDetailsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lookWorkDetails(mData.get(position).getId());
            }
        });
        viewHolder.iammasterReleaseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes only the record id on. The listener given to the constructor decides what
                // the action does.
                mOnReceiptClickListener.onReceiptClick(mData.get(position).getId());
            }
        });
        viewHolder.iammasterContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lookWorkDetails(mData.get(position).getId());
            }
        });
        return view;
    }

    /**
     * 查看工作详情
     * @param id
     */
    private void lookWorkDetails(String id){
        // Appends the token stored in preferences and the record id as raw query values, then
        // opens the result in WebViewActivity.
        WebViewActivity.startWebViewActivity("https://bus.transit.example/bus/html/search_detail.html?token=" + SharedPreferencesUtil.getInstance(mContext).getToken() + "&id=" + id, mContext);
    }

    class IamMasterViewHolder{

        @Bind(R.id.iammaster_content_layout)
        RelativeLayout iammasterContentLayout;
        @Bind(R.id.iammaster_iv)
        ImageView iammasterIv;
        @Bind(R.id.iammaster_title_tv)
        TextView iammasterTitleTv;
        @Bind(R.id.iammaster_type_tv)
        TextView iammasterTypeTv;
        @Bind(R.id.iammaster_time_tv)
        TextView iammasterTimeTv;
        @Bind(R.id.iammaster_address_tv)
        TextView iammasterAddressTv;
        @Bind(R.id.iammaster_release_tv)
        TextView iammasterReleaseTv;
        @Bind(R.id.iammaster_look_details_tv)
        TextView iammasterLookDetailsTv;

        IamMasterViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of one item_callmaster row, bound by ButterKnife in the constructor and kept
     * in the row's tag for reuse.
     */
    class CallMasterViewHolder{
        @Bind(R.id.callmaster_iv)
        ImageView callmasterIv;
        @Bind(R.id.callmaster_name_tv)
        TextView callmasterNameTv;
        @Bind(R.id.callmaster_contact_tv)
        TextView callmasterContactTv;
        @Bind(R.id.callmaster_type_tv)
        TextView callmasterTypeTv;
        @Bind(R.id.callmaster_working_years_tv)
        TextView callmasterWorkingYearsTv;
        @Bind(R.id.callmaster_address_tv)
        TextView callmasterAddressTv;

        CallMasterViewHolder(View view){

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Supplied by the adapter's owner to handle the release button on a job row. It receives that
     * row's MasterBean id.
     */
    public interface OnReceiptClickListener{

        void onReceiptClick(String id);
    }
}
