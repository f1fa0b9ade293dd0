/*
 * Runs a device check from one screen. It writes a start command to the device at the address
 * passed in the intent, then polls two status registers every 40 seconds and maps them onto three
 * page states held in an observable field. A numbered log in a RecyclerView records each step.
 * Reading results is a chained sequence: a first register block, a one-second pause, a second
 * block, then a PDF export of the collected label/value pairs. Polling stops on completion, on
 * reset, or when an answer counter reaches ten, and onDestroy cancels the timer and any pending
 * handler post.
 */
package com.brivitra.app.dianduidian.activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivitra.app.BrivitraResposity;
import com.brivitra.app.R;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.base.SimpleAdapter;
import com.brivitra.app.bean.PDFDataBean;
import com.brivitra.app.databinding.ActivityItalyCheckLayoutBinding;
import com.brivitra.app.dianduidian.ByteUtil;
import com.brivitra.app.dianduidian.SMA;
import com.brivitra.app.modbus.protocol.ParsingUtil;
import com.brivitra.app.utils.ItalyPdfMarker;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.dialog.CommonProgressDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @Des : 意大利带检
 */
public class ItalyCheckActivity extends BaseActivity {

    private ActivityItalyCheckLayoutBinding binding;

    //页面状态
    public static final int CHECK_STATE_NEVER = 0;
    /**
     * GOING is set both by startCheck and by a poll that reads status 1. FINISH is set only by a
     * poll that reads status 2 with the second register at 1. Every other outcome sets NEVER.
     */
    public static final int CHECK_STATE_GOING = 1;
    public static final int CHECK_STATE_FINISH = 2;


    /**
     * Shown before each Modbus request and dismissed in every callback, failures included, so it
     * does not stay up after an answer.
     */
    private CommonProgressDialog progressDialog;

    /**
     * Backing list of the log adapter. Entries are appended only through updateProgress, which
     * numbers them. The list is cleared when the device reports no check, so numbering restarts at
     * 1.
     */
    private List<String> processList = new ArrayList<>();
    private SimpleAdapter<String> adapter;

    /**
     * An ObservableInt notifies its observers on each set. Inside getCheckState's callback a local
     * int named state shadows this field, which is why that code writes
     * ItalyCheckActivity.this.state.
     */
    public ObservableInt state = new ObservableInt(CHECK_STATE_NEVER);

    /**
     * Created lazily as a daemon Timer. Stop paths cancel only the task, so the timer object stays
     * set until onDestroy.
     */
    private Timer timer;
    /**
     * A non-null value means a polling task is scheduled. Every stop path cancels it and sets it
     * to null.
     */
    private TimerTask timerTask;

    /**
     * Modbus device address taken from the "addr" extra, or 0 if the extra is missing. Each
     * request receives it as a decimal string.
     */
    private int address;

    /**
     * Built while the activity is constructed on the main thread, so posted work runs there. It
     * only delays the second result read, and onDestroy clears it so that read cannot start after
     * the screen is gone.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        // The content view must be inflated through DataBindingUtil before rvLog is touched below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_italy_check_layout);
        // Hands this activity to the layout's binding variable, so layout expressions can reach
        // its public members.
        binding.setItalyCheck(this);
        progressDialog = new CommonProgressDialog(this);

        // The adapter is given processList itself, so adds and clears on that list appear after
        // notifyDataSetChanged.
        adapter = new SimpleAdapter<>(processList, R.layout.item_string_layout, 22);
        binding.rvLog.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvLog.setAdapter(adapter);
    }

    private void initData() {
        address = getIntent().getIntExtra("addr", 0);
        // Reading the state first lets a screen opened during a running check pick up that check
        // and start polling.
        getCheckState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending getCheckResult2 post, so no result read starts after destruction.
        handler.removeCallbacksAndMessages(null);
        // Cancelling the Timer ends its background thread. The task is cancelled as well, and both
        // fields are nulled.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Counts getCheckState answers, success and failure alike. It is reset to 0 by startCheck and
     * when polling starts on a status-1 read. Only the exact value 10 triggers the failure path,
     * so answers 11 and later do not repeat it.
     */
    private int checkTime;

