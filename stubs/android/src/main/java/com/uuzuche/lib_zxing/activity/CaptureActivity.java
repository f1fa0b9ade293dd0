// Stand-in for the lib_zxing QR scanner screen (com.uuzuche.lib_zxing.activity): no camera; the
// code is typed into a text field (android.R.id.edit) and OK (android.R.id.button1) returns it as
// extra "result_string" with RESULT_OK.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {
    private EditText mEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        mEditText = new EditText(this);
        mEditText.setId(android.R.id.edit);
        Button ok = new Button(this);
        ok.setId(android.R.id.button1);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("result_string", mEditText.getText().toString());
            setResult(RESULT_OK, data);
            finish();
        });
        layout.addView(mEditText);
        layout.addView(ok);
        setContentView(layout);
    }
}
