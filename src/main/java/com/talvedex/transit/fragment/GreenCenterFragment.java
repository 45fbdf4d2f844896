/*
 * Shows the user's personal center page. Profile text and images come from values cached in
 * SharedPreferencesUtil, a banner pager is filled from HttpServer and auto-advanced by a Handler,
 * and two grids of tiles open activities or web pages whose address carries the login token.
 * onStart calls reLoad, which paints the cached profile first and then requests banners and fresh
 * user info; the user info reply is saved into the same preferences and repainted. The bound view
 * fields are shared with asynchronous callbacks, and onDestroyView nulls them, so those callbacks
 * test a field for null before using views. EventBus events refresh the grids and the
 * unread-message badge.
 */
package com.talvedex.transit.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cx.commonlib.AutoGridView;
import com.cx.commonlib.CircleImageView;
import com.cx.commonlib.PictureUtil;
import com.cx.commonlib.ScreenUtil;
import com.prirevan.base.BaseFragment;
import com.welvovio.network_library.GsonCallBack;
import com.welvovio.network_library.HttpServer;
import com.welvovio.network_library.bean.BannerBean;
import com.welvovio.network_library.respons.BannerResp;
import com.welvovio.network_library.respons.UserInfoResp;
import com.okhttplib.HttpInfo;
import com.talvedex.transit.R;
import com.talvedex.transit.activitys.Apply2MasterActivity;
import com.talvedex.transit.activitys.HeadDecorateActivity;
import com.talvedex.transit.activitys.MyIntegralAcitivity;
import com.talvedex.transit.activitys.MyQRCodeActivity;
import com.talvedex.transit.activitys.NewClassroomActivity;
import com.talvedex.transit.activitys.ReleaseAdActivity;
import com.talvedex.transit.activitys.SetUpActivity;
import com.talvedex.transit.activitys.UploadVoucherActivity;
import com.talvedex.transit.activitys.WebViewActivity;
import com.talvedex.transit.adapters.GreenCenter2Adapter;
import com.talvedex.transit.adapters.GreenCenterAdapter;
import com.talvedex.transit.adapters.HomeBannerPagerAdapter;
import com.talvedex.transit.entitys.GreenCenterEntity;
import com.talvedex.transit.event.MessageNumberEvent;
import com.talvedex.transit.event.UserInfoLoadSuccess;
import com.talvedex.transit.utils.SharedPreferencesUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Also listens to item clicks on both grids and to banner page scrolls, which repaint the
 * indicator dots.
 */
public class GreenCenterFragment extends BaseFragment implements AdapterView.OnItemClickListener, ViewPager.OnPageChangeListener {
    /** 顶部背景区域 */
    @Bind(R.id.green_center_top)
    RelativeLayout greenCenterTop;
    /** 用户头像 */
    @Bind(R.id.green_center_userhead_iv)
    CircleImageView greenCenterUserheadIv;
    /** 用户昵称 */
    @Bind(R.id.green_center_nickname_tv)
    TextView greenCenterNicknameTv;
    /** 修改头饰 */
    @Bind(R.id.green_center_modify_head_decorate_tv)
    TextView greenCenterModifyHeadDecorateTv;
    /** 头饰 */
    @Bind(R.id.green_center_head_decorate_iv)
    ImageView greenCenterHeadDecorateIv;
    /** 设置 */
    @Bind(R.id.green_center_setup_iv)
    ImageView greenCenterSetupIv;
    /**
     * Unread-message icon; clicking it or the count badge below opens the same messages page.
     */
    @Bind(R.id.green_center_message_iv)
    ImageView greenCenterMessageIv;
    @Bind(R.id.green_center_message_number_tv)
    TextView greenCenterMessageNumberTv;
    /** viewpager */
    @Bind(R.id.green_center_viewpager)
    ViewPager greenCenterViewpager;
    /** 轮播图标识图布局 */
    @Bind(R.id.green_center_pager_index_layout)
    LinearLayout greenCenterPagerIndexLayout;
    /** 邀请码 */
    @Bind(R.id.green_center_invitation_code_tv)
    TextView greenCenterInvitationCodeTv;
    /** 推荐人 */
    @Bind(R.id.green_center_recommender_tv)
    TextView greenCenterRecommenderTv;
    /** 推荐人姓名 */
    @Bind(R.id.green_center_recommender_name_tv)
    TextView greenCenterRecommenderNameTv;
    /** 推荐人布局 */
    @Bind(R.id.green_center_recommender_layout)
    LinearLayout greenCenterRecommenderLayout;
    /** 推荐人头像 */
    @Bind(R.id.green_center_recommender_head_iv)
    CircleImageView greenCenterRecommenderHeadIv;

