/*
 * Shows a list of same-city service entries in one of two modes chosen by a radio group, fetches
 * each mode's list from the server, and lets the user take an entry or open its details. type
 * holds the mode (1 or 2) and is shared by the fetch, the adapter refresh and the item click
 * handler. mData is the one list handed to the adapter, so it is cleared and refilled in place.
 * Every onStart and every mode switch refetches through getList, and a receipt call with code 1
 * switches to mode 1 and refetches.
 */
package com.talvedex.transit.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirevan.base.BaseFragment;
import com.welvovio.network_library.GsonCallBack;
import com.welvovio.network_library.HttpServer;
import com.welvovio.network_library.bean.MasterBean;
import com.welvovio.network_library.request.ReceiptReq;
import com.welvovio.network_library.respons.MasterResp;
import com.welvovio.network_library.respons.ReceiptResp;
import com.okhttplib.HttpInfo;
import com.talvedex.transit.R;
import com.talvedex.transit.activitys.ReleaseWorkOrderActivity;
import com.talvedex.transit.activitys.UncertifiedActivity;
import com.talvedex.transit.activitys.WebViewActivity;
import com.talvedex.transit.adapters.SameCityServiceAdapter;
import com.talvedex.transit.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 同城服务
 */
public class SameCityServiceFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, AdapterView.OnItemClickListener, SameCityServiceAdapter.OnReceiptClickListener {

    @Bind(R.id.samecity_iammaster_rbtn)
    RadioButton samecityIammasterRbtn;
    @Bind(R.id.samecity_callmaster_rbtn)
    RadioButton samecityCallmasterRbtn;
    @Bind(R.id.samecity_title_rg)
    RadioGroup samecityTitleRg;
    @Bind(R.id.samecity_service_listview)
    ListView samecityServiceListview;
    @Bind(R.id.samecity_service_release_layout)
    LinearLayout samecityServiceReleaseLayout;
    @Bind(R.id.samecity_service_release_tv)
    TextView samecityServiceReleaseTv;

    /**
     * Passed to the adapter in init and afterwards only cleared and refilled, never reassigned.
     */
    private List<MasterBean> mData;
    private SameCityServiceAdapter mAdapter;
    /**
     * 1 is the first radio button's mode and 2 the second's; onItemClick reacts only in mode 2.
     */
    private int type = 1;
    private TextPaint mIamMasterRbtnPaint;
    private TextPaint mCallMasterRbtnPaint;

    @Override
    protected void init() {
        type = 1;
        mData = new ArrayList<>();
        mAdapter = new SameCityServiceAdapter(getActivity(), mData, type,this);
        samecityServiceListview.setAdapter(mAdapter);
        samecityServiceListview.setOnItemClickListener(this);

        mIamMasterRbtnPaint = samecityIammasterRbtn.getPaint();
        mCallMasterRbtnPaint = samecityCallmasterRbtn.getPaint();

        // Only the first button starts bold, which matches type 1; after that, onCheckedChanged
        // keeps the two paints in step.
        mIamMasterRbtnPaint.setFakeBoldText(true);

        samecityTitleRg.setOnCheckedChangeListener(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the list is fetched again when the user comes back from the
        // release screen or a web page.
        reLoad();
    }

    @Override
    public void reLoad() {
        super.reLoad();
        getList();
    }

    private void getList() {
        // Clearing and refreshing before the request empties the screen at once, so rows from the
        // other mode are not shown under the new one while the request is pending.
        mData.clear();
        mAdapter.refresh(type);
        String token = SharedPreferencesUtil.getInstance(getActivity()).getToken();
        // The mode is sent as text; for example, type 2 becomes "2".
        new HttpServer(getActivity()).master(token, type + "", new GsonCallBack<MasterResp>() {
            @Override
            public void onSuccess(MasterResp masterResp) {
                httpOnSuccess(masterResp);
                setData(masterResp.getData());
            }

            @Override
            public void onFailure(HttpInfo error) {
                // On failure the dialog that onCheckedChanged may have shown is hidden and a
                // generic error is shown; the list stays empty.
                dismissProgressDialog();
                showToast(getActivity().getString(R.string.unknown_error));
            }
        });
    }

    /**
     * Refills the shared list in place and redraws it for the current mode.
     */
    private void setData(List<MasterBean> data) {
        mData.clear();
        mData.addAll(data);
        mAdapter.refresh(type);
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        showProgressDialog();
        mData.clear();
        mAdapter.notifyDataSetChanged();
        // Each branch sets type before getList so the request and the adapter both use the new
        // mode; the release entry is shown only in mode 2.
        switch (checkId) {
            case R.id.samecity_iammaster_rbtn:
                type = 1;
                samecityServiceReleaseLayout.setVisibility(View.GONE);

                mIamMasterRbtnPaint.setFakeBoldText(true);
                mCallMasterRbtnPaint.setFakeBoldText(false);
                getList();
                break;
            case R.id.samecity_callmaster_rbtn:
                type = 2;
                samecityServiceReleaseLayout.setVisibility(View.VISIBLE);

                mIamMasterRbtnPaint.setFakeBoldText(false);
                mCallMasterRbtnPaint.setFakeBoldText(true);
                getList();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_samecity_service;
    }

    @OnClick(R.id.samecity_service_release_layout)
    public void onClick() {
        startActivity(new Intent(getActivity(), ReleaseWorkOrderActivity.class));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Only mode 2 rows open a detail page; taps in mode 1 are ignored.
        if (type != 2)
            return;
        String token = SharedPreferencesUtil.getInstance(getActivity()).getToken();
        // position indexes straight into mData; for example, tapping the first row sends
        // mData.get(0).getId() as the id, along with the stored token.
        String url = "https://app.transit.example/bus/html/relation_work.html?token=" + token + "&id=" + mData.get(position).getId();
        WebViewActivity.startWebViewActivity(url, getActivity());
    }

    @Override
    public void onReceiptClick(String id) {
        ReceiptReq req = new ReceiptReq();
        req.setToken(SharedPreferencesUtil.getInstance(getActivity()).getToken());
        // The request type is fixed at 1, whichever mode is showing.
        req.setType(1);
        req.setId(id);
        new HttpServer(getActivity()).receipt(req, new GsonCallBack<ReceiptResp>() {
            @Override
            public void onSuccess(ReceiptResp resp) {
                httpOnSuccess(resp);
                // On code 1 the server message is shown, then type is set to 1 directly and the
                // list is refetched; the radio group is not touched, so onCheckedChanged does not
                // run. Code 0 opens the uncertified screen, and any other code just shows the
                // server's message.
                if (resp.getCode() == 1) {
                    showToast(resp.getMsg());
                    type = 1;
                    getList();
                } else if (resp.getCode() == 0) {
                    startActivity(new Intent(getActivity(), UncertifiedActivity.class));
                } else {
                    showToast(resp.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo error) {
                dismissProgressDialog();
                showToast(getActivity().getString(R.string.unknown_error));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields once the view is gone.
        ButterKnife.unbind(this);
    }

}
