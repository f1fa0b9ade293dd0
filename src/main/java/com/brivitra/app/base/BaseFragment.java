/*
 * Subclasses supply a layout id and three init steps. onCreateView inflates the layout and then
 * calls initView, initData and initListener in that order, so views looked up from mRootView in
 * initView are ready for the later steps. mContext and mActivity are set in onAttach, which runs
 * before onCreateView, so all three steps can use them.
 */
package com.brivitra.app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.app.utils.ToastUtil;

/**
 * Fragment 基类：加载 getContentLayout() 的布局到 mRootView，
 * 然后依次调用 initView、initData、initListener。
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected Activity mActivity;
    protected View mRootView;
    protected LayoutInflater mInflater;

    public abstract int getContentLayout();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflater = inflater;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getContentLayout(), container, false);
        initView();
        initData();
        initListener();
        return mRootView;
    }

    public void showShort(String msg) {
        ToastUtil.showMessage(mContext, msg, 0);
    }

    public void showLong(String msg) {
        ToastUtil.showMessage(mContext, msg, 1);
    }
}
