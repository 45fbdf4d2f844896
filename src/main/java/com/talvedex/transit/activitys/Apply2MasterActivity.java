/*
 * Runs the form for applying as a master. The user enters personal details, picks a region,
 * attaches front and back ID photos, selects work types and a number of months, then submits and
 * is sent to a web payment page. init loads the monthly price and the work-type list from the
 * server. Each photo picked from the album or camera is uploaded at once, and the returned name is
 * kept in mPositiveImgUrl or mOppositeImgUrl. The state field tells onClick, the photo dialog,
 * onActivityResult and upLoadFile which photo is in progress, and validate must pass before submit
 * builds the request.
 */
package com.talvedex.transit.activitys;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cx.commonlib.AutoGridView;
import com.cx.commonlib.CommonUtil;
import com.cx.commonlib.PhotoDialog;
import com.cx.commonlib.PictureUtil;
import com.prirevan.base.BaseActivity;
import com.prirevan.base.PermissionsCallback;
import com.welvovio.network_library.GsonCallBack;
import com.welvovio.network_library.HttpServer;
import com.welvovio.network_library.HttpUtils;
import com.welvovio.network_library.bean.WorkTypeBean;
import com.welvovio.network_library.request.Apply2MasterReq;
import com.welvovio.network_library.respons.Apply2MasterResp;
import com.welvovio.network_library.respons.PlatResp;
import com.welvovio.network_library.respons.UpDateFileResp;
import com.welvovio.network_library.respons.WorkTypeResp;
import com.okhttplib.HttpInfo;
import com.talvedex.transit.R;
import com.talvedex.transit.adapters.WorkTypeAdapter;
import com.talvedex.transit.utils.ChoiceCityDialog;
import com.talvedex.transit.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * PermissionsCallback receives the result of the storage permission request made before opening
 * the album. OnItemClickListener handles taps on the work-type grid.
 */
public class Apply2MasterActivity extends BaseActivity implements PermissionsCallback, AdapterView.OnItemClickListener{

    @Bind(R.id.apply2master_name_edit)
    EditText apply2masterNameEdit;
    @Bind(R.id.apply2master_phone_edit)
    EditText apply2masterPhoneEdit;
    @Bind(R.id.apply2master_idno_edit)
    EditText apply2masterIdnoEdit;
    @Bind(R.id.apply2master_working_year_edit)
    EditText apply2masterWorkingYearEdit;
    @Bind(R.id.apply2master_introduce_edit)
    EditText apply2masterIntroduceEdit;
    @Bind(R.id.apply2master_region_edit)
    TextView apply2masterRegionEdit;
    @Bind(R.id.apply2master_address_edit)
    EditText apply2masterAddressEdit;
    @Bind(R.id.apply2master_positive_iv)
    ImageView apply2masterPositiveIv;
    @Bind(R.id.apply2master_opposite_iv)
    ImageView apply2masterOppositeIv;
    @Bind(R.id.apply2master_1months_rbtn)
    RadioButton apply2master1monthsRbtn;
    @Bind(R.id.apply2master_3months_rbtn)
    RadioButton apply2master3monthsRbtn;
    @Bind(R.id.apply2master_1years_btn)
    RadioButton apply2master1yearsBtn;
    @Bind(R.id.apply2master_gridview)
    AutoGridView apply2masterGridview;
    @Bind(R.id.apply2master_price_edit)
    EditText apply2masterPriceEdit;
    @Bind(R.id.apply2master_payment_submit_btn)
    Button apply2masterPaymentSubmitBtn;
    @Bind(R.id.apply2master_open_tv)
    TextView apply2masterOpenTv;

