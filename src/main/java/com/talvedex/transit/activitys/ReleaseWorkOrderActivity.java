/*
 * Collects a work order through a form (title, service time, work type, region, address, up to six
 * photos and a description) and posts it to the server. Photos live in mUpLoadImgEntitys, which
 * the grid adapter displays. Each entry carries a state (0 uploading, 1 uploaded, 2 failed, 3 the
 * add tile) that upLoadFile, onItemClick, onDeleteClick and releaseReady read and change. The
 * time, type and region pickers write straight into their views, and releaseReady checks every
 * field before releaseWorkorder builds the request. A masterId extra switches the request type and
 * the page opened after success.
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
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.welvovio.network_library.bean.WorkTypeBean;
import com.welvovio.network_library.request.ReleaseWorkOrderReq;
import com.welvovio.network_library.respons.ReleaseWorkOrderResp;
import com.welvovio.network_library.respons.UpDateFileResp;
import com.welvovio.network_library.respons.WorkTypeResp;
import com.okhttplib.HttpInfo;
import com.talvedex.transit.R;
import com.talvedex.transit.adapters.ReleaseWorkOrderAdapter;
import com.talvedex.transit.entitys.UpLoadImgEntity;
import com.talvedex.transit.i.OnDeleteClickListener;
import com.talvedex.transit.utils.ChoiceCityDialog;
import com.talvedex.transit.utils.ChoiceTimeDialog;
import com.talvedex.transit.utils.ChoiceWorkTypeDialog;
import com.talvedex.transit.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe:发布工单
 */

public class ReleaseWorkOrderActivity extends BaseActivity implements PermissionsCallback, AdapterView.OnItemClickListener, OnDeleteClickListener {


