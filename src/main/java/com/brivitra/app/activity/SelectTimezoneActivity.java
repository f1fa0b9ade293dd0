/*
 * Loads the time zones for the app's language, shows them, and returns the tapped entry to the
 * caller with result code 2003. The list view and adapter are set up before the request, so the
 * adapter starts without data. The network callback parses the response into timezoneList. Then,
 * on the UI thread, it gives the list to the adapter and scrolls to the zone the caller passed as
 * JSON in the "timezone" extra. timezoneList is shared between the callback and the click
 * listener, which reads the tapped position from it.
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
import com.brivitra.app.adapter.TimezoneAdapter;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.base.BaseBean;
import com.brivitra.app.bean.TimezoneBean;
import com.brivitra.app.constant.Default;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.inter.ListOnClickListener;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.ProgressDialogManager;
import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

public class SelectTimezoneActivity extends BaseActivity {

    private RecyclerView rec_timezone;
    private TimezoneAdapter mTimezoneAdapter;
    private TextView tv_title;
    private ImageView iv_titlebar_left;
    private ProgressDialogManager mProgressDialogManager;
    /**
     * Null until the first successful response; set in the callback and read by the click
     * listener.
     */
    private List<TimezoneBean.DataBean.ListBean> timezoneList;
    private LinearLayoutManager manager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_timezone);
        initView();
        initData();
        initListener();
        getTimezone();
    }

    private void initView() {
        rec_timezone = findViewById(R.id.rec_timezone);
        tv_title = findViewById(R.id.tv_title);
        iv_titlebar_left = findViewById(R.id.iv_titlebar_left);
    }

    private void initData() {
        tv_title.setText(Utils.getString(R.string.time_zone));
        // Must exist before getTimezone runs, since that method shows it first.
        mProgressDialogManager = new ProgressDialogManager(mContext);

        manager = new LinearLayoutManager(mContext);
        rec_timezone.setLayoutManager(manager);
        // timezoneList is still null here; the adapter receives real data through setData once the
        // response arrives.
        mTimezoneAdapter = new TimezoneAdapter(mContext, timezoneList);
        rec_timezone.setAdapter(mTimezoneAdapter);

    }

    private void initListener() {
        mTimezoneAdapter.setOnClickListener(new ListOnClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent();
                // Sent as a Serializable extra, so the cast requires ListBean to be Serializable;
                // code 2003 identifies this result to the caller.
                intent.putExtra("timezone", (Serializable) timezoneList.get(position));
                setResult(2003, intent);
                finish();
            }

            @Override
            public void onClick(View view, int position, BaseBean bean) {

            }
        });
        iv_titlebar_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Requests time zones for Default.LOCAL_LANGUAGE; the progress dialog stays up until either
     * callback runs.
     */
    private void getTimezone() {
        mProgressDialogManager.show();

        HttpApi.getInstance().timezones(Default.LOCAL_LANGUAGE, new BaseCall() {
            @Override
            public void onError(ApiRequest request, Exception e) {
                mProgressDialogManager.dismiss();
            }

            @Override
            public void onNetWorkResponse(CallBackModule module, ApiRequest request, final ApiResponse response) {
                if (module.isSuccess()) {
                    try {
                        // A parse error or missing data is printed, and the adapter keeps no data.
                        TimezoneBean timezoneBean = module.toBean(TimezoneBean.class);
                        timezoneList = timezoneBean.getData().getList();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mTimezoneAdapter.setData(timezoneList);
                                mTimezoneAdapter.notifyDataSetChanged();
                                TimezoneBean.DataBean.ListBean timezone;
                                // Any exception from parsing the extra or comparing entries is
                                // caught below, so at worst the scroll is skipped and the list
                                // stays shown.
                                try {
                                    // Scroll to the time zone passed in by the caller
                                    timezone = JSON.parseObject(getIntent().getStringExtra("timezone"),TimezoneBean.DataBean.ListBean.class);
                                    for (int i = 0; i < timezoneList.size(); i++) {
                                        // An entry matches when both val1 and val2 equal those of
                                        // the passed zone. The loop does not stop at a match, so
                                        // the last matching position is the one scrolled to.
                                        if (timezoneList.get(i).getVal1().equals(timezone.getVal1())
                                                && timezoneList.get(i).getVal2().equals(timezone.getVal2())) {
                                            manager.scrollToPosition(i);
                                        }
                                    }
                                } catch (java.lang.Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs after every response; on success it can run before the posted UI update.
                mProgressDialogManager.dismiss();

            }
        });
    }

}
