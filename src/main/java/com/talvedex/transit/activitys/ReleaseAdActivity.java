/*
 * Screen for placing a paid advert. On start it reads the saved token, fetches the per-item price
 * to label the 50/100/200 presets and the count field, and fetches banner images into a paging
 * carousel with dot indicators. The user picks or types a count, writes the texts, and sets a
 * cover either from the album (after a storage permission on API 23+) or from the camera. Either
 * path uploads the file and keeps the server's name in imgUrl. submit checks every input and sends
 * the price, count and total; on code 1 it opens a payment web page with the returned order
 * number.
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
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cx.commonlib.CommonUtil;
import com.cx.commonlib.PhotoDialog;
import com.cx.commonlib.PictureUtil;
import com.cx.commonlib.ScreenUtil;
import com.prirevan.base.BaseActivity;
import com.prirevan.base.PermissionsCallback;
import com.welvovio.network_library.GsonCallBack;
import com.welvovio.network_library.HttpServer;
import com.welvovio.network_library.HttpUtils;
import com.welvovio.network_library.bean.BannerBean;
import com.welvovio.network_library.request.ReleaseAdvertReq;
import com.welvovio.network_library.respons.BannerResp;
import com.welvovio.network_library.respons.PlatResp;
import com.welvovio.network_library.respons.ReleaseAdvertResp;
import com.welvovio.network_library.respons.UpDateFileResp;
import com.okhttplib.HttpInfo;
import com.talvedex.transit.R;
import com.talvedex.transit.adapters.HomeBannerPagerAdapter;
import com.talvedex.transit.utils.SharedPreferencesUtil;

import java.util.List;

/**
 * 发布广告
 */

@SuppressWarnings({"FieldCanBeLocal", "ConstantConditions"})
public class ReleaseAdActivity extends BaseActivity implements ViewPager.OnPageChangeListener, PermissionsCallback {
    @Bind(R.id.releasead_viewpager)
    ViewPager releaseadViewpager;
    @Bind(R.id.releasead_pager_index_layout)
    LinearLayout releaseadPagerIndexLayout;
    @Bind(R.id.releasead_admessage_edit)
    EditText releaseadAdmessageEdit;
    @Bind(R.id.releasead_50_rbtn)
    RadioButton releasead50Rbtn;
    @Bind(R.id.releasead_100_rbtn)
    RadioButton releasead100Rbtn;
    @Bind(R.id.releasead_200_rbtn)
    RadioButton releasead200Rbtn;
    @Bind(R.id.releasead_adnumber_edit)
    EditText releaseadAdnumberEdit;
    @Bind(R.id.releasead_iv)
    ImageView releaseadIv;
    @Bind(R.id.releasead_describe_edit)
    EditText releaseadDescribeEdit;
    @Bind(R.id.releasead_detailed_content_edit)
    EditText releaseadDetailedContentEdit;

    // Set true the first time the carousel actually moves a page. After that, showBanner does not
    // start another loop, so a later banner load does not add a second chain of posts.
    private boolean isStartCarousel;
    // Created lazily by carousel and reused for every repost; onDestroy empties its queue.
    private Handler mHandler;