    @Bind(R.id.release_workorder_back_iv)
    ImageView releaseWorkorderBackIv;
    @Bind(R.id.release_workorder_title_edit)
    EditText releaseWorkorderTitleEdit;
    @Bind(R.id.release_workorder_time_tv)
    TextView releaseWorkorderTimeTv;
    @Bind(R.id.release_workorder_type_tv)
    TextView releaseWorkorderTypeTv;
    @Bind(R.id.release_workorder_region_edit)
    TextView releaseWorkorderRegionEdit;
    @Bind(R.id.release_workorder_address_edit)
    EditText releaseWorkorderAddressEdit;
    @Bind(R.id.release_workorder_gridview)
    AutoGridView releaseWorkorderGridview;
    @Bind(R.id.release_workorder_describe_edit)
    EditText releaseWorkorderDescribeEdit;
    @Bind(R.id.release_workorder_release_btn)
    Button releaseWorkorderReleaseBtn;
    /**
     * Read from the intent in init; when set, the order is sent as type 2 with this id as fid,
     * otherwise as type 1.
     */
    private String masterId;
    private Context mContext;
    /**
     * Request code that lets onActivityResult tell the album pick apart from other results.
     */
    private final int REQUEST_ALBUM_OK = 5001;
    private ReleaseWorkOrderAdapter mReleaseWorkOrderAdapter;
    /**
     * Photo list backing the grid adapter; while it holds fewer than six entries, mAddImgEntity
     * sits as its last entry.
     */
    private List<UpLoadImgEntity> mUpLoadImgEntitys;
    /**
     * Placeholder in state 3 that the grid shows as the add button; the same instance is moved in
     * and out of the list rather than recreated.
     */
    private UpLoadImgEntity mAddImgEntity;
    private String token;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_workorder;
    }

    @Override
    protected void init() {
        mContext = this;
        // Read once here and reused by the work-type request and the release request.
        token = SharedPreferencesUtil.getInstance(mContext).getToken();
        setToolBarVisible(false);
        mAddImgEntity = new UpLoadImgEntity();
        mAddImgEntity.setState(3);
        mUpLoadImgEntitys = new ArrayList<>();
        // Starting with only the add tile means the grid shows a single add button, and
        // releaseReady's size check fails until a photo is added.
        mUpLoadImgEntitys.add(mAddImgEntity);
        mReleaseWorkOrderAdapter = new ReleaseWorkOrderAdapter(mContext, mUpLoadImgEntitys, this);
        releaseWorkorderGridview.setAdapter(mReleaseWorkOrderAdapter);
        releaseWorkorderGridview.setOnItemClickListener(this);
        masterId = getIntent().getStringExtra("itnent_key_masterid");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * 获取工种
     */
    private void getWorkType() {
        // On failure the dialog is dismissed here; on success the response is first passed to
        // httpOnSuccess and then the picker opens.
        showProgressDialog();
        HttpServer server = new HttpServer(mContext);
        server.reqWorkList(token, new GsonCallBack<WorkTypeResp>() {
            @Override
            public void onSuccess(WorkTypeResp workTypeResp) {
                httpOnSuccess(workTypeResp);
                new ChoiceWorkTypeDialog(mContext, workTypeResp.getData(), new ChoiceWorkTypeDialog.OnCallBack() {
                    @Override
                    public void onConfirm(WorkTypeBean bean) {
                        if (bean != null) {
                            releaseWorkorderTypeTv.setText(bean.getName());
                            // The tag keeps the chosen type's id, which releaseWorkorder later
                            // sends as wid; text and tag are set together, so releaseReady's text
                            // check also means a tag exists.
                            releaseWorkorderTypeTv.setTag(bean.getId());
                        }
                    }
                }).show();
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(mContext.getString(R.string.unknown_error));
            }
        });
    }

    /**
     * 选择时间
     */
    private void showTimeDialog() {

        new ChoiceTimeDialog(mContext, new ChoiceTimeDialog.OnCallBack() {
            @Override
            public void onConfirm(String time) {
                releaseWorkorderTimeTv.setText(time);
            }
        }).show();
    }

    /**
     * 显示拍照的选择对话框
     */
    private void showPhotoDialog() {
        new PhotoDialog(mContext, new PhotoDialog.OnCallBack() {
            @Override
            public void onAlbum() {
                // From Android M the storage permission is requested at runtime and the result
                // arrives in onSuccess or onFailuer below; older versions open the album directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(ReleaseWorkOrderActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    toPhoto();
                }
            }

            @Override
            public void onPhoto() {

                // A captured photo goes through the same upload path as an album pick.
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
        // Permission-granted callback that continues the album pick that onAlbum started.
        toPhoto();
    }

    @Override
    public void onFailuer() {
        showToast(mContext.getString(R.string.please_open_camera_permissions));
    }

    /**
     * 相册
     */
    private void toPhoto() {
        // ACTION_PICK on the external images URI lets the user choose one gallery image; the
        // result returns under REQUEST_ALBUM_OK.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_ALBUM_OK);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a different result code and adds nothing to the list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ALBUM_OK:
                    Uri uri = data.getData();
                    String path = "";
                    // Resolves the picked content URI to a file path through the DATA column; when
                    // the cursor is null, lacks that column or is empty, the URI's own path is
                    // used instead.
                    Cursor cursor = managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    if (cursor != null && cursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0 && cursor.moveToFirst()) {
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        path = cursor.getString(column_index);
                    } else {
                        path = uri.getPath();

                    }
                    upLoadFile(path);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 上传图片
     */
    private void upLoadFile(String path) {
        // New entries start in state 0, so the grid shows them as uploading and releaseReady
        // refuses to submit until they finish.
        final UpLoadImgEntity entity = new UpLoadImgEntity();
        entity.setPath(path);
        entity.setState(0);
        mUpLoadImgEntitys.add(entity);
        // The add tile is taken out and appended again only while fewer than six entries remain,
        // which keeps it last. With five photos the list becomes five photos plus the tile; a
        // sixth photo gives six entries and no tile, so the list is capped at six photos.
        if (mUpLoadImgEntitys.contains(mAddImgEntity)) {
            mUpLoadImgEntitys.remove(mAddImgEntity);
        }
        if (mUpLoadImgEntitys.size() < 6) {
            mUpLoadImgEntitys.add(mUpLoadImgEntitys.size(), mAddImgEntity);
        }
        mReleaseWorkOrderAdapter.notifyDataSetChanged();
        HttpUtils httpUtils = new HttpUtils(mContext);
        httpUtils.postFile(path, new HttpUtils.UpdataFileCallBack() {
            @Override
            public void onSuccess(List<UpDateFileResp.DataBean> dataBeans) {

                // Success marks the entry as state 1 and keeps the first returned item's name as
                // the URL later sent in the pics JSON.
                dismissProgressDialog();
                entity.setState(1);
                entity.setUrl(dataBeans.get(0).getName());
                mReleaseWorkOrderAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                // State 2 lets the user retry by tapping the entry in the grid, and it blocks
                // submission until the photo is retried or deleted.
                entity.setState(2);
                mReleaseWorkOrderAdapter.notifyDataSetChanged();
                showToast("上传失败，请稍后重试");
            }

            @Override
            public void onProgress(int percent, long bytesWritten, long contentLength, boolean done) {

            }
        });
    }

    /**
     * 选择地区
     */
    private void showChoiceCityDialog() {
        new ChoiceCityDialog(this, new ChoiceCityDialog.OnCallBack() {
            @Override
            public void onConfirm(String city) {
                releaseWorkorderRegionEdit.setText(city);
            }
        }).show();
    }


    // 准备发布
    private void releaseReady() {
        // Checks run in form order and stop at the first gap, so only one message is shown at a
        // time.
        if (releaseWorkorderTitleEdit.getText().length() < 1) {
            showToast("请输入标题");
            return;
        }
        if (releaseWorkorderTimeTv.getText().length() < 1) {
            showToast("请选择时间");
            return;
        }
        if (releaseWorkorderTypeTv.getText().length() < 1) {
            showToast("请选择工种");
            return;
        }
        if (releaseWorkorderRegionEdit.getText().length() < 1) {
            showToast("请选择地区");
            return;
        }
        if (releaseWorkorderAddressEdit.getText().length() < 1) {
            showToast("请输入详细地址");
            return;
        }
        // Fewer than two entries means the list holds only the add tile, so no photo has been
        // added yet.
        if (mUpLoadImgEntitys.size() < 2) {
            showToast("请上传图片");
            return;
        }
        if (releaseWorkorderDescribeEdit.getText().length() < 1) {
            showToast("请输入问题描述");
            return;
        }

        // States 1 and 3 pass this loop; a single entry still uploading or failed stops the
        // submission.
        for (UpLoadImgEntity entity:mUpLoadImgEntitys) {
            if(entity.getState()==0){
                showToast("请等待上传完成");
                return;
            }
            if(entity.getState()==2){
                showToast("有图片上传失败，请点击重新上传");
                return;
            }
        }
        releaseWorkorder();
    }


    // 发布工单
    private void releaseWorkorder() {

        JSONObject jsonObject = new JSONObject();

        // Every entry, including the add tile when present, is put under its index as a string
        // key, for example {"0": firstUrl, "1": secondUrl}, and the whole object is sent as the
        // pics text.
        for (int i = 0; i < mUpLoadImgEntitys.size(); i++) {
            try {
                jsonObject.put(i + "", mUpLoadImgEntitys.get(i).getUrl());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ReleaseWorkOrderReq req = new ReleaseWorkOrderReq();
        req.setToken(token);
        req.setTitle(releaseWorkorderTitleEdit.getText().toString());
        req.setServicetime(releaseWorkorderTimeTv.getText().toString());
        req.setPics(jsonObject.toString());
        req.setContent(releaseWorkorderDescribeEdit.getText().toString());
        req.setCity(releaseWorkorderRegionEdit.getText().toString());
        req.setAddress(releaseWorkorderAddressEdit.getText().toString());
        // wid comes from the tag stored by the work-type picker, not from the name shown.
        req.setWid(releaseWorkorderTypeTv.getTag().toString());

        // TextUtils.isEmpty treats both a missing and an empty masterId as absent.
        if (TextUtils.isEmpty(masterId)) {
            req.setType("1");
        } else {
            req.setType("2");
            req.setFid(masterId);
        }

        showProgressDialog();
        HttpServer httpServer = new HttpServer(mContext);
        httpServer.releaseWorkorder(req, new GsonCallBack<ReleaseWorkOrderResp>() {
            @Override
            public void onSuccess(ReleaseWorkOrderResp releaseWorkOrderResp) {
                httpOnSuccess(releaseWorkOrderResp);
                // The server message is shown whatever the code is; only code 1 leaves this
                // screen.
                showToast(releaseWorkOrderResp.getMsg());
                if (releaseWorkOrderResp.getCode() == 1) {
                    // Without masterId the success screen receives the new work id; with masterId,
                    // a web page is opened with the token and masterId as wid.
                    if (TextUtils.isEmpty(masterId)) {
                        Intent intent = new Intent(ReleaseWorkOrderActivity.this, ReleaseSuccessActivity.class);
                        intent.putExtra("intent_key_workid", releaseWorkOrderResp.getData().getId());
                        startActivity(intent);
                        finish();
                    } else {
                        String url = "https://transit.example/bus/html/order_succeed.html" + "?token=" + token + "&wid=" + masterId;
                        WebViewActivity.startWebViewActivity(url, ReleaseWorkOrderActivity.this);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(mContext.getString(R.string.unknown_error));
            }
        });
    }

    // 图片列表的点击事件（比如添加）
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped entry's state picks the action: the add tile opens the photo source dialog, a
        // failed entry is re-uploaded, and uploading or uploaded entries ignore taps.
        switch (mUpLoadImgEntitys.get(position).getState()) {
            case 3:
                //正常
                showPhotoDialog();

                break;
            case 0:
                //进行中
                break;
            case 2:
                //失败
                String path = mUpLoadImgEntitys.get(position).getPath();
                // The failed entry is removed and upLoadFile appends a fresh one for the same
                // path, so a retried photo moves behind the other photos, before the add tile if
                // that returns.
                mUpLoadImgEntitys.remove(position);
                upLoadFile(path);

                break;
            case 1:
                //成功
                break;
            default:
                break;
        }
    }

    @Override
    public void onDeleteClick(int position) {
        // Removing a photo always frees a slot, so the add tile is appended again if the list was
        // full.
        mUpLoadImgEntitys.remove(position);
        if (!mUpLoadImgEntitys.contains(mAddImgEntity)) {
            mUpLoadImgEntitys.add(mAddImgEntity);
        }
        mReleaseWorkOrderAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.release_workorder_back_iv, R.id.release_workorder_time_tv,
            R.id.release_workorder_type_tv, R.id.release_workorder_region_edit,
            R.id.release_workorder_release_btn})
    public void onClick(View view) {
        // All five listened views arrive here from the binder, and the view id selects the action.
        switch (view.getId()) {
            case R.id.release_workorder_back_iv:
                // 返回
                finish();
                break;
            case R.id.release_workorder_time_tv:
                // 时间
                showTimeDialog();
                break;
            case R.id.release_workorder_type_tv:
                //类型
                getWorkType();
                break;
            case R.id.release_workorder_region_edit:
                // 选择地区
                showChoiceCityDialog();
                break;
            case R.id.release_workorder_release_btn:
                //发布
                releaseReady();
                break;
            default:
                break;
        }
    }
}
