/*
 * Lists currency units and returns the one the user picks to the calling screen. initView attaches
 * the adapter to a vertical RecyclerView. initData starts with an empty list and requests the
 * currencies. A successful response replaces mUnitList and pushes it to the adapter on the UI
 * thread. Tapping a row sets the "context" and "val" extras, sets result code 2006 and finishes
 * the activity.
 */
package com.brivitra.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.R;
import com.brivitra.app.adapter.UnitListAdapter;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.bean.CurrencyBean;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.ErrorCode;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.inter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 货币单位列表
 */
public class UnitListActivity extends BaseActivity {
    private TextView tvTitle;
    private ImageView ivBack;
    private RecyclerView recUnitList;
    private UnitListAdapter mUnitListAdapter;
    /**
     * The click handler and the adapter share this list, so a click position indexes the same list
     * the adapter shows.
     */
    private List<CurrencyBean.DataBean.ListBean> mUnitList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_list);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        ivBack = findViewById(R.id.iv_titlebar_left);
        recUnitList = findViewById(R.id.recUnitList);
        mUnitListAdapter = new UnitListAdapter(mContext);
        recUnitList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recUnitList.setAdapter(mUnitListAdapter);
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The click listener reads mUnitList at click time, so it always uses the list from the
        // latest response.
        mUnitListAdapter.setOnItemClickListenerl(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent it = new Intent();
                String context = mUnitList.get(position).getContext();
                // The unit comes from getVal2 and is returned under the key "val".
                String unit = mUnitList.get(position).getVal2();
                it.putExtra("context", context);
                it.putExtra("val", unit);
                // The caller must check for result code 2006, not RESULT_OK, to read these extras.
                setResult(2006, it);
                finish();

            }
        });

    }


    private void initData() {
        // The list starts empty and non-null, so it is valid before the response arrives.
        mUnitList = new ArrayList<>();
        getCurrency();
    }

    /**
     * 获取货币单位
     */
    private void getCurrency() {
        HttpApi.getInstance().currency(new BaseCall() {
            @Override
            public void onError(ApiRequest request, Exception e) {
            }

            @Override
            public void onNetWorkResponse(final CallBackModule module, ApiRequest request, ApiResponse response) {
                if (module.isSuccess()) {
                    try {
                        CurrencyBean currencyBean = module.toBean(CurrencyBean.class);
                        // If getData returns null, the call throws into the catch below, the trace
                        // is printed, and the list stays as it was.
                        mUnitList = currencyBean.getData().getList();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mUnitListAdapter.setData(mUnitList);
                                // The adapter gets the new list and redraws every row.
                                mUnitListAdapter.notifyDataSetChanged();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // On a failing status, the message that ErrorCode maps from the status code is
                    // shown.
                    showLong(ErrorCode.getInstance().errorMsg(module.getStatus_code()));
                }

            }
        });
    }

}
