/*
 * Shows the forgotten-password screen, which hosts either a phone-based or an email-based recovery
 * fragment in one container and lets the user switch between them through a picker dialog.
 * onCreate wires the views, begins a fragment transaction and builds the dialog, then shows the
 * phone fragment straight away. Every fragment swap uses the shared transaction field: onClick
 * begins a fresh transaction whenever back or line_by is tapped, and the dialog's item handler
 * then spends it on clickPhone or clickEmail, which commit it. Each fragment gets an isRegister
 * flag set to false.
 */
package com.brivitra.app.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.customview.UploadPictureDialog;
import com.brivitra.app.fragment.ByEmailFragment;
import com.brivitra.app.fragment.ByPhoneFragment;
import com.brivitra.app.utils.Utils;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back;
    private TextView title;
    LinearLayout  line_by;
    private FragmentTransaction transaction;

    private ByPhoneFragment byPhoneFragment;
    private ByEmailFragment byEmailFragment;
    private TextView tv_by;
    /**
     * 选择找回方式弹窗
     */
    private UploadPictureDialog mUploadPictureDialog;
    /**
     * Dialog rows in position order; index 0 is the header row, so the phone and email entries sit
     * at positions 1 and 2, matching the switch in initListener.
     */
    private String[] itemName = {Utils.getString(R.string.update_photo),
            Utils.getString(R.string.by_phone),Utils.getString(R.string.by_email)};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_new);
        initView();
        // Must run before clickPhone below, because it creates the transaction that clickPhone
        // commits and the dialog that initListener attaches to.
        initDate();
        initListener();
        Bundle bundle=new Bundle();
        bundle.putBoolean("isRegister",false);
        clickPhone(bundle);
    }

    private void initView() {
        back = findViewById(R.id.iv_titlebar_left);
        title = findViewById(R.id.tv_title);
        line_by=(LinearLayout) findViewById(R.id.line_by);
        tv_by = (TextView) findViewById(R.id.tv_by);
    }
    /**
     * Updates the selector label and icon, removes any earlier fragment, puts a new phone fragment
     * into frameLayout and commits the current transaction; a FragmentTransaction can be committed
     * only once, so a later call relies on onClick having begun a new one.
     */
    private void clickPhone(Bundle bundle){
        tv_by.setText(Utils.getString(R.string.by_phone));
        Drawable drawable = getResources().getDrawable(R.drawable.shouji_new);
        tv_by.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        hideFragment(transaction);
        byPhoneFragment = new ByPhoneFragment();
        byPhoneFragment.setArguments(bundle);
        transaction.replace(R.id.frameLayout, byPhoneFragment);
        transaction.commit();
    }
    /**
     * Same steps as clickPhone, with the email label, mail icon and ByEmailFragment.
     */
    private void clickEmail(Bundle bundle){
        tv_by.setText(Utils.getString(R.string.by_email));
        Drawable drawable = getResources().getDrawable(R.drawable.youxiang);
        tv_by.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        hideFragment(transaction);
        byEmailFragment = new ByEmailFragment();
        byEmailFragment.setArguments(bundle);
        transaction.replace(R.id.frameLayout, byEmailFragment);
        transaction.commit();
    }

    private void initDate() {
        title.setText(Utils.getString(R.string.forget_password2));
        transaction = getSupportFragmentManager().beginTransaction();

        mUploadPictureDialog = new UploadPictureDialog(mContext).builder(itemName);
    }

    //添加监听
    private void initListener() {
        back.setOnClickListener(this);
        line_by.setOnClickListener(this);

        mUploadPictureDialog.setOnItemClick(new UploadPictureDialog.OnItemClick() {

            @Override
            public void onClick(View v, int position) {
                Bundle bundle=new Bundle();
                bundle.putBoolean("isRegister",false);

                switch (position) {
                    // The header row does nothing and leaves the dialog open.
                    case 0://标题项

                        break;
                    case 1://手机号找回
                        clickPhone(bundle);
                        mUploadPictureDialog.dismiss();
                        break;
                    case 2://邮箱找回

                        clickEmail(bundle);
                        mUploadPictureDialog.dismiss();
                        break;
                    // Any other position just closes the dialog.
                    default:
                        mUploadPictureDialog.dismiss();
                        break;
                }
            }
        });
    }



    @Override
    public void onClick(View v) {

        Bundle bundle=new Bundle();
        bundle.putBoolean("isRegister",false);
        // A new transaction is begun on every click, so a dialog choice that follows has an
        // uncommitted one to use.
        transaction =  getSupportFragmentManager().beginTransaction();
            switch (v.getId()){
                case R.id.iv_titlebar_left:
                      finish();

                    break;
                case R.id.line_by:
                    mUploadPictureDialog.show();
                    break;

            }

    }

    //移除所有的fragment，避免多个fragment混乱
    private void hideFragment(FragmentTransaction transaction) {
        // Queues removal of both earlier fragments on the given transaction before the caller adds
        // a replacement; a null field means that fragment type was never shown.
        if (byPhoneFragment != null) {
            transaction.remove(byPhoneFragment);
        }
        if (byEmailFragment != null) {
            transaction.remove(byEmailFragment);
        }


    }

}
