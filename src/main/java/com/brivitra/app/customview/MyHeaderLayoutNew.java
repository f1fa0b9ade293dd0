/*
 * Four-tab header (plant, device, report, error) inflated into this LinearLayout. Each constructor
 * inflates the layout, finds the four tab containers, highlights tab 0 and registers this view as
 * their click listener. setColor turns an index into a one-hot array, and changeDataItem colors
 * each tab's text and indicator view from it. onClick does that first and then reports the clicked
 * view's id to the optional callback. The tabs have no icons, only text and indicator colors.
 */
package com.brivitra.app.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.utils.Utils;

public class MyHeaderLayoutNew extends LinearLayout implements View.OnClickListener {
    private Context context;

    private RelativeLayout plant;
    private RelativeLayout device;
    private RelativeLayout report;
    private RelativeLayout error;


    private ICallbackListener iCallbackListener = null;

    public interface ICallbackListener {
        void click(int id);
    }

    public MyHeaderLayoutNew(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public MyHeaderLayoutNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public MyHeaderLayoutNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.header_bar_new, this, true);
        findView(inflate);
        initData();
        initListener();
    }

    private void initData() {
        setColor(0);
    }

    /**
     * Child views are looked up inside their own container on every call. The flag array needs
     * four entries, in plant, device, report, error order.
     */
    private void changeDataItem(int[] isSelect) {
        TextView tv = plant.findViewById(R.id.tv_plant);
        View view = plant.findViewById(R.id.view1);
        TextView tv2 = device.findViewById(R.id.tv_device);
        View view2 = device.findViewById(R.id.view2);
        TextView tv3 = report.findViewById(R.id.tv_report);
        View view3 = report.findViewById(R.id.view3);
        TextView tv4 = error.findViewById(R.id.tv_error);
        View view4 = error.findViewById(R.id.view4);
        tv.setTextColor(isSelect[0] == 1 ?
                Utils.getColor(R.color.end_color) : Utils.getColor(R.color.grey_unselect));
        tv2.setTextColor(isSelect[1] == 1 ?
                Utils.getColor(R.color.end_color) : Utils.getColor(R.color.grey_unselect));
        tv3.setTextColor(isSelect[2] == 1 ?
                Utils.getColor(R.color.end_color) : Utils.getColor(R.color.grey_unselect));
        tv4.setTextColor(isSelect[3] == 1 ?
                Utils.getColor(R.color.end_color) : Utils.getColor(R.color.grey_unselect));
        // Selected indicator views take end_color and unselected ones take black_shape, while
        // unselected text uses grey_unselect, so the two kinds of view use different resources for
        // the same state.
        view.setBackgroundColor(isSelect[0] == 1 ?
                Utils.getColor(R.color.end_color) : Utils.getColor(R.color.black_shape));
        view2.setBackgroundColor(isSelect[1] == 1 ?
                Utils.getColor(R.color.end_color) : Utils.getColor(R.color.black_shape));
        view3.setBackgroundColor(isSelect[2] == 1 ?
                Utils.getColor(R.color.end_color) : Utils.getColor(R.color.black_shape));
        view4.setBackgroundColor(isSelect[3] == 1 ?
                Utils.getColor(R.color.end_color) : Utils.getColor(R.color.black_shape));

    }

    private void findView(View inflate) {
        plant = inflate.findViewById(R.id.rl_plant);
        device = inflate.findViewById(R.id.rl_device);
        report = inflate.findViewById(R.id.rl_report);
        error = inflate.findViewById(R.id.rl_error);
    }

    private void initListener() {
        plant.setOnClickListener(this);
        device.setOnClickListener(this);
        report.setOnClickListener(this);
        error.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each tab id selects its index in the same order as the flag array used by
        // changeDataItem.
        switch (view.getId()) {
            case R.id.rl_plant:
                setColor(0);
                break;
            case R.id.rl_device:
                setColor(1);
                break;
            case R.id.rl_report:
                setColor(2);
                break;
            case R.id.rl_error:
                setColor(3);
                break;
        }
        if (iCallbackListener != null) {
            iCallbackListener.click(view.getId());
        }
    }

    /**
     * For example, index 2 gives {0,0,1,0}, so only the report text and its indicator use
     * end_color. An index outside 0-3 leaves the header as it was.
     */
    public void setColor(int index) {
        switch (index) {
            case 0:
                changeDataItem(new int[]{1, 0, 0, 0});
                break;
            case 1:
                changeDataItem(new int[]{0, 1, 0, 0});
                break;
            case 2:
                changeDataItem(new int[]{0, 0, 1, 0});
                break;
            case 3:
                changeDataItem(new int[]{0, 0, 0, 1});
                break;
        }
    }


    /**
     * Only one listener is held: a later call replaces the earlier one, and null disables
     * notifications.
     */
    public void setOnCallbackListener(ICallbackListener l) {
        iCallbackListener = l;
    }

}
