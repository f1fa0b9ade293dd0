/*
 * Fragment that lists inverters fetched from the repository and opens the upgrade screen for a
 * tapped entry. initView finds the list view, which initData needs before it attaches an adapter
 * over an empty list and calls getInv. getInv shows a progress dialog until the repository
 * callback replies, then either hands the returned list to the adapter or toasts the error. Item
 * taps read from the same data list that was last given to the adapter.
 */
package com.brivitra.app.dianduidian.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.brivitra.app.BrivitraResposity;
import com.brivitra.app.R;
import com.brivitra.app.adapter.ControlListAdapter2;
import com.brivitra.app.base.BaseFragment;
import com.brivitra.app.bean.InvInfoBean;
import com.brivitra.app.dianduidian.activity.InvUpgradeActivity;
import com.brivitra.app.widgets.ProgressDialogManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class InvListFragment extends BaseFragment {


    private ListView listView;
    private ControlListAdapter2 adapter;
    private List<InvInfoBean.InvBean> data;
    private ProgressDialogManager mProgressDialogManager;

    @Override
    protected void initView() {
        mProgressDialogManager = new ProgressDialogManager(mContext);
        listView = mRootView.findViewById(R.id.list);

    }

    @Override
    protected void initData() {
        data = new ArrayList<>();
        adapter = new ControlListAdapter2(mContext, data);
        listView.setAdapter(adapter);
        getInv();
    }

    @Override
    protected void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, InvUpgradeActivity.class);
                // getInv reassigns data and passes it to setDate together, so position here
                // indexes the list on screen; the inverter's isn is sent under the key "isn".
                intent.putExtra("isn", data.get(position).getIsn());
                startActivity(intent);
            }
        });
    }

    private void getInv() {
        mProgressDialogManager.show();
        BrivitraResposity.getInstance().getInvInfo(new BrivitraResposity.CgiCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                // Dismissed in both callbacks so the spinner from getInv does not stay up after a
                // reply.
                mProgressDialogManager.dismiss();
                InvInfoBean invInfoBean = JSON.toJavaObject(object, InvInfoBean.class);
                // A missing or empty inverter list leaves the previous data, initially empty, in
                // place instead of clearing it.
                if (invInfoBean != null && invInfoBean.getInv() != null && !invInfoBean.getInv().isEmpty()) {
                    data = invInfoBean.getInv();
                    adapter.setDate(data);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String err) {
                mProgressDialogManager.dismiss();
                Toast.makeText(mContext, err, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_upgrade_inv_list;
    }
}
