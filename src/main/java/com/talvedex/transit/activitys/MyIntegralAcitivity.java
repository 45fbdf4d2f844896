/*
 * Shows the user's points balance and a grid of redeemed items, and lets the user share an item's
 * picture to WeChat. The balance is first shown from preferences, and each onStart reloads the
 * balance and the list from the server into mData. Tapping an item records its order number and
 * sends a type 1 share request; on success Glide loads the returned picture, a dialog picks chat
 * or timeline, and forward hands the image to the WeChat SDK. A type 2 request for the same order
 * follows when a WXShareEvent arrives, or from onRestart if the screen is still not resumed.
 */
package com.talvedex.transit.activitys;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cx.commonlib.AutoGridView;
import com.prirevan.base.BaseActivity;
import com.welvovio.network_library.GsonCallBack;
import com.welvovio.network_library.HttpServer;
import com.welvovio.network_library.bean.MyIntegralBean;
import com.welvovio.network_library.request.ShareOrderReq;
import com.welvovio.network_library.respons.MyIntegralResp;
import com.welvovio.network_library.respons.ShareOrderResp;
import com.okhttplib.HttpInfo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talvedex.transit.R;
import com.talvedex.transit.adapters.MyIntegralAdapter;
import com.talvedex.transit.event.WXShareEvent;
import com.talvedex.transit.utils.ForwardDialog;
import com.talvedex.transit.utils.SharedPreferencesUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 我的积分
 */