    /**
     * Set to 1 by the positive image view and 2 by the opposite one. Any value other than 1 routes
     * a picked photo to the opposite view and field.
     */
    private int state;
    /**
     * Request code for the album pick; onActivityResult handles only results carrying it.
     */
    private final int REQUEST_ALBUM_OK = 5002;
    /**
     * Set by a month button just before it writes the months field, so the text watcher leaves the
     * button checked.
     */
    private boolean isChecked;
    /**
     * Expanded state of the work-type grid. Flipped by the open/close text view and passed to the
     * adapter.
     */
    private boolean isOpen;
    private WorkTypeAdapter mWorkTypeAdapter;
    /**
     * The adapter holds this same list instance, so changing its contents and calling
     * notifyDataSetChanged updates the grid.
     */
    private List<WorkTypeBean> mWorkTypeData;
    private String token;
    /**
     * Server-side names of the uploaded photos. Set only by a successful upload, and validate
     * requires both.
     */
    private String mPositiveImgUrl;
    private String mOppositeImgUrl;
    /**
     * Monthly price parsed from the server reply. It multiplies the month count for the button
     * labels and for the total sent on submit.
     */
    private double price;

    @Override
    protected void init() {
        setTitle(getString(R.string.apply2master));
        token = SharedPreferencesUtil.getInstance(this).getToken();
        mWorkTypeData = new ArrayList<>();
        mWorkTypeAdapter = new WorkTypeAdapter(this, mWorkTypeData);
        apply2masterGridview.setAdapter(mWorkTypeAdapter);
        apply2masterGridview.setOnItemClickListener(this);
        // Any edit to the months field unchecks all three month buttons unless the edit came from
        // a month button. Example: tapping the 3-months button sets isChecked and writes "3"; the
        // watcher sees the flag, leaves the button checked and clears the flag. Typing "5" by hand
        // then finds the flag false and unchecks all three.
        apply2masterPriceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isChecked) {
                    apply2master1monthsRbtn.setChecked(false);
                    apply2master3monthsRbtn.setChecked(false);
                    apply2master1yearsBtn.setChecked(false);
                }
                // Cleared after every change, so the flag exempts only the one setText that
                // followed it.
                isChecked = false;
            }
        });
        // Both requests start here and each shows the progress dialog. Their replies arrive
        // independently.
        getPlat();
        getWorkType();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply2master;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void getWorkType() {
        showProgressDialog();
        String token = SharedPreferencesUtil.getInstance(this).getToken();
        new HttpServer(this).reqWorkList(token, new GsonCallBack<WorkTypeResp>() {
            @Override
            public void onSuccess(WorkTypeResp resp) {
                httpOnSuccess(resp);
                if (resp.getCode() == 1) {
                    // The expand toggle is made visible only when more than six types arrive; with
                    // exactly six it keeps its layout visibility.
                    if (resp.getData().size() > 6) {
                        apply2masterOpenTv.setVisibility(View.VISIBLE);
                    }
                    // Clearing first keeps a repeated load from duplicating entries.
                    mWorkTypeData.clear();
                    mWorkTypeData.addAll(resp.getData());
                    mWorkTypeAdapter.notifyDataSetChanged();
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

    private void getPlat() {
        showProgressDialog();
        new HttpServer(this).reqPlat(token, 2, new GsonCallBack<PlatResp>() {
            @Override
            public void onSuccess(PlatResp resp) {
                httpOnSuccess(resp);
                if (resp.getCode() == 1) {
                    // With a price of 30, the three labels read 30, 90 and 360, as price, price ×
                    // 3 and price × 12 formatted by CommonUtil.doubleToString. The hint
                    // concatenates the raw double instead.
                    price = Double.parseDouble(resp.getData().getPrice());
                    apply2masterPriceEdit.setHint("请输入月份1个月" + price + "元");
                    apply2master1monthsRbtn.setText("1个月\n（" + CommonUtil.doubleToString(price) + "元）");
                    apply2master3monthsRbtn.setText("3个月\n（" + CommonUtil.doubleToString(price * 3) + "元）");
                    apply2master1yearsBtn.setText("1年\n（" + CommonUtil.doubleToString(price * 12) + "元）");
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

    /**
     * Checks run in a fixed order and only the first missing item is reported by a toast. submit
     * runs only when every check passes.
     */
    private void validate() {
        if (TextUtils.isEmpty(apply2masterNameEdit.getText())) {
            showToast(getString(R.string.put_name));
            return;
        }
        if (TextUtils.isEmpty(apply2masterPhoneEdit.getText())) {
            showToast("请输入您的手机号码");
            return;
        }
        // Only the length is checked: fewer than 11 characters is rejected, and 11 or more passes.
        if (apply2masterPhoneEdit.getText().length() < 11) {
            showToast("请输入正确手机号码");
            return;
        }
        if (TextUtils.isEmpty(apply2masterIdnoEdit.getText())) {
            showToast(getString(R.string.put_id_no2));
            return;
        }
        if (TextUtils.isEmpty(apply2masterWorkingYearEdit.getText())) {
            showToast(getString(R.string.put_working_years));
            return;
        }
        if (TextUtils.isEmpty(apply2masterIntroduceEdit.getText())) {
            showToast(getString(R.string.put_introduce));
            return;
        }
        if (TextUtils.isEmpty(apply2masterRegionEdit.getText())) {
            showToast(getString(R.string.put_region));
            return;
        }
        if (TextUtils.isEmpty(apply2masterAddressEdit.getText())) {
            showToast(getString(R.string.put_address));
            return;
        }
        if (TextUtils.isEmpty(apply2masterPriceEdit.getText())) {
            showToast(getString(R.string.put_service_tiem));
            return;
        }
        // Both photos must have finished uploading, since the names are set only in the upload
        // success callback.
        if (TextUtils.isEmpty(mPositiveImgUrl) || TextUtils.isEmpty(mOppositeImgUrl)) {
            showToast(getString(R.string.put_idphoto));
            return;
        }
        // At least one work type must be selected. getWids returns an empty string when none is.
        if (TextUtils.isEmpty(getWids())) {
            showToast(getString(R.string.choice_type));
            return;
        }
        submit();
    }

    private void submit() {
        showProgressDialog();
        Apply2MasterReq req = new Apply2MasterReq();
        req.setToken(token);
        req.setRealname(apply2masterNameEdit.getText().toString());
        req.setPhone(apply2masterPhoneEdit.getText().toString());
        req.setIdcard(apply2masterIdnoEdit.getText().toString());
        req.setWyears(apply2masterWorkingYearEdit.getText().toString());
        req.setFacecard(mPositiveImgUrl);
        req.setOppocard(mOppositeImgUrl);
        req.setWork_desc(apply2masterIntroduceEdit.getText().toString());
        // The months field is sent as the service time, e.g. "3" for the 3-months button.
        req.setTime(apply2masterPriceEdit.getText().toString());
        req.setWids(getWids());
        req.setWname(getWnames());
        req.setCity(apply2masterRegionEdit.getText().toString());
        req.setAddress(apply2masterAddressEdit.getText().toString());
        // Appending "" turns the double into text, e.g. 30.0 becomes "30.0".
        req.setOneprice(price + "");
        // Total equals months × monthly price. For example, "3" with a price of 30.0 gives "90.0".
        req.setAllprice(Integer.valueOf(apply2masterPriceEdit.getText().toString()) * price + "");
        new HttpServer(this).apply2Master(req, new GsonCallBack<Apply2MasterResp>() {
            @Override
            public void onSuccess(Apply2MasterResp resp) {
                httpOnSuccess(resp);
                // On success the returned order number is put into the payment page address,
                // together with the token. That page is opened in WebViewActivity.
                if (resp.getCode() == 1) {
                    String url = "https://pay.example/bus/html/jump_pay.html?token=" + token
                            + "&ordernum=" + resp.getData().getOrdernum();
                    Intent intent = new Intent(Apply2MasterActivity.this, WebViewActivity.class);
                    intent.putExtra("intent_key_url", url);
                    intent.putExtra("intent_key_paytype", 2);
                    startActivity(intent);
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

    /**
     * Joins the ids of selected types with commas and drops the trailing comma. Example: ids 3 and
     * 7 selected gives "3,7," and then "3,7". With none selected the empty string is returned
     * unchanged.
     */
    private String getWids() {
        String data = "";
        for (WorkTypeBean bean : mWorkTypeData) {
            if (bean.isSelection()) {
                data += bean.getId() + ",";
            }
        }
        if (data.length() > 1) {
            data = data.substring(0, data.length() - 1);
        }
        return data;
    }

    /**
     * Walks the same list in the same order as getWids, so the nth name matches the nth id.
     */
    private String getWnames() {
        String data = "";
        for (WorkTypeBean bean : mWorkTypeData) {
            if (bean.isSelection()) {
                data += bean.getName() + ",";
            }
        }
        if (data.length() > 1) {
            data = data.substring(0, data.length() - 1);
        }
        return data;
    }

    @OnClick({R.id.apply2master_positive_iv, R.id.apply2master_opposite_iv, R.id.apply2master_region_layout
            , R.id.apply2master_1months_rbtn, R.id.apply2master_3months_rbtn, R.id.apply2master_1years_btn
            , R.id.apply2master_payment_submit_btn, R.id.apply2master_open_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            // state is set before the dialog opens, so the later album result or camera callback
            // knows which image it fills.
            case R.id.apply2master_positive_iv:
                state = 1;
                showPhotoDialog();
                break;
            case R.id.apply2master_opposite_iv:
                state = 2;
                showPhotoDialog();
                break;
            case R.id.apply2master_region_layout:
                showChoiceCityDialog();
                break;
            case R.id.apply2master_1months_rbtn:
                // If the field already holds "1", the button is only re-checked and the method
                // returns without rewriting the text, so the watcher does not run. Otherwise
                // isChecked is set before setText so the watcher keeps this button checked.
                Editable txt = apply2masterPriceEdit.getText();
                if (txt.length() > 0 && txt.toString().equals("1")) {
                    apply2master1monthsRbtn.setChecked(true);
                    return;
                }
                isChecked = true;
                apply2masterPriceEdit.setText("1");
                break;
            case R.id.apply2master_3months_rbtn:
                txt = apply2masterPriceEdit.getText();
                if (txt.length() > 0 && txt.toString().equals("3")) {
                    apply2master3monthsRbtn.setChecked(true);
                    return;
                }
                isChecked = true;
                apply2masterPriceEdit.setText("3");
                break;
            case R.id.apply2master_1years_btn:
                txt = apply2masterPriceEdit.getText();
                if (txt.length() > 0 && txt.toString().equals("12")) {
                    apply2master1yearsBtn.setChecked(true);
                    return;
                }
                isChecked = true;
                apply2masterPriceEdit.setText("12");
                break;
            case R.id.apply2master_payment_submit_btn:
                // Submission goes through validate, which calls submit only when every field is
                // filled.
                validate();
                break;
            case R.id.apply2master_open_tv:
                if (isOpen) {
                    isOpen = false;
                    apply2masterOpenTv.setText("展开");
                } else {
                    isOpen = true;
                    apply2masterOpenTv.setText("收起");
                }
                // The adapter is told the new expanded state after the label has been flipped.
                mWorkTypeAdapter.onRefresh(isOpen);
                break;
        }
    }

    private void showChoiceCityDialog() {
        new ChoiceCityDialog(this, new ChoiceCityDialog.OnCallBack() {
            @Override
            public void onConfirm(String data) {
                // The confirmed region replaces the field's text. validate requires it to be
                // non-empty.
                apply2masterRegionEdit.setText(data);
            }
        }).show();
    }

    private void showPhotoDialog() {
        PhotoDialog dialog = new PhotoDialog(this, new PhotoDialog.OnCallBack() {
            @Override
            public void onAlbum() {
                // On Android 6.0 and later, storage permission is requested first and the flow
                // continues in onSuccess or onFailuer. Earlier versions open the album directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(Apply2MasterActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    toPhoto();
                }
            }

            @Override
            public void onPhoto() {
                // A camera photo is uploaded and previewed at once. Unlike the album path, the
                // scale type is not changed here.
                photograph(new BaseActivity.PhotographCallBack() {
                    @Override
                    public void onPhotoPath(String path, int widthHeight) {
                        upLoadFile(path);
                        if (state == 1) {
                            PictureUtil.loadImage(path, Apply2MasterActivity.this, apply2masterPositiveIv);
                        } else {
                            PictureUtil.loadImage(path, Apply2MasterActivity.this, apply2masterOppositeIv);
                        }
                    }
                });
            }
        });
        dialog.show();
    }

    private void toPhoto() {
        // Picks from external images. The result returns to onActivityResult under
        // REQUEST_ALBUM_OK.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_ALBUM_OK);
    }

    /**
     * Turns the picked content Uri into a file path through the media DATA column, or falls back
     * to the Uri path when the query gives no cursor, no DATA column or no row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, and cancelled picks, are handled only by super.
        if (requestCode == REQUEST_ALBUM_OK && resultCode == RESULT_OK) {
            String path;
            Uri uri = data.getData();
            final String[] proj = {MediaStore.Images.Media.DATA};
            Cursor actualimagecursor = managedQuery(uri, proj, null, null, null);
            if (actualimagecursor != null && actualimagecursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0 && actualimagecursor.moveToFirst()) {
                int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                path = actualimagecursor.getString(actual_image_column_index);
            } else {
                path = uri.getPath();
            }
            // The upload starts before the preview loads. state decides which image view shows the
            // photo and which field receives the uploaded name.
            upLoadFile(path);
            if (state == 1) {
                // FIT_XY stretches the preview to fill the whole view.
                apply2masterPositiveIv.setScaleType(ImageView.ScaleType.FIT_XY);
                PictureUtil.loadImage(path, this, apply2masterPositiveIv);
            } else {
                apply2masterOppositeIv.setScaleType(ImageView.ScaleType.FIT_XY);
                PictureUtil.loadImage(path, this, apply2masterOppositeIv);
            }
        }
    }

    /**
     * The result is stored under the photo state named when the upload started, even if another
     * photo is picked before it returns. Only the first returned entry's name is kept.
     */
    private void upLoadFile(String path) {
        final int photo = state;
        showProgressDialog();
        new HttpUtils(this).postFile(path, new HttpUtils.UpdataFileCallBack() {
            @Override
            public void onSuccess(List<UpDateFileResp.DataBean> data) {
                dismissProgressDialog();
                if (photo == 1) {
                    mPositiveImgUrl = data.get(0).getName();
                } else {
                    mOppositeImgUrl = data.get(0).getName();
                }
            }

            @Override
            public void onProgress(int percent, long bytesWritten, long contentLength, boolean done) {

            }

            @Override
            public void onFailure(HttpInfo info) {
                // A failed upload leaves the stored name as it was, so validate keeps asking for
                // that photo until an upload succeeds.
                dismissProgressDialog();
                showToast("上传失败，请稍后重试");
            }
        });
    }

    /**
     * Called once the storage permission requested in onAlbum is granted; it continues to the
     * album pick.
     */
    @Override
    public void onSuccess() {
        toPhoto();
    }

    @Override
    public void onFailuer() {
        showToast(getString(R.string.please_open_camera_permissions));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Toggles the tapped type's selection. getWids and getWnames read these flags at submit
        // time.
        mWorkTypeData.get(position).setSelection(!mWorkTypeData.get(position).isSelection());
        mWorkTypeAdapter.notifyDataSetChanged();
    }
}
