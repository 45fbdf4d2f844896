/*
 * Shows a list of new-user lesson entries loaded from the server and opens a video screen for the
 * tapped entry. init wires the adapter, the refresh listener and the item click listener, then
 * makes the first request. Both pull directions call getNewClassroomList again, which always asks
 * for page 0 and replaces mData with the response. The adapter reads mData directly, so each
 * change to the list is followed by notifyDataSetChanged. Pull-up grows pageSize by 10 while the
 * page stays 0, so more entries come back in a single response.
 */
package com.talvedex.transit.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cisetech.swipemenudemo.pulltorefresh.library.PullToRefreshBase;
import com.cisetech.swipemenudemo.pulltorefresh.library.PullToRefreshScrollView;
import com.cisetech.swipemenudemo.swipemenu.library.SwipeMenuListView;
import com.cx.commonlib.PictureUtil;
import com.cx.commonlib.RoundImageView;
import com.prirevan.base.BaseActivity;
import com.welvovio.network_library.GsonCallBack;
import com.welvovio.network_library.HttpServer;
import com.welvovio.network_library.bean.NewClassroomBean;
import com.welvovio.network_library.request.NewClassroomReq;
import com.welvovio.network_library.respons.NewClassroomResp;
import com.okhttplib.HttpInfo;
import com.talvedex.transit.R;
import com.talvedex.transit.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 新人课堂界面
 *
 */
public class NewClassroomActivity extends BaseActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ScrollView> {

    private Context mContext;
    @Bind(R.id.newclassroom_pulltorefreshscrollview)
    PullToRefreshScrollView newclassroom_Pulltorefreshscrollview;
    @Bind(R.id.newclassroom_listview)
    SwipeMenuListView newclassroomListview;

    /**
     * Backing list shared by the adapter and the click handler; it is only refilled in place
     * (clear then addAll), so the adapter keeps seeing the same instance.
     */
    private List<NewClassroomBean> mData;
    private NewClassroomAdapter mAdapter;

    /**
     * Created on the first request and reused; token, page and size are set again on every call.
     */
    private NewClassroomReq req;
    /**
     * Number of entries asked for in one request: 10 at start, 20 after one pull-up, 30 after two;
     * pull-down leaves it unchanged.
     */
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newclassroom;
    }

    @Override
    protected void init() {
        mContext = this;
        setTitle("新人课堂");
        mData = new ArrayList<>();
        mAdapter = new NewClassroomAdapter();
        newclassroomListview.setAdapter(mAdapter);

        newclassroom_Pulltorefreshscrollview.setOnRefreshListener(this);
        // BOTH enables pull-down and pull-up, which reach onPullDownToRefresh and
        // onPullUpToRefresh respectively.
        newclassroom_Pulltorefreshscrollview.setMode(PullToRefreshBase.Mode.BOTH);
        newclassroomListview.setOnItemClickListener(this);
        getNewClassroomList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 获取新人课堂列表
     */
    private void getNewClassroomList() {
        showProgressDialog();
        if (req == null) {
            req = new NewClassroomReq();
        }
        req.setToken(SharedPreferencesUtil.getInstance(mContext).getToken());
        req.setPage(0);
        req.setPageSize(pageSize);
        new HttpServer(mContext).reqNewClassroomList(req, new GsonCallBack<NewClassroomResp>() {
            @Override
            public void onSuccess(NewClassroomResp newClassroomResp) {
                // Ends the refresh animation before the response is examined, so the pull
                // indicator resets even when the code is not 1.
                newclassroom_Pulltorefreshscrollview.onRefreshComplete(true);
                httpOnSuccess(newClassroomResp);
                if (newClassroomResp.getCode() == 1) {
                    // Clearing first keeps entries from being duplicated, since each response
                    // covers everything from page 0 up to pageSize.
                    mData.clear();
                    mData.addAll(newClassroomResp.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    showToast(newClassroomResp.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                newclassroom_Pulltorefreshscrollview.onRefreshComplete(true);
                dismissProgressDialog();
                showToast(mContext.getString(R.string.unknown_error));
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, VideoActivity.class);
        // position indexes mData directly, which lines up because getCount returns mData.size();
        // four fields of the entry travel to VideoActivity as string extras.
        intent.putExtra("intent_key_video_describe", mData.get(position).getDesc());
        intent.putExtra("intent_key_title_tv", mData.get(position).getTitle());
        intent.putExtra("intent_key_video_url", mData.get(position).getVideolink());
        intent.putExtra("intent_key_video_cover_url", mData.get(position).getCover());
        startActivity(intent);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        getNewClassroomList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Example: starting from 10, one pull-up requests 20 entries of page 0, and the list is
        // rebuilt from that response.
        pageSize += 10;
        getNewClassroomList();
    }

    /**
     * 新人课堂界面的适配器
     */
    class NewClassroomAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int i) {
            // getItem and getItemId return fixed values; onItemClick reads mData by position
            // instead.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // Rows are inflated only when no recycled view is offered; the holder rides on the
            // view's tag, so reused rows skip the id lookup.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_newclassroom, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Radius and image are set on every call because a recycled row still shows the
            // previous entry's cover.
            holder.newclassroomIv.setmBorderRadius(20);
            PictureUtil.loadImage(mData.get(position).getCover(), mContext, holder.newclassroomIv);
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.newclassroom_iv)
            RoundImageView newclassroomIv;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
