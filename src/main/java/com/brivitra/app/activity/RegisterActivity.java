/*
 * Hosts the registration form. It starts with the phone variant and lets the user switch to the
 * e-mail variant through a picker dialog opened from line_by. Each switch builds a new fragment
 * with "isRegister" set to true. It then removes any earlier fragments and replaces the frame
 * content, all in one FragmentTransaction.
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
 * 用户注册
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back;
    private TextView title;
    LinearLayout line_by;
    private TextView tv_by;

    private ByEmailFragment fragment4;

    /**
     * A FragmentTransaction can be committed only once, so a new one is begun before each switch.
     * initDate begins one for the first fragment, and the dialog handler begins one for each later
     * switch.
     */
    private FragmentTransaction transaction;

    private ByPhoneFragment fragment2;

    private UploadPictureDialog mUploadPictureDialog;
    /**
     * Labels for the picker dialog, in the order of the positions 0, 1 and 2 handled in
     * initListener.
     */
    private String[] itemName = {Utils.getString(R.string.update_photo),
            Utils.getString(R.string.by_phone), Utils.getString(R.string.by_email)};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_new);
        initView();
        initDate();
        initListener();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRegister", true);
        // Shows the phone form on launch, using the transaction begun in initDate.
        clickPhone(bundle);

    }

    private void clickPhone(Bundle bundle){
        tv_by.setText(Utils.getString(R.string.by_phone));
        Drawable drawable = getResources().getDrawable(R.drawable.shouji_new);
        //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        tv_by.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // Removes the earlier fragments in the same transaction as the replace, so only the new
        // fragment remains after the commit.
        hideFragment(transaction);
        fragment2 = new ByPhoneFragment();

        fragment2.setArguments(bundle);

        transaction.replace(R.id.frameLayout, fragment2);
        transaction.commit();
    }
    private void clickEmail(Bundle bundle){
        tv_by.setText(Utils.getString(R.string.by_email));
        Drawable drawable = getResources().getDrawable(R.drawable.youxiang);
        //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        tv_by.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        hideFragment(transaction);
        fragment4 = new ByEmailFragment();

        fragment4.setArguments(bundle);

        transaction.replace(R.id.frameLayout, fragment4);
        transaction.commit();

    }

    private void initView() {
        back = (ImageView) findViewById(R.id.iv_titlebar_left);
        title = (TextView) findViewById(R.id.tv_title);
        line_by = (LinearLayout) findViewById(R.id.line_by);
        tv_by = (TextView) findViewById(R.id.tv_by);

    }

    private void initDate() {
        title.setText(Utils.getString(R.string.fast_register2));
        transaction = getSupportFragmentManager().beginTransaction();
        mUploadPictureDialog = new UploadPictureDialog(mContext).builder(itemName);
    }

    private void initListener() {
        back.setOnClickListener(this);
        line_by.setOnClickListener(this);

        mUploadPictureDialog.setOnItemClick(new UploadPictureDialog.OnItemClick() {
            @Override
            public void onClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isRegister", true);
                // Begins a fresh transaction because the previous one was already committed.
                transaction = getSupportFragmentManager().beginTransaction();
                switch (position) {
                    // Position 0 returns before the dismiss call, so tapping that item changes
                    // nothing and leaves the dialog open.
                    case 0:
                        return;
                    case 1:
                        clickPhone(bundle);
                        break;
                    case 2:
                        clickEmail(bundle);
                        break;

                }
                mUploadPictureDialog.dismiss();
            }
        });
    }


    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRegister", true);
        int id = v.getId();
        if (id == R.id.iv_titlebar_left) {
            finish();
        } else if (id == R.id.line_by) {
            mUploadPictureDialog.show();
        }
    }

    /**
     * The null checks skip fragments that were never created, such as the e-mail fragment before
     * its first use.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (fragment4 != null) {
            transaction.remove(fragment4);
        }

        if (fragment2 != null) {
            transaction.remove(fragment2);
        }
    }
}
