/*
 * Hosts the main screen: a pager of four fragment pages switched by a bottom bar of buttons, with
 * the status bar recolored for each page. init creates the fragments once and adds them in order,
 * so page indexes 0 to 3 are home, same-city service, trading hall and green center. Both onClick
 * and showSameCityServiceFragment depend on that order. init also starts a version check that
 * compares the server's version string with the installed version name and offers a download link
 * in a dialog when the server's is newer.
 */
package com.talvedex.transit.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.cx.commonlib.CommonUtil;
import com.cx.commonlib.HomeViewPager;
import com.cx.commonlib.MyDialog;
import com.githang.statusbar.StatusBarCompat;
import com.prirevan.base.BaseActivity;
import com.welvovio.network_library.GsonCallBack;
import com.welvovio.network_library.HttpServer;
import com.welvovio.network_library.request.TypeReq;
import com.welvovio.network_library.respons.VersionUpdateResp;
import com.okhttplib.HttpInfo;
import com.talvedex.transit.R;
import com.talvedex.transit.adapters.HomeViewPagerAdapter;
import com.talvedex.transit.fragment.GreenCenterFragment;
import com.talvedex.transit.fragment.HomeFragment;
import com.talvedex.transit.fragment.SameCityServiceFragment;
import com.talvedex.transit.fragment.TradingHallFragment;

public class HomePagerActivity extends BaseActivity {


    @Bind(R.id.layout_real_content)
    RelativeLayout layoutRealContent;
    @Bind(R.id.homepager_samecity_btn)
    RadioButton homepagerSamecityBtn;
    @Bind(R.id.home_viewpager)
    HomeViewPager homeViewpager;
    /**
     * The adapter and fragments are created in init and kept so that later clicks reload the same
     * instances; they are null until init has run.
     */
    private HomeViewPagerAdapter mHomeViewPagerAdapter;
    private HomeFragment homeFragment;
    private SameCityServiceFragment sameCityServiceFragment;
    private GreenCenterFragment greenCenterFragment;
    private TradingHallFragment tradingHallFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackExit(true);
        closeAllactivity(this);
    }

    @Override
    protected void init() {
        setToolBarVisible(false);
        StatusBarCompat.setStatusBarColor(getWindow(), Color.WHITE, true);
        mHomeViewPagerAdapter = new HomeViewPagerAdapter(getSupportFragmentManager());
        homeFragment = new HomeFragment();
        sameCityServiceFragment = new SameCityServiceFragment();
        tradingHallFragment = new TradingHallFragment();
        greenCenterFragment = new GreenCenterFragment();
        mHomeViewPagerAdapter.addFragment(homeFragment);
        mHomeViewPagerAdapter.addFragment(sameCityServiceFragment);
        mHomeViewPagerAdapter.addFragment(tradingHallFragment);
        mHomeViewPagerAdapter.addFragment(greenCenterFragment);
        homeViewpager.setScanScroll(false);
        homeViewpager.setAdapter(mHomeViewPagerAdapter);
        homeViewpager.setCurrentItem(0);
        // Runs after the pager is set up; the response arrives asynchronously and may show a
        // dialog over the pager.
        getNewVersion();


    }

    /**
     * For callers outside the bottom bar. It checks the same-city button itself, because moving
     * the pager does not change which radio button is checked, then does what tapping that button
     * does.
     */
    public void showSameCityServiceFragment() {
        homepagerSamecityBtn.setChecked(true);
        homeViewpager.setCurrentItem(1);
        sameCityServiceFragment.reLoad();
        StatusBarCompat.setStatusBarColor(getWindow(), Color.WHITE, true);
    }

    @OnClick({R.id.homepager_samecity_btn, R.id.homepager_home_btn, R.id.homepager_mine_btn, R.id.homepager_tradinghall_btn})
    public void onClick(View view) {
        // Each case shows its page by index, reloads that page's fragment and sets the status bar.
        // Home and same-city get white with the true flag; trading hall and mine get #E9426D with
        // the false flag. The mine button maps to index 3, the green center page.
        switch (view.getId()) {
            case R.id.homepager_samecity_btn:
                homeViewpager.setCurrentItem(1);
                sameCityServiceFragment.reLoad();
                StatusBarCompat.setStatusBarColor(getWindow(), Color.WHITE, true);
                break;
            case R.id.homepager_home_btn:
                homeViewpager.setCurrentItem(0);
                homeFragment.reLoad();
                StatusBarCompat.setStatusBarColor(getWindow(), Color.WHITE, true);
                break;
            case R.id.homepager_tradinghall_btn:
                homeViewpager.setCurrentItem(2);
                tradingHallFragment.reLoad();
                StatusBarCompat.setStatusBarColor(getWindow(), Color.parseColor("#E9426D"), false);
                break;
            case R.id.homepager_mine_btn:
                homeViewpager.setCurrentItem(3);
                greenCenterFragment.reLoad();
                StatusBarCompat.setStatusBarColor(getWindow(), Color.parseColor("#E9426D"), false);
                break;
        }
    }

    /**
     * Asks the server for the latest version. On failure nothing happens. On success the dialog
     * appears only when the response code is 1, the version string is non-empty, and it orders
     * above the installed version name.
     */
    private void getNewVersion() {
        HttpServer httpServer = new HttpServer(this);
        httpServer.getNewVersion(new TypeReq(2), new GsonCallBack<VersionUpdateResp>() {
            @Override
            public void onSuccess(VersionUpdateResp versionUpdateResp) {
                if (versionUpdateResp.getCode() == 1) {
                    if (!TextUtils.isEmpty(versionUpdateResp.getData().getNum())) {
                        // The versions are compared part by part as numbers, a missing part
                        // counting as 0. For example, server "1.10" is newer than installed
                        // "1.9.5", so the dialog is shown. A part's suffix such as "-beta" is
                        // ignored.
                        String[] sNum = versionUpdateResp.getData().getNum().split("\\.");
                        String[] cNum = CommonUtil.getVersionName(HomePagerActivity.this).split("\\.");
                        int order = 0;
                        // The loop stops at the first part that differs, so later parts never
                        // matter. For server 2.0 against installed 2.0.0, the third part is 0 on
                        // both sides, order stays 0 and no dialog shows.
                        for (int i = 0; order == 0 && i < Math.max(sNum.length, cNum.length); i++) {
                            order = Long.compare(versionPart(sNum, i), versionPart(cNum, i));
                        }
                        if (order > 0) {
                            showVersionUpdateDialog(versionUpdateResp.getData().getLinkurl());
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpInfo httpInfo) {

            }
        });
    }

    /** The number the version part at i starts with; a missing part or one without digits is 0. */
    private static long versionPart(String[] parts, int i) {
        // The regex removes everything from the first non-digit on, so 5-beta gives 5, and rc1
        // gives an empty string and so 0. A digit run too long for a long makes Long.parseLong
        // throw NumberFormatException.
        String digits = i < parts.length ? parts[i].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /**
     * Only the right-hand button acts; the left one's callback is empty.
     */
    private void showVersionUpdateDialog(final String url) {
        MyDialog dialog = new MyDialog(this, "版本更新", "有新版本了，请及时更新", "取消", "更新", new MyDialog.OnClickCallBack() {
            @Override
            public void left() {
            }

            @Override
            public void right() {
                // An empty link leaves the right button with no effect instead of building a view
                // intent for an empty URI.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Opens the link in whatever app handles ACTION_VIEW for it; startActivity throws
                // ActivityNotFoundException when no app does.
                startActivity(intent);
            }
        });
        dialog.show();
    }
}
