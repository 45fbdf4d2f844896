/*
 * Screen that shows the server's head pendants in a grid and lets the user pick one. init reads
 * the stored token, connects the adapter to the shared mData list, then requests the list. A list
 * reply refills mData and notifies the adapter. A tap sends the chosen pendant's decorate_url with
 * the token; on code 1 it stores that url through SharedPreferencesUtil and closes the screen.
 */
package com.talvedex.transit.activitys;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cx.commonlib.PictureUtil;
import com.prirevan.base.BaseActivity;
import com.welvovio.network_library.GsonCallBack;
import com.welvovio.network_library.HttpServer;
import com.welvovio.network_library.bean.HeadDecorateBean;
import com.welvovio.network_library.request.ModifyHeadDecorateReq;
import com.welvovio.network_library.respons.HeadDecorateResp;
import com.welvovio.network_library.respons.ModifyHeadDecorateResp;
import com.okhttplib.HttpInfo;
import com.talvedex.transit.R;
import com.talvedex.transit.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改头饰: the server's pendants in a grid; a tap sets that pendant on the server and stores it.
 */
public class HeadDecorateActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Filled by this activity's ViewBinder, which nulls it again on unbind.
     */
    @Bind(R.id.head_decorate_gridview)
    GridView headDecorateGridview;

    /**
     * Shared with the adapter, which reads it directly. It stays the same list object throughout,
     * so a refill uses clear and addAll.
     */
    private List<HeadDecorateBean> mData;
    private HeadDecorateAdapter mAdapter;
    /**
     * Read once in init and sent with both requests.
     */
    private String token;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_head_decorate;
    }

    @Override
    protected void init() {
        setTitle("修改头饰");
        token = SharedPreferencesUtil.getInstance(this).getToken();
        mData = new ArrayList<>();
        mAdapter = new HeadDecorateAdapter();
        headDecorateGridview.setAdapter(mAdapter);
        headDecorateGridview.setOnItemClickListener(this);
        // Requested after the adapter is set, so the reply's notifyDataSetChanged reaches the
        // grid.
        reqHeadDecorateList();
    }

    /**
     * 头饰列表
     */
    private void reqHeadDecorateList() {
        showProgressDialog();
        new HttpServer(this).reqHeadDecorateList(token, new GsonCallBack<HeadDecorateResp>() {
            @Override
            public void onSuccess(HeadDecorateResp resp) {
                httpOnSuccess(resp);
                // Code 1 replaces the whole list. Any other code keeps the old items and shows the
                // server's message.
                if (resp.getCode() == 1) {
                    mData.clear();
                    mData.addAll(resp.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    showToast(resp.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                // On a network failure the dialog is dismissed here and a generic error is shown.
                dismissProgressDialog();
                showToast(R.string.unknown_error);
            }
        });
    }

    /**
     * 修改头饰: on code 1 the pendant is stored (mine shows it) and the screen closes.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Read into a final local, so the callback saves exactly the url that was sent.
        final String url = mData.get(position).getDecorate_url();
        showProgressDialog();
        new HttpServer(this).modifyHeadDecorate(new ModifyHeadDecorateReq(token, url), new GsonCallBack<ModifyHeadDecorateResp>() {
            @Override
            public void onSuccess(ModifyHeadDecorateResp resp) {
                httpOnSuccess(resp);
                // The server's message is shown for every reply code; only code 1 saves and
                // closes.
                showToast(resp.getMsg());
                if (resp.getCode() == 1) {
                    // Saved locally only after the server accepted it, so the stored pendant
                    // matches the server's.
                    SharedPreferencesUtil.getInstance(HeadDecorateActivity.this).saveHeadDecorate(url);
                    finish();
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(R.string.unknown_error);
            }
        });
    }

    /**
     * 头饰网格的适配器: image and name of each pendant.
     */
    class HeadDecorateAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Counts mData at each call, so the grid follows every refill once it is notified.
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A cell is inflated only when there is no recycled one. The holder is kept in the
            // view's tag, so recycled cells skip the view lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(HeadDecorateActivity.this).inflate(R.layout.item_head_decorate, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The image is loaded from the same decorate_url that a tap sends to the server.
            PictureUtil.loadImage(mData.get(position).getDecorate_url(), HeadDecorateActivity.this, holder.itemHeadDecorateIv);
            holder.itemHeadDecorateNameTv.setText(mData.get(position).getName());
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.item_head_decorate_iv)
            ImageView itemHeadDecorateIv;
            @Bind(R.id.item_head_decorate_name_tv)
            TextView itemHeadDecorateNameTv;

            ViewHolder(View view) {
                // Fills both fields through the holder's ViewBinder.
                ButterKnife.bind(this, view);
            }
        }
    }
}