    /**
     * 获取当前所处带检阶段
     */
    private void getCheckState() {
        // Reads the check status block, shows the dialog on every call including timer polls, and
        // updates the page state, the log and the polling from the first two registers.
        progressDialog.show();
        BrivitraResposity.getInstance().modbusRead(SMA.MODYBUS_ITALY_CHECK_PARAMS, String.valueOf(address), new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String data) {
                progressDialog.dismiss();
                // The answer is counted before parsing, so the tenth answer is caught whatever it
                // contains.
                checkTime++;
                String content = ParsingUtil.getData(data);
                // Each four-character slice of content is one register. The first slice is the
                // check status and the second is its outcome flag.
                int state = ByteUtil.hexStr2Int(content.substring(0, 4));
                int stateUD = ByteUtil.hexStr2Int(content.substring(4, 8));

                // Polls start 40 000 ms after startCheck, which resets the counter, and repeat
                // every 40 000 ms. The tenth answer therefore arrives about 10 × 40 s = 400 s into
                // a run. It logs the failure line and resets the page to NEVER while keeping the
                // log entries.
                if (checkTime == 10 && state != 2 && stateUD != 1) {
                    progressDialog.dismiss();
                    ItalyCheckActivity.this.state.set(CHECK_STATE_NEVER);
                    updateProgress(Utils.getString(R.string.italy_check_step_fail));
                    //停止轮询
                    if (timerTask != null) {
                        timerTask.cancel();
                        timerTask = null;
                    }
                    return;
                }

                // Status 2 ends polling either way. Only a second register of 1 counts as a
                // completed check and moves the page to FINISH.
                if (state == 2) {//带检结束
                    if (stateUD == 1) {//带检完成
                        //展示完成提示，切换至完成阶段，填充日志
                        ItalyCheckActivity.this.state.set(CHECK_STATE_FINISH);
                        updateProgress(Utils.getString(R.string.italy_check_step_finish));
                        //停止轮询
                        if (timerTask != null) {
                            timerTask.cancel();
                            timerTask = null;
                        }
                    } else {//恢复初始状态
                        // An ended check whose outcome flag is not 1 returns the page to the
                        // initial state and empties the log.
                        ItalyCheckActivity.this.state.set(CHECK_STATE_NEVER);
                        processList.clear();
                        //停止轮询
                        if (timerTask != null) {
                            timerTask.cancel();
                            timerTask = null;
                        }
                    }
                } else if (state == 1) {//带检中
                    // Status 1 means the device is still checking. The page is set to GOING even
                    // when the check was started elsewhere.
                    ItalyCheckActivity.this.state.set(CHECK_STATE_GOING);
                    //开始轮询获取当前带检状态
                    if (timerTask == null && timer == null) {
                        // Restarting the counter here gives a resumed check the same budget of ten
                        // answers as a fresh start.
                        checkTime = 0;
                        //填充日志
                        updateProgress(Utils.getString(R.string.italy_check_step_prepare));
                        updateProgress(Utils.getString(R.string.italy_check_step_start));
                        adapter.notifyDataSetChanged();
                        //准备开始轮询
                        if (timer == null) {
                            // A daemon timer thread does not keep the process alive on its own.
                            timer = new Timer(true);
                        }
                        if (timerTask == null) {
                            timerTask = new TimerTask() {
                                @Override
                                public void run() {
                                    // TimerTask.run executes on the timer's background thread.
                                    // getCheckState shows the dialog and changes the adapter, so
                                    // it is moved onto the UI thread.
                                    runOnUiThread(() -> {
                                        getCheckState();
                                    });
                                }
                            };
                        }
                        // The first run comes after 40 000 ms, then one every 40 000 ms.
                        timer.schedule(timerTask, 40 * 1000L, 40 * 1000L);
                    }
                    // Each status-1 answer appends a line, so the log grows by one entry per poll
                    // while the check runs.
                    updateProgress(Utils.getString(R.string.italy_check_step_going));
                } else {
                    //初始化
                    ItalyCheckActivity.this.state.set(CHECK_STATE_NEVER);
                    processList.clear();
                    //停止轮询
                    if (timerTask != null) {
                        timerTask.cancel();
                        timerTask = null;
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String data) {
                progressDialog.dismiss();
                // A failed read counts toward the same limit of ten. Earlier failures only dismiss
                // the dialog and leave the next poll to retry.
                checkTime++;
                if (checkTime == 10) {
                    progressDialog.dismiss();
                    ItalyCheckActivity.this.state.set(CHECK_STATE_NEVER);
                    updateProgress(Utils.getString(R.string.italy_check_step_fail));
                    //停止轮询
                    if (timerTask != null) {
                        timerTask.cancel();
                        timerTask = null;
                    }
                }
            }
        });
    }

