/*
 * Shows the safety codes that the device at the address from the "addr" extra reports as
 * supported, and writes the user's choice back over Modbus. On start, one register read returns a
 * hex payload. It is cut into register values, which SafetyCode.getSupportList turns into adapter
 * rows. Tapping the title's right text writes either a single safety code, or a list of
 * configuration lines one after another. A successful write returns result code 1000 to the caller
 * and closes the screen; a failed write leaves the screen open for another try.
 */
package com.brivitra.app.dianduidian.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.BrivitraResposity;
import com.brivitra.app.R;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.dianduidian.SMA;
import com.brivitra.app.dianduidian.SafetyCode;
import com.brivitra.app.dianduidian.adapter.NearSafetyAdapter;
import com.brivitra.app.modbus.protocol.ByteUtil;
import com.brivitra.app.modbus.protocol.ParsingUtil;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.CommonBgTitleView;
import com.brivitra.app.widgets.ProgressDialogManager;
import com.xp.wavesidebar.WaveSideBar;

import java.util.ArrayList;
import java.util.List;

public class NearSafetyListActivity extends BaseActivity {
    /**
     * Bound to the main looper so that the delayed configuration writes run on the UI thread, like
     * the Modbus callbacks that schedule them.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private ProgressDialogManager mProgressDialogManager;
    private NearSafetyAdapter safetyAdapter;
    private CommonBgTitleView mBgTitle;
    /**
     * Device address, 0 when the extra is missing. Reads and single writes pass it as a decimal
     * string, while modbusWriteLine gets it in hex.
     */
    private int addr;
    private RecyclerView recSafetyCode;
    private LinearLayoutManager manager;
    private WaveSideBar mSideBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety_list);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mBgTitle = findViewById(R.id.bg_title);
        recSafetyCode = findViewById(R.id.recSafetyCode);
        mProgressDialogManager = new ProgressDialogManager(mContext);
        mSideBar = findViewById(R.id.sideBar);
    }

    private void initData() {
        addr = getIntent().getIntExtra("addr", 0);
        safetyAdapter = new NearSafetyAdapter(mContext);
        manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recSafetyCode.setLayoutManager(manager);
        recSafetyCode.setAdapter(safetyAdapter);
        getSafetyForModbus();
    }


    private void initListener() {
        mBgTitle.setRightTextClickListener(view -> {
            // A selected safety code wins over a selected configuration item, so when both are set
            // only the safety code is written.
            if (safetyAdapter.safetySelectItem != null) {
                setSafetyCodeForModbus(safetyAdapter.safetySelectItem.safety);
            } else if (safetyAdapter.configSelectItem != null) {
                // Copied because setConfig removes each line from the list as it succeeds; the
                // adapter's own list keeps all its lines.
                List<String> list = new ArrayList<>(safetyAdapter.configSelectItem.parameter);
                setConfig(list);
            } else {
                showShort(Utils.getResource().getString(R.string.please_choose));
            }

        });

        mSideBar.setOnTouchLetterChangeListener(s -> {
            // The touched letter's first character is looked up, and a position of -1 leaves the
            // list where it is.
            int pos = safetyAdapter.getPositionForSection(s.charAt(0));
            if (pos != -1) {
                manager.scrollToPositionWithOffset(pos, 0);
            }
        });
    }

    private void getSafetyForModbus() {
        mProgressDialogManager.show();
        BrivitraResposity.getInstance().modbusRead(SMA.MODYBUS_SUPPORT_SAFETY1, String.valueOf(addr), new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String data) {
                mProgressDialogManager.dismiss();
                // The payload is expected to hold a whole number of four-character registers, so a
                // payload of eight characters gives two values for getSupportList.
                String str = ParsingUtil.getData(data);
                List<Integer> list = new ArrayList<>();
                // each register is four hex characters
                for (int i = 0; i < str.length(); i += 4) {
                    list.add(ByteUtil.hexStr2Int(str.substring(i, i + 4)));
                }
                safetyAdapter.setData(SafetyCode.getSupportList(list));
                safetyAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String msg) {
                mProgressDialogManager.dismiss();
                showLong(Utils.getString(R.string.read_error) + msg);
            }
        });
    }


    /**
     * Sends a single-register write of the code to the safety register. Only success ends the
     * screen; failure shows the error text and keeps the current selection.
     */
    public void setSafetyCodeForModbus(int safetyCode) {
        mProgressDialogManager.show();
        BrivitraResposity.getInstance().modbusWriteSingle(SMA.MODYBUS_SAFETY, String.valueOf(addr), safetyCode, new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String data) {
                mProgressDialogManager.dismiss();
                showLong(Utils.getString(R.string.setting_success));
                setResult(1000);
                finish();
            }

            @Override
            public void onFail(String msg) {
                mProgressDialogManager.dismiss();
                showLong(Utils.getString(R.string.setting_error) + msg);
            }
        });
    }

    /**
     * Writes the lines in order by calling itself: each success removes the line just sent and
     * schedules the next call one second later, until the list is empty. The list must be
     * non-empty on entry. The progress dialog stays up across all steps. It is dismissed at the
     * end or at the first failure, and a failure stops the chain, leaving the remaining lines
     * unsent.
     */
    public void setConfig(List<String> list) {
        mProgressDialogManager.show();
        // The address is hex-encoded here, so address 17 is sent as "11", while the other calls in
        // this class send "17".
        BrivitraResposity.getInstance().modbusWriteLine(list.get(0), Integer.toHexString(addr), new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String data) {
                list.remove(0);
                if (list.isEmpty()) {
                    mProgressDialogManager.dismiss();
                    showLong(Utils.getString(R.string.setting_success));
                    setResult(1000);
                    finish();
                } else {
                    // write the remaining lines one by one, a second apart
                    mHandler.postDelayed(() -> {
                        setConfig(list);
                    }, 1000);
                }

            }

            @Override
            public void onFail(String msg) {
                mProgressDialogManager.dismiss();
                showLong(Utils.getString(R.string.setting_error) + msg);
            }
        });
    }
}
