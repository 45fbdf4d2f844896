/*
 * Shows a pull-to-refresh list of ads and lets the user open, like or forward each one, sending
 * forwards to WeChat. init builds the adapter over mData, registers this activity as the item,
 * like/share, dialog and refresh listener, and then loads the first batch. Each load asks the
 * server for page 0, and a response with code 1 replaces mData in place. Likes and forwards both
 * go through shareFabulous, which reports the action to the server. forward also builds a WeChat
 * webpage message for the chosen scene.
 */
package com.talvedex.transit.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cisetech.swipemenudemo.pulltorefresh.library.PullToRefreshBase;
import com.cisetech.swipemenudemo.pulltorefresh.library.PullToRefreshScrollView;
import com.cisetech.swipemenudemo.swipemenu.library.SwipeMenuListView;
import com.prirevan.base.BaseActivity;
import com.welvovio.network_library.GsonCallBack;
import com.welvovio.network_library.HttpServer;
import com.welvovio.network_library.bean.AdBean;
import com.welvovio.network_library.request.AdReq;
import com.welvovio.network_library.request.AdShareFabulousReq;
import com.welvovio.network_library.respons.AdResp;
import com.welvovio.network_library.respons.FabulousResp;
import com.okhttplib.HttpInfo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talvedex.transit.R;
import com.talvedex.transit.adapters.ADAdapter;
import com.talvedex.transit.utils.ForwardDialog;
import com.talvedex.transit.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class AdActivity extends BaseActivity implements AdapterView.OnItemClickListener, ADAdapter.OnShareFabulousClickListener, ForwardDialog.OnCallBack, PullToRefreshBase.OnRefreshListener<ScrollView> {


    @Bind(R.id.ad_listview)
    SwipeMenuListView adListview;
    @Bind(R.id.ad_pulltorefreshscrollview)
    PullToRefreshScrollView adPullToRefreshScrollView;
    /**
     * The adapter holds this same list, so it is only changed in place with clear and addAll and
     * is assigned only once, in init.
     */
    private List<AdBean> mData;
    private ADAdapter mAdAdapter;
    private ForwardDialog mForwardDialog;
    private IWXAPI wxApi;
    /**
     * Number of ads requested per load. It only grows, by 10 on each pull-up, while the request
     * always asks for page 0, so more items come from re-fetching a longer first page.
     */
    private int pageSize = 10;

    @Override
    protected void init() {
        setTitle(getString(R.string.ad));
        mData = new ArrayList<AdBean>();
        mAdAdapter = new ADAdapter(this, mData, this);
        adListview.setAdapter(mAdAdapter);
        adListview.setOnItemClickListener(this);
        adPullToRefreshScrollView.setOnRefreshListener(this);
        adPullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        // The WeChat API is created and registered under the same app id here, before forward can
        // send requests through wxApi.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        getAdList();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Fetches page 0 with pageSize items using the stored token. Either outcome first ends the
     * refresh animation. Code 1 replaces the list contents and notifies the adapter; any other
     * code only shows the server message and keeps the old rows.
     */
    private void getAdList() {
        showProgressDialog();
        AdReq adReq = new AdReq();
        adReq.setToken(SharedPreferencesUtil.getInstance(this).getToken());
        adReq.setPage(0);
        adReq.setPageSize(pageSize);
        new HttpServer(this).reqAdList(adReq, new GsonCallBack<AdResp>() {
            @Override
            public void onSuccess(AdResp resp) {
                httpOnSuccess(resp);
                adPullToRefreshScrollView.onRefreshComplete(true);
                if (resp.getCode() == 1) {
                    mData.clear();
                    mData.addAll(resp.getData());
                    mAdAdapter.notifyDataSetChanged();
                } else {
                    showToast(resp.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                adPullToRefreshScrollView.onRefreshComplete(true);
                dismissProgressDialog();
                showToast(getString(R.string.unknown_error));
            }
        });
    }

    /**
     * Reports a like (type 1) or a forward (type 2) for the ad at position. On code 1 only a like
     * triggers a full reload through getAdList; a forward leaves the list as it is.
     */
    private void shareFabulous(final int type, final int position) {
        showProgressDialog();
        AdShareFabulousReq adShareFabulousReq = new AdShareFabulousReq();
        adShareFabulousReq.setToken(SharedPreferencesUtil.getInstance(this).getToken());
        // position indexes mData, so it must be within the list's current range when this runs.
        adShareFabulousReq.setId(mData.get(position).getId());
        adShareFabulousReq.setType(type);
        new HttpServer(this).adShareFabulous(adShareFabulousReq, new GsonCallBack<FabulousResp>() {
            @Override
            public void onSuccess(FabulousResp resp) {
                httpOnSuccess(resp);
                if (resp.getCode() == 1) {
                    if (type == 1) {
                        getAdList();
                    }
                } else {
                    showToast(resp.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(getString(R.string.unknown_error));
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        String url = "https://app.example/bus/html/advert_details.html?token=" + SharedPreferencesUtil.getInstance(this).getToken() + "&id=" + mData.get(position).getId();
        NoTitleWebViewActivity.startNoTitleWebViewActivity(url, this);
    }

    /**
     * Type 2 first asks where to share through a ForwardDialog created on first use. The dialog
     * calls back onWX or onCircleoffriends with the same position; any other type is reported to
     * the server straight away.
     */
    @Override
    public void onShareFabulousClick(int type, int position) {
        if (type == 2) {
            if (mForwardDialog == null) {
                mForwardDialog = new ForwardDialog(this, this);
            }
            mForwardDialog.show(position);
        } else {
            shareFabulous(type, position);
        }
    }

    @Override
    public void onWX(int position) {
        forward(position, SendMessageToWX.Req.WXSceneSession);
    }

    @Override
    public void onCircleoffriends(int position) {
        forward(position, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * Counts the forward on the server, then hands WeChat a webpage message carrying the ad's
     * title and description. scene picks a chat (session) or the timeline. The server call is
     * asynchronous, so the WeChat request is sent without waiting for its result.
     */
    private void forward(int position, int scene) {
        String url = "http://app.example/bus/html/advert_share.html?" + "id=" + mData.get(position).getId();
        shareFabulous(2, position);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = mData.get(position).getTitle();
        msg.description = mData.get(position).getDesc();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The fixed prefix plus the current time in milliseconds gives successive requests
        // different transaction identifiers.
        req.transaction = "webpage" + String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        wxApi.sendReq(req);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        getAdList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Example: the first pull-up raises pageSize from 10 to 20 and reloads page 0, replacing
        // the 10 shown ads with up to 20.
        pageSize += 10;
        getAdList();
    }
}
