/*
 * Message dialog that shows itself as soon as it is constructed. The text goes into the title
 * view, and the single confirm button dismisses the dialog and then calls the subclass's
 * onDialogConfirm. Back presses and outside touches are disabled, so confirm is the only way to
 * close it.
 */
package com.brivitra.app.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivitra.app.R;

public abstract class MsgDialog {

    public MsgDialog(String msg,Context context){
        showDialog(msg,context);
    }

    private void showDialog(String msg,final Context context) {
        final Dialog mDialog = new Dialog(context);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_show_msg, null);
        TextView mTitle = mDialogView.findViewById(R.id.title);

        Button confirm = mDialogView.findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                onDialogConfirm();
            }
        });
        mDialog.setContentView(mDialogView);
        mTitle.setText(msg);
        mDialog.show();

    }

    public abstract void onDialogConfirm();

}
