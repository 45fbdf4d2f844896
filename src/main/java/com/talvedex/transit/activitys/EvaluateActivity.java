/*
 * Screen for reviewing an order. init reads the order as JSON from the intent, shows its cover and
 * goods name, and asks the server for the rating labels. The image grid is backed by mImgUrls:
 * picking from the album or camera appends an entry, uploads the file and moves the entry from
 * state 0 to state 1 on success or 2 on failure. Submitting needs non-empty text and no entry in
 * state 0. It then sends the text, the label marks as a JSON object and the image URLs as a JSON
 * object.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cx.commonlib.AutoGridView;
import com.cx.commonlib.AutoListView;
import com.cx.commonlib.PhotoDialog;
import com.cx.commonlib.PictureUtil;
import com.google.gson.Gson;
import com.prirevan.base.BaseActivity;
import com.prirevan.base.PermissionsCallback;
import com.welvovio.network_library.GsonCallBack;
import com.welvovio.network_library.HttpServer;
import com.welvovio.network_library.HttpUtils;
import com.welvovio.network_library.bean.EvaluateLableBean;
import com.welvovio.network_library.request.EvaluateReq;
import com.welvovio.network_library.respons.EvaluateLableResp;
import com.welvovio.network_library.respons.EvaluateResp;
import com.welvovio.network_library.respons.UpDateFileResp;
import com.okhttplib.HttpInfo;
import com.talvedex.transit.R;
import com.talvedex.transit.adapters.EvaluateImgAdapter;
import com.talvedex.transit.adapters.EvaluateLableAdapter;
import com.talvedex.transit.entitys.OrderEntity;
import com.talvedex.transit.entitys.UpLoadImgEntity;
import com.talvedex.transit.i.OnDeleteClickListener;
import com.talvedex.transit.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评价
 */
public class EvaluateActivity extends BaseActivity implements PermissionsCallback, OnDeleteClickListener, AdapterView.OnItemClickListener {
    /**
     * These fields are filled by EvaluateActivity$$ViewBinder during ButterKnife.bind in onCreate
     * and set to null by its unbind.
     */
    @Bind(R.id.evaluate_cover_iv)
    ImageView evaluateCoverIv;
    @Bind(R.id.evaluate_nickname_tv)
    TextView evaluateNicknameTv;
    @Bind(R.id.evaluate_evaluate_edit)
    EditText evaluateEvaluateEdit;
    @Bind(R.id.evaluate_gridview)
    AutoGridView evaluateGridview;
    @Bind(R.id.evaluate_lable_listview)
    AutoListView evaluateLableListview;
    @Bind(R.id.evaluate_goods_keep_btn)
    Button evaluateGoodsKeepBtn;

    private Context mContext;
    /**
     * List order is grid order: real entries first, then mAddImgEntity last while there are fewer
     * than six. Adapter positions in onItemClick and onDeleteClick index this list directly.
     */
    private List<UpLoadImgEntity> mImgUrls;  //图片集合
    private EvaluateImgAdapter mEvaluateImgAdapter;
    private final int REQUEST_ALBUM_OK = 5005; //从图库选取照片返回值
    private final int REQUEST_ALBUM_VIDEO_OK = 5006; //从图库选取视频返回值
    /**
     * There is one placeholder instance. addImgVideoEntity finds and moves it with contains and
     * remove, so this reference must stay the one held in the list.
     */
    private UpLoadImgEntity mAddImgEntity;
    /**
     * showEvaluateLable replaces this with the server's list. It stays empty when the label
     * request fails or returns another code, and getEvaluateStar then yields "{}".
     */
    private List<EvaluateLableBean> mEvaluateLableBeans = new ArrayList<>();
    /**
     * Gson returns null for null input, so this is null when the intent has no order JSON. The
     * header views are then left unset.
     */
    private OrderEntity orderEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        mContext = this;
        setTitle("立即评价");
        // The grid starts with only the add entry, so one add cell shows before any upload.
        mAddImgEntity = new UpLoadImgEntity(3);
        mImgUrls = new ArrayList<>();
        mImgUrls.add(mAddImgEntity);
        mEvaluateImgAdapter = new EvaluateImgAdapter(mContext, mImgUrls, this);
        evaluateGridview.setAdapter(mEvaluateImgAdapter);
        evaluateGridview.setOnItemClickListener(this);

        // The extra is parsed as a whole OrderEntity in JSON form, not as a bare id.
        String orderStr = getIntent().getStringExtra("intent_key_orderid");
        orderEntity = new Gson().fromJson(orderStr, OrderEntity.class);
        if (orderEntity != null) {
            PictureUtil.loadImage(orderEntity.getGoods_data().getCover(), this, evaluateCoverIv);
            evaluateNicknameTv.setText(orderEntity.getGoods_data().getGoods_name());
        }

