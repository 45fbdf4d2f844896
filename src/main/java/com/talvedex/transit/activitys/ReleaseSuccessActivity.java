/*
 * Shows the result screen after a submission. It keeps the layout's success content by default, or
 * shows a pending real-name verification notice for intent type 2. The look view opens a web
 * detail page for the submitted work id, and the back-home view returns to HomePagerActivity.
 * Either click then closes this screen.
 */
package com.talvedex.transit.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirevan.base.BaseActivity;
import com.talvedex.transit.R;
import com.talvedex.transit.utils.SharedPreferencesUtil;

/**
 * describe:发布完成的页面
 */

public class ReleaseSuccessActivity extends BaseActivity {



    @Bind(R.id.releasesuccess_iv)
    ImageView releasesuccessIv;
    @Bind(R.id.releasesuccess_title_tv)
    TextView releasesuccessTitleTv;
    @Bind(R.id.releasesuccess_content_tv)
    TextView releasesuccessContentTv;
    @Bind(R.id.releasesuccess_look_tv)
    TextView releasesuccessLookTv;
    private int type;
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_releasesuccess;
    }

    @Override
    protected void init() {

        setTitle("发布成功");
        // ReleaseWorkOrderActivity sets only the work id extra, so on that path type stays at its
        // default 0.
        id = getIntent().getStringExtra("intent_key_workid");
        type = getIntent().getIntExtra("intent_key_type", 0);

        // Only type 2 rewrites the views; every other value, including the default 0, keeps the
        // layout's own content.
        switch (type) {
            case 2:
                setTitle("实名认证");
                releasesuccessIv.setImageResource(R.mipmap.waitfor);
                releasesuccessTitleTv.setText("您的实名认证已提交\n请耐心等待");
                releasesuccessContentTv.setText("预计1-2个工作日给您答复");
                // INVISIBLE hides the look view but keeps its space, so the rest of the layout
                // does not shift.
                releasesuccessLookTv.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the two click handlers through
        // ReleaseSuccessActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.releasesuccess_look_tv, R.id.releasesuccess_backhome_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.releasesuccess_look_tv:
                // The detail page URL carries the saved login token and the work id as query
                // parameters; a missing id is appended as the text null by string concatenation.
                String url = "https://transit.example/bus/html/search_detail.html" + "?token="
                        + SharedPreferencesUtil.getInstance(this).getToken() + "&id=" + id;
                WebViewActivity.startWebViewActivity(url, this);
                break;
            case R.id.releasesuccess_backhome_tv:
                closeAllactivity(HomePagerActivity.class);
                break;
            default:
                break;
        }
        // Runs after both handled views, so this screen is closed after either action.
        finish();
    }

}
