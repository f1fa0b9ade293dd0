/*
 * Lets the user pick one label from the "types" array passed in and returns its index. The index
 * starts from the "type" extra, where −1 means none, and changes with each row tap, which restyles
 * the visible rows. It is highlighted again whenever the window gains focus. The confirm button
 * returns the index with result code 2008, or just closes when nothing is chosen.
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
import com.brivitra.app.adapter.FilterListAdapter;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.ErrorCode;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.inter.OnItemClickListener;
import com.brivitra.app.utils.Utils;

import java.util.Arrays;
import java.util.List;

public class FilterListActivity extends BaseActivity {

    private TextView tvTitle;
    private ImageView ivBack;
    private TextView tvRight;
    private RecyclerView recFilterList;
    private FilterListAdapter mFilterListAdapter;
    private List<String> mFilterList;
    /**
     * Index of the selected label in mFilterList; −1 means no selection. It is shared by the click
     * handlers and the focus callback.
     */
    int type = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_list);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        ivBack = findViewById(R.id.iv_titlebar_left);
        tvRight = findViewById(R.id.tv_titlebar_next);
        recFilterList = findViewById(R.id.recFilterList);
        mFilterListAdapter = new FilterListAdapter(mContext);
        recFilterList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recFilterList.setAdapter(mFilterListAdapter);
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no selection the screen closes without setResult, so the caller gets
                // RESULT_CANCELED.
                if (type == -1) {
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("type", type);
                    // The result code is 2008 rather than RESULT_OK, so the caller must check for
                    // 2008.
                    setResult(2008, intent);
                    finish();
                }
            }
        });

        mFilterListAdapter.setOnItemClickListenerl(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // getChildCount counts only rows currently laid out, so rows off screen are not
                // reset here.
                int childCount = recFilterList.getChildCount();
                // The adapter position becomes the result, e.g. tapping the third label sets type
                // to 2.
                type = position;
                for (int i = 0; i < childCount; i++) {
                    TextView childViewById = recFilterList.getChildAt(i).findViewById(R.id.tvFilter);
                    childViewById.setTextColor(Utils.getColor(R.color.grey_unselect));
                    childViewById.setBackgroundResource(R.drawable.shape_filter_unselect);
                }
                // The tapped row is highlighted after all the others are reset, so exactly one
                // visible row looks selected.
                TextView viewById = v.findViewById(R.id.tvFilter);
                viewById.setTextColor(Utils.getColor(R.color.white));
                viewById.setBackgroundResource(R.drawable.gradient_r3);
            }
        });
    }

    private void initData() {
        tvTitle.setText(Utils.getString(R.string.common_filter));
        tvRight.setText(Utils.getString(R.string.confirm));
        Intent intent = getIntent();
        String[] types = intent.getStringArrayExtra("types");
        // A preselection such as 1 marks the second label; it is highlighted later in
        // onWindowFocusChanged, once rows exist.
        type = intent.getIntExtra("type", -1);
        // Arrays.asList wraps the array as a fixed-size list backed by it.
        mFilterList = Arrays.asList(types);
        mFilterListAdapter.setData(mFilterList);
        mFilterListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain, after the rows are laid out. The row is looked up by adapter
        // position, and only if it is currently attached.
        if (hasFocus) {
            // findViewHolderForAdapterPosition returns null for a row that is not attached, and
            // then nothing is highlighted.
            RecyclerView.ViewHolder holder = type != -1 ? recFilterList.findViewHolderForAdapterPosition(type) : null;
            if (holder != null) {
                TextView viewById = holder.itemView.findViewById(R.id.tvFilter);
                viewById.setTextColor(Utils.getColor(R.color.white));
                viewById.setBackgroundResource(R.drawable.gradient_r3);
            }
        }
    }

    private void getCurrency() {
        // The body of a successful response is ignored. A rejected request shows a message from
        // ErrorCode, and a transport error is silent.
        HttpApi.getInstance().currency(new BaseCall() {
            @Override
            public void onNetWorkResponse(CallBackModule callBackModule, ApiRequest request, ApiResponse response) {
                if (!callBackModule.isSuccess()) {
                    showLong(ErrorCode.getInstance().errorMsg(callBackModule.getStatus_code()));
                }
            }

            @Override
            public void onError(ApiRequest request, Exception e) {

            }
        });
    }
}
