/*
 * Settings screen that shows the signed-in user's profile from SharedPreferencesUtil and lets the
 * user change the avatar, open web pages for account edits, bind WeChat, clear the cache and sign
 * out. onStart fills the views from saved preferences, then getUserInfo fetches fresh data, saves
 * it and calls init again to redraw them. An avatar change runs an album pick or a camera shot,
 * then upLoadFile, then modifyUserInfo, and the imagePath field carries the local file path across
 * those callbacks. WeChat binding starts in toWX and resumes when a WXLoginResultEvent reaches
 * onEventMainThread, which depends on the EventBus registration made in onCreate and removed in
 * onDestroy.
 */
package com.talvedex.transit.activitys;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cx.commonlib.CircleImageView;
import com.cx.commonlib.MyDialog;
import com.cx.commonlib.PhotoDialog;
import com.cx.commonlib.PictureUtil;
import com.prirevan.base.BaseActivity;
import com.prirevan.base.PermissionsCallback;
import com.welvovio.network_library.GsonCallBack;
import com.welvovio.network_library.HttpServer;
import com.welvovio.network_library.HttpUtils;
import com.welvovio.network_library.request.ModifyUserInfoReq;
import com.welvovio.network_library.request.WXLoginReq;
import com.welvovio.network_library.respons.BindWxResp;
import com.welvovio.network_library.respons.LoginOutResp;
import com.welvovio.network_library.respons.ModifyUserInfoResp;
import com.welvovio.network_library.respons.UpDateFileResp;
import com.welvovio.network_library.respons.UserInfoResp;
import com.okhttplib.HttpInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talvedex.transit.R;
import com.talvedex.transit.event.WXLoginResultEvent;
import com.talvedex.transit.utils.AppConstant;
import com.talvedex.transit.utils.DataCleanManager;
import com.talvedex.transit.utils.SharedPreferencesUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SetUpActivity extends BaseActivity implements PermissionsCallback{

    @Bind(R.id.setup_head_iv)
    CircleImageView setupHeadIv;
    @Bind(R.id.setup_nickname_tv)
    TextView setupNicknameTv;
    @Bind(R.id.setup_wx_binding_tv)
    TextView setupWxBindingTv;
    @Bind(R.id.setup_wx_binding_iv)
    ImageView setupWxBindingIv;
    @Bind(R.id.setup_alipay_binding_tv)
    TextView setupAlipayBindingTv;
    @Bind(R.id.setup_alipay_binding_iv)
    ImageView setupAlipayBindingIv;
    @Bind(R.id.setup_phone_tv)
    TextView setupPhoneTv;
    @Bind(R.id.setup_bankcard_binding_tv)
    TextView setupBankcardBindingTv;
    @Bind(R.id.setup_cache_tv)
    TextView setupCacheTv;

    /**
     * Set in init; the callbacks in modifyUserInfo and bindWx read it, so init must have run
     * before they fire.
     */
    private SharedPreferencesUtil mSharedPreferencesUtil;

    /**
     * Request code that onActivityResult checks to recognise results coming back from the album
     * picker.
     */
    private final int REQUEST_ALBUM_OK=5004;

    /**
     * token is read in init, appended to each web page URL and sent by modifyUserInfo and
     * loginOut; imagePath keeps the local file of the latest upload so the new avatar can be shown
     * from disk once the server accepts it.
     */
    private String token,imagePath;

    /**
     * Query prefix for the web pages: a saved token abc yields the query token=abc.
     */
    private final String tokenKey = "token=";

    /**
     * Refreshes the views from saved preferences and reads the cache size; it runs on every
     * onStart and again after getUserInfo saves data, so it must give the same result when
     * repeated.
     */
    @Override
    protected void init() {
        setTitle(getString(R.string.setup));
        mSharedPreferencesUtil=SharedPreferencesUtil.getInstance(this);
        token=mSharedPreferencesUtil.getToken();
        PictureUtil.loadImage(mSharedPreferencesUtil.getHeadUrl(),this,setupHeadIv);
        setupNicknameTv.setText(mSharedPreferencesUtil.getNickName());
        setupAlipayBindingTv.setText(mSharedPreferencesUtil.getalipayName());
        setupPhoneTv.setText(mSharedPreferencesUtil.getPhone());
        String cacheSize=DataCleanManager.getTotalCacheSize(SetUpActivity.this);
        setupCacheTv.setText(cacheSize);
        // The WeChat label and its arrow icon change only when an id is saved; an empty id leaves
        // the layout defaults in place.
        if (!TextUtils.isEmpty(mSharedPreferencesUtil.getWXId())){
            setupWxBindingTv.setText(mSharedPreferencesUtil.getWXId());
            setupWxBindingIv.setVisibility(View.INVISIBLE);
        }
        // Only whether a card is saved is shown, as a fixed label; the card value itself is not
        // displayed.
        if (!TextUtils.isEmpty(mSharedPreferencesUtil.getBankCard())){
            setupBankcardBindingTv.setText("已绑定");
        }
    }

    /**
     * Reloading in onStart means data saved while another screen was in front shows up on return,
     * first from preferences, then from the server.
     */
    @Override
    protected void onStart() {
        super.onStart();
        init();
        getUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setup;
    }

    /**
     * ButterKnife.bind follows super.onCreate so that the views it looks up already exist; the
     * EventBus registration here pairs with the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    /**
     * The album path needs storage permission from API 23 on, and the answer comes back through
     * onSuccess or onFailuer; the camera path hands its saved file straight to upLoadFile.
     */
    private void showPhotoDialog(){
        new PhotoDialog(this, new PhotoDialog.OnCallBack() {
            @Override
            public void onAlbum() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(SetUpActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }else {
                    toPhoto();
                }

            }

            @Override
            public void onPhoto() {
                photograph(new PhotographCallBack() {
                    @Override
                    public void onPhotoPath(String photoPath, int type) {
                        upLoadFile(photoPath);
                    }
                });
            }
        }).show();

    }

    @Override
    public void onSuccess() {
        toPhoto();
    }

    @Override
    public void onFailuer() {
        showToast(getString(R.string.please_open_camera_permissions));
    }

    /**
     * The picked image returns to onActivityResult under REQUEST_ALBUM_OK.
     */
    private void toPhoto(){
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_ALBUM_OK);
    }

    /**
     * A null cursor, or one without the data column or a row, falls back to the URI's own path,
     * for example a file URI that no provider answers.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored.
        if (resultCode==RESULT_OK&&requestCode==REQUEST_ALBUM_OK){
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor=managedQuery(selectedImage,filePathColumn, null, null, null);
            // Local variable that shadows the field; the field itself is set later, in upLoadFile.
            String imagePath;
            if (cursor!=null&&cursor.getColumnIndex(MediaStore.Images.Media.DATA)>=0&&cursor.moveToFirst()){
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                imagePath = cursor.getString(columnIndex);
            }else {
                imagePath = selectedImage .getPath();
            }

            upLoadFile(imagePath);

        }
    }

    /**
     * Stores the path first so that modifyUserInfo's callback can show the new avatar from the
     * local file; on a successful upload, the name of the first returned entry becomes the new
     * avatar value.
     */
    private void upLoadFile(String photoPath){
        imagePath=photoPath;
        showProgressDialog();
        HttpUtils httpUtils=new HttpUtils(this);
        httpUtils.postFile(photoPath, new HttpUtils.UpdataFileCallBack() {
            @Override
            public void onSuccess(List<UpDateFileResp.DataBean> dataBeans) {
                dismissProgressDialog();
                modifyUserInfo(dataBeans.get(0).getName());
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast("上传失败，请稍后重试");
            }

            // Progress updates are ignored; the progress dialog alone shows that work is going on.
            @Override
            public void onProgress(int percent, long bytesWritten, long contentLength, boolean done) {

            }
        });
    }

    /**
     * Sends the uploaded name with the type value 5; on code 1, the server's head URL is saved to
     * preferences while the view shows the local file from imagePath, and any other code shows the
     * server message.
     */
    private void modifyUserInfo(String url){
        showProgressDialog();
        ModifyUserInfoReq modifyUserInfoReq=new ModifyUserInfoReq(token,5,url);
        HttpServer httpServer=new HttpServer(this);
        httpServer.modifyUserInfo(modifyUserInfoReq, new GsonCallBack<ModifyUserInfoResp>() {
            @Override
            public void onSuccess(ModifyUserInfoResp modifyUserInfoResp) {
                httpOnSuccess(modifyUserInfoResp);
                if (modifyUserInfoResp.getCode()==1){
                    mSharedPreferencesUtil.saveHeadUrl(modifyUserInfoResp.getData().getHeadimgurl());
                    PictureUtil.loadImage(imagePath,SetUpActivity.this,setupHeadIv);
                }else {
                    showToast(modifyUserInfoResp.getMsg());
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
     * Single handler for all the bound click targets: the phone row has an empty case and the head
     * image falls through to default, so neither of them does anything here.
     */
    @OnClick({R.id.setup_head_layout, R.id.setup_nickname_layout, R.id.setup_wx_binding_layout,
            R.id.setup_alipay_binding_layout, R.id.setup_phone_layout, R.id.setup_bankcard_binding_layout,
            R.id.setup_modify_password_layout,R.id.setup_message_remind_layout,R.id.setup_modify_pay_passdord_layout,
            R.id.setup_clear_cache_layout, R.id.setup_singout_btn,R.id.setup_head_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setup_head_layout:
                showPhotoDialog();
                break;
            case R.id.setup_nickname_layout:
                WebViewActivity.startWebViewActivity("https://app.example/bus/html/change_nickname.html?"+tokenKey+token,this);
                break;
            // Binding starts only when no WeChat id is saved, so an already bound account cannot
            // start a second binding from this row.
            case R.id.setup_wx_binding_layout:
                if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance(this).getWXId())) {
                    toWX();
                }
                break;
            case R.id.setup_alipay_binding_layout:
                WebViewActivity.startWebViewActivity("https://app.example/bus/html/alipay_bind.html?"+tokenKey+token,this);
                break;
            case R.id.setup_phone_layout:
                break;
            case R.id.setup_bankcard_binding_layout:
                WebViewActivity.startWebViewActivity("https://app.example/bus/html/binding_bank_card.html?"+tokenKey+token,this);
                break;
            case R.id.setup_modify_password_layout:
                WebViewActivity.startWebViewActivity("https://app.example/bus/html/modify_pwd.html?"+tokenKey+token,this);
                break;
            case R.id.setup_message_remind_layout:
                WebViewActivity.startWebViewActivity("https://app.example/bus/html/messages.html?"+tokenKey+token,this);
                break;
            // A displayed size of exactly 0K counts as an empty cache and is skipped. Otherwise
            // the size is read again one second after clearing, on the main thread, and the dialog
            // closes at that point.
            case R.id.setup_clear_cache_layout:
                if (setupCacheTv.getText().equals("0K")){
                    return;
                }
                showProgressDialog();
                DataCleanManager.clearAllCache(this);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String cacheSize= DataCleanManager.getTotalCacheSize(SetUpActivity.this);
                        setupCacheTv.setText(cacheSize);
                        showToast("清理成功");
                        dismissProgressDialog();
                    }
                }, 1000L);

                break;
            case R.id.setup_modify_pay_passdord_layout:
                WebViewActivity.startWebViewActivity("https://app.example/bus/html/change_pay_psw.html?"+tokenKey+token,this);
                break;
            case R.id.setup_singout_btn:
                showLoginOutDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 弹出退出确认框
     */
    private void showLoginOutDialog(){
        new MyDialog(this, "确定要退出当前账户吗", "取消", "确定", new MyDialog.OnClickCallBack() {
            @Override
            public void right() {
                loginOut();
            }

            @Override
            public void left() {

            }
        }).show();
    }

    /**
     * 退出登录
     */
    private void loginOut(){
        // On code 1, all saved preferences are cleared before LoginActivity opens; any other code
        // shows the server message.
        showProgressDialog();
        HttpServer httpServer=new HttpServer(this);
        httpServer.loginOut(token, new GsonCallBack<LoginOutResp>() {
            @Override
            public void onSuccess(LoginOutResp loginOutResp) {
                httpOnSuccess(loginOutResp);
                if (loginOutResp.getCode()==1){
                    SharedPreferencesUtil.getInstance(SetUpActivity.this).clear();
                    startActivity(new Intent(SetUpActivity.this, LoginActivity.class));
                }else {
                    showToast(loginOutResp.getMsg());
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
     * Reads the token afresh rather than using the field, and ignores failures so the cached
     * values stay on screen; a response with code 1 saves the data and runs init again.
     */
    private void getUserInfo(){
        String token= SharedPreferencesUtil.getInstance(this).getToken();
        HttpServer httpServer=new HttpServer(this);
        httpServer.getUserInfo(token, new GsonCallBack<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp userInfoResp) {
                if (userInfoResp.getCode()==1){
                    SharedPreferencesUtil.getInstance(SetUpActivity.this).saveUserInfo(userInfoResp.getData());
                    init();
                }
            }

            @Override
            public void onFailure(HttpInfo info) {

            }
        });
    }

    /**
     * Asks the WeChat app for authorization with the snsapi_userinfo scope; the progress dialog
     * shown here stays open for the event handling that follows.
     */
    private void toWX(){
        IWXAPI api = WXAPIFactory.createWXAPI(this, AppConstant.WX_APP_ID, true);
        api.registerApp(AppConstant.WX_APP_ID);
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
        showProgressDialog();
    }

    /**
     * EventBus delivers this on the main thread; a non-empty auth code goes on to bindWx, while an
     * empty one means no code came back, so only the dialog is closed.
     */
    public void onEventMainThread(WXLoginResultEvent event){
        if (!TextUtils.isEmpty(event.getCode())) {
            bindWx(event.getCode());
        }else {
            dismissProgressDialog();
        }
    }

    /**
     * Sends the auth code together with the saved token; on code 1, the returned openid is stored
     * and shown and the arrow is hidden as in init, and the server message is shown in every case.
     */
    private void bindWx(String code){
        WXLoginReq wxLoginReq=new WXLoginReq();
        wxLoginReq.setCode(code);
        wxLoginReq.setToken(SharedPreferencesUtil.getInstance(this).getToken());
        HttpServer httpServer=new HttpServer(this);
        httpServer.bindWX(wxLoginReq, new GsonCallBack<BindWxResp>() {
            @Override
            public void onSuccess(BindWxResp bindWxResp) {
                httpOnSuccess(bindWxResp);
                if (bindWxResp.getCode()==1){
                    mSharedPreferencesUtil.saveWXId(bindWxResp.getData().getOpenid());
                    setupWxBindingTv.setText(mSharedPreferencesUtil.getWXId());
                    setupWxBindingIv.setVisibility(View.INVISIBLE);
                }
                showToast(bindWxResp.getMsg());
            }

            @Override
            public void onFailure(HttpInfo info) {
                showToast(getString(R.string.unknown_error));
                dismissProgressDialog();
            }
        });
    }
}
