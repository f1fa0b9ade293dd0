/*
 * Keeps a floating overlay over other apps that shows the text from FileUtils.readLog, and reloads
 * it when the log-written broadcast arrives. onCreate sizes a full-width panel one third of the
 * screen tall, wires the drag, collapse, close and double-tap handlers, and adds the panel through
 * WindowManager; onDestroy removes it and unregisters the receiver. Every handler mutates one
 * shared LayoutParams object and pushes it with updateViewLayout, so position carries over between
 * the collapsed and expanded states. The collapsed icon can be dragged, snaps to a side edge on
 * release, and expands again on a tap.
 */
package com.brivitra.app.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.dianduidian.activity.LogViewActivity;
import com.brivitra.app.utils.FileUtils;
import com.brivitra.app.utils.SPUtil;
import com.brivitra.app.widgets.DoubleClickListener;

public class SuspensionWindowService extends Service {

    private TextView tvLog;

    private LinearLayout mLlShow;

    private ScrollView svLog;

    private View rocket;

    /**
     * Shared layout state for the single overlay view; handlers edit it in place before calling
     * updateViewLayout.
     */
    private WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private WindowManager wm;

    /**
     * Screen size in pixels, read once in onCreate and used for panel size, edge snapping and the
     * y cap.
     */
    private int width_phone;
    private int height_phone;

    /**
     * Raw touch point at ACTION_DOWN, written by both touch listeners and compared at ACTION_UP to
     * tell a tap from a drag.
     */
    private int downX;
    private int downY;

    private ImageView ivMove ,ivScale ,ivHide ,ivClose;
    /**
     * Handler message codes: WINDOWLEFT sets x = width_phone and WINDOWRIGHT sets x = 0.
     */
    private int WINDOWLEFT = 111;
    private int WINDOWRIGHT = 112;
    /**
     * Last raw y seen while dragging, reused as the target y when the panel collapses or expands.
     */
    private int locationY;
    private LogReceiver receiver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //获取WindowManager
        wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display=wm.getDefaultDisplay();
        width_phone = display.getWidth();
        height_phone = display.getHeight();
        // Starts at two thirds down, matching the initial params.y, so a first collapse keeps the
        // panel's row.
        locationY = height_phone * 2 / 3;
       //设置LayoutParams(全局变量）相关参数
        params.gravity = Gravity.LEFT |Gravity.TOP;   //调整悬浮窗口至左上角
        //悬浮窗口长宽数据
        params.height = height_phone / 3;
        params.width = width_phone ;
        // Not focusable, so key input and focus stay with the app underneath while the overlay
        // still takes touches.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        //设置透明
        params.format = PixelFormat.TRANSLUCENT;
        //设置显示的类型，写TYPE_PHONE才有触摸事件，TYPE_TOAST或TYPE_SYSTEM_ERROR都不能获得触摸及焦点
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;       // 系统提示级别，在所有应用程序上层
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        //实例化view。得到实例化的View
        rocket = View.inflate(this, R.layout.lv_window_service, null);
        ivMove = rocket.findViewById(R.id.iv_move);
        ivScale = rocket.findViewById(R.id.iv_scale);
        ivClose = rocket.findViewById(R.id.iv_close);
        mLlShow = rocket.findViewById(R.id.ll_show);
        ivHide = rocket.findViewById(R.id.iv_hide);
        svLog = rocket.findViewById(R.id.sv_log);
        tvLog = rocket.findViewById(R.id.tv_log);

        // Loads the text before addView so the panel first appears with content.
        loadLog();
        //调整悬浮窗口
        params.x = 0;
        // With x = 0, full width and y at two thirds, the one-third-tall panel sits flush with the
        // bottom: a 1920 px screen gives y 1280 and height 640.
        params.y = height_phone * 2 / 3;