public class MyIntegralAcitivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.myintegral_myorder_tv)
    TextView myintegralMyorderTv;
    @Bind(R.id.myintegral_exchange_details_tv)
    TextView myintegralExchangeDetailsTv;
    @Bind(R.id.myintegral_myintegralnumber_tv)
    TextView myintegralMyintegralnumberTv;
    @Bind(R.id.myintegral_gridview)
    AutoGridView myintegralGridview;

    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced; a new list would leave the adapter showing the old one.
     */
    private List<MyIntegralBean> mData;
    private MyIntegralAdapter myIntegralAdapter;
    /**
     * Read once in init and used only for the page links in onClick; the network calls read the
     * token again from preferences.
     */
    private String token;
    /**
     * Set by forward just before handing off to WeChat and cleared in onResume and onRestart, so
     * it marks a share in progress.
     */
    private boolean isSharing;
    /**
     * Order number of the last tapped item; both the type 1 and the later type 2 requests send it,
     * and it stays null until the first tap.
     */
    private String ordernum;
    /**
     * True between onResume and onPause; the delayed check in onRestart reads it.
     */
    private boolean isResume;

    /**
     * Uses the bound views, so binding must already be done when this runs; the cached balance
     * shows until getMyGoods replaces it.
     */
    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        setTitle(getString(R.string.my_integral));
        token = SharedPreferencesUtil.getInstance(this).getToken();
        myintegralMyintegralnumberTv.setText(SharedPreferencesUtil.getInstance(this).getIntegral());
        mData = new ArrayList<>();
        myIntegralAdapter = new MyIntegralAdapter(this, mData);
        myintegralGridview.setAdapter(myIntegralAdapter);
        myintegralGridview.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myintegral;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Runs on every return to the screen, including coming back from WeChat, so the balance and
     * list are reloaded each time.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getMyGoods();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (isSharing) {
            isSharing = false;
            // The check waits 200 ms so onStart and onResume can run first; a type 2 report is
            // sent only if isResume is still false by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isResume) {
                        shareOrder(2);
                    }
                }
            }, 200);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isSharing = false;
        isResume = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * On code 1 the new balance is saved to preferences, so init shows it on the next visit, then
     * displayed, and the list is replaced; any other code shows the server message.
     */
    private void getMyGoods() {
        showProgressDialog();
        String token = SharedPreferencesUtil.getInstance(this).getToken();
        HttpServer httpServer = new HttpServer(this);
        httpServer.reqMyIntegral(token, new GsonCallBack<MyIntegralResp>() {

            @Override
            public void onSuccess(MyIntegralResp result) {
                httpOnSuccess(result);
                if (result.getCode() == 1) {
                    SharedPreferencesUtil.getInstance(MyIntegralAcitivity.this).saveIntegral(result.getMy_integral());
                    myintegralMyintegralnumberTv.setText(result.getMy_integral());
                    mData.clear();
                    mData.addAll(result.getData());
                    myIntegralAdapter.notifyDataSetChanged();
                } else {
                    showToast(result.getMsg());
                }
            }

            // A network failure shows a generic error and leaves the balance and list as they
            // were.
            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(getString(R.string.unknown_error));
            }

        });
    }

    /**
     * Type 1 asks for the share picture of ordernum and, on code 1, loads it to start the share;
     * type 2 reports the share and uses nothing from the reply but its code.
     */
    private void shareOrder(final int type) {
        showProgressDialog();
        ShareOrderReq shareOrderReq = new ShareOrderReq();
        shareOrderReq.setToken(SharedPreferencesUtil.getInstance(this).getToken());
        shareOrderReq.setOrdernum(ordernum);
        shareOrderReq.setType(type);
        shareOrderReq.setShare_type(2);
        new HttpServer(this).shareOrder(shareOrderReq, new GsonCallBack<ShareOrderResp>() {
            @Override
            public void onSuccess(ShareOrderResp result) {
                httpOnSuccess(result);
                if (result.getCode() == 1) {
                    if (type == 1) {
                        createBitmap(result.getData().getShare_pic());
                    }
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(getString(R.string.unknown_error));
            }
        });
    }

    /**
     * Called on the main thread for each WXShareEvent posted to the bus, which this activity joins
     * in init and leaves in onDestroy.
     */
    public void onEventMainThread(WXShareEvent event) {
        shareOrder(2);
    }

    private IWXAPI mIwxapi;
    private Bitmap bitmap;

    /**
     * The API object is created and registered on the first share only and reused after that; the
     * request carries the bitmap set by createBitmap.
     */
    private void forward(int scene) {
        isSharing = true;
        if (mIwxapi == null) {
            mIwxapi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
            mIwxapi.registerApp("WX_APP_ID_PLACEHOLDER");
        }
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage(imgObj);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img";
        req.message = msg;
        req.scene = scene;
        mIwxapi.sendReq(req);
    }

    private void showForwardDialog() {
        new ForwardDialog(this, new ForwardDialog.OnCallBack() {
            @Override
            public void onWX(int position) {
                // The position argument is ignored. Which callback fires decides between chat and
                // timeline.
                forward(SendMessageToWX.Req.WXSceneSession);
            }

            @Override
            public void onCircleoffriends(int position) {
                forward(SendMessageToWX.Req.WXSceneTimeline);
            }
        }).show(0);
    }


    /**
     * Loads the image as a Bitmap; only once it is ready is it stored and the chat or timeline
     * dialog shown, so forward does not run before bitmap is set.
     */
    private void createBitmap(String url) {
        Glide.with(this)
                .load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        bitmap = resource;
                        showForwardDialog();
                    }
                });
    }

    /**
     * Each id opens a web page with the token as a query parameter; the points and exchange detail
     * pages also pass a color, and the mall opens in the separate goods web view.
     */
    @OnClick({R.id.myintegral_myorder_tv, R.id.myintegral_exchange_details_tv, R.id.myintegral_mall_tv, R.id.myintegral_details_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myintegral_myorder_tv: //我的订单
                WebViewActivity.startWebViewActivity("https://transit.example/bus/html/my_order.html?token=" + token, this);
                break;
            case R.id.myintegral_details_tv: //积分明细
                WebViewActivity.startWebViewActivity("https://transit.example/bus/html/integral_details.html?token=" + token, Color.parseColor("#E9426D"), this);
                break;
            case R.id.myintegral_exchange_details_tv: //兑换明细
                WebViewActivity.startWebViewActivity("https://transit.example/bus/html/my_integration.html?token=" + token, Color.parseColor("#E9426D"), this);
                break;
            case R.id.myintegral_mall_tv: //积分商城
                GoodsWebviewActivity.startGoodsWebviewActivity("https://transit.example/bus/html/commodity_list.html?token=" + token, this);
                break;
        }
    }

    /**
     * For example, tapping the third item stores the order number of mData.get(2) and asks for its
     * share picture; position indexes mData, which the adapter also shows.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ordernum = mData.get(position).getOrdernum();
        shareOrder(1);
    }
}
