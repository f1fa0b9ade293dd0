/*
 * Fetches the error records for one station and lists them, or shows an empty-state text and image
 * when there are none. initData takes the station ID from the host activity's Intent, attaches the
 * adapter and starts the request. Tapping a row opens ErrorActivity with that record's error code
 * and message type.
 */
package com.brivitra.app.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.R;
import com.brivitra.app.activity.ErrorActivity;
import com.brivitra.app.adapter.ErrorListAdapterNew;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.BaseBean;
import com.brivitra.app.base.BaseFragment;
import com.brivitra.app.bean.ErrorBean;
import com.brivitra.app.constant.Default;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.inter.ListOnClickListener;
import com.brivitra.app.utils.SPUtil;
import com.brivitra.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ErrorListFragment extends BaseFragment {
    private ImageView noiamge;
    private RecyclerView myRecView;
    private TextView notext;
    private String stationID;
    /**
     * Starts empty and is replaced, not appended to, by each response. The click handler reads
     * this field, so a tap indexes the list the adapter was last given.
     */
    private List<ErrorBean.DataBean> data = new ArrayList<>();
    private ErrorListAdapterNew adapter;

    @Override
    protected void initListener() {
        adapter.setListOnClickListener(new ListOnClickListener() {
            @Override
            public void onClick(View view, int position) {

                Intent intent = new Intent(getActivity(), ErrorActivity.class);
                // position comes from the adapter, and data is the same list the adapter holds, so
                // the indices line up.
                intent.putExtra("code", data.get(position).getErr_code());
                intent.putExtra("type", data.get(position).getMsgtype());

                startActivity(intent);

            }

            @Override
            public void onClick(View view, int position, BaseBean bean) {

            }
        });
    }

    @Override
    protected void initView() {
        myRecView = mRootView.findViewById(R.id.my_recview);
        notext = mRootView.findViewById(R.id.no_text);
        noiamge = mRootView.findViewById(R.id.no_image);
    }

    @Override
    protected void initData() {
        stationID = getActivity().getIntent().getStringExtra("stationID");
        adapter = new ErrorListAdapterNew(mContext);
        myRecView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        myRecView.setAdapter(adapter);
        errorlist();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_error_list_new;
    }


    public void errorlist() {

        // The failure callback is empty, so a network error leaves the list as it was.
        HttpApi.getInstance().errorlist(SPUtil.getInstance().getString("-1"), stationID, Default.LOCAL_LANGUAGE, new BaseCall() {
            @Override
            public void onError(ApiRequest request, Exception e) {

            }

            @Override
            public void onNetWorkResponse(CallBackModule callBackModule, ApiRequest apiRequest, ApiResponse apiResponse) {
                try {

                    // The body is parsed directly into ErrorBean; if that throws, the catch below
                    // logs it and nothing on screen changes.
                    ErrorBean errorBean = callBackModule.toBean(ErrorBean.class);
                    // data and the adapter are replaced on the UI thread, together with the
                    // visibility changes and the refresh.
                    final List<ErrorBean.DataBean> newData = errorBean.getData();
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A null data field is treated as an empty list, so the empty-state
                            // views are shown instead of the list.
                            data = newData != null ? newData : new ArrayList<ErrorBean.DataBean>();
                            adapter.setData(data);

                            // After each response, either the list or the empty-state pair is
                            // visible, never both.
                            if (data.size() > 0) {
                                myRecView.setVisibility(View.VISIBLE);
                                notext.setVisibility(View.GONE);
                                noiamge.setVisibility(View.GONE);
                            } else {
                                myRecView.setVisibility(View.GONE);
                                notext.setVisibility(View.VISIBLE);
                                noiamge.setVisibility(View.VISIBLE);
                            }

                            adapter.notifyDataSetChanged();//更新数据
                        }
                    });
                    // 在主线程中运行
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });


    }


}