    /**
     * First grid: six value tiles built by addData and handled by position in onItemClick.
     */
    @Bind(R.id.green_center_gridview)
    AutoGridView greenCenterGridview;

    /**
     * Second grid: nine shortcut tiles built by addData and also handled by position in
     * onItemClick.
     */
    @Bind(R.id.green_center_gridview2)
    AutoGridView greenCenterGridview2;

    /**
     * Schedules the banner carousel steps. It is set to null in onDestroyView, so a later carousel
     * call returns without posting anything.
     */
    private Handler mBannerHandler;

    /** 标记是否已启动轮播 */
    private boolean isStartCarousel;

    /**
     * Replaced on every showBanner call; onPageScrolled reads banners from it by pager position.
     */
    private HomeBannerPagerAdapter mBannerPagerAdapter;

    private GreenCenterAdapter mGreenCenterAdapter;
    /**
     * These backing lists are handed to the adapters once, in init. addData clears and refills
     * them in place and then notifies, so the adapters keep the same list objects.
     */
    private List<GreenCenterEntity> mEntity;
    private GreenCenter2Adapter mGreenCenter2Adapter;
    private List<GreenCenterEntity> mEntity2;
    /**
     * Read once in init and used for the banner request and the web addresses; getUserInfo reads
     * its own copy from preferences each time.
     */
    private String token;
    /**
     * Put in front of the token to form the query of each web address, e.g. token abc gives
     * ...?token=abc; a null token is joined as the text null.
     */
    private final String tokenKey = "token=";
    @Override
    protected int getLayoutId() {
        return R.layout.framgnet_green_center;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class creates the root view. Binding right after it fills the @Bind fields,
        // which init dereferences.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void init(){
        // Registering here means the fragment receives both onEventMainThread events until
        // onDestroyView unregisters it.
        EventBus.getDefault().register(this);
        token = SharedPreferencesUtil.getInstance(getActivity()).getToken();
        mBannerHandler= new Handler();

        // The fragment itself reacts to page scrolls by moving the highlighted indicator dot.
        greenCenterViewpager.addOnPageChangeListener(this);
        greenCenterViewpager.setPageMargin(ScreenUtil.dipToPx(getActivity(),10));
        // Keeps three pages on each side of the current one alive, so nearby banner pages are not
        // recreated as the carousel steps.
        greenCenterViewpager.setOffscreenPageLimit(3);

        mEntity = new ArrayList<>();
        mGreenCenterAdapter = new GreenCenterAdapter(getActivity(), mEntity);
        greenCenterGridview.setAdapter(mGreenCenterAdapter);
        greenCenterGridview.setOnItemClickListener(this);

        mEntity2 = new ArrayList<>();
        mGreenCenter2Adapter = new GreenCenter2Adapter(getActivity(), mEntity2);
        greenCenterGridview2.setAdapter(mGreenCenter2Adapter);
        greenCenterGridview2.setOnItemClickListener(this);

        // Fills both grids from cached values at once, before any network reply arrives.
        addData();
    }
    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the fragment refreshes the profile, banners and
        // user info.
        reLoad();
    }

    @Override
    public void reLoad() {
        super.reLoad();
        // Paints the cached profile first, so the page shows something while the two requests are
        // pending.
        setContent();
        getBanner();
        getUserInfo();
    }

    private void getUserInfo() {
        // Re-read here instead of using the field, so a token saved after init is the one sent.
        String token = SharedPreferencesUtil.getInstance(getActivity()).getToken();
        new HttpServer(getActivity()).getUserInfo(token, new GsonCallBack<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp resp) {
                httpOnSuccess(resp);
                // Only code 1 counts as success; any other code leaves both the cache and the
                // views untouched.
                if (resp.getCode() == 1){
                    SharedPreferencesUtil.getInstance(getActivity()).saveUserInfo(resp.getData());
                    // A null nickname view means the view was unbound after the request went out.
                    // setContent needs every profile view, so it is skipped in that case.
                    if (greenCenterNicknameTv != null) {
                        setContent();
                    }
                }
            }

            @Override
            public void onFailure(HttpInfo info) {

            }
        });
    }

    /**
     * Copies cached profile values into the views without checking the views for null, so it must
     * only run while they are bound. reLoad calls it directly, and the user info callback guards
     * it first.
     */
    private void setContent() {
        SharedPreferencesUtil instance = SharedPreferencesUtil.getInstance(getActivity());
        PictureUtil.loadImage(instance.getHeadUrl(),getActivity(),greenCenterUserheadIv);
        greenCenterNicknameTv.setText(instance.getNickName());
        greenCenterInvitationCodeTv.setText("邀请码："+instance.getInviteCode());
        greenCenterRecommenderNameTv.setText(instance.getFNickName());
        PictureUtil.loadImage(instance.getheadDecorate(), getActivity(), greenCenterHeadDecorateIv);

        PictureUtil.loadImage(instance.getFHeadImgUrl(), getActivity(), greenCenterRecommenderHeadIv);
        // The badge shows only for a positive count, e.g. 3 shows "3"; zero or a negative value
        // hides it.
        if (instance.getNewMessageNumber() > 0) {
            greenCenterMessageNumberTv.setVisibility(View.VISIBLE);
            greenCenterMessageNumberTv.setText(String.valueOf(instance.getNewMessageNumber()));
        } else {
            greenCenterMessageNumberTv.setVisibility(View.GONE);
        }

        // A value of 2 shows the head-decoration edit entry and 1 hides it; any other value leaves
        // its visibility as it was.
        if (instance.getIsVIP() == 2) {
            greenCenterModifyHeadDecorateTv.setVisibility(View.VISIBLE);
        } else if (instance.getIsVIP() == 1) {
            greenCenterModifyHeadDecorateTv.setVisibility(View.GONE);
        }
    }

    private void getBanner() {
        showProgressDialog();
        // Sends the token field captured in init; the 3 and 2 are passed to reqBanner as they
        // stand.
        new HttpServer(getActivity()).reqBanner(token, 3, 2, new GsonCallBack<BannerResp>() {
            @Override
            public void onSuccess(BannerResp resp) {
                httpOnSuccess(resp);
                // A reply that arrives after onDestroyView finds the pager unbound and is dropped.
                if (greenCenterViewpager == null) {
                    return;
                }
                List<BannerBean> bannerList = resp.getData();
                showBanner(bannerList);
            }

            @Override
            public void onFailure(HttpInfo info) {
                // On failure the progress dialog is hidden and a generic error toast is shown; the
                // pager keeps whatever banners it already had.
                dismissProgressDialog();
                showToast(getActivity().getString(R.string.unknown_error));
            }
        });
    }

    private void showBanner(List<BannerBean> bannerList) {
        // Clears the dots from a previous call, so repeated reloads do not stack them.
        greenCenterPagerIndexLayout.removeAllViews();
        mBannerPagerAdapter = new HomeBannerPagerAdapter(getActivity(), 2, bannerList);
        greenCenterViewpager.setAdapter(mBannerPagerAdapter);
        // Jumps to page index 100; the carousel below does not advance while the current item is
        // 0.
        greenCenterViewpager.setCurrentItem(100);

        // With a single banner no dots are drawn, and the loop in onPageScrolled then has nothing
        // to repaint.
        if (bannerList.size() > 1) {
            for (int i = 0; i < bannerList.size(); i++) {
                ImageView imageView = new ImageView(getActivity());
                int dotSize = ScreenUtil.dipToPx(getActivity(), 8);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
                params.setMargins(0, 0, 5, 0);
                imageView.setLayoutParams(params);
                imageView.setImageResource(R.drawable.ov_d2d2d2);
                // Each dot is tagged with its banner's cover string, which onPageScrolled matches
                // to find the dot for the visible banner.
                imageView.setTag(bannerList.get(i).getCover());
                greenCenterPagerIndexLayout.addView(imageView);
            }
        }
        // Starts at most one carousel chain per view; without this flag each onStart reload would
        // add another self-reposting runnable and the banner would step faster. The count passed
        // is the one from this first call, so later replies with a different list size do not
        // change when the carousel stops.
        if (!isStartCarousel) {
            isStartCarousel = true;
            Log.d("mineCarousel", "111");
            carousel(bannerList.size());
        }
    }

    /**
     * Posts a step to run 2000 ms later. Each step reposts itself, forming a chain that ends only
     * when number is below 2 or the handler's callbacks are removed.
     */
    private void carousel(final int number) {
        if (mBannerHandler == null){
            return;
        }
        mBannerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("mineCarousel", "222");
                // With fewer than two banners the step returns without reposting. isStartCarousel
                // stays true, so later banner replies do not restart the chain until onDestroyView
                // clears the flag.
                if (number < 2) {
                    return;
                }
                // While the pager is unbound or on item 0 the step is skipped, but the chain keeps
                // going and checks again 2000 ms later.
                if (greenCenterViewpager == null || greenCenterViewpager.getCurrentItem() == 0) {
                    carousel(number);
                    return;
                }
                isStartCarousel = true;
                // Advances only while the fragment is resumed. When paused, the chain keeps
                // ticking without moving the pager, e.g. item 100 stays 100 until resume and then
                // becomes 101 on the next tick.
                if (isResumed()) {
                    greenCenterViewpager.setCurrentItem(greenCenterViewpager.getCurrentItem()+1);
                }
                carousel(number);
            }
        }, 2000);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Runs on every scroll callback. The dot whose tag equals the cover of the banner at this
        // position gets the ov_ffffff drawable, and every other dot gets ov_d2d2d2.
        for (int i = 0; i<greenCenterPagerIndexLayout.getChildCount(); i++) {
            ImageView childAt = (ImageView) greenCenterPagerIndexLayout.getChildAt(i);
            // position is the pager index, such as 100, not the list index; the adapter's getItem
            // maps it to a banner. Two banners that share a cover string would light both of their
            // dots.
            BannerBean item = mBannerPagerAdapter.getItem(position);
            String tag = (String) childAt.getTag();
            if (childAt != null && tag != null && tag.equals(item.getCover())) {
                childAt.setImageResource(R.drawable.ov_ffffff);
            } else {
                childAt.setImageResource(R.drawable.ov_d2d2d2);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 更新用户信息
     *
     * @param userInfoLoadSuccess
     */
    public void onEventMainThread(UserInfoLoadSuccess userInfoLoadSuccess) {
        // addData calls getActivity().getString, so an event that arrives while the fragment is
        // detached is ignored.
        if (getActivity() == null) {
            return;
        }
        addData();
    }

    /**
     * Sets the badge from the event's count rather than from preferences, using the same rule as
     * setContent: a positive count is shown, anything else hides the badge. The event is ignored
     * once the view is unbound.
     */
    public void onEventMainThread(MessageNumberEvent event) {
        if (greenCenterMessageNumberTv == null) {
            return;
        }
        if (event.getNumber() > 0) {
            greenCenterMessageNumberTv.setVisibility(View.VISIBLE);
            greenCenterMessageNumberTv.setText(String.valueOf(event.getNumber()));
        } else {
            greenCenterMessageNumberTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every view field, and that null is what the checks in the network
        // callbacks and event handlers test for.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        // Drops any pending carousel step before the pager goes away; the null handler then makes
        // any later carousel call return at once.
        mBannerHandler.removeCallbacksAndMessages(null);
        mBannerHandler = null;
        // Cleared so that the next showBanner can start a new carousel chain.
        isStartCarousel = false;
    }

    /**
     * These six ids match the listeners attached by the generated view binder, and each listener
     * passes the clicked view to this method.
     */
    @OnClick({R.id.green_center_setup_iv, R.id.green_center_message_iv, R.id.green_center_modify_head_decorate_tv,
            R.id.green_center_message_number_tv, R.id.green_center_recharge_center_tv, R.id.green_center_userhead_iv})
    public void onClick(View v) {
        // The view id picks the destination; ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.green_center_recharge_center_tv:
                // Uses the token field read in init, appended after the query prefix.
                String url = "https://portal.example/bus/html/rechange_center.html?" + tokenKey + token;
                WebViewActivity.startWebViewActivity(url, getActivity());
                break;
            // The settings icon and the avatar both open SetUpActivity.
            case R.id.green_center_setup_iv:
            case R.id.green_center_userhead_iv:
                Intent intent = new Intent(getActivity(), SetUpActivity.class);
                startActivity(intent);
                break;
            // The count badge and the message icon open the same messages page.
            case R.id.green_center_message_number_tv:
            case R.id.green_center_message_iv:
                String url2 = "https://portal.example/bus/html/messages.html?"+tokenKey+token;
                WebViewActivity.startWebViewActivity(url2, getActivity());
                break;
            case R.id.green_center_modify_head_decorate_tv:
                intent = new Intent(getActivity(), HeadDecorateActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        String url = "";
        Intent intent;
        // This color is passed to the three-argument startWebViewActivity calls; entries that use
        // the two-argument overload do not receive it.
        int color = Color.parseColor("#E9426D");
        // Both grids share this listener, so the grid's view id first picks which position table
        // applies.
        switch (adapter.getId()) {
            case R.id.green_center_gridview:{
                // Positions follow the order in which addData builds the first grid: 0 energy, 1
                // coin, 2 daily profit, 3 transaction amount, 4 points, 5 monthly dividend.
                switch (position) {
                    case 0:
                        // 绿色能量
                        url = "https://portal.example/bus/html/green_energy_detail.html?"+tokenKey+token;
                        WebViewActivity.startWebViewActivity(url, color,getActivity());
                        break;
                    case 1:
                        //绿色币
                        url = "https://portal.example/bus/html/green_currency.html?"+tokenKey+token;
                        WebViewActivity.startWebViewActivity(url, color,getActivity());
                        break;
                    case 2:
                        // 日收益
                        url = "https://portal.example/bus/html/today_income.html?"+tokenKey+token;
                        String url2 = "https://portal.example/bus/html/my_integration.html?"+tokenKey+token;
                        WebViewActivity.startWebViewActivity(url, color,getActivity());
                        break;
                    case 3:
                        // 交易额
                        url = "https://portal.example/bus/html/transaction_amount.html?"+tokenKey+token;
                        WebViewActivity.startWebViewActivity(url, color,getActivity());
                        break;
                    case 4:
                        // 积分
                        intent = new Intent(getActivity(),MyIntegralAcitivity.class);
                        startActivity(intent);
                        break;
                    case 5:
                        // 月度分红
                        url = "https://portal.example/bus/html/fenhong.html?"+tokenKey+token;
                        WebViewActivity.startWebViewActivity(url,getActivity());
                        break;
                }
                break;
            }
            case R.id.green_center_gridview2:{
                // Positions follow the order of the second grid's icons and names in addData.
                switch (position) {
                    case 0:
                        // 我的业务
                        WebViewActivity.startWebViewActivity("https://portal.example/bus/html/my_deal.html?"+tokenKey+token,getActivity());
                        break;
                    case 1:
                        // 推荐码
                        intent = new Intent(getActivity(), MyQRCodeActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        // 上传代金劵
                        intent = new Intent(getActivity(), UploadVoucherActivity.class);
                        startActivity(intent);
                        break;
                    case 3:
                        // 我的团队
                        url = "https://portal.example/bus/html/my_team.html?"+tokenKey+token;
                        WebViewActivity.startWebViewActivity(url,color,getActivity());
                        break;
                    case 4:
                        // 申请大师
                        intent = new Intent(getActivity(), Apply2MasterActivity.class);
                        startActivity(intent);
                        break;
                    case 5:
                        // 我的预约
                        url = "https://portal.example/bus/html/my_yuyue.html?"+tokenKey+token;
                        WebViewActivity.startWebViewActivity(url,getActivity());
                        break;
                    case 7:
                        // 消费学堂
                         intent = new Intent(getActivity(), NewClassroomActivity.class);
                         startActivity(intent);
                        break;
                    case 8:
                        // 广告商
                        intent = new Intent(getActivity(), ReleaseAdActivity.class);
                        startActivity(intent);
                        break;
                }
                break;
            }
        }

    }

    /**
     * Builds the tiles for both grids from parallel lists read at the same index, so tile i takes
     * element i of each list. The loops read exactly 6 and 9 elements, so each list must hold at
     * least that many.
     */
    private void addData(){
        // Values come from the preferences cache, so calling this after user info has been saved
        // shows the new numbers.
        SharedPreferencesUtil instance = SharedPreferencesUtil.getInstance(getActivity());
        List<Integer> bgList = new ArrayList<>();
        List<Integer> fgList = new ArrayList<>();
        ArrayList<String> nameList = new ArrayList<>();
        ArrayList<String> numberList = new ArrayList<>();

        bgList.add(R.drawable.ov_1f53ade8);
        bgList.add(R.drawable.ov_1ffecd54);
        bgList.add(R.drawable.ov_1fea68a2);
        bgList.add(R.drawable.ov_1fff0000);
        bgList.add(R.drawable.ov_1f32b16c);
        bgList.add(R.drawable.ov_1ffe9015);

        fgList.add(R.drawable.ov_53ade8);
        fgList.add(R.drawable.ov_fecd54);
        fgList.add(R.drawable.ov_ea68a2);
        fgList.add(R.drawable.ov_ff0000);
        fgList.add(R.drawable.ov_32b16c);
        fgList.add(R.drawable.ov_fe9015);

        nameList.add(getActivity().getString(R.string.green_energy));
        nameList.add(getActivity().getString(R.string.green_coin));
        nameList.add(getActivity().getString(R.string.day_profit));
        nameList.add(getActivity().getString(R.string.transaction_price));
        nameList.add(getActivity().getString(R.string.my_integral));
        nameList.add(getActivity().getString(R.string.monthly_dividend));

        // Each cached value gets its unit appended as text, e.g. a cached 12 for the balance
        // becomes 12元.
        numberList.add(instance.getGpower()+"个");
        numberList.add(instance.getGcoin()+"个");
        numberList.add(instance.getDayprice()+"元");
        numberList.add(instance.getBalance()+"元");
        numberList.add(instance.getIntegral()+"分");
        numberList.add(instance.getCurrMonthMoney()+"元");

        // Cleared before refilling, so repeated calls replace the tiles instead of appending six
        // more each time.
        mEntity.clear();
        for (int i=0;i<6;i++){
            GreenCenterEntity entity = new GreenCenterEntity();
            entity.setBg(bgList.get(i));
            entity.setFg(fgList.get(i));
            entity.setName(nameList.get(i));
            entity.setNumber(numberList.get(i));
            mEntity.add(entity);
        }
        mGreenCenterAdapter.notifyDataSetChanged();

        // bgList and nameList are reused for the second grid. fgList and numberList are not
        // cleared and not read again, so second-grid tiles get no foreground or number.
        bgList.clear();
        nameList.clear();
        bgList.add(R.mipmap.me_business);
        bgList.add(R.mipmap.me_promo_code);
        bgList.add(R.mipmap.up_voucher_code);
        bgList.add(R.mipmap.me_team);
        bgList.add(R.mipmap.master_apply);
        bgList.add(R.mipmap.me_subscribe);
        bgList.add(R.mipmap.customer_service_);
        bgList.add(R.mipmap.personal_center_center);
        bgList.add(R.mipmap.advertiser);

        nameList.add(getActivity().getString(R.string.me_business));
        nameList.add(getActivity().getString(R.string.me_promo_code));
        nameList.add(getActivity().getString(R.string.up_voucher_code));
        nameList.add(getActivity().getString(R.string.me_team));
        nameList.add(getActivity().getString(R.string.master_apply));
        nameList.add(getActivity().getString(R.string.me_subscribe));
        nameList.add(getActivity().getString(R.string.customer_service_));
        nameList.add(getActivity().getString(R.string.personal_center_center));
        nameList.add(getActivity().getString(R.string.advertiser));

        mEntity2.clear();
        // Nine tiles, one for each icon and name added above; notifyDataSetChanged then redraws
        // the second grid.
        for (int i=0;i<9;i++){
            GreenCenterEntity entity = new GreenCenterEntity();
            entity.setBg(bgList.get(i));
            entity.setName(nameList.get(i));
            mEntity2.add(entity);
        }
        mGreenCenter2Adapter.notifyDataSetChanged();
    }

}