    private HomeBannerPagerAdapter mBannerPagerAdapter;
    private String token;
    // Server-side name of the uploaded cover, filled in by upLoadFile on success. submit refuses
    // to send while it is empty.
    private String imgUrl;
    // True only from the moment a preset button writes its count into the field until the
    // watcher's next afterTextChanged. It tells the watcher that the change came from a button, so
    // the radio states are kept.
    private boolean isChecked;
    // Unit price per advert, taken from getPlat. It stays 0 until that request succeeds.
    private double price;
    // Request code that onActivityResult matches to recognise the album pick.
    private final int REQUEST_ALBUM_OK = 5003;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_releasead;
    }

    @Override
    protected void init() {
        setTitle(getString(R.string.admaster));
        setRightTextView(getString(R.string.look_putin));
        // The token read here is sent with every request below and is also put into the toolbar
        // and payment page URLs.
        token = SharedPreferencesUtil.getInstance(this).getToken();
        releaseadAdnumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text typed by the user arrives with isChecked false, so all three presets are
                // unchecked, because a typed number need not match any of them. A preset click
                // sets isChecked first, so its own setText leaves the buttons alone. The flag is
                // reset on every change, so only that one change is exempt.
                if (!isChecked) {
                    releasead50Rbtn.setChecked(false);
                    releasead100Rbtn.setChecked(false);
                    releasead200Rbtn.setChecked(false);
                }
                isChecked = false;
            }
        });
        // Both requests start together and finish independently, and neither waits for the other.
        getPlat();
        getBanner();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner's carousel posts itself again and again: it ends with the screen.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 获取单条广告价格
     */
    private void getPlat() {
        showProgressDialog();
        new HttpServer(this).reqPlat(token, 1, new GsonCallBack<PlatResp>() {
            @Override
            public void onSuccess(PlatResp response) {
                httpOnSuccess(response);
                // The price arrives as a string and is parsed here. For example, a price of 0.5
                // gives totals of 25.0, 50.0 and 100.0 for the three presets, which
                // CommonUtil.doubleToString then formats into the labels.
                price = Double.parseDouble(response.getData().getPrice());
                releaseadAdnumberEdit.setHint("其他条数(一条" + price + "元钱计算）");
                releasead50Rbtn.setText("50条\n（" + CommonUtil.doubleToString(price * 50) + "元）");
                releasead100Rbtn.setText("100条\n（" + CommonUtil.doubleToString(price * 100) + "元）");
                releasead200Rbtn.setText("200条\n（" + CommonUtil.doubleToString(price * 200) + "元）");
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(getString(R.string.unknown_error));
            }
        });
    }

    /**
     * 获取广告背景图
     */
    private void getBanner() {
        showProgressDialog();
        new HttpServer(this).reqBanner(token, 2, new GsonCallBack<BannerResp>() {
            @Override
            public void onSuccess(BannerResp response) {
                httpOnSuccess(response);
                // The banner list goes straight to the pager and to the indicator builder.
                showBanner(response.getData());
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(getString(R.string.unknown_error));
            }
        });
    }

    /**
     * 显示背景图
     */
    private void showBanner(List<BannerBean> beans) {
        // Clears any earlier dots so that a repeated call does not stack indicators.
        releaseadPagerIndexLayout.removeAllViews();
        mBannerPagerAdapter = new HomeBannerPagerAdapter(this, 1, beans);
        releaseadViewpager.setAdapter(mBannerPagerAdapter);
        // The activity listens to page changes so that onPageScrolled can light the dot that
        // matches the current page.
        releaseadViewpager.addOnPageChangeListener(this);
        // Starts on page 100, not 0. The carousel only advances while the current item is not 0,
        // so starting at 0 would leave it waiting.
        releaseadViewpager.setCurrentItem(100);
        // Dots are made only for two or more images, so a single image shows none. Each dot is
        // tagged with its image's cover string, and onPageScrolled compares that tag to find the
        // dot for the current page.
        if (beans.size() > 1) {
            for (int i = 0; i < beans.size(); i++) {
                ImageView imageView = new ImageView(this);
                // The dot size is 8 dp converted to pixels, while the right margin of 5 is in raw
                // pixels.
                int dip = ScreenUtil.dipToPx(this, 8);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dip, dip);
                params.setMargins(0, 0, 5, 0);
                imageView.setLayoutParams(params);
                imageView.setImageResource(R.drawable.ov_d2d2d2);
                imageView.setTag(beans.get(i).getCover());
                releaseadPagerIndexLayout.addView(imageView);
            }
        }
        // Only the first load starts the loop, because isStartCarousel turns true once a page has
        // advanced.
        if (!isStartCarousel) {
            carousel(beans.size());
        }
    }

    /**
     * 提交
     */
    private void submit() {
        // Checks run in screen order and stop at the first gap with a toast. Nothing is sent until
        // all five pass.
        if (TextUtils.isEmpty(releaseadAdmessageEdit.getText())) {
            showToast("请输入您的广告词");
            return;
        }
        if (TextUtils.isEmpty(releaseadAdnumberEdit.getText())) {
            showToast("请选择或输入条数");
            return;
        }
        if (TextUtils.isEmpty(imgUrl)) {
            showToast("请选择封面图");
            return;
        }
        if (TextUtils.isEmpty(releaseadDescribeEdit.getText())) {
            showToast("请输入描述");
            return;
        }
        if (TextUtils.isEmpty(releaseadDetailedContentEdit.getText())) {
            showToast("请输入详细内容");
            return;
        }
        showProgressDialog();
        ReleaseAdvertReq req = new ReleaseAdvertReq();
        req.setToken(token);
        req.setTitle(releaseadAdmessageEdit.getText().toString());
        req.setCover(imgUrl);
        req.setDesc(releaseadDescribeEdit.getText().toString());
        req.setContent(releaseadDetailedContentEdit.getText().toString());
        // Both the unit price and the count are sent as strings.
        req.setOneprice(price + "");
        // The count text becomes an int and the total is derived from it. For example, a count of
        // 100 at a price of 0.5 gives oneprice "0.5", allnum "100", and allprice formatted from
        // 50.0.
        int num = Integer.valueOf(releaseadAdnumberEdit.getText().toString());
        req.setAllprice(CommonUtil.doubleToString(num * price));
        req.setAllnum(num + "");
        HttpServer httpServer = new HttpServer(this);
        httpServer.releaseAdvert(req, new GsonCallBack<ReleaseAdvertResp>() {
            @Override
            public void onSuccess(ReleaseAdvertResp response) {
                httpOnSuccess(response);
                // Code 1 means the order was created: the token and the returned order number go
                // into the payment page URL, which opens in WebViewActivity with pay type 1. Any
                // other code shows the server's message.
                if (response.getCode() == 1) {
                    String payUrl = "https://transit.example/bus/html/jump_pay.html"
                            + "?token=" + token + "&ordernum=" + response.getOrdernum();
                    Intent intent = new Intent(ReleaseAdActivity.this, WebViewActivity.class);
                    intent.putExtra("intent_key_url", payUrl);
                    intent.putExtra("intent_key_paytype", 1);
                    startActivity(intent);
                } else {
                    showToast(response.getMsg());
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
     * 轮播图
     */
    private void carousel(final int size) {
        // Each call posts one Runnable two seconds ahead, and that Runnable calls carousel again.
        // One post therefore leads to the next until the size check stops it or onDestroy empties
        // the handler.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With fewer than two images the chain ends here, because nothing is reposted.
                if (size < 2) {
                    return;
                }
                // While the pager is at item 0 or has been cleared, it only reschedules. Otherwise
                // it moves one page forward and reschedules, so from 100 it goes to 101, then 102,
                // one step every two seconds.
                if (releaseadViewpager != null && releaseadViewpager.getCurrentItem() != 0) {
                    isStartCarousel = true;
                    releaseadViewpager.setCurrentItem(releaseadViewpager.getCurrentItem() + 1);
                    carousel(size);
                } else {
                    carousel(size);
                }
            }
        }, 2000);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Runs on every scroll frame. It looks up the bean at the current position, lights the dot
        // whose tag equals that bean's cover, and dims the rest. Two images that share a cover
        // string would light both dots, and with no dots the loop does nothing.
        for (int i = 0; i < releaseadPagerIndexLayout.getChildCount(); i++) {
            ImageView imageView = (ImageView) releaseadPagerIndexLayout.getChildAt(i);
            BannerBean bannerBean = mBannerPagerAdapter.getItem(position);
            String tag = (String) imageView.getTag();
            if (imageView != null && tag != null && tag.equals(bannerBean.getCover())) {
                imageView.setImageResource(R.drawable.ov_ffffff);
            } else {
                imageView.setImageResource(R.drawable.ov_d2d2d2);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.toolbar_right, R.id.releasead_50_rbtn, R.id.releasead_100_rbtn, R.id.releasead_200_rbtn, R.id.releasead_iv, R.id.releasead_submit_btn})
    public void onClick(View view) {
        Editable text = null;
        switch (view.getId()) {
            // Opens a web page that carries the token as a query parameter.
            case R.id.toolbar_right:
                WebViewActivity.startWebViewActivity("https://transit.example/bus/html/search_guanggao_put.html"
                        + "?token=" + token, this);
                break;
            case R.id.releasead_50_rbtn:
                text = releaseadAdnumberEdit.getText();
                // If the field already holds exactly this count, the button is only re-checked and
                // the text is left alone, so the watcher does not fire.
                if (text.length() > 0 && text.toString().equals("50")) {
                    releasead50Rbtn.setChecked(true);
                    return;
                }
                // isChecked must be set before setText: the watcher runs during setText and would
                // otherwise uncheck the button that was just tapped.
                isChecked = true;
                releaseadAdnumberEdit.setText("50");
                break;
            case R.id.releasead_100_rbtn:
                text = releaseadAdnumberEdit.getText();
                if (text.length() > 0 && text.toString().equals("100")) {
                    releasead100Rbtn.setChecked(true);
                    return;
                }
                isChecked = true;
                releaseadAdnumberEdit.setText("100");
                break;
            case R.id.releasead_200_rbtn:
                text = releaseadAdnumberEdit.getText();
                if (text.length() > 0 && text.toString().equals("200")) {
                    releasead200Rbtn.setChecked(true);
                    return;
                }
                isChecked = true;
                releaseadAdnumberEdit.setText("200");
                break;
            case R.id.releasead_iv:
                showPhotoDialog();
                break;
            case R.id.releasead_submit_btn:
                submit();
                break;
        }
    }

    /**
     * 显示提交图片的选择框
     */
    private void showPhotoDialog() {
        PhotoDialog photoDialog = new PhotoDialog(this, new PhotoDialog.OnCallBack() {
            @Override
            public void onAlbum() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//判断当前系统的版本，如果是大于等于23的就调用新的方法请求权限，不是就直接打开相册
                    // On API 23 and later, the album opens only through the PermissionsCallback:
                    // onSuccess below calls toPhoto, and onFailuer shows a toast.
                    requestPermissions(ReleaseAdActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    toPhoto();
                }
            }

            @Override
            public void onPhoto() {
                // The camera path bypasses the album request: the photo path comes straight back
                // and is uploaded and previewed in the same way as an album pick.
                photograph(new PhotographCallBack() {
                    @Override
                    public void onPhotoPath(String path, int type) {
                        upLoadFile(path);
                        PictureUtil.loadImage(path, ReleaseAdActivity.this, releaseadIv);
                    }
                });
            }
        });
        photoDialog.show();
    }

    /**
     * 跳转至系统自带的相册
     */
    private void toPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // Limits the picker to images in external storage.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_ALBUM_OK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only album picks that return RESULT_OK are handled. A cancelled pick leaves imgUrl and
        // the preview unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ALBUM_OK) {
            Uri uri = data.getData();
            String[] proj = {MediaStore.Images.Media.DATA};
            @SuppressWarnings("deprecation")
            Cursor cursor = managedQuery(uri, proj, null, null, null);
            String path;
            // Tries to turn the content Uri into a file path through the DATA column. When there
            // is no cursor, no such column or no row, it falls back to the Uri's own path.
            if (cursor != null && cursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0 && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(
                        MediaStore.Images.Media.DATA);
                path = cursor.getString(columnIndex);
            } else {
                path = uri.getPath();
            }
            // The upload and the preview start together. imgUrl is set only when the upload
            // succeeds, so until then submit still asks for a cover.
            upLoadFile(path);
            PictureUtil.loadImage(path, this, releaseadIv);
        }
    }

    /**
     * 提交上传图片，获得服务器名称
     */
    private void upLoadFile(String filePath) {
        showProgressDialog();
        new HttpUtils(this).postFile(filePath, new HttpUtils.UpdataFileCallBack() {
            @Override
            public void onSuccess(List<UpDateFileResp.DataBean> filePathList) {
                // Only the first returned name is kept as the cover. A failed upload leaves any
                // earlier imgUrl in place.
                imgUrl = filePathList.get(0).getName();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast("上传失败，请稍后重试");
            }

            @Override
            public void onProgress(int percent, long bytesWritten, long contentLength, boolean done) {

            }
        });
    }

    @Override
    public void onSuccess() {
        // The storage permission was granted, so the album opens now.
        toPhoto();
    }

    @Override
    public void onFailuer() {
        // The permission was refused, so the album is not opened and only a toast is shown.
        showToast(getString(R.string.please_open_camera_permissions));
    }
}
