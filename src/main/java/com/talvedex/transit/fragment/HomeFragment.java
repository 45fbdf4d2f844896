/*
 * Drives the home screen: a looping banner with dot indicators, card and goods lists, a
 * hot-activity image, a same-city image, energy and coin counts, an unread-message badge and a
 * sliding notice of who opened a service. init sets up adapters and listeners on the bound views
 * and starts a six-second poll of the open-service feed. onStart and both refresh gestures call
 * getHomeData, whose success callback fills every section, saves user values and may open a
 * dialog. The dialog answers through onOpen, which either fetches a price and then a payment
 * order, or claims a bonus. Two Handlers run the banner and poll loops, and both are cleared with
 * the views in onDestroyView.
 */
package com.talvedex.transit.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cisetech.swipemenudemo.pulltorefresh.library.PullToRefreshBase;
import com.cisetech.swipemenudemo.pulltorefresh.library.PullToRefreshScrollView;
import com.cx.commonlib.AutoListView;
import com.cx.commonlib.CircleImageView;
import com.cx.commonlib.PictureUtil;
import com.cx.commonlib.RoundImageView;
import com.cx.commonlib.ScreenUtil;
import com.prirevan.base.BaseFragment;
import com.welvovio.network_library.GsonCallBack;
import com.welvovio.network_library.HttpServer;
import com.welvovio.network_library.bean.AdvertBean;
import com.welvovio.network_library.bean.BannerBean;
import com.welvovio.network_library.bean.CardBean;
import com.welvovio.network_library.bean.GoodsBean;
import com.welvovio.network_library.bean.HomeBean;
import com.welvovio.network_library.bean.TcBean;
import com.welvovio.network_library.bean.UserDataBean;
import com.welvovio.network_library.request.ModifyUserInfoReq;
import com.welvovio.network_library.respons.HomeOpenServiceResp;
import com.welvovio.network_library.respons.HomeResp;
import com.welvovio.network_library.respons.ModifyUserInfoResp;
import com.welvovio.network_library.respons.PlatResp;
import com.welvovio.network_library.respons.RuleResp;
import com.okhttplib.HttpInfo;
import com.talvedex.transit.R;
import com.talvedex.transit.activitys.AdActivity;
import com.talvedex.transit.activitys.CardActivity;
import com.talvedex.transit.activitys.GoodsWebviewActivity;
import com.talvedex.transit.activitys.HomePagerActivity;
import com.talvedex.transit.activitys.MoreCardActivity;
import com.talvedex.transit.activitys.RuleActivity;
import com.talvedex.transit.activitys.WebViewActivity;
import com.talvedex.transit.adapters.HomeBannerPagerAdapter;
import com.talvedex.transit.adapters.HomeCardAdapter;
import com.talvedex.transit.adapters.HomeGoodsAdapter;
import com.talvedex.transit.event.MessageNumberEvent;
import com.talvedex.transit.event.UserInfoLoadSuccess;
import com.talvedex.transit.utils.HomeDialog;
import com.talvedex.transit.utils.SharedPreferencesUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment acts as its own banner page listener, dialog callback, search key handler and
 * pull-to-refresh listener, so each of those events lands in a method of this class.
 */
public class HomeFragment extends BaseFragment implements ViewPager.OnPageChangeListener, HomeDialog.OnCallBack, TextView.OnEditorActionListener, PullToRefreshBase.OnRefreshListener<ScrollView> {

