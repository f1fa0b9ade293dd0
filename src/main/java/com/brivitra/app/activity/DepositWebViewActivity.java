/*
 * Opens a hosted recharge page for one device in a WebView. The page address is built from the
 * stored user id and the serial passed in as "sn". JavaScript and DOM storage are enabled for the
 * page, zoom controls are on, and the back arrow simply closes the screen.
 */
package com.brivitra.app.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.utils.SPUtil;
import com.brivitra.app.utils.Utils;

public class DepositWebViewActivity extends BaseActivity {

    private WebView webView;
    private ImageView ivBack;
    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_webview);

        webView = findViewById(R.id.webView);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(Utils.getString(R.string.flow_manage));
        ivBack = findViewById(R.id.iv_titlebar_left);

        // 在这里直接写死 URL
        String userId = SPUtil.getInstance().getString("-1");
        // Serial of the tapped device from DepositActivity; null if the extra is missing.
        String sn = getIntent().getStringExtra("sn");
        // 配置 WebView 设置
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The query carries userId, a fixed platformType of 12 and sn, joined as plain strings, so
        // a null value appears in it as the text "null".
        String stationUrl = "https://www.solarman.cn/download/h5/recharge/#/appCharge?userId="+userId+"&platformType=12&sn="+sn;
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setAppCacheEnabled(false);
        // DOM storage lets the page's scripts keep state in localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        // 加载指定的 URL
        webView.loadUrl(stationUrl);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
