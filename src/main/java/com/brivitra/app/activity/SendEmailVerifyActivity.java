/*
 * Lets the user request a verification code by email. The typed address is checked against a
 * pattern and shown in a confirmation dialog; on confirm it is sent to the sendemailcode call with
 * the stored user id and the app language. A successful reply opens EmailReviseActivity with the
 * address; a failed reply or a request error shows a send-failure toast. The dialog and its
 * message view are built once in onCreate and reused for every press of the next button.
 */
package com.brivitra.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.constant.Default;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.utils.SPUtil;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.ProgressDialogManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SendEmailVerifyActivity extends BaseActivity {

    private EditText edtEmail;
    private Button btnNext;
    private TextView tvTitle;
    private ImageView ivBack;
    private ProgressDialogManager mProgressDialogManager;
    /**
     * Message view of the sendVerfty dialog, assigned in initDailog and rewritten by checkIsBind
     * before each show.
     */
    private Dialog sendVerfty;
    private TextView dialogMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_emali_verfty);
        initView();
        initData();
        initListener();
        // Must run in onCreate, because checkIsBind writes dialogMsg and shows sendVerfty, and
        // only initDailog assigns them.
        initDailog();
    }

    private void initView() {
        edtEmail = (EditText) findViewById(R.id.edtEmail);

        btnNext = (Button) findViewById(R.id.btnNext);

        tvTitle = findViewById(R.id.tv_title);

        ivBack = findViewById(R.id.iv_titlebar_left);


        mProgressDialogManager = new ProgressDialogManager(mContext);
    }

    private void initData() {

        tvTitle.setText(Utils.getString(R.string.safty_setting));
    }

    private void initListener() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkIsBind();
            }
        });


    }

    /**
     * Returns true only when the whole string matches; any exception during compile or match is
     * swallowed and yields false.
     */
    public static boolean checkEmail(String email) {
        boolean isValid = false;
        try {
            // The local part is runs of letters or digits, each optionally followed by one of '-',
            // '|', '_' or '.', and must end with a letter or digit. So it needs at least two
            // characters: with one, the repeated group takes it and nothing is left for the final
            // letter. Each domain label allows at most one hyphenated tail and ends in a dot, and
            // the top level needs two or more letters.
            String expr = "^([a-z0-9A-Z]+[-|_|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";


            Pattern pattern = Pattern.compile(expr);
            Matcher matcher = pattern.matcher(email);
            isValid = matcher.matches();
        } catch (Exception e) {
        }
        return isValid;
    }

    private void checkIsBind() {
        String email = edtEmail.getText().toString().trim();
        if (!checkEmail(email)) {
            showShort(Utils.getString(R.string.email_is_error));
            return;
        }

        // The prompt, a newline, then the address, so the user sees where the code will go.
        dialogMsg.setText(getString(R.string.bo_to_send_email) + "\n" + email);

        sendVerfty.show();

    }

    private void initDailog() {

        final Dialog dialog = new Dialog(mContext, R.style.MyDialog);

        View view = this.getLayoutInflater().inflate(R.layout.dialog_delete, null);
        dialog.setContentView(view);

        final TextView title = (TextView) view.findViewById(R.id.title);
        final TextView tvMsg = (TextView) view.findViewById(R.id.textView1);
        Button btnConfirm = (Button) view.findViewById(R.id.confirm);
        Button btnCancel = (Button) view.findViewById(R.id.cancel);
        title.setText(Utils.getString(R.string.accept_email));
        dialogMsg = tvMsg;
        btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The request starts before the dialog closes; sendEmailVerify reads the text box
                // again, so it sends whatever the box holds at confirm time.
                sendEmailVerify();
                dialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        sendVerfty = dialog;
    }

    private void sendEmailVerify() {

        mProgressDialogManager.show();
        // The user id is the value SPUtil returns for the key "-1".
        String userID = SPUtil.getInstance().getString("-1");
        // Final so the success callback passes on exactly the address that was sent.
        final String email = edtEmail.getText().toString().trim();

        HttpApi.getInstance().sendemailcode(userID, email, Default.LOCAL_LANGUAGE, new BaseCall() {
            @Override
            public void onError(ApiRequest request, Exception e) {

                mProgressDialogManager.dismiss();
                showShort(Utils.getString(R.string.send_fail));
            }

            @Override
            public void onNetWorkResponse(CallBackModule baseResponseModel, ApiRequest request, ApiResponse response) {
                if (baseResponseModel.isSuccess()) {
                    // Starting the next screen is posted through runOnUiThread, so it runs on the
                    // main thread whichever thread delivers the callback.
                    runOnUiThread(new Runnable()
                    {
                         public void run() {

                             Intent intent = new Intent(mContext, EmailReviseActivity.class);
                             intent.putExtra("email", email);
                             startActivity(intent);
                        }
                    });

                } else {

                    showShort(Utils.getString(R.string.send_fail));
                }
                // Reached on both branches; onError dismisses the progress dialog on its own.
                mProgressDialogManager.dismiss();

            }
        });
    }


}
