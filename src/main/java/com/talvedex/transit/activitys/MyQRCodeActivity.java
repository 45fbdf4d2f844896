/*
 * Shows the user's promotion QR code images in a pager and shares the one on screen to WeChat.
 * init creates the WeChat API and requests the image URLs; on success they fill mImgUrls and a new
 * adapter is set on the pager. The share button loads the current page's image with Glide, stores
 * it, and opens a dialog whose choice calls forward with the chat or timeline scene.
 */
package com.talvedex.transit.activitys;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.prirevan.base.BaseActivity;
import com.welvovio.network_library.GsonCallBack;
import com.welvovio.network_library.HttpServer;
import com.welvovio.network_library.respons.MyQRCodeResp;
import com.okhttplib.HttpInfo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talvedex.transit.R;
import com.talvedex.transit.adapters.MyQrCodeAdapter;
import com.talvedex.transit.utils.ForwardDialog;
import com.talvedex.transit.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 我的二维码
 */
public class MyQRCodeActivity extends BaseActivity {

    /**
     * Filled once from the server; index i holds the URL shown on pager page i.
     */
    private List<String> mImgUrls;
    private Context mContext;
    @Bind(R.id.myqrcode_viewpager)
    ViewPager myqrcodeViewpager;

    @Override
    protected void init() {
        mContext = this;
        setTitle("我要推广");
        mImgUrls = new ArrayList<>();
        // Created here, before any share, because forward uses it without a null check.
        mIwxapi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        mIwxapi.registerApp("WX_APP_ID_PLACEHOLDER");
        reqMyQRCode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myqrcode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Code 1 appends the returned URLs and builds the adapter over that list; any other code shows
     * the server message, and a failure leaves the pager empty.
     */
    private void reqMyQRCode() {
        showProgressDialog();
        String token = SharedPreferencesUtil.getInstance(this).getToken();
        new HttpServer(this).reqMyQRCode(token, new GsonCallBack<MyQRCodeResp>() {
            @Override
            public void onSuccess(MyQRCodeResp result) {
                httpOnSuccess(result);
                if (result.getCode() == 1) {
                    mImgUrls.addAll(result.getData());
                    MyQrCodeAdapter adapter = new MyQrCodeAdapter(mContext, mImgUrls);
                    myqrcodeViewpager.setAdapter(adapter);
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

    private IWXAPI mIwxapi;
    private Bitmap bitmap;

    /**
     * Sends the bitmap from the last finished load as an image message to the given scene.
     */
    private void forward(int scene) {
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage(imgObj);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img";
        req.message = msg;
        req.scene = scene;
        mIwxapi.sendReq(req);
    }


    /**
     * Only the share button is bound to this method, so the id check passes for every call made
     * through the binding.
     */
    @OnClick(R.id.myqrcode_share_btn)
    public void onClick(View view) {
        if (view.getId() == R.id.myqrcode_share_btn) {
            createBitmap();
        }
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


    private void createBitmap() {
        // nothing to share until the QR code images have been loaded
        if (mImgUrls.isEmpty()) {
            return;
        }
        // The pager's current item picks the URL, so the shared image is whichever page is visible
        // when the button is tapped.
        Glide.with(this)
                .load(mImgUrls.get(myqrcodeViewpager.getCurrentItem()))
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


}