        // 设置拖动事件
        regTouch();
        initListener();
        //将悬浮view添加到窗口
        wm.addView(rocket, params);
    }

    private void loadLog() {
        tvLog.setText(FileUtils.readLog());
        svLog.post(new Runnable() {
            @Override
            public void run() {
                svLog.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    private void initListener() {
        ivScale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivHide.setVisibility(View.VISIBLE);
                mLlShow.setVisibility(View.GONE);
                // Collapses to a 100 by 100 icon at x = width_phone and keeps the last dragged y,
                // or two thirds down when locationY is 0.
                params.width = 100;
                params.height = 100;
                params.x = width_phone;
                if (locationY == 0) {
                    params.y = height_phone * 2 / 3;
                } else {
                    params.y = locationY;
                }
                wm.updateViewLayout(rocket, params);
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //保存关闭状态
                SPUtil.getInstance().addBoolean("log_on",false);
                stopSelf();
            }
        });

        mLlShow.setOnClickListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                Intent intent = new Intent(SuspensionWindowService.this, LogViewActivity.class);
                // A Service context must add FLAG_ACTIVITY_NEW_TASK to start an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Stopping after the full log view opens removes the overlay through onDestroy.
                stopSelf();
            }
        });

        receiver = new LogReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The same action literal is checked again in LogReceiver before it reloads the log.
        intentFilter.addAction("com.brivitra.app.log_wirte_finish");
        registerReceiver(receiver,intentFilter);
    }

    private void regTouch() {
        ivMove.setOnTouchListener(new View.OnTouchListener() {
            // ACTION_DOWN replaces these starting values before any move uses them.
            private int lastX= (int) ivMove.getX();
            private int lastY = (int) ivMove.getY();

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Moves the window by the raw-pointer delta since the last event, so a 30
                        // px drag right adds 30 to params.x; raw coordinates stay stable while the
                        // view moves under the finger.
                        int dx = (int)(event.getRawX() - lastX);
                        int dy = (int)(event.getRawY() - lastY);
                        params.x += dx;
                        params.y += dy;
                        wm.updateViewLayout(rocket, params);
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        // Records the finger's raw y, not params.y, as the row that later collapse
                        // and expand use.
                        locationY = lastY;
                        Log.e("zyq","lastY === " +lastY);
                        break;
                    case MotionEvent.ACTION_UP:
                        int upX = (int) event.getRawX();
                        int upY = (int) event.getRawY();
                        int disX  = upX - downX;
                        int disY = upY - downY;
                        int absX = Math.abs(disX);
                        int absY = Math.abs(disY);
                        break;
                }
                // Returning true consumes the gesture so MOVE and UP events keep arriving.
                return true;
            }
        });

        ivHide.setOnTouchListener(new View.OnTouchListener() {
            private int lastX= (int) ivMove.getX();
            private int lastY = (int) ivMove.getY();

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int dx = (int)(event.getRawX() - lastX);
                        int dy = (int)(event.getRawY() - lastY);
                        params.x += dx;
                        params.y += dy;
                        wm.updateViewLayout(rocket, params);
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        locationY = lastY;
                        Log.e("zyq","lastY === " +lastY);
                        break;
                    case MotionEvent.ACTION_UP:
                        int upX = (int) event.getRawX();
                        int upY = (int) event.getRawY();
                        int disX  = upX - downX;
                        int disY = upY - downY;
                        int absX = Math.abs(disX);
                        int absY = Math.abs(disY);
                        // Release past the middle snaps to x = width_phone, otherwise to x = 0; on
                        // a 1080 px screen, releasing at x 700 picks the right edge.
                        if (upX > (width_phone / 2)) {
                            handler.sendEmptyMessage(WINDOWLEFT);
                        } else {
                            handler.sendEmptyMessage(WINDOWRIGHT);
                        }
                        // Movement under 20 px on both axes counts as a tap and expands the panel;
                        // the snap message is handled after this event returns, so its x replaces
                        // the x = 0 that onClick sets.
                        if (absX < 20 && absY < 20) {
                            onClick();
                        }
                        break;
                }
                return true;
            }
        });
    }

    private void onClick() {
        ivHide.setVisibility(View.GONE);
        mLlShow.setVisibility(View.VISIBLE);
        // Restores the full-width panel at the left edge.
        params.height = height_phone / 3;
        params.width = width_phone;
        params.x = 0;
        // Caps y at two thirds so the one-third-tall panel stays on screen: with 1920 px, a
        // locationY of 1700 becomes 1280.
        if (locationY > height_phone * 2 / 3) {
            params.y = (int) (height_phone * 2 / 3);
        } else {
            params.y = locationY;
        }
        wm.updateViewLayout(rocket, params);
    }

    /**
     * Built without a Looper argument, so it runs on the thread that created the service, the same
     * one that added the window.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WINDOWLEFT) {
                params.x = width_phone;
            } else if (msg.what == WINDOWRIGHT) {
                params.x = 0;
            }
            wm.updateViewLayout(rocket, params);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        wm.removeView(rocket);
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    class LogReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Rechecks the action, although the filter registers only this one.
            if ("com.brivitra.app.log_wirte_finish".equals(intent.getAction())) {
                loadLog();
            }
        }
    }
}
