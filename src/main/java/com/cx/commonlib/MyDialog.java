/*
 * Builds a confirm-style dialog from the dialog layout with a message, an optional hint line, one
 * or two buttons and an optional image row. The constructors only store text and the callback;
 * show creates a new Dialog and fills it through getView. Each button cancels the dialog first and
 * then reports left or right to the callback. getDialog returns null until show has run.
 */
package com.cx.commonlib;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyDialog {
    private Context context;
    private Dialog dialog;
    private String title;
    private String strHint;
    private TextView mesgTv;
    private OnClickCallBack onClickCallBack;
    private String leftString;
    private String rightString;
    private String imageText;
    /**
     * Zero means no image resource is set.
     */
    private int imageResId;



    /**
     * Dialog without hint or image; a null or empty leftString hides the left button and its
     * divider, leaving one button.
     */
    public MyDialog (Context context, String title, String leftString, String rightString, OnClickCallBack onClickCallBack)
    {
        this.context = context;
        this.title = title;
        this.leftString = leftString;
        this.rightString = rightString;
        this.onClickCallBack = onClickCallBack;
    }
    /**
     * Adds a hint line under the message, shown only when non-empty.
     */
    public MyDialog (Context context, String title, String strHint, String leftString, String rightString, OnClickCallBack onClickCallBack)
    {
        this.context = context;
        this.title = title;
        this.strHint = strHint;
        this.leftString = leftString;
        this.rightString = rightString;
        this.onClickCallBack = onClickCallBack;
    }
    /**
     * Adds the image row; imageText decides whether the row is shown, imageResId only which
     * picture it holds.
     */
    public MyDialog (Context context, String title, String leftString, String rightString,String imageText,int imageResId, OnClickCallBack onClickCallBack)
    {
        this.context = context;
        this.title = title;
        this.leftString = leftString;
        this.rightString = rightString;
        this.imageText=imageText;
        this.imageResId=imageResId;
        this.onClickCallBack = onClickCallBack;
    }

    public void show ()
    {
        // Each call builds a new Dialog and view, and the field then refers to that newest one.
        dialog = new Dialog(context, R.style.mydialog);
        dialog.setContentView(getView());
        // Touching outside does not dismiss it; back can still cancel, since cancelable keeps its
        // default.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private View getView ()
    {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog, null);
        mesgTv=view.findViewById(R.id.mesg_tv);
        TextView msgHintTv = view.findViewById(R.id.msg_hint_tv);
        TextView leftTv=view.findViewById(R.id.left_tv);
        TextView rightTv=view.findViewById(R.id.right_tv);
        View dividerView=view.findViewById(R.id.sx_v);
        // The left button and its divider are hidden together.
        if (TextUtils.isEmpty(leftString)){
            leftTv.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }
        mesgTv.setText(title);
        // With an empty hint the hint view keeps the visibility the layout gives it.
        if(!TextUtils.isEmpty(strHint)){
            msgHintTv.setVisibility(View.VISIBLE);
            msgHintTv.setText(strHint);
        }
        leftTv.setText(leftString);
        rightTv.setText(rightString);
        leftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Cancelling first means the callback runs after the dialog has begun to close.
                if (dialog != null) {
                    dialog.cancel();
                }
                if (onClickCallBack != null) {
                    onClickCallBack.left();
                }
            }
        });
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if (dialog != null)
                {
                    dialog.cancel();
                }
                if (onClickCallBack != null)
                {
                    onClickCallBack.right();
                }
            }
        });
        // Fills the image row on the same inflated view, after text and listeners are set.
        createDialogImage(view);
        return view;
    }

    /**
     * Button callback; each method runs after the dialog has been cancelled.
     */
    public interface OnClickCallBack
    {
        void left ();
        void right ();
    }
    private void createDialogImage(View view)
    {
        LinearLayout layout_dia=view.findViewById(R.id.layout_dialog_image);
        ImageView image_dia=view.findViewById(R.id.image_dialog);
        TextView image_text_dialog=view.findViewById(R.id.image_text);
        // Only text makes the row visible; an image id alone is applied, but the row keeps the
        // layout's default visibility.
        if(!TextUtils.isEmpty(imageText))
        {
            layout_dia.setVisibility(View.VISIBLE);
            image_text_dialog.setText(imageText);
        }
        if(imageResId!=0)
        {
            image_dia.setImageResource(imageResId);
        }
    }
    /**
     * Null before show; afterwards, the most recently created dialog.
     */
    public Dialog getDialog() {
        return dialog;
    }
}