    @Bind(R.id.home_pulltorefreshscrollview)
    PullToRefreshScrollView homePullToRefreshScrollView;
    @Bind(R.id.home_city_tv)
    TextView homeCityTv;
    @Bind(R.id.home_message_iv)
    ImageView homeMessageIv;
    @Bind(R.id.home_message_number_tv)
    TextView homeMessageNumberTv;
    @Bind(R.id.home_search_edit)
    EditText homeSearchEdit;
    @Bind(R.id.home_title_layout)
    RelativeLayout homeTitleLayout;
    @Bind(R.id.home_ad_viewpager)
    ViewPager homeAdViewpager;
    @Bind(R.id.home_pager_index_layout)
    LinearLayout homePagerIndexLayout;
    @Bind(R.id.home_my_energy_tv)
    TextView homeMyEnergyTv;
    @Bind(R.id.home_my_energy_layout)
    RelativeLayout homeMyEnergyLayout;
    @Bind(R.id.home_my_energy_coin_tv)
    TextView homeMyEnergyCoinTv;
    @Bind(R.id.home_my_energy_coin_layout)
    RelativeLayout homeMyEnergyCoinLayout;
    @Bind(R.id.home_city2_tv)
    TextView homeCity2Tv;
    @Bind(R.id.home_card_listview)
    AutoListView homeCardListview;
    @Bind(R.id.home_hotad_iv)
    ImageView homeHotadIv;
    @Bind(R.id.home_samecity_service_iv)
    RoundImageView homeSamecityServiceIv;
    @Bind(R.id.home_goods_listview)
    AutoListView homeGoodsListview;
    @Bind(R.id.home_opening_service_tv)
    TextView homeOpeningServiceTv;
    @Bind(R.id.home_opening_service_iv)
    CircleImageView homeOpeningServiceIv;
    @Bind(R.id.home_opening_service_layout)
    RelativeLayout homeOpeningServiceLayout;
    @Bind(R.id.home_opening_service_slide_tv)
    TextView homeOpeningServiceSlideTv;
    @Bind(R.id.home_opening_service_slide_iv)
    CircleImageView homeOpeningServiceSlideIv;
    @Bind(R.id.home_opening_service_slide_layout)
    RelativeLayout homeOpeningServiceSlideLayout;
    private HomeBannerPagerAdapter mHomeBannerPagerAdapter;
    /**
     * The card adapter keeps this same list instance; setCard clears and refills it rather than
     * replacing it, so the adapter sees the new rows after notifyDataSetChanged.
     */
    private List<CardBean> mCardData;
    private HomeCardAdapter mCardAdapter;
    /**
     * Kept the same way as mCardData: setGoods refills this instance in place for its adapter.
     */
    private List<GoodsBean> mGoodsData;
    private HomeGoodsAdapter mGoodsAdapter;
    // 是否开启轮播广告
    private boolean isStartCarousel;
    private Animation mAnimation;
    /**
     * Runs the banner's self-reposting runnable. onDestroyView sets it to null, and that null is
     * what makes carousel stop scheduling further ticks.
     */
    private Handler mBannerHandler;
    /**
     * Runs the open-service poll and is nulled in onDestroyView just like mBannerHandler, which
     * ends the timingGetOpenService loop.
     */
    private Handler mOpenServiceHandler;
    /**
     * Read once in init; every request and page URL uses this copy, so a token later changed in
     * preferences is not picked up until init runs again.
     */
    private String token;
    private final String tokenKey = "token=";
    /**
     * Shared by both dialogs in getHomeData, so at most one dialog opens per load. Only a
     * pull-down refresh resets it, so loads triggered by onStart show no dialog once one has been
     * shown.
     */
    private boolean isShowOpenService;
    /**
     * The bonus amount from the latest successful home load; receiveAbonus sends it as the price.
     * It stays null until a load succeeds.
     */
    private String mAbonus;
    /**
     * show(type) on this dialog reports the user's choice back through onOpen with the same type.
     */
    private HomeDialog homeDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init() {
        mBannerHandler = new Handler();
        mOpenServiceHandler = new Handler();
        token = SharedPreferencesUtil.getInstance(getActivity()).getToken();
        homeAdViewpager.addOnPageChangeListener(this);
        // The 10 dp gap is converted to pixels for the screen density. An offscreen limit of 3
        // keeps three banner pages on each side of the current one alive.
        homeAdViewpager.setPageMargin(ScreenUtil.dipToPx(getActivity(), 10));
        homeAdViewpager.setOffscreenPageLimit(3);
        mCardData = new ArrayList<CardBean>();
        mCardAdapter = new HomeCardAdapter(getActivity(), mCardData);
        homeCardListview.setAdapter(mCardAdapter);
        mGoodsData = new ArrayList<GoodsBean>();
        mGoodsAdapter = new HomeGoodsAdapter(getActivity(), mGoodsData);
        homeGoodsListview.setAdapter(mGoodsAdapter);
        homeSearchEdit.setOnEditorActionListener(this);
        homeDialog = new HomeDialog(getActivity(), this);
        homePullToRefreshScrollView.setOnRefreshListener(this);
        mAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_anim);
        // One immediate fetch, after which timingGetOpenService repeats it every 6000 ms.
        getOpenService();
        timingGetOpenService();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The base class inflates the view first, and binding sets the fields on it; onDestroyView
        // undoes this with ButterKnife.unbind.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every time the fragment starts, including on return from another activity, it shows the
        // progress dialog and reloads.
        showProgressDialog();
        reLoad();
    }

    @Override
    public void reLoad() {
        // Shows the locally saved energy and coin counts first, so numbers appear before the
        // request returns; getHomeData's success path overwrites them with server values.
        super.reLoad();
        SharedPreferencesUtil preferencesUtil = SharedPreferencesUtil.getInstance(getActivity());
        homeMyEnergyTv.setText(preferencesUtil.getGpower() + "个");
        homeMyEnergyCoinTv.setText(preferencesUtil.getGcoin() + "个");
        getHomeData();
    }

    @Override
    public void onDestroyView() {
        // Pending callbacks are removed before the handlers are nulled. A runnable that is already
        // running then reaches the null check in carousel or timingGetOpenService and does not
        // post again. Resetting isStartCarousel lets the next showBanner, after the view is
        // recreated, start a new loop.
        super.onDestroyView();
        ButterKnife.unbind(this);
        mBannerHandler.removeCallbacksAndMessages(null);
        mOpenServiceHandler.removeCallbacksAndMessages(null);
        mBannerHandler = null;
        mOpenServiceHandler = null;
        isStartCarousel = false;
    }

    /**
     * 首页数据
     */
    private void getHomeData() {
        HttpServer httpServer = new HttpServer(getActivity());
        // The callback can arrive after the views are gone, so the success path checks a bound
        // field before touching any view.
        httpServer.home(token, new GsonCallBack<HomeResp>() {
            @Override
            public void onSuccess(final HomeResp respons) {
                Log.e("HttpPost-onSuccess", "onSuccess");
                httpOnSuccess(respons);
                // unbind nulls every bound field together, so this one check on the scroll view
                // covers every view update that follows.
                if (homePullToRefreshScrollView == null) {
                    return;
                }
                homePullToRefreshScrollView.onRefreshComplete(true);
                // Code 1 means success and fills every section; any other code only shows the
                // server's message.
                if (respons.getCode() == 1) {
                    HomeBean data = respons.getData();
                    showBanner(data);
                    setCard(data.getData().getCity(), data.getData().getCard());
                    setHotAd(data.getData().getAdvert());
                    setGoods(data.getData().getGoods());
                    setTc(data.getData().getTc());
                    saveUserInfo(data.getUser_data());
                    homeMyEnergyTv.setText(data.getUser_data().getGpower() + "个");
                    homeMyEnergyCoinTv.setText(data.getUser_data().getGcoin() + "个");
                    // Both dialogs share the isShowOpenService guard. For example, with isvip 1
                    // and month_pop 1, only dialog 1 opens, because the flag is already true when
                    // the second check runs.
                    if (respons.getData().getUser_data().getIsvip() == 1 && !isShowOpenService) {
                        isShowOpenService = true;
                        homeDialog.show(1);
                    }
                    // Stored before the month-pop check, so if dialog 2 opens and the user
                    // accepts, receiveAbonus sends this amount.
                    mAbonus = data.getUser_data().getLastmoney();
                    if (respons.getData().getUser_data().getMonth_pop() == 1 && !isShowOpenService) {
                        isShowOpenService = true;
                        homeDialog.show(2);
                    }
                    // A count above zero shows the badge with that number, and zero or less hides
                    // it. The count is also posted on EventBus and saved for other screens either
                    // way.
                    int newNumber = respons.getData().getData().getNew_msg();
                    if (newNumber > 0) {
                        homeMessageNumberTv.setVisibility(View.VISIBLE);
                        homeMessageNumberTv.setText(String.valueOf(newNumber));
                    } else {
                        homeMessageNumberTv.setVisibility(View.GONE);
                    }
                    EventBus.getDefault().post(new MessageNumberEvent(newNumber));
                    SharedPreferencesUtil.getInstance(getActivity()).saveNewMessageNumber(newNumber);
                } else {
                    showToast(respons.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                Log.e("HttpPost-onSuccess", "onFailure");
                // On failure the dialog is dismissed and the refresh spinner stopped; the sections
                // keep whatever they showed before.
                dismissProgressDialog();
                if (homePullToRefreshScrollView == null) {
                    return;
                }
                homePullToRefreshScrollView.onRefreshComplete(true);
            }
        });
    }

    /**
     * 广告
     */
    private void showBanner(HomeBean bean) {
        // The dots are rebuilt from scratch on every load so their count matches the new banner
        // list.
        homePagerIndexLayout.removeAllViews();
        mHomeBannerPagerAdapter = new HomeBannerPagerAdapter(getActivity(), 1, bean.getData().getBanner());
        homeAdViewpager.setAdapter(mHomeBannerPagerAdapter);
        // Starts at page 100 rather than 0. carousel treats a current item of 0 as not ready and
        // only reschedules, so this start lets it advance from its first tick.
        homeAdViewpager.setCurrentItem(100);
        // With one banner or none, no dots are added, and carousel's number < 2 check ends the
        // loop on its first tick.
        if (bean.getData().getBanner().size() > 1) {
            for (int i = 0; i < bean.getData().getBanner().size(); i++) {
                ImageView imageView = new ImageView(getActivity());
                int dotSize = ScreenUtil.dipToPx(getActivity(), 8);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dotSize, dotSize);
                // The 5-unit right margin is in pixels, not dp, unlike the dot size.
                layoutParams.setMargins(0, 0, 5, 0);
                imageView.setLayoutParams(layoutParams);
                imageView.setImageResource(R.drawable.ov_d2d2d2);
                // Each dot is tagged with its banner's cover URL. onPageScrolled lights the dot
                // whose tag equals the current page's cover, so two banners that share a cover
                // would light both dots.
                imageView.setTag(bean.getData().getBanner().get(i).getCover());
                homePagerIndexLayout.addView(imageView);
            }
        }
        // 当轮播广告不为开启的时候打开轮播
        if (!isStartCarousel) {
            isStartCarousel = true;
            Log.d("homeCarousel", "111");
            carousel(bean.getData().getBanner().size());
        }
    }

    /**
     * 卡片
     */
    private void setCard(String city, final List<CardBean> list) {
        homeCityTv.setText(city);
        homeCity2Tv.setText(city);
        mCardData.clear();
        mCardData.addAll(list);
        mCardAdapter.notifyDataSetChanged();
        // The listener is replaced on each load and captures this load's list, so position indexes
        // the same rows the adapter shows.
        homeCardListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String link = list.get(position).getLink();
                if (TextUtils.isEmpty(link)) {
                    return;
                }
                if (!link.startsWith("http://") && !link.startsWith("https://")) {
                    link = "http://" + link;
                }
                Uri uri = Uri.parse(link);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Opens whichever installed app handles ACTION_VIEW for that URI.
                startActivity(intent);
            }
        });
    }

    /**
     * 获取热门活动
     */
    private void setHotAd(AdvertBean bean) {
        PictureUtil.loadRoundImage(bean.getCover(), getActivity(), homeHotadIv, 80);
    }

    /**
     * 加载热门商品
     */
    private void setGoods(final List<GoodsBean> list) {
        mGoodsData.clear();
        mGoodsData.addAll(list);
        mGoodsAdapter.notifyDataSetChanged();
        // The captured list supplies the item id, which is appended with the token to the gift
        // detail page URL.
        homeGoodsListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GoodsWebviewActivity.startGoodsWebviewActivity("https://transit.example/bus/html/gift_detail.html?token=" + token + "&gid=" + list.get(position).getId(), getActivity());
            }
        });
    }

    /**
     * 同城
     */
    private void setTc(TcBean bean) {
        // The border radius is set before loading so the image is drawn with rounded corners.
        homeSamecityServiceIv.setmBorderRadius(20);
        PictureUtil.loadImage(bean.getCover(), getActivity(), homeSamecityServiceIv);
    }

    /**
     * 获取开通服务
     */
    private void getOpenService() {
        HttpServer httpServer = new HttpServer(getActivity());
        httpServer.reqHomeOpenService(token, new GsonCallBack<HomeOpenServiceResp>() {
            @Override
            public void onSuccess(final HomeOpenServiceResp respons) {
                httpOnSuccess(respons);
                // A null slide layout means the views are unbound, so the response is dropped.
                if (respons.getCode() == 1 && homeOpeningServiceSlideLayout != null) {
                    homeOpeningServiceSlideLayout.setVisibility(View.VISIBLE);
                    // The slide layout is shown and animated while the main row gets the new name
                    // and avatar. 500 ms later the slide row takes the same text and image and is
                    // hidden again.
                    homeOpeningServiceSlideLayout.startAnimation(mAnimation);
                    homeOpeningServiceTv.setText(respons.getData().getNickname() + "  开通了服务");
                    PictureUtil.loadImage(respons.getData().getHeadimgurl(), getActivity(), homeOpeningServiceIv);
                    homeOpeningServiceLayout.setVisibility(View.VISIBLE);
                    // A fresh Handler is used here, not mOpenServiceHandler, so onDestroyView does
                    // not cancel this delay; the null check on the slide text view covers an
                    // unbound view.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (homeOpeningServiceSlideTv == null) {
                                return;
                            }
                            homeOpeningServiceSlideTv
                                    .setText(respons.getData().getNickname() + "  开通了服务");
                            PictureUtil.loadImage(respons.getData().getHeadimgurl(), getActivity(), homeOpeningServiceSlideIv);
                            homeOpeningServiceSlideLayout.setVisibility(View.GONE);
                        }
                    }, 500);
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
            }
        });
    }

    /**
     * 保存用户信息
     */
    private void saveUserInfo(UserDataBean bean) {
        // Saves the current month's money, then posts UserInfoLoadSuccess so subscribers can read
        // the updated values.
        SharedPreferencesUtil.getInstance(getActivity()).saveCurrMonthMoney(bean.getCurr_month_money());
        EventBus.getDefault().post(new UserInfoLoadSuccess());
    }

    /**
     * 定时获取开通服务
     */
    private void timingGetOpenService() {
        // Each tick reposts itself after 6000 ms for as long as the handler exists. The request is
        // sent only while the fragment is resumed, but the loop keeps ticking while it is paused.
        if (null == mOpenServiceHandler) {
            return;
        }
        mOpenServiceHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isResumed()) {
                    getOpenService();
                }
                timingGetOpenService();
            }
        }, 6000);
    }

    /**
     * 轮播
     */
    private void carousel(final int number) {
        // Ticks every 2000 ms. Fewer than two banners ends the loop for good, since that branch
        // returns without reposting.
        if (null == mBannerHandler) {
            return;
        }
        mBannerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (number < 2) {
                    return;
                }
                // A missing pager or a current item of 0 only reschedules the tick without
                // advancing.
                if (homeAdViewpager == null || homeAdViewpager.getCurrentItem() == 0) {
                    Log.d("carousel", "222");
                    carousel(number);
                    return;
                }
                isStartCarousel = true;
                // The page advances only while resumed, but the loop keeps running otherwise. With
                // three banners starting at 100, the pages read 101 after 2 s and 102 after 4 s.
                if (isResumed()) {
                    homeAdViewpager.setCurrentItem(homeAdViewpager.getCurrentItem() + 1);
                }
                carousel(number);
            }
        }, 2000);
    }

    /**
     * 获取价格后发起支付
     */
    private void getPlat() {
        // The first step of the paid-service flow: it fetches the price with the fixed argument 3
        // and hands it to getPayInfo.
        showProgressDialog();
        HttpServer httpServer = new HttpServer(getActivity());
        httpServer.reqPlat(token, 3, new GsonCallBack<PlatResp>() {
            @Override
            public void onSuccess(PlatResp respons) {
                httpOnSuccess(respons);
                if (respons.getCode() == 1) {
                    getPayInfo(respons.getData().getPrice());
                } else {
                    showToast(respons.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(getActivity().getString(R.string.unknown_error));
            }
        });
    }

    /**
     * 获取支付信息
     */
    private void getPayInfo(String price) {
        showProgressDialog();
        // Sends a type 7 request with the fetched price. The returned order number, together with
        // the token, builds the payment page URL opened in WebViewActivity with pay type 1.
        ModifyUserInfoReq modifyUserInfoReq = new ModifyUserInfoReq();
        modifyUserInfoReq.setType(7);
        modifyUserInfoReq.setToken(token);
        modifyUserInfoReq.setPrice(price);
        HttpServer httpServer = new HttpServer(getActivity());
        httpServer.modifyUserInfo(modifyUserInfoReq, new GsonCallBack<ModifyUserInfoResp>() {
            @Override
            public void onSuccess(ModifyUserInfoResp respons) {
                httpOnSuccess(respons);
                if (respons.getCode() == 1) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("intent_key_url", "https://transit.example/bus/html/jump_pay.html?token=" + token + "&ordernum=" + respons.getData().getOrdernum());
                    intent.putExtra("intent_key_paytype", 1);
                    startActivity(intent);
                } else {
                    showToast(respons.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(getActivity().getString(R.string.unknown_error));
            }
        });
    }

    /**
     * 获取规则
     *
     * @param type 2是同城规则,3是活动规则
     */
    private void getRule(int type) {
        // On success the returned data is passed to RuleActivity as the page URL; any other code
        // shows the server's message.
        showProgressDialog();
        HttpServer httpServer = new HttpServer(getActivity());
        httpServer.reqRule(type, new GsonCallBack<RuleResp>() {
            @Override
            public void onSuccess(RuleResp respons) {
                httpOnSuccess(respons);
                if (respons.getCode() == 1) {
                    Intent intent = new Intent(getActivity(), RuleActivity.class);
                    intent.putExtra("intent_key_url", respons.getData());
                    startActivity(intent);
                } else {
                    showToast(respons.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(getActivity().getString(R.string.unknown_error));
            }
        });
    }

    /**
     * 暂停
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick({R.id.home_look_more_tv, R.id.home_ad_rule_tv, R.id.home_samecity_service_iv, R.id.home_samecity_service_rule_tv, R.id.home_hotad_iv, R.id.home_city_tv, R.id.home_my_energy_layout, R.id.home_my_energy_coin_layout, R.id.home_message_iv, R.id.home_message_number_tv})
    public void onClick(View view) {
        // The city, energy and coin ids are matched here but do nothing.
        switch (view.getId()) {
            case R.id.home_city_tv:
            case R.id.home_my_energy_layout:
            case R.id.home_my_energy_coin_layout:
                break;
            case R.id.home_look_more_tv:
                // 获取更多卡片
                startActivity(new Intent(getActivity(), MoreCardActivity.class));
                break;
            case R.id.home_ad_rule_tv:
                // 活动规则
                getRule(3);
                break;
            case R.id.home_samecity_service_iv:
                //同城服务
                if (getActivity() instanceof HomePagerActivity) {
                    ((HomePagerActivity) getActivity()).showSameCityServiceFragment();
                }
                break;
            case R.id.home_samecity_service_rule_tv:
                // 同城服务规则
                getRule(2);
                break;
            case R.id.home_hotad_iv:
                // 活动
                startActivity(new Intent(getActivity(), AdActivity.class));
                break;
            case R.id.home_message_iv:
            case R.id.home_message_number_tv:
                // Both the message icon and its badge open the messages page with the token as the
                // query.
                WebViewActivity.startWebViewActivity("https://transit.example/bus/html/messages.html?" + tokenKey + token, getActivity());
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Runs on every scroll frame. The dot whose tag matches the cover of the adapter item at
        // position becomes white, and every other dot turns grey.
        for (int i = 0; i < homePagerIndexLayout.getChildCount(); i++) {
            ImageView imageView = (ImageView) homePagerIndexLayout.getChildAt(i);
            BannerBean bean = mHomeBannerPagerAdapter.getItem(position);
            String tag = (String) imageView.getTag();
            if (imageView == null || tag == null || !tag.equals(bean.getCover())) {
                imageView.setImageResource(R.drawable.ov_d2d2d2);
            } else {
                imageView.setImageResource(R.drawable.ov_ffffff);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled; any other action returns false so the editor's
        // default handling runs.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        Intent intent = new Intent(getActivity(), CardActivity.class);
        // The search text and city are added only when non-empty, so CardActivity receives
        // whichever of the two are present.
        if (v.getText().length() > 0) {
            intent.putExtra("intent_key_searchcard", v.getText().toString());
        }
        if (!TextUtils.isEmpty(homeCity2Tv.getText())) {
            intent.putExtra("intent_key_city", homeCity2Tv.getText().toString());
        }
        startActivity(intent);
        // Returns false even after starting the search, so the event is not marked as consumed.
        return false;
    }

    /**
     * 对话框
     */
    @Override
    public void onOpen(int type) {
        // Type 1 matches dialog 1 from getHomeData and starts the payment flow; any other type
        // claims the bonus.
        if (type == 1) {
            getPlat();
        } else {
            receiveAbonus();
        }
    }

    /**
     * 领取红包
     */
    private void receiveAbonus() {
        showProgressDialog();
        ModifyUserInfoReq modifyUserInfoReq = new ModifyUserInfoReq();
        // Sends a type 6 request with the last loaded bonus amount as the price.
        modifyUserInfoReq.setType(6);
        modifyUserInfoReq.setToken(token);
        modifyUserInfoReq.setPrice(mAbonus);
        HttpServer httpServer = new HttpServer(getActivity());
        httpServer.modifyUserInfo(modifyUserInfoReq, new GsonCallBack<ModifyUserInfoResp>() {
            @Override
            public void onSuccess(ModifyUserInfoResp respons) {
                httpOnSuccess(respons);
                if (respons.getCode() == 1) {
                    showToast("领取成功");
                } else {
                    showToast(respons.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(getActivity().getString(R.string.unknown_error));
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Clears the dialog guard so this reload can show a dialog again.
        isShowOpenService = false;
        showProgressDialog();
        getHomeData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // A pull-up reloads the same data without clearing the dialog guard and without showing
        // the progress dialog.
        getHomeData();

    }
}
