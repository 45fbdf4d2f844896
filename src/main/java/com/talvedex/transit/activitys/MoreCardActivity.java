/*
 * Shows city cards fetched with the saved token. init sets the title and starts the request, and a
 * successful response fills the list through a MoreCardAdapter.
 */
package com.talvedex.transit.activitys;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prirevan.base.BaseActivity;
import com.welvovio.network_library.GsonCallBack;
import com.welvovio.network_library.HttpServer;
import com.welvovio.network_library.respons.MoreCardResp;
import com.okhttplib.HttpInfo;
import com.talvedex.transit.R;
import com.talvedex.transit.adapters.MoreCardAdapter;
import com.talvedex.transit.utils.SharedPreferencesUtil;

public class MoreCardActivity extends BaseActivity {
    @Bind(R.id.morecard_rv)
    ListView morecardRv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_morecard;
    }

    @Override
    protected void init() {
        setTitle("城市卡片");
        getCardInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The progress dialog is closed directly only on failure; on success the response first goes
     * to httpOnSuccess.
     */
    private void getCardInfo() {
        showProgressDialog();
        String token = SharedPreferencesUtil.getInstance(this).getToken();

        HttpServer httpServer = new HttpServer(this);
        httpServer.getMoreCard(token, new GsonCallBack<MoreCardResp>() {
            @Override
            public void onSuccess(MoreCardResp moreCardResp) {
                httpOnSuccess(moreCardResp);
                if (moreCardResp.getCode() == 1) {
                    // Marks only the first card as shown when the list is non-empty; an empty or
                    // null list is still handed to the adapter.
                    if (moreCardResp.getData() != null && moreCardResp.getData().size() > 0)
                        moreCardResp.getData().get(0).setShow(true);
                    MoreCardAdapter adapter = new MoreCardAdapter(MoreCardActivity.this, moreCardResp.getData());
                    morecardRv.setAdapter(adapter);
                } else {
                    showToast(moreCardResp.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo httpInfo) {
                dismissProgressDialog();
                showToast(getString(R.string.unknown_error));
            }
        });
    }
}
