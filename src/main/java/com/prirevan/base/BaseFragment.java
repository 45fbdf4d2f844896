/*
 * Base Android fragment that places each subclass layout inside a shared frame, which also holds a
 * hidden toolbar and five placeholder views: first-time empty, no network, no messages, no data
 * and empty search results. onCreateView builds this frame, inserts the subclass content, binds
 * views and then calls init. The show*View methods switch which single view is visible. The
 * fragment also keeps one reusable toast and progress dialog and reacts to HTTP results from the
 * network layer. It runs a runtime permission request whose granted count is shared between
 * requestPermission and onRequestPermissionsResult until PermissionsCallback is told the outcome.
 */
package com.prirevan.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.welvovio.network_library.respons.BaseRespons;
import com.okhttplib.HttpInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends Fragment {

    /**
     * Root of the inflated base layout; ButterKnife binds the fragment's fields against it, so
     * views inside the inserted content resolve too.
     */
    private View mView;
    /**
     * Placeholder views are found in onCreateView and stay null before it runs, which is why every
     * show*View method null-checks them.
     */
    protected LinearLayout no_network_layout;
    protected RelativeLayout no_message_layout;
    protected RelativeLayout no_data_layout;
    protected View content_layout;
    protected RelativeLayout no_data_first;
    protected RelativeLayout search_nodata_layout;
    private Toolbar toolbar;
    /**
     * Created on the first showToast and reused afterwards, so a new message replaces the text of
     * this one toast instead of queueing another.
     */
    private Toast toast;
    private ACProgressFlower.Builder progressBuilder = null;
    /**
     * Holds the dialog built by the last showProgressDialog so that dismissProgressDialog can
     * close it later.
     */
    private ACProgressFlower mProgressDialog;

    /**
     * 请求权限 code
     */
    private final int REQUEST_PERMISSION = 1001;

    /**
     * 已获得的权限数量
     */
    private int isPermissionNumber = 0;
    /**
     * State shared between requestPermission and onRequestPermissionsResult: the callback, the
     * number of requested permissions and the count granted so far. A new request overwrites all
     * three.
     */
    private PermissionsCallback permissionsCallback;
    private int permissionLength;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base layout supplies the toolbar, the placeholders and the container for the
        // subclass content; attachToRoot is false because the fragment manager attaches the
        // returned view.
        mView = inflater.inflate(R.layout.layout_base, container,
                false);
        no_network_layout = (LinearLayout) mView
                .findViewById(R.id.no_network_layout);
        no_message_layout = (RelativeLayout) mView
                .findViewById(R.id.no_message_layout);
        no_data_layout = (RelativeLayout) mView
                .findViewById(R.id.no_data_layout);
        no_data_first = (RelativeLayout) mView
                .findViewById(R.id.no_data_first);
        search_nodata_layout = (RelativeLayout) mView
                .findViewById(R.id.search_nodata_layout);
        // Only the no-network and first-time empty views retry on click; the other placeholders
        // get no listener.
        no_network_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                reLoad();
            }
        });

        no_data_first.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                reLoad();
            }
        });

        toolbar = (Toolbar) mView.findViewById(R.id.toolbar);
        // The shared toolbar starts hidden, and nothing in this class shows it again.
        toolbar.setVisibility(View.GONE);
        FrameLayout frameLayout = (FrameLayout) mView
                .findViewById(R.id.container);
        // Inflated with a null root, so the subclass root's own layout params are dropped and
        // replaced by the MATCH_PARENT ones below.
        content_layout = inflater.inflate(getLayoutId(), null);
        frameLayout.addView(content_layout, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Binding happens after the content is added, and init runs after binding so subclasses
        // can use their bound views there.
        ButterKnife.bind(BaseFragment.this, mView);
        init();
        return mView;
    }

    /**
     * Subclasses return the layout resource to place in the container.
     */
    protected abstract int getLayoutId();

    /**
     * Called once per onCreateView, after views are bound and before the view is returned.
     */
    protected abstract void init();

    /**
     * Target of the retry clicks; does nothing unless overridden.
     */
    protected void reLoad() {

    }

    /**
     * Public no-op hook for subclasses to override; this class never calls it.
     */
    public void onTabChanged(){

    }

    /**
     * 加载显示文字
     *
     * @param msg 需要显示的文字
     */
    public void showToast(int msg) {
        // Resolves the string resource id, then goes through the shared toast.
        showToast(getString(msg));
    }

    /**
     * 加载显示文字
     *
     * @param msg 需要显示的文字
     */
    public void showToast(String msg) {
        if (toast == null) {
            // The toast keeps the activity context it was first made with.
            toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
        }
        toast.setText(msg);
        toast.show();
    }

    /**
     * 显示加载进度
     */
    public void showProgressDialog(String msg) {
        // Any tracked dialog is closed first, so at most one of them is showing.
        dismissProgressDialog();
        // When the fragment is detached or its activity is finishing, no dialog is built and the
        // call does nothing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            progressBuilder = new ACProgressFlower.Builder(getActivity());
            progressBuilder.direction(100);
            progressBuilder.themeColor(Color.WHITE);
            progressBuilder.fadeColor(Color.DKGRAY);
            progressBuilder.text(msg);
            mProgressDialog = progressBuilder.build();
            // Tapping outside closes the dialog, so callers cannot rely on it staying up until
            // dismissProgressDialog.
            mProgressDialog.setCanceledOnTouchOutside(true);
            mProgressDialog.show();
        }
    }

    /**
     * 显示加载进度
     */
    public void showProgressDialog() {
        // Same steps as the overload above, but with an empty message.
        dismissProgressDialog();
        if (getActivity() != null && !getActivity().isFinishing()) {
            progressBuilder = new ACProgressFlower.Builder(getActivity());
            progressBuilder.direction(100);
            progressBuilder.themeColor(Color.WHITE);
            progressBuilder.fadeColor(Color.DKGRAY);
            progressBuilder.text("");
            mProgressDialog = progressBuilder.build();
            mProgressDialog.setCanceledOnTouchOutside(true);
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        // If the activity is gone or finishing, the dialog is left as it is rather than dismissed.
        if (mProgressDialog != null && getActivity() != null && !getActivity().isFinishing()) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }

    /**
     * 显示正常Layout
     */
    public void showLoadingView() {
        // Each show*View method makes exactly one of the six views visible and hides the rest, so
        // the last call wins. This one shows the content and involves no loading indicator.
        if (no_data_first != null)
            no_data_first.setVisibility(View.GONE);

        if (no_network_layout != null)
            no_network_layout.setVisibility(View.GONE);

        if (no_message_layout != null)
            no_message_layout.setVisibility(View.GONE);

        if (content_layout != null)
            content_layout.setVisibility(View.VISIBLE);

        if (no_data_layout != null)
            no_data_layout.setVisibility(View.GONE);

        if (search_nodata_layout != null) {
            search_nodata_layout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示无可用数据首次出现Layout 没有搜索
     */
    public void showNoDataFisrtView() {
        // The first-time empty view is one of the two that call reLoad when tapped.
        if (no_data_first != null)
            no_data_first.setVisibility(View.VISIBLE);

        if (no_network_layout != null)
            no_network_layout.setVisibility(View.GONE);

        if (no_message_layout != null)
            no_message_layout.setVisibility(View.GONE);

        if (content_layout != null)
            content_layout.setVisibility(View.GONE);

        if (no_data_layout != null)
            no_data_layout.setVisibility(View.GONE);

        if (search_nodata_layout != null) {
            search_nodata_layout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示无网络Layout
     */
    public void showNoNetWorkView() {
        // The no-network view retries through reLoad when tapped.
        if (no_data_first != null)
            no_data_first.setVisibility(View.GONE);

        if (no_network_layout != null)
            no_network_layout.setVisibility(View.VISIBLE);

        if (no_message_layout != null)
            no_message_layout.setVisibility(View.GONE);

        if (content_layout != null)
            content_layout.setVisibility(View.GONE);

        if (no_data_layout != null)
            no_data_layout.setVisibility(View.GONE);

        if (search_nodata_layout != null) {
            search_nodata_layout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示无消息Layout
     */
    public void showNoMessageView() {
        if (no_data_first != null)
            no_data_first.setVisibility(View.GONE);

        if (no_network_layout != null)
            no_network_layout.setVisibility(View.GONE);

        if (no_message_layout != null)
            no_message_layout.setVisibility(View.VISIBLE);

        if (content_layout != null)
            content_layout.setVisibility(View.GONE);

        if (no_data_layout != null)
            no_data_layout.setVisibility(View.GONE);

        if (search_nodata_layout != null) {
            search_nodata_layout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示无数据Layout
     */
    public void showNoDataView() {
        if (no_data_first != null)
            no_data_first.setVisibility(View.GONE);

        if (no_network_layout != null)
            no_network_layout.setVisibility(View.GONE);

        if (no_message_layout != null)
            no_message_layout.setVisibility(View.GONE);

        if (content_layout != null)
            content_layout.setVisibility(View.GONE);

        if (no_data_layout != null)
            no_data_layout.setVisibility(View.VISIBLE);

        if (search_nodata_layout != null) {
            search_nodata_layout.setVisibility(View.GONE);
        }
    }

    /**
     * 搜索时无数据
     */
    public void showSearchNoDataView() {
        // Sets the search placeholder first, but the end state follows the same rule: only this
        // one view is visible.
        if (search_nodata_layout != null)
            search_nodata_layout.setVisibility(View.VISIBLE);

        if (no_data_first != null)
            no_data_first.setVisibility(View.GONE);

        if (no_network_layout != null)
            no_network_layout.setVisibility(View.GONE);

        if (no_message_layout != null)
            no_message_layout.setVisibility(View.GONE);

        if (content_layout != null)
            content_layout.setVisibility(View.GONE);

        if (no_data_layout != null)
            no_data_layout.setVisibility(View.GONE);
    }

    /**
     * Failure only closes the progress dialog and leaves the visible placeholder or content
     * unchanged; overriding methods can pick a view.
     */
    public void httpOnFailure(HttpInfo info) {
        dismissProgressDialog();
    }

    /**
     * Every success response first closes the dialog and shows the content, whatever its code.
     */
    public void httpOnSuccess(BaseRespons respons) {
        dismissProgressDialog();
        showLoadingView();
        // code 10: 跳转登录
        if (respons.getCode() == 10) {
            // The server message is shown and an implicit intent with that action is started; the
            // fragment stays on its content view.
            showToast(respons.getMsg());
            startActivity(new Intent("com.talvedex.login"));
        }
    }

    /**
     * 动态申请权限
     */
    public void requestPermission(PermissionsCallback permissionsCallback, String... permissions) {
        // Counts the permissions already granted, requests only the rest in one system call, and
        // reports success at once when none are missing. For example, with three permissions of
        // which one is granted, the count is 1 and two are requested.
        this.permissionsCallback = permissionsCallback;
        permissionLength = permissions.length;
        isPermissionNumber = 0;
        List<String> mPermissionList = new ArrayList<>();
        // With zero permissions nothing is requested, and onSuccess fires because 0 >= 0.
        for (int i = 0; i < permissionLength; i++) {
            String permission = permissions[i];
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                //检查是否有这个权限
                mPermissionList.add(permission);
            } else {
                isPermissionNumber++;
            }
        }

        if (!mPermissionList.isEmpty()) {
            //只最后最后一个参数对应你的权限申请的回调接口参数
            requestPermissions(mPermissionList.toArray(new String[mPermissionList.size()]), REQUEST_PERMISSION);
        }
        // A full count is reached here only when nothing was requested; otherwise the outcome
        // arrives later through onRequestPermissionsResult.
        if (isPermissionNumber >= permissionLength) {
            if (permissionsCallback != null) {
                permissionsCallback.onSuccess();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results carrying REQUEST_PERMISSION are handled; other request codes go only to
        // super.
        switch (requestCode) {
            case REQUEST_PERMISSION:
                // An empty result array counts as refusal, and a single denial fails the whole
                // request.
                boolean granted = grantResults.length > 0;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                    }
                }
                if (granted) {
                    //同意权限
                    isPermissionNumber += grantResults.length;
                    if (isPermissionNumber == permissionLength) {
                        if (permissionsCallback != null) {
                            permissionsCallback.onSuccess();
                        }
                    }
                } else {
                    if (permissionsCallback != null) {
                        // A refusal calls onFailuer once without saying which permission was
                        // denied.
                        permissionsCallback.onFailuer();
                    }
                }
                break;

        }
    }

}