    /**
     * 开始带检
     */
    public void startCheck() {
        // Resetting before the write makes the ten-answer limit count only polls of this run. The
        // write then stores value 1 in the start register.
        checkTime = 0;
        progressDialog.show();
        BrivitraResposity.getInstance().modbusWriteSingle(SMA.MODYBUS_ITALY_CHECK, String.valueOf(address), 1, new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String data) {
                progressDialog.dismiss();
                // The page moves to GOING as soon as the write succeeds, without waiting for the
                // first poll.
                ItalyCheckActivity.this.state.set(CHECK_STATE_GOING);
                //填充日志
                updateProgress(Utils.getString(R.string.italy_check_step_prepare));
                updateProgress(Utils.getString(R.string.italy_check_step_start));
                adapter.notifyDataSetChanged();
                //开始轮询
                if (timer == null) {
                    // An existing timer is reused, so one thread serves repeated starts.
                    timer = new Timer(true);
                }
                // A TimerTask cannot be scheduled twice, so any previous task is cancelled and the
                // task is rebuilt.
                if (timerTask != null) {
                    timerTask.cancel();
                }
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(() -> {
                            getCheckState();
                        });
                    }
                };
                // No poll is made right away, so the first status read comes 40 s after the start
                // command.
                timer.schedule(timerTask, 40 * 1000L, 40 * 1000L);
            }

            @Override
            public void onFail(String data) {
                progressDialog.dismiss();
                // A failed write only shows a toast with the error text. The page state and
                // polling are left unchanged.
                showLong(Utils.getString(R.string.setting_error) + data);
            }
        });
    }

    //添加日志
    private void updateProgress(String progress) {
        // The number is the list size plus one: with two entries present, the next line reads "3、"
        // followed by the text.
        processList.add((processList.size() + 1) + "、" + progress);
        adapter.notifyDataSetChanged();
    }



    /**
     * Label/value pairs for the PDF. getCheckResult1 fills this list first, getCheckResult2
     * appends to it, and exportPdf passes it to the builder in add order.
     */
    private List<PDFDataBean> dataList = new ArrayList<>();

    /**
     * 获取带检结果-基础页
     */
    public void getCheckResult1() {
        // Public entry point for reading results. It logs a reading line, then starts the
        // two-block read chain.
        updateProgress(Utils.getString(R.string.italy_check_step_reading));
        // Cleared so that repeated reads do not append a second set of rows.
        dataList.clear();
        // The serial from the "isn" extra is always the first row. getStringExtra yields null if
        // the extra is absent.
        dataList.add(new PDFDataBean("SN", getIntent().getStringExtra("isn")));
        progressDialog.show();
        BrivitraResposity.getInstance().modbusRead(SMA.MODYBUS_ITALY_CHECK_RESULT1, String.valueOf(address), new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String data) {
                progressDialog.dismiss();
                // Register 46205 sits at offset 0, and each register takes four characters, so
                // register N starts at (N − 46205) × 4; for example, 46207 starts at 8.
                // Eight-character fields span two registers: 46211 covers offsets 24 to 32, then
                // 46213 starts at 32. 200 characters cover 50 registers, 46205 through 46254.
                // Shorter content makes substring throw StringIndexOutOfBoundsException.
                String content = ParsingUtil.getData(data);
                int status46205 = ByteUtil.hexStr2Int(content.substring(0, 4));
                int status46206 = ByteUtil.hexStr2Int(content.substring(4, 8));
                int value46207 = ByteUtil.hexStr2Int(content.substring(8, 12));
                int currentGear46208 = ByteUtil.hexStr2Int(content.substring(12, 16));
                int testingGear46209 = ByteUtil.hexStr2Int(content.substring(16, 20));
                int resultValue46210 = ByteUtil.hexStr2Int(content.substring(20, 24));
                int resultTime46211 = ByteUtil.hexStr2Int(content.substring(24, 32));
                int resultTime46213 = ByteUtil.hexStr2Int(content.substring(32, 40));
                int resultValue46215 = ByteUtil.hexStr2Int(content.substring(40, 44));
                int value46216 = ByteUtil.hexStr2Int(content.substring(44, 48));
                int value46217 = ByteUtil.hexStr2Int(content.substring(48, 52));
                int result46218 = ByteUtil.hexStr2Int(content.substring(52, 56));
                int value46219 = ByteUtil.hexStr2Int(content.substring(56, 60));
                int currentGear46220 = ByteUtil.hexStr2Int(content.substring(60, 64));
                int testingGear46221 = ByteUtil.hexStr2Int(content.substring(64, 68));
                int resultValue46222 = ByteUtil.hexStr2Int(content.substring(68, 72));
                int resultTime46223 = ByteUtil.hexStr2Int(content.substring(72, 80));
                int resultTime46225 = ByteUtil.hexStr2Int(content.substring(80, 88));
                int resultValue46227 = ByteUtil.hexStr2Int(content.substring(88, 92));
                int value46228 = ByteUtil.hexStr2Int(content.substring(92, 96));
                int value46229 = ByteUtil.hexStr2Int(content.substring(96, 100));
                int result46230 = ByteUtil.hexStr2Int(content.substring(100, 104));
                int value46231 = ByteUtil.hexStr2Int(content.substring(104, 108));
                int currentGear46232 = ByteUtil.hexStr2Int(content.substring(108, 112));
                int testingGear46233 = ByteUtil.hexStr2Int(content.substring(112, 116));
                int resultValue46234 = ByteUtil.hexStr2Int(content.substring(116, 120));
                int resultTime46235 = ByteUtil.hexStr2Int(content.substring(120, 128));
                int resultTime46237 = ByteUtil.hexStr2Int(content.substring(128, 136));
                int resultValue46239 = ByteUtil.hexStr2Int(content.substring(136, 140));
                int value46240 = ByteUtil.hexStr2Int(content.substring(140, 144));
                int value46241 = ByteUtil.hexStr2Int(content.substring(144, 148));
                int result46242 = ByteUtil.hexStr2Int(content.substring(148, 152));
                int value46243 = ByteUtil.hexStr2Int(content.substring(152, 156));
                int currentGear46244 = ByteUtil.hexStr2Int(content.substring(156, 160));
                int testingGear46245 = ByteUtil.hexStr2Int(content.substring(160, 164));
                int resultValue46246 = ByteUtil.hexStr2Int(content.substring(164, 168));
                int resultTime46247 = ByteUtil.hexStr2Int(content.substring(168, 176));
                int resultTime46249 = ByteUtil.hexStr2Int(content.substring(176, 184));
                int resultValue46251 = ByteUtil.hexStr2Int(content.substring(184, 188));
                int value46252 = ByteUtil.hexStr2Int(content.substring(188, 192));
                int value46253 = ByteUtil.hexStr2Int(content.substring(192, 196));
                int result46254 = ByteUtil.hexStr2Int(content.substring(196, 200));

                // The first two rows map 1 to the high string and any other value to the low
                // string.
                dataList.add(new PDFDataBean("46205", (status46205 == 1 ? Utils.getString(R.string.italy_check_status_high) : Utils.getString(R.string.italy_check_status_low))));
                dataList.add(new PDFDataBean("46206", (status46206 == 1 ? Utils.getString(R.string.italy_check_status_high) : Utils.getString(R.string.italy_check_status_low))));

                // Four groups of six rows follow, each in the same order: the result flag (1 means
                // success), a value, a result value, a time, a second result value, then a second
                // time. The first row of each group is keyed by its register number as text.
                dataList.add(new PDFDataBean("46218", (result46218 == 1 ? Utils.getString(R.string.italy_check_success) : Utils.getString(R.string.italy_check_fail))));
                // Voltages are stored in tenths, so a raw 2305 becomes "230.5V". Times are written
                // unscaled with "ms".
                dataList.add(new PDFDataBean("46207", (value46207 / 10.0) + "V"));
                dataList.add(new PDFDataBean("46210", (resultValue46210 / 10.0) + "V"));
                dataList.add(new PDFDataBean("46211", (resultTime46211) + "ms"));
                dataList.add(new PDFDataBean("46215", (resultValue46215 / 10.0) + "V"));
                dataList.add(new PDFDataBean("46213", (resultTime46213) + "ms"));

                dataList.add(new PDFDataBean("46230", (result46230 == 1 ? Utils.getString(R.string.italy_check_success) : Utils.getString(R.string.italy_check_fail))));
                dataList.add(new PDFDataBean("46219", (value46219 / 10.0) + "V"));
                dataList.add(new PDFDataBean("46222", (resultValue46222 / 10.0) + "V"));
                dataList.add(new PDFDataBean("46223", (resultTime46223) + "ms"));
                dataList.add(new PDFDataBean("46227", (resultValue46227 / 10.0) + "V"));
                dataList.add(new PDFDataBean("46225", (resultTime46225) + "ms"));

                dataList.add(new PDFDataBean("46242", (result46242 == 1 ? Utils.getString(R.string.italy_check_success) : Utils.getString(R.string.italy_check_fail))));
                dataList.add(new PDFDataBean("46231", (value46231 / 10.0) + "V"));
                dataList.add(new PDFDataBean("46234", (resultValue46234 / 10.0) + "V"));
                dataList.add(new PDFDataBean("46235", (resultTime46235) + "ms"));
                dataList.add(new PDFDataBean("46239", (resultValue46239 / 10.0) + "V"));
                dataList.add(new PDFDataBean("46237", (resultTime46237) + "ms"));

                // This row picks the resource id before making a single getString call, which
                // gives the same text as the ternary form above.
                dataList.add(new PDFDataBean("46254", Utils.getString(result46254 == 1 ? R.string.italy_check_success : R.string.italy_check_fail)));
                dataList.add(new PDFDataBean("46243", (value46243 / 10.0) + "V"));
                dataList.add(new PDFDataBean("46246", (resultValue46246 / 10.0) + "V"));
                dataList.add(new PDFDataBean("46247", (resultTime46247) + "ms"));
                dataList.add(new PDFDataBean("46251", (resultValue46251 / 10.0) + "V"));
                dataList.add(new PDFDataBean("46249", (resultTime46249) + "ms"));


                // Waits 1000 ms before reading the second block. Posting through handler lets
                // onDestroy cancel the wait.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getCheckResult2();
                    }
                }, 1000);
            }

            @Override
            public void onFail(String data) {
                progressDialog.dismiss();
                // A failed first read ends the chain: there is no second read and no export, and
                // dataList holds only the serial row.
                showLong(Utils.getString(R.string.read_error) + data);
                updateProgress(Utils.getString(R.string.italy_check_step_read_fail));
            }
        });

    }

    /**
     * 获取带检结果-频率页
     */
    private void getCheckResult2() {
        // Reached only from the delayed post, when dataList already holds 27 rows: the serial, two
        // status rows and 4 × 6 group rows.
        progressDialog.show();
        BrivitraResposity.getInstance().modbusRead(SMA.MODYBUS_ITALY_CHECK_RESULT2, String.valueOf(address), new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String data) {
                progressDialog.dismiss();
                // The read-success line is logged before parsing, so it appears even if parsing
                // later throws.
                updateProgress(Utils.getString(R.string.italy_check_step_read_success));
                String content = ParsingUtil.getData(data);
                // The same four-characters-per-register rule applies from 46255 at offset 0. 192
                // characters cover 48 registers, up to 46302. Eight-character times such as 46259
                // occupy offsets 16 to 24.
                int resultValue46255 = ByteUtil.hexStr2Int(content.substring(0, 4));
                int resultValue46256 = ByteUtil.hexStr2Int(content.substring(4, 8));
                int currentGear46257 = ByteUtil.hexStr2Int(content.substring(8, 12));
                int resultValue46258 = ByteUtil.hexStr2Int(content.substring(12, 16));
                int resultTime46259 = ByteUtil.hexStr2Int(content.substring(16, 24));
                int resultTime46261 = ByteUtil.hexStr2Int(content.substring(24, 32));
                int resultValue46263 = ByteUtil.hexStr2Int(content.substring(32, 36));
                int resultValue46264 = ByteUtil.hexStr2Int(content.substring(36, 40));
                int currentGear46265 = ByteUtil.hexStr2Int(content.substring(40, 44));
                int result46266 = ByteUtil.hexStr2Int(content.substring(44, 48));
                int resultValue46267 = ByteUtil.hexStr2Int(content.substring(48, 52));
                int resultValue46268 = ByteUtil.hexStr2Int(content.substring(52, 56));
                int currentGear46269 = ByteUtil.hexStr2Int(content.substring(56, 60));
                int resultValue46270 = ByteUtil.hexStr2Int(content.substring(60, 64));
                int resultTime46271 = ByteUtil.hexStr2Int(content.substring(64, 72));
                int resultTime46273 = ByteUtil.hexStr2Int(content.substring(72, 80));
                int resultValue46275 = ByteUtil.hexStr2Int(content.substring(80, 84));
                int resultValue46276 = ByteUtil.hexStr2Int(content.substring(84, 88));
                int currentGear46277 = ByteUtil.hexStr2Int(content.substring(88, 92));
                int result46278 = ByteUtil.hexStr2Int(content.substring(92, 96));
                int resultValue46279 = ByteUtil.hexStr2Int(content.substring(96, 100));
                int resultValue46280 = ByteUtil.hexStr2Int(content.substring(100, 104));
                int currentGear46281 = ByteUtil.hexStr2Int(content.substring(104, 108));
                int resultValue46282 = ByteUtil.hexStr2Int(content.substring(108, 112));
                int resultTime46283 = ByteUtil.hexStr2Int(content.substring(112, 120));
                int resultTime46285 = ByteUtil.hexStr2Int(content.substring(120, 128));
                int resultValue46287 = ByteUtil.hexStr2Int(content.substring(128, 132));
                int resultValue46288 = ByteUtil.hexStr2Int(content.substring(132, 136));
                int currentGear46289 = ByteUtil.hexStr2Int(content.substring(136, 140));
                int result46290 = ByteUtil.hexStr2Int(content.substring(140, 144));
                int resultValue46291 = ByteUtil.hexStr2Int(content.substring(144, 148));
                int resultValue46292 = ByteUtil.hexStr2Int(content.substring(148, 152));
                int currentGear46293 = ByteUtil.hexStr2Int(content.substring(152, 156));
                int resultValue46294 = ByteUtil.hexStr2Int(content.substring(156, 160));
                int resultTime46295 = ByteUtil.hexStr2Int(content.substring(160, 168));
                int resultTime46297 = ByteUtil.hexStr2Int(content.substring(168, 176));
                int resultValue46299 = ByteUtil.hexStr2Int(content.substring(176, 180));
                int resultValue46300 = ByteUtil.hexStr2Int(content.substring(180, 184));
                int currentGear46301 = ByteUtil.hexStr2Int(content.substring(184, 188));
                int result46302 = ByteUtil.hexStr2Int(content.substring(188, 192));

                // Four more groups of six rows have the same shape as the first block. They bring
                // the list to 27 + 24 = 51 rows.
                dataList.add(new PDFDataBean("46266", (result46266 == 1 ? Utils.getString(R.string.italy_check_success) : Utils.getString(R.string.italy_check_fail))));
                // Frequencies are stored in hundredths, so a raw 5002 becomes "50.02Hz".
                dataList.add(new PDFDataBean("46255", (resultValue46255 / 100.0) + "Hz"));
                dataList.add(new PDFDataBean("46258", (resultValue46258 / 100.0) + "Hz"));
                dataList.add(new PDFDataBean("46259", (resultTime46259) + "ms"));
                dataList.add(new PDFDataBean("46263", (resultValue46263 / 100.0) + "Hz"));
                dataList.add(new PDFDataBean("46261", (resultTime46261) + "ms"));

                dataList.add(new PDFDataBean("46278", (result46278 == 1 ? Utils.getString(R.string.italy_check_success) : Utils.getString(R.string.italy_check_fail))));
                dataList.add(new PDFDataBean("46267", (resultValue46267 / 100.0) + "Hz"));
                dataList.add(new PDFDataBean("46270", (resultValue46270 / 100.0) + "Hz"));
                dataList.add(new PDFDataBean("46271", (resultTime46271) + "ms"));
                dataList.add(new PDFDataBean("46275", (resultValue46275 / 100.0) + "Hz"));
                dataList.add(new PDFDataBean("46273", (resultTime46273) + "ms"));

                dataList.add(new PDFDataBean("46290", (result46290 == 1 ? Utils.getString(R.string.italy_check_success) : Utils.getString(R.string.italy_check_fail))));
                dataList.add(new PDFDataBean("46279", (resultValue46279 / 100.0) + "Hz"));
                dataList.add(new PDFDataBean("46282", (resultValue46282 / 100.0) + "Hz"));
                dataList.add(new PDFDataBean("46283", (resultTime46283) + "ms"));
                dataList.add(new PDFDataBean("46287", (resultValue46287 / 100.0) + "Hz"));
                dataList.add(new PDFDataBean("46285", (resultTime46285) + "ms"));

                dataList.add(new PDFDataBean("46302", (result46302 == 1 ? Utils.getString(R.string.italy_check_success) : Utils.getString(R.string.italy_check_fail))));
                dataList.add(new PDFDataBean("46291", (resultValue46291 / 100.0) + "Hz"));
                dataList.add(new PDFDataBean("46294", (resultValue46294 / 100.0) + "Hz"));
                dataList.add(new PDFDataBean("46295", (resultTime46295) + "ms"));
                dataList.add(new PDFDataBean("46299", (resultValue46299 / 100.0) + "Hz"));
                dataList.add(new PDFDataBean("46297", (resultTime46297) + "ms"));


                // The export starts in this callback right after the last row is added, so it
                // always sees the full list of 51 rows.
                exportPdf();
            }

            @Override
            public void onFail(String data) {
                progressDialog.dismiss();
                showLong(Utils.getString(R.string.read_error) + data);
                updateProgress(Utils.getString(R.string.italy_check_step_read_fail));
            }
        });
    }


    /**
     * 导出pdf
     */
    private void exportPdf() {
        updateProgress(Utils.getString(R.string.italy_check_step_exporting));
        // The builder receives the shared dataList. Export success and failure each append one log
        // line and leave the page state as it is.
        new ItalyPdfMarker.Builder().setData(dataList).setListener(new ItalyPdfMarker.OnPdfExportFinishListener() {
            @Override
            public void onSuccess(String path) {
                updateProgress(Utils.getString(R.string.italy_check_step_export_success));
            }

            @Override
            public void onFailed() {
                updateProgress(Utils.getString(R.string.italy_check_step_export_fail));
            }
        }).make();
    }
}
