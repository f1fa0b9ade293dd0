/*
 * Dialog with the MyDialog style whose content is built in onCreate, so its views exist only once
 * show triggers that method. It fills the message view with the no_permission string. The confirm
 * and cancel buttons both just dismiss it, so neither choice reports anything back to the caller.
 */
package com.brivitra.app.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.utils.Utils;

public class NoPermissionDialog extends Dialog {

    public NoPermissionDialog(Context context) {
        super(context, R.style.MyDialog);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete3);

        TextView title = findViewById(R.id.title);
        TextView msg = findViewById(R.id.textView1);
        Button confirm = findViewById(R.id.confirm);
        Button cancel = findViewById(R.id.cancel);

        msg.setText(Utils.getString(R.string.no_permission));

        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


}
