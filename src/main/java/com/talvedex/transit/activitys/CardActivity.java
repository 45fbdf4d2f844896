/*
 * Lists city cards that match a search term passed in the launching intent, and opens a tapped
 * card's link in another app. onCreate binds the views, reads the search text and city name from
 * the intent extras, and starts the search. The response replaces the contents of mData, which the
 * adapter shares. Tapping a row turns that card's link into a VIEW intent.
 */
package com.talvedex.transit.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prirevan.base.BaseActivity;
import com.welvovio.network_library.GsonCallBack;
import com.welvovio.network_library.HttpServer;
import com.welvovio.network_library.bean.CardBean;
import com.welvovio.network_library.request.SearchCardReq;
import com.welvovio.network_library.respons.CardResp;
import com.okhttplib.HttpInfo;
import com.talvedex.transit.R;
import com.talvedex.transit.adapters.HomeCardAdapter;
import com.talvedex.transit.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class CardActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    @Bind(R.id.card_city_tv)
    TextView cardCityTv;
    @Bind(R.id.card_listview)
    ListView cardListview;
    private String searchContent;
    private List<CardBean> mData;
    private HomeCardAdapter mCardAdapter;

    @Override
    protected void init() {
        setTitle(getString(R.string.city_card2));
        cardListview.setOnItemClickListener(this);
        mData = new ArrayList<CardBean>();
        mCardAdapter = new HomeCardAdapter(this, mData);
        cardListview.setAdapter(mCardAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Both extras are read by these fixed keys; if the launching intent lacks one,
        // getStringExtra returns null.
        searchContent = getIntent().getStringExtra("intent_key_searchcard");
        cardCityTv.setText(getIntent().getStringExtra("intent_key_city"));
        searchCard();
    }

    private void searchCard() {
        SearchCardReq req = new SearchCardReq();
        req.setSearch(searchContent);
        req.setToken(SharedPreferencesUtil.getInstance(this).getToken());
        showProgressDialog();
        new HttpServer(this).searchCard(req, new GsonCallBack<CardResp>() {
            @Override
            public void onSuccess(CardResp resp) {
                httpOnSuccess(resp);
                // The list is replaced from getData() on every successful HTTP response; the
                // response code is not checked here.
                mData.clear();
                mData.addAll(resp.getData());
                mCardAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(getString(R.string.unknown_error));
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String link = mData.get(position).getLink();
        // TextUtils.isEmpty covers both null and empty links, so a row without a link does nothing
        // when tapped.
        if (TextUtils.isEmpty(link)) {
            return;
        }
        Uri uri;

        // Links without a scheme get "http://" prepended
        if (link.startsWith("http://") || link.startsWith("https://")) {
            uri = Uri.parse(link);
        } else {
            uri = Uri.parse("http://" + link);
        }
        // ACTION_VIEW leaves the choice of app for this URI to the system.
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(it);
    }
}