        // Labels load once here, and submit does not wait for them. A submit before they arrive
        // sends an empty mark object.
        getEvaluateLable();
    }

    /**
     * 获取评价标签
     */
    private void getEvaluateLable() {
        showProgressDialog();
        String token = SharedPreferencesUtil.getInstance(mContext).getToken();
        new HttpServer(mContext).reqEvaluateLable(token, new GsonCallBack<EvaluateLableResp>() {
            @Override
            public void onSuccess(EvaluateLableResp evaluateLableResp) {
                httpOnSuccess(evaluateLableResp);
                // Only code 1 shows the labels. Any other code leaves the label list empty.
                if (evaluateLableResp.getCode() == 1) {
                    showEvaluateLable(evaluateLableResp.getData());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                // Failure only closes the dialog: there is no toast, and the label list stays
                // empty.
                dismissProgressDialog();
            }
        });
    }

    /**
     * 评价请求
     *
     * @param reqBean
     */
    private void evaluate(EvaluateReq reqBean) {
        showProgressDialog();
        // The server's message is shown whatever the code, but only code 1 closes the screen. A
        // rejected review keeps the inputs for another try.
        new HttpServer(mContext).evaluate(reqBean, new GsonCallBack<EvaluateResp>() {
            @Override
            public void onSuccess(EvaluateResp httpResp) {
                httpOnSuccess(httpResp);
                showToast(httpResp.getMsg());
                if (httpResp.getCode() == 1) {
                    finish();
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(mContext.getString(R.string.unknown_error));
            }
        });
    }

    private void showEvaluateLable(List<EvaluateLableBean> beanList) {
        // The adapter is given this same list, so getEvaluateStar reads the marks from the beans
        // the adapter shows.
        mEvaluateLableBeans = beanList;
        EvaluateLableAdapter lableAdapter = new EvaluateLableAdapter(mContext, mEvaluateLableBeans);
        evaluateLableListview.setAdapter(lableAdapter);
    }

    /**
     * onItemClick sets this before opening the dialog: 1 for image, 2 for video. toPhoto and
     * photograph use it to choose the media kind, and toPhoto does nothing for any other value.
     */
    private int addImgType;

    /**
     * 图片选择弹框
     */
    private void showPhotoDialog() {
        new PhotoDialog(this, new PhotoDialog.OnCallBack() {
            @Override
            public void onAlbum() {
                // On API 23 and later, the album path first asks for storage permission. The
                // answer arrives in onSuccess, which calls toPhoto, or in onFailuer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(EvaluateActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    toPhoto();
                }
            }

            @Override
            public void onPhoto() {
                // The captured file's path and type go straight to upLoadFile, the same route that
                // album picks take.
                photograph(new PhotographCallBack() {
                    @Override
                    public void onPhotoPath(String path, int type) {
                        upLoadFile(path, type);
                    }
                }, addImgType);
            }
        }).show();
    }

    private void toPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        if (addImgType == 1) {
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, REQUEST_ALBUM_OK);
        } else if (addImgType == 2) {
            intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
            startActivityForResult(intent, REQUEST_ALBUM_VIDEO_OK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, meaning any result other than RESULT_OK, adds nothing to the grid.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ALBUM_OK) {
                getImagePath(1, data);
            } else if (requestCode == REQUEST_ALBUM_VIDEO_OK) {
                getImagePath(2, data);
            }
        }
    }

    /**
     * type is 1 for image and 2 for video. The query uses the media DATA column. When no cursor
     * comes back, or it has no DATA column or no row, the URI's own path is uploaded.
     */
    private void getImagePath(int type, Intent data) {
        String imagePath = "";
        //得到图片的全路径
        Uri uri = data.getData();
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        // managedQuery leaves the cursor's lifecycle to the activity, so the cursor is not closed
        // here. Images.Media.DATA names the same column for video rows.
        Cursor cursor = managedQuery(uri, filePathColumn, null, null, null);
        // getColumnIndex is checked first because getColumnIndexOrThrow on the next line throws
        // when the provider has no such column.
        if (cursor != null && cursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0 && cursor.moveToFirst()) {
            //获取照片路径
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            imagePath = cursor.getString(column_index);
        } else {
            imagePath = uri.getPath();
        }
        upLoadFile(imagePath, type);
    }

    /**
     * The entry is added with state 0 before the upload starts, so submit is refused until it
     * reaches state 1. On failure the entry gets state 2, which a tap uploads again.
     */
    private void upLoadFile(String path, int type) {
        final UpLoadImgEntity entity = new UpLoadImgEntity();
        entity.setPath(path);
        entity.setState(0);
        entity.setType(type);
        // Appending before addImgVideoEntity puts the new entry after the placeholder. That call
        // then moves the placeholder back to the end.
        mImgUrls.add(entity);
        addImgVideoEntity();
        showProgressDialog();
        // The callback holds entity itself, not its index, so deletes or other uploads that shift
        // positions still update the right entry.
        new HttpUtils(mContext).postFile(path, new HttpUtils.UpdataFileCallBack() {
            @Override
            public void onProgress(int percent, long bytesWritten, long contentLength, boolean done) {

            }

            @Override
            public void onSuccess(List<UpDateFileResp.DataBean> list) {
                dismissProgressDialog();
                entity.setState(1);
                // Only the first returned item's name is kept, as the URL that getPic later sends.
                entity.setUrl(list.get(0).getName());
                mEvaluateImgAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                entity.setState(2);
                mEvaluateImgAdapter.notifyDataSetChanged();
                showToast("上传失败，请稍后重试");
            }
        });
    }

    private void addImgVideoEntity() {
        // Example: [a, b, add] plus a new c gives [a, b, add, c]. Removing add leaves [a, b, c],
        // and size 3 < 6 puts add back at index 3. With six real entries the placeholder is not
        // added back, which caps the grid at six.
        if (mImgUrls.contains(mAddImgEntity)) {
            mImgUrls.remove(mAddImgEntity);
        }
        if (mImgUrls.size() < 6) {
            mImgUrls.add(mImgUrls.size(), mAddImgEntity);
        }
        mEvaluateImgAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess() {
        // Storage permission was granted, so the picker opens for the current addImgType.
        toPhoto();
    }

    @Override
    public void onFailuer() {
        showToast(mContext.getString(R.string.please_open_camera_permissions));
    }

    @OnClick({R.id.evaluate_goods_keep_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.evaluate_goods_keep_btn:
                // The checks run in order: empty text first, then pending uploads. Failed uploads
                // in state 2 do not block submit, but any entry still in state 0 does.
                if (evaluateEvaluateEdit.getText().length() < 1) {
                    showToast("请输入评价内容");
                    return;
                }
                for (UpLoadImgEntity entity : mImgUrls) {
                    if (entity.getState() == 0) {
                        showToast("请等待上传完成");
                        return;
                    }
                }
                EvaluateReq reqBean = new EvaluateReq();
                reqBean.setToken(SharedPreferencesUtil.getInstance(mContext).getToken());
                // type is sent as the fixed string "2". getPic(1) gathers only entries of type 1.
                reqBean.setType("2");
                reqBean.setOrdernum(orderEntity.getOrdernum());
                reqBean.setContent(evaluateEvaluateEdit.getText().toString());
                reqBean.setLid(getEvaluateStar());
                reqBean.setPic(getPic(1));
                evaluate(reqBean);
                break;
        }
    }

    private String getEvaluateStar() {
        // Builds {labelId: "mark"}, with each mark stored as a string. For example, ids "3" and
        // "7" marked 4 and 5 give {"3":"4","7":"5"}. A repeated id keeps the later mark, and a put
        // that throws skips that label after printing the stack trace.
        JSONObject object = new JSONObject();
        for (EvaluateLableBean bean : mEvaluateLableBeans) {
            try {
                object.put(bean.getId(), "" + bean.getMark());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return object.toString();
    }

    private String getPic(int type) {
        // For type 1, each image entry is keyed by its list position. For example, [img, video,
        // img, add] gives {"0":url0,"2":url2}, so keys can skip numbers. For type 2 it returns the
        // first video's URL, or "{}" when there is no video.
        JSONObject object = new JSONObject();
        for (int i = 0; i < mImgUrls.size(); i++) {
            if (type == 2) {
                if (mImgUrls.get(i).getType() == 2) {
                    return mImgUrls.get(i).getUrl();
                }
            } else {
                try {
                    if (mImgUrls.get(i).getType() == 1) {
                        object.put("" + i, mImgUrls.get(i).getUrl());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return object.toString();
    }

    @Override
    public void onDeleteClick(int position) {
        // position indexes mImgUrls directly. addImgVideoEntity then puts the placeholder back at
        // the end if the list is below six.
        mImgUrls.remove(position);
        addImgVideoEntity();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tap is dispatched on the entry's state. 2 retries the upload; 3 and 4 open the
        // picker for an image or a video; any other state ignores the tap.
        switch (mImgUrls.get(position).getState()) {
            case 2: //重新上传
                String path = mImgUrls.get(position).getPath();
                int type = mImgUrls.get(position).getType();
                // The failed entry is removed before upLoadFile appends a fresh state-0 copy. A
                // retried item therefore moves to the end of the real entries.
                mImgUrls.remove(position);
                upLoadFile(path, type);
                break;
            case 3: //添加图片
                addImgType = 1;
                showPhotoDialog();
                break;
            case 4: //添加视频
                addImgType = 2;
                showPhotoDialog();
                break;
            default:
                break;
        }
    }
}
