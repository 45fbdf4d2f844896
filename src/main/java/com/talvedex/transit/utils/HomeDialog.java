/*
 * Shows a centred promotional dialog in one of two variants, chosen by the int passed to show().
 * getView() fills the image and the two button texts from that value. The confirm text closes the
 * dialog and calls onOpen with the same value. The decline text and the close icon only close it.
 * Like the share sheet, each show() call creates a new Dialog in mdialog, and the listeners read
 * that field when they are clicked.
 */
package com.talvedex.transit.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvedex.transit.R;

public class HomeDialog {
    private Context context;
    private Dialog mdialog;
    private OnCallBack onCallBack;

    public interface OnCallBack {
        /**
         * Receives the same type given to show(), so one listener can tell which variant was
         * confirmed.
         */
        void onOpen(int type);

    }

    public HomeDialog(Context context, OnCallBack listener) {
        this.onCallBack = listener;
        this.context = context;
    }

    public void show(final int type) {
        mdialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        mdialog.setContentView(getView(type));
        Window window = mdialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Wrap-content size with centre gravity keeps the dialog only as large as its layout,
        // floating in the middle of the screen.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Outside taps are ignored, so the layout's buttons and close icon are the in-layout ways
        // to dismiss it.
        mdialog.setCanceledOnTouchOutside(false);
        mdialog.show();

    }

    private View getView(final int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_red_packet, null);
        ImageView deleteIv = (ImageView) view.findViewById(R.id.red_packet_delete_iv);
        ImageView redPacketIv = (ImageView) view.findViewById(R.id.red_packet_iv);
        TextView openingTv = (TextView) view.findViewById(R.id.red_packet_opening_tv);
        TextView noOpeningTv = (TextView) view.findViewById(R.id.red_packet_noopening_tv);
        // Only exactly 1 selects the first text and image set; every other value, including 0 and
        // negatives, takes the else branch with the home_abonus image.
        if (type == 1) {
            openingTv.setText("立即开通");
            noOpeningTv.setText("暂不开通");
            redPacketIv.setImageResource(R.mipmap.red_packet);
        } else {
            openingTv.setText("立即领取");
            noOpeningTv.setText("暂不领取");
            redPacketIv.setImageResource(R.mipmap.home_abonus);
        }
        openingTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the listener runs, and the listener is called only
                // when it is non-null.
                mdialog.cancel();
                if (onCallBack != null) {
                    onCallBack.onOpen(type);
                }
            }
        });
        noOpeningTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdialog.cancel();
            }
        });
        // The close icon acts like the decline button: it closes the dialog without calling
        // onOpen.
        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdialog.cancel();
            }
        });


        return view;
    }

}
