/*
 * Lets the user add up to six voucher photos from the camera or the gallery, uploads each as soon
 * as it is chosen, then submits the returned file names together. mUpLoadImgEntitys drives the
 * grid adapter and holds each photo's path, upload state and server name, plus a shared "add" tile
 * kept at the end while there is room. Upload callbacks change an entry's state in place and
 * refresh the grid. Taps on the grid route by state: the add tile opens the source picker and a
 * failed entry is uploaded again. Submitting is refused until every photo has uploaded.
 */
package com.talvedex.transit.activitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cx.commonlib.AutoGridView;
import com.cx.commonlib.PhotoDialog;
import com.prirevan.base.BaseActivity;
import com.prirevan.base.PermissionsCallback;
import com.welvovio.network_library.GsonCallBack;
import com.welvovio.network_library.HttpServer;
import com.welvovio.network_library.HttpUtils;
import com.welvovio.network_library.request.UploadVoucherReq;
import com.welvovio.network_library.respons.UpDateFileResp;
import com.welvovio.network_library.respons.UpVoucherResp;
import com.okhttplib.HttpInfo;
import com.talvedex.transit.R;
import com.talvedex.transit.adapters.UpVoucherAdapter;
import com.talvedex.transit.entitys.UpLoadImgEntity;
import com.talvedex.transit.i.OnDeleteClickListener;
import com.talvedex.transit.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadVoucherActivity extends BaseActivity implements PermissionsCallback, AdapterView.OnItemClickListener, OnDeleteClickListener {

    /**
     * Request code that lets onActivityResult recognise the gallery pick.
     */
    private final int REQUEST_ALBUM_OK = 5001;

    @Bind(R.id.up_voucher_gridview) AutoGridView upVoucherGridview;
    @Bind(R.id.up_voucher_choice_up_tv) TextView upVoucherChoiceUpTv;
    @Bind(R.id.up_voucher_up_btn) Button upVoucherUpBtn;
    @Bind(R.id.up_voucher_count_tv) TextView upVoucherCountTv;

    private UpVoucherAdapter mUpVoucherAdapter;
    private List<UpLoadImgEntity> mUpLoadImgEntitys;
    /**
     * One shared instance, found and removed by identity with contains and remove.
     */
    private UpLoadImgEntity mAddImgEntity;
    private Context mContext;

    @Override protected int getLayoutId() {
        return R.layout.activity_up_voucher_code;
    }

    @Override protected void init() {
        mContext = this;
        setTitle(getString(R.string.up_voucher_code));

        // states: 0 uploading, 1 uploaded, 2 failed, 3 "add" tile
        mAddImgEntity = new UpLoadImgEntity(null, null, 3);
        mUpLoadImgEntitys = new ArrayList<>();

        mUpVoucherAdapter = new UpVoucherAdapter(mContext, mUpLoadImgEntitys, this);
        upVoucherGridview.setAdapter(mUpVoucherAdapter);
        upVoucherGridview.setOnItemClickListener(this);

        // Both numbers in the text show the same stored voucher count.
        int voucherCount = SharedPreferencesUtil.getInstance(mContext).getVoucherCount();
        upVoucherCountTv.setText("环保" + voucherCount + "次  环保树" + voucherCount);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.up_voucher_choice_up_tv, R.id.up_voucher_up_btn}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.up_voucher_choice_up_tv:
                showPhotoDialog();
                break;
            case R.id.up_voucher_up_btn:
                // Submitting is blocked while any entry is still uploading (state 0) or has
                // failed (state 2), until a tap uploads it again.
                if (mUpLoadImgEntitys.size() > 0) {
                    for (UpLoadImgEntity entity : mUpLoadImgEntitys) {
                        if (entity.getState() == 0) {
                            showToast("请等待上传完成");
                            return;
                        }
                        if (entity.getState() == 2) {
                            showToast("有图片上传失败，请点击重新上传");
                            return;
                        }
                    }
                    // The add tile has state 3, so it passes the check above.
                    upLoadVoucher();
                } else {
                    showToast("请上传图片");
                }
                break;
        }
    }

    private void showPhotoDialog() {
        new PhotoDialog(mContext, new PhotoDialog.OnCallBack() {
            @Override public void onPhoto() {
                photograph(new PhotographCallBack() {
                    @Override public void onPhotoPath(String path, int type) {
                        upLoadFile(path);
                    }
                });
            }

            @Override public void onAlbum() {
                // From Android M on, storage access is requested at run time; the answer comes
                // back through onSuccess or onFailuer below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(UploadVoucherActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    toPhoto();
                }
            }
        }).show();
    }

    /**
     * Permission granted: go on to the gallery.
     */
    @Override public void onSuccess() {
        toPhoto();
    }

    /**
     * Permission refused: only a toast is shown and no picker opens.
     */
    @Override public void onFailuer() {
        showToast(getString(R.string.please_open_camera_permissions));
    }

    /**
     * ACTION_PICK on the external images collection opens a gallery picker; the result arrives in
     * onActivityResult.
     */
    private void toPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_ALBUM_OK);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ALBUM_OK:
                    Uri uri = data.getData();
                    String path;
                    String[] filePathColumn = { MediaStore.Images.Media.DATA };
                    // Resolves the picked Uri to a file path through the DATA column. If the query
                    // returns no cursor, no DATA column or no row, the Uri's own path is used.
                    Cursor cursor = managedQuery(uri, filePathColumn, null, null, null);
                    if (cursor != null && cursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0 && cursor.moveToFirst()) {
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        path = cursor.getString(column_index);
                    } else {
                        path = uri.getPath();
                    }
                    upLoadFile(path);
                    break;
            }
        }
    }

    /**
     * Each new photo goes to the end, and the add tile is moved after it only while the list is
     * under six. Example: [img1, add] becomes [img1, add, img2], then [img1, img2], then [img1,
     * img2, add]. With five images and the tile, a sixth yields six images and no tile.
     */
    private void upLoadFile(String path) {
        // The text prompt is replaced by the grid once any photo exists; onDeleteClick shows it
        // again.
        upVoucherChoiceUpTv.setVisibility(View.GONE);

        // Captured by the callbacks below, so a late response updates this entry even if others
        // were added meanwhile.
        final UpLoadImgEntity entity = new UpLoadImgEntity();
        entity.setPath(path);
        entity.setState(0);
        mUpLoadImgEntitys.add(entity);
        if (mUpLoadImgEntitys.contains(mAddImgEntity)) {
            mUpLoadImgEntitys.remove(mAddImgEntity);
        }
        if (mUpLoadImgEntitys.size() < 6) {
            mUpLoadImgEntitys.add(mUpLoadImgEntitys.size(), mAddImgEntity);
        }
        mUpVoucherAdapter.notifyDataSetChanged();

        HttpUtils httpUtils = new HttpUtils(this);
        httpUtils.postFile(path, new HttpUtils.UpdataFileCallBack() {

            @Override public void onSuccess(List<UpDateFileResp.DataBean> dataBeans) {
                dismissProgressDialog();
                entity.setState(1);
                // Stores the first returned file name; upLoadVoucher later sends it.
                entity.setUrl(dataBeans.get(0).getName());
                mUpVoucherAdapter.notifyDataSetChanged();
            }

            @Override public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                // State 2 blocks submitting and makes the tile retryable from onItemClick.
                entity.setState(2);
                mUpVoucherAdapter.notifyDataSetChanged();
                showToast("上传失败，请稍后重试");
            }

            @Override public void onProgress(int percent, long bytesWritten, long contentLength, boolean done) {

            }
        });
    }

    /**
     * Puts each entry's url under its list index as a string key, e.g. {"0":"a.jpg","1":"b.jpg"};
     * JSONObject.put with a null value stores no key, so the add tile's null url is left out.
     */
    private void upLoadVoucher() {
        String token = SharedPreferencesUtil.getInstance(mContext).getToken();
        JSONObject jsonObject = new JSONObject();
        for (int i = 0; i < mUpLoadImgEntitys.size(); i++) {
            try {
                jsonObject.put(i + "", mUpLoadImgEntitys.get(i).getUrl());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        UploadVoucherReq req = new UploadVoucherReq();
        req.setToken(token);
        req.setVoucher(jsonObject.toString());
        showProgressDialog();

        HttpServer httpServer = new HttpServer(mContext);
        httpServer.upVoucher(req, new GsonCallBack<UpVoucherResp>() {
            @Override public void onSuccess(UpVoucherResp upVoucherResp) {
                httpOnSuccess(upVoucherResp);
                showToast(upVoucherResp.getMsg());
                // A code of 1 closes the screen; on any other code the message toast is shown and
                // the user stays.
                if (upVoucherResp.getCode() == 1) {
                    finish();
                }
            }

            @Override public void onFailure(HttpInfo info) {
                // Transport failure: the stored photos stay, so submitting can be retried.
                dismissProgressDialog();
                showToast(mContext.getString(R.string.unknown_error));
            }
        });
    }

    /**
     * Taps on uploading or uploaded tiles (states 0 and 1) do nothing.
     */
    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (mUpLoadImgEntitys.get(position).getState()) {
            case 3:
                showPhotoDialog();
                break;
            case 2:
                String failedPath = mUpLoadImgEntitys.get(position).getPath();
                // The failed entry is removed and uploaded again as a new entry, so it moves to
                // the end just before the add tile.
                mUpLoadImgEntitys.remove(position);
                upLoadFile(failedPath);
                break;
        }

    }

    /**
     * Removing a photo always leaves room, so the add tile comes back if it was dropped.
     */
    @Override public void onDeleteClick(int position) {
        mUpLoadImgEntitys.remove(position);
        // the "add" tile is dropped once the list is full, so restore it after a delete
        if (!mUpLoadImgEntitys.contains(mAddImgEntity)) {
            mUpLoadImgEntitys.add(mAddImgEntity);
        }
        // A size of 1 means only the add tile is left, so the grid is emptied and the text prompt
        // returns. Example: [img, add] minus img is [add], which is cleared.
        if (mUpLoadImgEntitys.size() == 1) {
            mUpLoadImgEntitys.clear();
            upVoucherChoiceUpTv.setVisibility(View.VISIBLE);
        }
        mUpVoucherAdapter.notifyDataSetChanged();
    }
}
