/*
 * Three-tab bottom bar (home, warning, me) inflated into this LinearLayout. Every constructor runs
 * initView, which finds the tab containers, selects tab 0 and registers this view as each tab's
 * click listener. A tap turns the tab into a one-hot flag array. setResid maps those flags to
 * selected or normal icons, and changeDataItem applies the icon, the localized title and the text
 * color to each tab. Only after that is the optional callback told the clicked view's id.
 */
package com.brivitra.app.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.utils.Utils;

public class MyBottomLayoutNew extends LinearLayout implements View.OnClickListener {
    private Context context;
    private LinearLayout home;
    private LinearLayout warning;
    private LinearLayout me;


    private ICallbackListener iCallbackListener = null;
    public interface ICallbackListener {
        void click(int id);
    }

    public MyBottomLayoutNew(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public MyBottomLayoutNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public MyBottomLayoutNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.bottom_bar_new, this, true);
        findView(inflate);
        initData();
        initListener();
    }

    private void initData() {
        setResidAndColor(0);
    }

    /**
     * Both arrays are indexed 0 home, 1 warning, 2 me, and each needs at least three entries.
     */
    private void changeDataItem(int[] list, int[] isSelect) {
        initDataItem(home, list[0], Utils.getString(R.string.station), isSelect[0]);
        initDataItem(warning, list[1], Utils.getString(R.string.error), isSelect[1]);
        initDataItem(me, list[2], Utils.getString(R.string.me_tab), isSelect[2]);
    }

    private void initDataItem(View view, int resid, String title, int color) {
        View viewById = view.findViewById(R.id.tabImg);
        viewById.setBackgroundResource(resid);
        TextView viewById1 = view.findViewById(R.id.tabText);
        viewById1.setText(title);
        // Only a flag of exactly 1 gets the highlight color; any other value shows the unselected
        // grey.
        int blue = 1;
        viewById1.setTextColor(Utils.getColor(color == blue ? R.color.end_color : R.color.grey_unselect));
    }

    private void findView(View inflate) {
        home = inflate.findViewById(R.id.id_tab_bottom_home);
        warning = inflate.findViewById(R.id.id_tab_bottom_warning);
        me = inflate.findViewById(R.id.id_tab_bottom_me);
    }

    private void initListener() {
        home.setOnClickListener(this);
        warning.setOnClickListener(this);
        me.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_tab_bottom_home:
                setResidAndColor(0);
                break;
            case R.id.id_tab_bottom_warning:
                setResidAndColor(1);
                break;
            case R.id.id_tab_bottom_me:
                setResidAndColor(2);
                break;
        }
        // The highlight is already updated when the callback runs, so the listener sees the new
        // selection.
        if (iCallbackListener != null) {
            iCallbackListener.click(view.getId());
        }
    }

    /**
     * Positions other than 0, 1 or 2 match no case and leave the bar unchanged. For 1, the flags
     * {0,1,0} become the icons {plant normal, warning selected, me normal}, and only the warning
     * title is highlighted.
     */
    public void setResidAndColor(int position) {
        switch (position) {
            case 0:
                changeDataItem(setResid(new int[]{1, 0, 0}), new int[]{1, 0, 0});
                break;
            case 1:
                changeDataItem(setResid(new int[]{0, 1, 0}), new int[]{0, 1, 0});
                break;
            case 2:
                changeDataItem(setResid(new int[]{0, 0, 1}), new int[]{0, 0, 1});
                break;
        }
    }

    /**
     * Has no side effects: it maps a flag of 1 to the selected drawable and any other value to the
     * normal one, and returns the ids in home, warning, me order.
     */
    public int[] setResid(int[] isSelect) {
        int station = 1;
        int s = isSelect[0] == station ? R.drawable.tabbar_plant_selected : R.drawable.tabbar_plant_normal;
        int aras = 1;
        int i = isSelect[1] == aras ? R.drawable.tabbar_warning_selected : R.drawable.tabbar_warning_normal;
        int o1 = 1;
        int o = isSelect[2] == o1 ? R.drawable.tabbar_me_selected : R.drawable.tabbar_me_normal;
        return new int[]{s, i, o};
    }

    /**
     * Passing null stops notifications, but the selection still changes on tap.
     */
    public void setOnCallbackListener(ICallbackListener l) {
        iCallbackListener = l;
    }

}
