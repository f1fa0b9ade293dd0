/*
 * Lets the user pick a safety code from the full list supplied by SafetyCode and return it
 * together with a verification string. The side bar jumps to the first code for a letter. The
 * confirm button in the title bar requires a selection and runs VerifyCheck. Only when that check
 * reports a value does the screen finish with RESULT_OK, carrying both values.
 */
package com.brivitra.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.dianduidian.SafetyCode;
import com.brivitra.app.dianduidian.adapter.NearSafetyAdapter;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.utils.VerifyCheck;
import com.xp.wavesidebar.WaveSideBar;

public class SafetyListActivityNew extends BaseActivity {

    private TextView tvTitle;
    private NearSafetyAdapter anGuiListAdapter;
    private ImageView ivBack;
    private RecyclerView recSafetyCode;
    private TextView tvRight;
    private WaveSideBar mSideBar;
    private LinearLayoutManager manager;
    private VerifyCheck verifyCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety_list_new);
        initView();
        initData();
        initListener();
    }


    private void initView() {

        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivBack = (ImageView) findViewById(R.id.iv_titlebar_left);
        recSafetyCode = (RecyclerView) findViewById(R.id.recSafetyCode);
        tvRight = (TextView) findViewById(R.id.tv_titlebar_next);
        mSideBar = (WaveSideBar) findViewById(R.id.sideBar);
        // Created with this activity. startSend reports the entered value through onVerify.
        verifyCheck = new VerifyCheck(this);

    }


    private void initData() {
        tvTitle.setText(R.string.safety_choose);
        tvRight.setText(Utils.getString(R.string.confirm2));
        anGuiListAdapter = new NearSafetyAdapter(mContext, false);

        anGuiListAdapter.setData(SafetyCode.getWholeList(null));
        manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recSafetyCode.setLayoutManager(manager);
        recSafetyCode.setAdapter(anGuiListAdapter);


    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

        /**
         * 右侧列表字母快速滑动
         */
        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                int position = anGuiListAdapter.getPositionForSection(letter.charAt(0));
                // A value of -1 means no code starts with that letter, so the list keeps its
                // position.
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // safetySelectItem is read straight from the adapter; null means nothing has been
                // picked yet.
                if (anGuiListAdapter.safetySelectItem != null) {
                    verifyCheck.startSend(new VerifyCheck.VerifyCheckListener() {
                        @Override
                        public void onVerify(String ver) {
                            Intent intent = new Intent();
                            intent.putExtra("safeyCode", String.valueOf(anGuiListAdapter.safetySelectItem.safety));
                            intent.putExtra("verify", ver);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    });

                } else {
                    // Without a selection the screen stays open and asks the user to choose.
                    showShort(Utils.getResource().getString(R.string.please_choose));
                }
            }
        });


    }

}
