/*
 * Shows a grid of four income tiles and a list of trade entries, each filled by its own server
 * request, and opens web pages for tile taps, row taps and the my-sell text. reLoad runs on every
 * start and sends the profit request and the trade list request side by side, and either may
 * answer first. The tiles come from mEntity, which addData rebuilds in place, while the list gets
 * a new adapter over mData on every response. Every page opened gets the stored token in its query
 * and the same parsed color.
 */
package com.talvedex.transit.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cx.commonlib.AutoGridView;
import com.cx.commonlib.AutoListView;
import com.prirevan.base.BaseFragment;
import com.welvovio.network_library.GsonCallBack;
import com.welvovio.network_library.HttpServer;
import com.welvovio.network_library.bean.TradingHallBean;
import com.welvovio.network_library.respons.TradingHallResp;
import com.welvovio.network_library.respons.UserProfitResp;
import com.okhttplib.HttpInfo;
import com.talvedex.transit.R;
import com.talvedex.transit.activitys.WebViewActivity;
import com.talvedex.transit.adapters.GreenCenterAdapter;
import com.talvedex.transit.adapters.TradingHallAdapter;
import com.talvedex.transit.entitys.GreenCenterEntity;
import com.talvedex.transit.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易大厅
 */
public class TradingHallFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @Bind(R.id.trading_hall_gridview)
    AutoGridView tradingHallGridview;
    @Bind(R.id.trading_hall_look_my_sell_tv)
    TextView tradingHallLookMySellTv;
    @Bind(R.id.trading_hall_listview)
    AutoListView tradingHallListview;

    /**
     * Read by the grid adapter and kept at exactly four entries by addData, so grid positions 0 to
     * 3 match the cases in onItemClick.
     */
    private List<GreenCenterEntity> mEntity;
    private GreenCenterAdapter mGreenCenterAdapter;

    /**
     * Null until the first trade list response; onItemClick looks up rows here by position.
     */
    private List<TradingHallBean> mData;

    @Override
    protected void init() {
        mEntity = new ArrayList<>();
        mGreenCenterAdapter = new GreenCenterAdapter(getActivity(), mEntity);
        tradingHallGridview.setAdapter(mGreenCenterAdapter);
        // The grid and the list share this one listener; onItemClick tells them apart by the
        // AdapterView's id.
        tradingHallGridview.setOnItemClickListener(this);

        tradingHallListview.setOnItemClickListener(this);

        // Fills every tile with "0" so the grid has content before the profit request answers.
        addData(null);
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
        reLoad();
    }

    @Override
    public void reLoad() {
        super.reLoad();
        reqUserProfit();
        reqTradingHallList();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void reqUserProfit() {
        String token = SharedPreferencesUtil.getInstance(getActivity()).getToken();
        new HttpServer(getActivity()).reqUserProfit(token, new GsonCallBack<UserProfitResp>() {
            @Override
            public void onSuccess(UserProfitResp userProfitResp) {
                httpOnSuccess(userProfitResp);
                // The tiles change only on code 1; any other code leaves the previous values in
                // place, which are zeros on first load.
                if (userProfitResp.getCode() == 1) {
                    UserProfitResp.DataBean data = userProfitResp.getData();
                    addData(data);
                }
            }

            @Override
            public void onFailure(HttpInfo error) {
                // Only a generic error is shown; the tiles keep their current values.
                showToast(getActivity().getString(R.string.unknown_error));
            }
        });
    }

    private void reqTradingHallList() {
        String token = SharedPreferencesUtil.getInstance(getActivity()).getToken();
        new HttpServer(getActivity()).tradingHall(token, new GsonCallBack<TradingHallResp>() {
            @Override
            public void onSuccess(TradingHallResp tradingHallResp) {
                httpOnSuccess(tradingHallResp);
                // Stored whatever the response code is, unlike the profit call.
                mData = tradingHallResp.getData();
                setTradingHallData();
            }

            @Override
            public void onFailure(HttpInfo error) {
                showToast(getActivity().getString(R.string.unknown_error));
            }
        });
    }

    private void setTradingHallData() {
        // The response can arrive after onDestroyView has unbound the views and left this field
        // null; the method then does nothing, though mData has already been updated.
        if (tradingHallListview == null) {
            return;
        }
        // A new adapter is built on every response rather than refreshing an existing one.
        TradingHallAdapter adapter = new TradingHallAdapter(getActivity(), mData);
        tradingHallListview.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tradinghall;
    }

    @OnClick(R.id.trading_hall_look_my_sell_tv)
    public void onClick() {
        String token = SharedPreferencesUtil.getInstance(getActivity()).getToken();
        // type=1 is fixed in the query, and the token is read from shared preferences at click
        // time.
        String url = "https://app.transit.example/bus/html/my_deal.html?token=" + token + "&type=1";
        int color = Color.parseColor("#E9426D");
        WebViewActivity.startWebViewActivity(url, color, getActivity());
    }


    /**
     * Builds the four tiles from four parallel lists in which index i belongs to one tile, so
     * every list must keep the same order. With data present, index 0 pairs getTg with the
     * extension income name, 1 pairs getJf with integral income, 2 pairs getTc with same-city
     * income and 3 pairs getGg with ad income; with null data every number is "0".
     */
    private void addData(UserProfitResp.DataBean data) {
        mEntity.clear();
        List<Integer> bg = new ArrayList<>();
        List<Integer> fg = new ArrayList<>();
        List<String> name = new ArrayList<>();
        List<String> number = new ArrayList<>();

        bg.add(R.drawable.ov_1f53ade8);
        bg.add(R.drawable.ov_1ffecd54);
        bg.add(R.drawable.ov_1fea68a2);
        bg.add(R.drawable.ov_1f32b16c);

        fg.add(R.drawable.ov_53ade8);
        fg.add(R.drawable.ov_fecd54);
        fg.add(R.drawable.ov_ea68a2);
        fg.add(R.drawable.ov_32b16c);

        name.add(getActivity().getString(R.string.extension_income));
        name.add(getActivity().getString(R.string.integral_income));
        name.add(getActivity().getString(R.string.sameticy_income));
        name.add(getActivity().getString(R.string.ad_income));

        if (null == data) {
            number.add("0");
            number.add("0");
            number.add("0");
            number.add("0");
        } else {
            number.add(data.getTg());
            number.add(data.getJf());
            number.add(data.getTc());
            number.add(data.getGg());
        }
        // The fixed bound of 4 relies on each list above having exactly four items.
        for (int i = 0; i < 4; i++) {
            GreenCenterEntity entity = new GreenCenterEntity();
            entity.setBg(bg.get(i));
            entity.setFg(fg.get(i));
            entity.setName(name.get(i));
            entity.setNumber(number.get(i));
            mEntity.add(entity);
        }
        // mEntity was passed to the adapter in init and is edited in place, so a notify redraws
        // the tiles without a new adapter.
        mGreenCenterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        String token = SharedPreferencesUtil.getInstance(getActivity()).getToken();
        String url;
        int color = Color.parseColor("#E9426D");
        switch (adapterView.getId()) {
            case R.id.trading_hall_gridview:
                // Tile positions follow addData's order: 0 opens the extension income page, 1
                // integral, 2 same-city and 3 advertising; any other position does nothing.
                switch (position) {
                    case 0:
                        url = "https://app.transit.example/bus/html/tuiguang_income.html?token=" + token;
                        WebViewActivity.startWebViewActivity(url, color, getActivity());
                        break;
                    case 1:
                        url = "https://app.transit.example/bus/html/jifen_income.html?token=" + token;
                        WebViewActivity.startWebViewActivity(url, color, getActivity());
                        break;
                    case 2:
                        url = "https://app.transit.example/bus/html/tongcheng_income.html?token=" + token;
                        WebViewActivity.startWebViewActivity(url, color, getActivity());
                        break;
                    case 3:
                        url = "https://app.transit.example/bus/html/advertising_income.html?token=" + token;
                        WebViewActivity.startWebViewActivity(url, color, getActivity());
                        break;
                }
                break;

            case R.id.trading_hall_listview:
                // The row at position supplies price and tid; for example, position 2 uses
                // mData.get(2).getOneprice() and mData.get(2).getId(). trade_type is fixed at 0.
                url = "https://app.transit.example/bus/html/green_energy_two.html?token=" + token + "&trade_type=0&price=" + mData.get(position)
                        .getOneprice() + "&tid=" + mData.get(position).getId();
                WebViewActivity.startWebViewActivity(url,color,getActivity());
                break;
        }
    }
}
