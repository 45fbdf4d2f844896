/*
 * Wraps every subclass screen in one shared frame made of a toolbar, a content container and six
 * status panels (empty, no network, no message, no data, deleted video, empty search), and
 * switches between them. onCreate may apply the transparent theme, then calls getLayoutId through
 * the overridden setContentView, which embeds that layout in the frame; it then binds ButterKnife,
 * calls init and records the activity in the static mActivitys list. That list is shared by every
 * instance and drives the back-button home launch and the closeAllactivity methods. Camera capture
 * depends on call order: photograph stores a callback and a target file, requestPermissions runs
 * first, and onActivityResult later reads the stored values back.
 */
package com.prirevan.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.cx.commonlib.CommonUtil;
import com.cx.commonlib.PictureWatermark;
import com.welvovio.network_library.respons.BaseRespons;
import com.okhttplib.HttpInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply getLayoutId and init. onCreate calls init only after the frame is inflated and
 * ButterKnife is bound, so init can use both the base views and the bound fields.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Time in milliseconds of the last back press that showed the exit toast; onKeyDown measures
     * the double-press window from it.
     */
    private long exitTime;
    /**
     * When true, the back key needs two presses within 2000 ms to end the process; when false, one
     * press finishes only this activity.
     */
    private boolean isBackExit = false;
    /**
     * Holds the most recently built dialog; each showProgressDialog dismisses it before replacing
     * it.
     */
    private ACProgressFlower mProgressDialog;
    private View base_layout;
    /**
     * The subclass layout inside the container; every show*View method sets it visible or gone
     * against the status panels.
     */
    protected View content_layout;
    private FrameLayout container;

    protected Toolbar toolbar;
    protected LinearLayout toolbarBack;
    protected TextView tv_back;
    protected ImageView iv_back;
    protected ImageView iv_add;
    protected ImageView no_data_first_back;

    protected TextView toolbarTitle;
    protected TextView toolbarRight;
    protected RelativeLayout no_data_first;
    protected LinearLayout no_network_layout;
    protected RelativeLayout no_message_layout;
    protected RelativeLayout no_data_layout;
    protected RelativeLayout video_delete_layout;
    protected RelativeLayout search_nodata_layout;
    /**
     * Built once on first use and reused; only its text changes between calls.
     */
    private ACProgressFlower.Builder progressBuilder = null;
    /**
     * A single reused toast, so repeated showToast calls update one message instead of queuing
     * several.
     */
    private Toast toast;
    /**
     * Static and shared by all instances, newest first. A size of 1 means this is the only tracked
     * activity, which makes back navigation start the home action before finishing.
     */
    public static List<Activity> mActivitys;
    /**
     * True from onPause until the next onResume.
     */
    private boolean isPause = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies when the window is created.
        if (istransparentToolbar()) {
            setTheme(R.style.transparentTheme);
            statusLan();
            setToolBarVisible(false);
        }
        super.onCreate(savedInstanceState);
        // Passes through the overridden int setContentView below, which wraps the subclass layout
        // in the base frame.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        init();
        // Created lazily by the first activity and never reset.
        if (mActivitys == null) {
            mActivitys = new ArrayList<>();
        }
        // The contains check keeps duplicates out; inserting at index 0 keeps the newest activity
        // first.
        if (!mActivitys.contains(this)) {
            mActivitys.add(0, this);
        }
    }

    /**
     * Lets content draw under the status bar: Lollipop and later get a transparent status bar,
     * while KitKat gets the translucent-status window flag.
     */
    public void statusLan() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            // ORs the translucent flag into the existing window flags, so the flags already set
            // are kept.
            localLayoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setSystemUiVisibility replaces the flags set above rather than adding to them, so on
            // M and later the result is a fullscreen layout with dark status-bar icons.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Hides the action bar so that only the toolbar from the base layout is shown.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    // 默认沉铺状态栏
    protected boolean istransparentToolbar() {
        // Returns true by default, so every subclass gets the transparent theme unless it
        // overrides this to return false.
        return true;
    }

    /**
     * Layout resource of the subclass content; it is inflated into the base container, not used as
     * the root.
     */
    protected abstract int getLayoutId();

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Builds the shared frame and looks up every toolbar and panel view. The fields stay null
        // until this runs, which is why most helpers below check them for null.
        base_layout = LayoutInflater.from(this).inflate(R.layout.layout_base, null);
        toolbar = (Toolbar) base_layout.findViewById(R.id.toolbar);
        toolbarBack = (LinearLayout) base_layout.findViewById(R.id.toolbar_back);
        tv_back = (TextView) base_layout.findViewById(R.id.tv_back);
        iv_back = (ImageView) base_layout.findViewById(R.id.iv_back);
        iv_add = (ImageView) base_layout.findViewById(R.id.image_add);
        no_data_first_back = (ImageView) base_layout.findViewById(R.id.no_data_first_back);
        toolbarTitle = (TextView) base_layout.findViewById(R.id.toolbar_title);
        toolbarRight = (TextView) base_layout.findViewById(R.id.toolbar_right);
        no_data_first = (RelativeLayout) base_layout.findViewById(R.id.no_data_first);
        no_network_layout = (LinearLayout) base_layout.findViewById(R.id.no_network_layout);
        no_message_layout = (RelativeLayout) base_layout.findViewById(R.id.no_message_layout);
        no_data_layout = (RelativeLayout) base_layout
                .findViewById(R.id.no_data_layout);
        video_delete_layout = (RelativeLayout) base_layout.findViewById(R.id.video_delete_layout);
        search_nodata_layout = (RelativeLayout) base_layout.findViewById(R.id.search_nodata_layout);
        // Tapping the first empty panel or the no-network panel calls reLoad, which does nothing
        // unless a subclass overrides it.
        no_data_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reLoad();
            }
        });
        no_network_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reLoad();
            }
        });
        container = (FrameLayout) base_layout.findViewById(R.id.container);
        // The subclass layout is inflated without a parent and added to the container, filling it
        // in both directions.
        content_layout = LayoutInflater.from(this).inflate(layoutResID, null);
        container.addView(content_layout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If this is the only tracked activity, finishing it would leave nothing on
                // screen, so the home action is started first.
                if (mActivitys.size() == 1) {
                    startActivity(new Intent("prirevan.hhour.home"));
                }
                finish();
            }
        });

        // The back image on the first empty panel follows the same only-one-activity rule as the
        // toolbar back button.
        no_data_first_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivitys.size() == 1) {
                    startActivity(new Intent("prirevan.hhour.home"));
                }
                finish();
            }
        });
        // Calls the View overload rather than the int overload, so this override does not recurse.
        setContentView(base_layout);
    }

    /**
     * Hook for subclasses; the empty and no-network panels call it when tapped.
     */
    protected void reLoad() {
    }

    /**
     * Called once from onCreate, after the views are inflated and bound.
     */
    protected abstract void init();

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    /**
     * Lets callers check whether the activity is in the background before updating the UI.
     */
    public boolean isPause(){
        return isPause;
    }

    /**
     * Dismisses any current dialog first, so at most one is shown. Nothing is shown while the
     * activity is finishing, and a touch outside the dialog cancels it.
     */
    public void showProgressDialog(String message) {
        dismissProgressDialog();
        if (!this.isFinishing()) {
            if (null == progressBuilder) {
                progressBuilder = new ACProgressFlower.Builder(this)
                        .direction(100)
                        .themeColor(Color.WHITE)
                        .fadeColor(Color.DKGRAY);
            }
            progressBuilder.text(message);
            mProgressDialog = progressBuilder.build();
            mProgressDialog.setCanceledOnTouchOutside(true);
            mProgressDialog.show();
        }
    }

    /**
     * Same as the message version, with the builder text set to an empty string.
     */
    public void showProgressDialog() {
        dismissProgressDialog();
        if (!this.isFinishing()) {
            if (null == progressBuilder) {
                progressBuilder = new ACProgressFlower.Builder(this)
                        .direction(100)
                        .themeColor(Color.WHITE)
                        .fadeColor(Color.DKGRAY);
            }
            progressBuilder.text("");
            mProgressDialog = progressBuilder.build();
            mProgressDialog.setCanceledOnTouchOutside(true);
            mProgressDialog.show();
        }
    }

    /**
     * Only dismisses while the activity is not finishing; the finishing case is handled in
     * onDestroy.
     */
    public void dismissProgressDialog() {
        if (mProgressDialog != null && !this.isFinishing()) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }


    /**
     * type is 1 for a watermarked photo path and 2 for a recorded video path, as passed by
     * onActivityResult.
     */
    public interface PhotographCallBack {
        public void onPhotoPath(String filePath, int type);
    }

    public void showRightView() {
        toolbarRight.setVisibility(View.VISIBLE);
    }

    /**
     * Makes the right-hand image visible as a side effect before returning it.
     */
    public ImageView getRightImage() {
        iv_add.setVisibility(View.VISIBLE);
        return iv_add;
    }

    public void setRightTextView(CharSequence text) {
        toolbarRight.setText(text);
        toolbarRight.setVisibility(View.VISIBLE);
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden back button takes no space in the toolbar.
     */
    public void setBackBtnVisible(boolean visibility) {
        if (toolbarBack != null) {
            if (visibility) {
                toolbarBack.setVisibility(View.VISIBLE);
            } else {
                toolbarBack.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the text label, so the back button shows only the new image.
     */
    public void setBackBtnDrawable(int res) {
        if (iv_back != null) {
            tv_back.setVisibility(View.GONE);
            iv_back.setImageResource(res);
        }
    }

    public LinearLayout getToolbarBack() {
        return toolbarBack;
    }

    /**
     * Sets the toolbar background, not the back button's, just as setToolBarColor and
     * setToolBarRes do.
     */
    public void setBackBtnBack(int res) {
        if (toolbar != null) {
            toolbar.setBackgroundResource(res);
        }
    }

    public void setToolBarVisible(boolean visibility) {
        if (toolbar != null) {
            if (visibility) {
                toolbar.setVisibility(View.VISIBLE);
            } else {
                toolbar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The value goes to setBackgroundResource, so it must be a drawable or color resource id, not
     * a raw color value.
     */
    public void setToolBarColor(int color) {
        if (toolbar != null) {
            toolbar.setBackgroundResource(color);
        }
    }

    public void setToolBarRes(int res) {
        if (toolbar != null) {
            toolbar.setBackgroundResource(res);
        }
    }

    /**
     * Puts the screen back to the content view and closes the dialog. When the response code
     * equals 10, it shows the response message and starts the activity for the action in this
     * method. Subclasses that override it need to call super to keep this.
     */
    public void httpOnSuccess(final BaseRespons response) {
        showLoadingView();
        dismissProgressDialog();
        if (response.getCode() == 10) {
            showToast(response.getMsg());
            startActivity(new Intent("com.talvedex.login"));
        }
    }

    /**
     * Only closes the dialog; the panels are left as they are.
     */
    public void httpOnFailure(HttpInfo info) {
        dismissProgressDialog();
    }

    public TextView getRightBtn() {
        return toolbarRight;
    }

    @Override
    public void setTitle(CharSequence title) {
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }

    /**
     * Resolves the string resource, then uses the single shared toast.
     */
    public void showToast(int text) {
        showToast(getString(text));
    }

    public void showToast(String text) {
        // The toast is created with the first text only; later calls just replace its text and
        // show it again.
        if (toast == null) {
            toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        }
        toast.setText(text);
        toast.show();
    }

    /**
     * Makes the content visible and hides all six status panels. Each show*View method makes
     * exactly one of these seven views visible, so adding a panel means updating every one of
     * them.
     */
    public void showLoadingView() {
        if (video_delete_layout != null) {
            video_delete_layout.setVisibility(View.GONE);
        }
        if (no_data_first != null) {
            no_data_first.setVisibility(View.GONE);
        }
        if (no_network_layout != null) {
            no_network_layout.setVisibility(View.GONE);
        }
        if (no_message_layout != null) {
            no_message_layout.setVisibility(View.GONE);
        }
        if (content_layout != null) {
            content_layout.setVisibility(View.VISIBLE);
        }
        if (no_data_layout != null) {
            no_data_layout.setVisibility(View.GONE);
        }
        if (search_nodata_layout != null) {
            search_nodata_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the first empty panel. The back image is only ever made visible here: passing false
     * leaves it in whatever state it was already in.
     */
    public void showNoDataFisrtView(boolean isShowBack) {
        if (video_delete_layout != null) {
            video_delete_layout.setVisibility(View.GONE);
        }
        if (no_data_first != null) {
            no_data_first.setVisibility(View.VISIBLE);
        }
        if (no_data_first_back != null) {
            if (isShowBack) {
                no_data_first_back.setVisibility(View.VISIBLE);
            }
        }
        if (no_network_layout != null) {
            no_network_layout.setVisibility(View.GONE);
        }
        if (no_message_layout != null) {
            no_message_layout.setVisibility(View.GONE);
        }
        if (content_layout != null) {
            content_layout.setVisibility(View.GONE);
        }
        if (no_data_layout != null) {
            no_data_layout.setVisibility(View.GONE);
        }
        if (search_nodata_layout != null) {
            search_nodata_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the no-network panel, whose tap handler calls reLoad.
     */
    public void showNoNetWorkView() {
        if (video_delete_layout != null) {
            video_delete_layout.setVisibility(View.GONE);
        }
        if (no_data_first != null) {
            no_data_first.setVisibility(View.GONE);
        }
        if (no_network_layout != null) {
            no_network_layout.setVisibility(View.VISIBLE);
        }
        if (no_message_layout != null) {
            no_message_layout.setVisibility(View.GONE);
        }
        if (content_layout != null) {
            content_layout.setVisibility(View.GONE);
        }
        if (no_data_layout != null) {
            no_data_layout.setVisibility(View.GONE);
        }
        if (search_nodata_layout != null) {
            search_nodata_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the no-message panel and hides the content and the other panels.
     */
    public void showNoMessageView() {
        if (video_delete_layout != null) {
            video_delete_layout.setVisibility(View.GONE);
        }
        if (no_data_first != null) {
            no_data_first.setVisibility(View.GONE);
        }
        if (no_network_layout != null) {
            no_network_layout.setVisibility(View.GONE);
        }
        if (no_message_layout != null) {
            no_message_layout.setVisibility(View.VISIBLE);
        }
        if (content_layout != null) {
            content_layout.setVisibility(View.GONE);
        }
        if (no_data_layout != null) {
            no_data_layout.setVisibility(View.GONE);
        }
        if (search_nodata_layout != null) {
            search_nodata_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the no-data panel; unlike the first empty panel, it has no tap handler set here.
     */
    public void showNoDataView() {
        if (video_delete_layout != null) {
            video_delete_layout.setVisibility(View.GONE);
        }
        if (no_data_first != null) {
            no_data_first.setVisibility(View.GONE);
        }
        if (no_network_layout != null) {
            no_network_layout.setVisibility(View.GONE);
        }
        if (no_message_layout != null) {
            no_message_layout.setVisibility(View.GONE);
        }
        if (content_layout != null) {
            content_layout.setVisibility(View.GONE);
        }
        if (no_data_layout != null) {
            no_data_layout.setVisibility(View.VISIBLE);
        }
        if (search_nodata_layout != null) {
            search_nodata_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Has no null check, so it must not be called before setContentView has run.
     */
    protected void hideToolbar() {
        toolbar.setVisibility(View.GONE);
    }


    /**
     * Shows the deleted-video panel and hides the content and the other panels.
     */
    public void showVideoDeleteView() {
        if (video_delete_layout != null) {
            video_delete_layout.setVisibility(View.VISIBLE);
        }
        if (no_data_first != null) {
            no_data_first.setVisibility(View.GONE);
        }
        if (no_network_layout != null) {
            no_network_layout.setVisibility(View.GONE);
        }
        if (no_message_layout != null) {
            no_message_layout.setVisibility(View.GONE);
        }
        if (content_layout != null) {
            content_layout.setVisibility(View.GONE);
        }
        if (no_data_layout != null) {
            no_data_layout.setVisibility(View.GONE);
        }
        if (search_nodata_layout != null) {
            search_nodata_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the empty-search panel and hides the content and the other panels.
     */
    public void showSearchNoDataView() {
        if (search_nodata_layout != null) {
            search_nodata_layout.setVisibility(View.VISIBLE);
        }
        if (video_delete_layout != null) {
            video_delete_layout.setVisibility(View.GONE);
        }
        if (no_data_first != null) {
            no_data_first.setVisibility(View.GONE);
        }
        if (no_network_layout != null) {
            no_network_layout.setVisibility(View.GONE);
        }
        if (no_message_layout != null) {
            no_message_layout.setVisibility(View.GONE);
        }
        if (content_layout != null) {
            content_layout.setVisibility(View.GONE);
        }
        if (no_data_layout != null) {
            no_data_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Finishes every tracked activity, including this one. Entries are removed later in each
     * onDestroy, not inside this loop.
     */
    public void closeAllactivity() {
        for (Activity act : mActivitys) {
            act.finish();
        }
    }

    /**
     * Spares only the given instance; Activity equality is identity.
     */
    public void closeAllactivity(Activity currentActivity) {
        for (Activity act : mActivitys) {
            if (!act.equals(currentActivity)) {
                act.finish();
            }
        }
    }

    /**
     * Spares every activity whose runtime class is exactly the one given; instances of its
     * subclasses are still finished.
     */
    public void closeAllactivity(Class currentActivity) {
        for (Activity act : mActivitys) {
            if (!act.getClass().equals(currentActivity)) {
                act.finish();
            }
        }
    }


    @Override
    protected void onDestroy() {
        // dismissProgressDialog skips a finishing activity, so a dialog still showing is closed here.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
        // Unbinding happens after super.onDestroy; the removal below keeps the shared list and its
        // size checks current.
        ButterKnife.unbind(this);
        mActivitys.remove(this);
    }


    /**
     * Turns on the double-press-to-exit behaviour in onKeyDown.
     */
    public void setBackExit(boolean backExit) {
        this.isBackExit = backExit;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回到首页
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 5000 ms shows the toast and records 5000. A press at 6500 ms is
            // 1500 ms later, so System.exit ends the process. A press at 7200 ms instead would be
            // 2200 ms later, so it shows the toast again and records 7200.
            if (isBackExit) {
                if (System.currentTimeMillis() - exitTime > 2000) {
                    Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                } else {
                    System.exit(0);
                }
                return true;
            } else {
                // Without back-exit, back simply finishes and consumes the event; the home launch
                // is done only by the branch below and by the toolbar buttons.
                finish();
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK && mActivitys.size() == 1) {
            startActivity(new Intent("prirevan.hhour.home"));
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These request codes tell photo results apart from video results in onActivityResult.
     */
    private final int CAMERA_REQUEST_CODE = 100;
    private final int CAMERA_VIDEO_REQUEST_CODE = 101;
    /**
     * Set by photograph and read back in onActivityResult. A second photograph call before the
     * result arrives replaces both.
     */
    private PhotographCallBack photographCallBack;
    private File mFilePath;

    /**
     * Type 1 captures a photo and any other value records a video. Camera and both storage
     * permissions are requested first, and the capture starts only from onSuccess. The target is a
     * file named by the current milliseconds, such as photo/<millis>.jpg under external storage.
     */
    public void photograph(final PhotographCallBack callBack, final int type) {
        requestPermissions(new PermissionsCallback() {
            @Override
            public void onSuccess() {
                photographCallBack = callBack;
                String providerName = CommonUtil.getPackageName(BaseActivity.this);
                if (type == 1) {
                    // 相机回调设置保存地址
                    mFilePath = new File(Environment.getExternalStorageDirectory()
                            .getAbsolutePath() + "/photo/" + System.currentTimeMillis() + ".jpg");
                } else {
                    // 录像回调设置保存地址
                    mFilePath = new File(Environment.getExternalStorageDirectory()
                            .getAbsolutePath() + "/video/" + System.currentTimeMillis() + ".mp4");
                }
                // Creates the photo or video folder if it is missing; the return value is ignored.
                mFilePath.getParentFile().mkdirs();
                // Turns the file into a content uri the camera app can write to. The authority is
                // the string returned by CommonUtil.getPackageName, which must match the provider
                // declared for the app.
                Uri uri = FileProvider.getUriForFile(BaseActivity.this, providerName, mFilePath);
                if (mFilePath != null) {
                    if (type == 1) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivityForResult(intent, CAMERA_REQUEST_CODE);
                    } else {
                        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivityForResult(intent, CAMERA_VIDEO_REQUEST_CODE);
                    }
                }
            }

            @Override
            public void onFailuer() {
                // 提示开启相机权限
                showToast(getString(R.string.please_open_camera_permissions));
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // 拍照
    public void photograph(final PhotographCallBack callBack) {
        // Uses type 1, so it always takes a photo.
        photograph(callBack, 1);
    }

    // 相机回调返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled or failed results, and results that arrive when no callback has been
        // stored.
        if (resultCode == RESULT_OK && photographCallBack != null) {
            if (requestCode == CAMERA_REQUEST_CODE) {//拍照返回
                // The photo path is passed through PictureWatermark.saveImageNot, and the path it
                // returns goes to the callback with type 1.
                String waterFilePath = PictureWatermark.saveImageNot(mFilePath.getPath());
                photographCallBack.onPhotoPath(waterFilePath, 1);
            } else if (requestCode == CAMERA_VIDEO_REQUEST_CODE) {//录制视频返回
                // For video, mFilePath is not used. The path comes from the uri the camera app
                // returns, looked up through its DATA column, with the uri's own path used when
                // the query gives no cursor.
                Uri mVideoUri = data.getData();
                String[] proj = { MediaStore.Images.Media.DATA };
                Cursor cursor = managedQuery( mVideoUri,
                        proj,     // Which columns to return
                        null,       // WHERE clause; which rows to return (all rows)
                        null,       // WHERE clause selection arguments (none)
                        null);     // Order-by clause (ascending by name)


                String mCurrentVideoPath="";
                if (cursor!=null){
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    // Reads the first row only; a single row is expected for one captured video.
                    cursor.moveToFirst();
                    mCurrentVideoPath = cursor.getString(column_index);
                }else{
                    mCurrentVideoPath = mVideoUri.getPath();
                }
                photographCallBack.onPhotoPath(mCurrentVideoPath, 2);

            }
            // Logs mFilePath for both photo and video results.
            Log.d("onActivityResult", mFilePath.getPath());
        }
    }

    /**
     * Request code that matches this class's permission request in onRequestPermissionsResult.
     */
    private final int REQUEST_PERMISSION = 1001;
    private PermissionsCallback permissionsCallback;
    /**
     * permissionLength is the number requested and isPermissionNumber the number granted so far;
     * onSuccess fires when the two are equal. Example: three requested with one already granted
     * gives a count of 1, and two later grants bring it to 3.
     */
    private int permissionLength;
    private int isPermissionNumber = 0;

    //动态权限申请
    public void requestPermissions(PermissionsCallback callback, String... permissions) {
        permissionsCallback = callback;
        permissionLength = permissions.length;
        isPermissionNumber = 0;
        List<String> deniedPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // 添加没有授权的权限进list
                deniedPermissionList.add(permission);
            } else {
                isPermissionNumber++;
            }
        }
        // 申请权限
        if (!deniedPermissionList.isEmpty()) {
            // 申请没有授权的权限
            ActivityCompat.requestPermissions(this, deniedPermissionList.toArray(new String[deniedPermissionList.size()]), REQUEST_PERMISSION);
        }
        // Fires synchronously when nothing had to be requested. With an empty permission list, 0
        // >= 0 holds, so onSuccess runs at once.
        if (isPermissionNumber >= permissionLength && callback != null) {
            callback.onSuccess();
        }
    }

    //动态权限申请返回
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            if (grantResults.length <= 0) {
                if (permissionsCallback != null) {
                    permissionsCallback.onFailuer();
                }
            } else {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        //权限已授予
                        isPermissionNumber++;
                        // Uses == so that onSuccess fires only once, at the moment the count
                        // reaches the requested total.
                        if (isPermissionNumber == permissionLength && permissionsCallback != null) {
                            permissionsCallback.onSuccess();
                        }
                    } else {
                        //权限被拒绝
                        if (permissionsCallback != null) {
                            permissionsCallback.onFailuer();
                        }
                    }
                }
            }
        }
    }

    /**
     * Null-safe visibility setter for views that may not exist in a given layout.
     */
    public void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Adds the fragment to the same container that holds content_layout. commitAllowingStateLoss
     * lets the commit go through even after the state has been saved, in which case the change can
     * be lost on restore.
     */
    protected void addRootFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, fragment, tag);
        transaction.commitAllowingStateLoss();
    }
}
