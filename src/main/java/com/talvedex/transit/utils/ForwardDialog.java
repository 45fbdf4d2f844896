/*
 * Shows a share sheet with two share targets and a cancel action, and reports the user's choice
 * back with the position the caller passed in. show() creates a new Dialog, stores it in mdialog,
 * and fills it with the view from getView(). The click listeners built there read mdialog when
 * they are clicked, so they act on the dialog from the most recent show(). Both share buttons
 * close the dialog before calling the listener, while the two cancel views only close it.
 */
package com.talvedex.transit.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talvedex.transit.R;

//分享
public class ForwardDialog {
    private Context context;
    private Dialog mdialog;
    /**
     * May be null; every forwarding click checks it first, so the dialog still closes when no
     * listener was given.
     */
    private OnCallBack onCallBack;

    /**
     * Each method receives, unchanged, the position given to show(), so the caller can tell which
     * item was being shared.
     */
    public interface OnCallBack {
        void onCircleoffriends(int position);

        void onWX(int position);

    }

    public ForwardDialog(Context context, OnCallBack listener) {
        this.onCallBack = listener;
        this.context = context;
    }

    /**
     * Builds a new Dialog on every call and replaces mdialog; nothing is reused from an earlier
     * call.
     */
    public void show(final int position) {
        mdialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        mdialog.setContentView(getView(position));
        Window window = mdialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width and height both match the parent, so the window covers the whole screen, and
        // bottom gravity places the layout's content at the bottom edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Taps outside do not close the dialog, so inside the layout only the cancel text, the
        // cancel view and the two share buttons dismiss it.
        mdialog.setCanceledOnTouchOutside(false);
        mdialog.show();
    }

    private View getView(final int position) {
        // Inflated with a null parent, so layout parameters on the layout's root element are not
        // applied from a parent; the window size set in show() governs.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_forward, null);
        final TextView wxTv = (TextView) view.findViewById(R.id.forward_wx);
        final TextView circleTv = (TextView) view.findViewById(R.id.forward_circleoffriends);
        final TextView cancleTv = (TextView) view.findViewById(R.id.forward_cancle);
        final View cancleView = view.findViewById(R.id.forward_cancle_view);
        wxTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling first means the sheet is already closed when the listener runs, even
                // if the listener opens another screen.
                mdialog.cancel();
                if (onCallBack != null) {
                    onCallBack.onWX( position);
                }
            }
        });
        circleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdialog.cancel();
                if (onCallBack != null) {
                    onCallBack.onCircleoffriends( position);
                }
            }
        });
        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdialog.cancel();
            }
        });

        cancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdialog.cancel();
            }
        });

        return view;
    }
}
