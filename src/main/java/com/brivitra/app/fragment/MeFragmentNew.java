/*
 * Shows the "me" tab: account name, the push switch, an app-version label and a set of actions
 * that open other screens, sign out or check for updates. The binding gets this fragment as a
 * variable, which is how the layout can reach nickName and the public no-argument methods.
 * onCreateView inflates the binding first, then onActivityCreated restores the push switch and
 * attaches its listener, and every onResume refreshes the shown name from saved preferences.
 * Flipping the switch saves the new state and turns the Alibaba cloud push channel on or off.
 * checkUpdate asks the server for the latest version and hands the install URL to
 * MyApplication.updateApp on the UI thread.
 */
package com.brivitra.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.brivitra.app.R;
import com.brivitra.app.activity.AboutUsActivity;
import com.brivitra.app.activity.AppFeedbackActivity;
import com.brivitra.app.activity.BaseSetActivity;
import com.brivitra.app.activity.ChangePasswordActivity;
import com.brivitra.app.activity.ContactUsActivity;
import com.brivitra.app.activity.GroupListActivityNew;
import com.brivitra.app.activity.LoginActivity;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.application.MyApplication;
import com.brivitra.app.bean.AppVersionBean;
import com.brivitra.app.databinding.FragmentMeNewBinding;
import com.brivitra.app.dianduidian.activity.SaftySettingActivity;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.utils.SPUtil;
import com.brivitra.app.utils.Utils;
import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.suke.widget.SwitchButton;

public class MeFragmentNew extends Fragment {
    /**
     * Set in onCreateView; every later callback uses it, which is safe only because
     * onActivityCreated runs after the view exists.
     */
    private FragmentMeNewBinding binding;
    /**
     * Holds the saved preference at setup only; swtichPush reads the switch itself, not this
     * field.
     */
    private boolean isAccept;

    /**
     * An observable field, so setting it in onResume updates any bound view without calling
     * setText.
     */
    public ObservableField<String> nickName =new ObservableField<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs before initListener, so restoring the saved state with setChecked happens
        // while no listener is attached and cannot reach swtichPush.
        initData();
        initListener();
        binding.version.setText("2.0.18");
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding= DataBindingUtil.inflate(inflater, com.brivitra.app.R.layout.fragment_me_new, container,false);
        binding.setMeFragment(this);
        return binding.getRoot();
    }




    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so a name saved while another screen was open shows up on
        // return.
        initName();
    }

    protected void initData() {
        binding.tvTitle.setText(Utils.getString(R.string.me_tab));
        //接收推送按钮设置
        isAccept = SPUtil.getInstance().getBoolen("k_is_accept_push", true);
        binding.isAccept.setChecked(isAccept);
    }


    protected void initListener() {
        binding.isAccept.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                swtichPush();

            }
        });
    }
    public void baseSetting(){
        Intent intent = new Intent(getActivity(), BaseSetActivity.class);
        startActivity(intent);
    }

    //安全设置
    public void safeySetting(){
        Intent intent = new Intent(getActivity(), SaftySettingActivity.class);
        startActivity(intent);
    }
    //修改密码
    public void changePassword(){
        Intent intent = new Intent(getActivity(), ChangePasswordActivity.class);
        startActivity(intent);
    }
    //联系我们
    public void contactUs(){
        Intent intent = new Intent(getActivity(), ContactUsActivity.class);
        startActivity(intent);
    }
    //关于我们
    public void aboutUs(){
        Intent intent = new Intent(getActivity(), AboutUsActivity.class);
        startActivity(intent);
    }
    //意见反馈
    public void feedback(){
        Intent intent = new Intent(getActivity(), AppFeedbackActivity.class);
        startActivity(intent);
    }

    //退出登录
    public void exit() {
        // CLEAR_TASK with NEW_TASK drops the whole back stack, so Back from the login screen
        // cannot return here; finishing the host activity then closes it.
        Intent toLogin = new Intent(getActivity(), LoginActivity.class);
        /*在新任务中启动登录页,并清空原有的任务栈*/
        toLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(toLogin);
        getActivity().finish();
    }
    //分组
    public void addGroup(){
        Intent intent = new Intent(getActivity(), GroupListActivityNew.class);
        startActivity(intent);
    }

    //名字显示
    private void initName() {
        // Priority is name, then mobile, then email; if all three are empty nickName keeps its
        // previous value, which is null on first show.
        String userName = SPUtil.getInstance().getString("k_u_name");
        String userMobile = SPUtil.getInstance().getString("k_u_mobile");
        String userEmail = SPUtil.getInstance().getString("k_u_email");
        if (!StringUtil.isEmpty(userName)) {
            nickName.set(userName);
        } else if (!StringUtil.isEmpty(userMobile)) {
            nickName.set(userMobile);
        } else if (!StringUtil.isEmpty(userEmail)) {
            nickName.set(userEmail);
        }
    }

    private void swtichPush(){
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // The preference is written before the channel call and is not rolled back, because both
        // callbacks are empty and the result of the call is never checked.
        SPUtil.getInstance().addBoolean("k_is_accept_push", binding.isAccept.isChecked());
        if(binding.isAccept.isChecked()) {//开启推送
            pushService.turnOnPushChannel(new CommonCallback() {
                @Override
                public void onSuccess(String s) {
                }

                @Override
                public void onFailed(String s, String s1) {
                }
            });

        }else {
            pushService.turnOffPushChannel(new CommonCallback() {
                @Override
                public void onSuccess(String s) {
                }
                @Override
                public void onFailed(String s, String s1) {
                }
            });

        }
    }

    //检查更新
    public void checkUpdate(){
        HttpApi.getInstance().getUpdateVersion(new BaseCall() {
            @Override
            public void onNetWorkResponse(CallBackModule module, ApiRequest req, ApiResponse res) {
                // The response callback may run off the main thread, so updateApp is posted with
                // runOnUiThread; a parse error is only printed, and onError does nothing.
                try {
                    AppVersionBean appVersionBean = module.toBean(AppVersionBean.class);
                    // The update is offered only when the server's version code is above the value
                    // fixed here.
                    if (appVersionBean.getVersionCode()>89){
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MyApplication.updateApp(appVersionBean.getInstallUrl(), appVersionBean.getVersion());
                            }
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiRequest req, Exception ex) {

            }
        });

    }



}
