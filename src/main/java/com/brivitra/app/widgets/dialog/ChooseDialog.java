/*
 * A full-screen dialog that lists ChooseBean items in a two-column grid with a select-all toggle,
 * a confirm button and a cancel icon. The caller's list goes to the adapter and is changed in
 * place by select-all, and getData returns that same list, so the caller reads the choices from it
 * after onConfirm. isSelectAll mirrors the select-all icon: it is computed from the beans on
 * creation, then set by the adapter's click callback or flipped by the select-all row. Confirm
 * only notifies the listener; cancel notifies and then dismisses.
 */
package com.brivitra.app.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.R;
import com.brivitra.app.adapter.ChooseDialogAdapter;
import com.brivitra.app.bean.ChooseBean;
import com.brivitra.app.listener.ConfirmListener;
import com.brivitra.app.utils.Utils;

import java.util.List;

public class ChooseDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private String title;
    private ChooseDialogAdapter adapter;
    private ConfirmListener listener;
    private List<ChooseBean> data;
    /**
     * Starts true so the loop in initView only has to clear it; with an empty list it stays true
     * and the icon shows selected.
     */
    private boolean isSelectAll = true;
    private LinearLayout llSelectAll;
    private ImageView ivSelect;

    public ChooseDialog(Context context, String title, List<ChooseBean> data, ConfirmListener listener) {
        super(context, R.style.MyDialog);
        this.mContext = context;
        this.title = title;
        this.data = data;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_choose_layout, null);
        setContentView(view);
        // Color 0 is fully transparent, so only the inflated layout is drawn; the window is then
        // stretched to fill the screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        ImageView ivCancel = findViewById(R.id.iv_cancel);
        TextView tvTitle = findViewById(R.id.tv_title);
        llSelectAll = findViewById(R.id.ll_select_all);
        RecyclerView rvData = findViewById(R.id.rv_data);
        Button btConfirm = findViewById(R.id.bt_confirm);
        ivSelect = findViewById(R.id.iv_select);
        tvTitle.setText(title);
        llSelectAll.setOnClickListener(this);
        btConfirm.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
        adapter = new ChooseDialogAdapter(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter must put a Boolean in the clicked view's tag, or this unboxing cast
                // throws. The select-all state and icon follow it here.
                boolean selected = (Boolean) v.getTag();
                isSelectAll = selected;
                if(selected) {
                    ivSelect.setImageDrawable(Utils.getDrawalbe(R.mipmap.choose_selected));
                } else {
                    ivSelect.setImageDrawable(Utils.getDrawalbe(R.mipmap.select_null));
                }
            }
        });
        adapter.setData(data);
        rvData.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvData.setAdapter(adapter);
        // One unselected bean is enough to clear the flag; for example, three beans with the
        // second unselected give false and the empty icon.
        for (ChooseBean bean : data) {
            if (!bean.isSelect()) {
                isSelectAll = false;
                break;
            }
        }
        if(isSelectAll) {
            ivSelect.setImageDrawable(Utils.getDrawalbe(R.mipmap.choose_selected));
        } else {
            ivSelect.setImageDrawable(Utils.getDrawalbe(R.mipmap.select_null));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Flips the flag and writes it into every bean, then notifyDataSetChanged redraws all rows
        // to match; for example, from false, one tap marks all beans selected.
        if (id == R.id.ll_select_all) {// 全选
            isSelectAll = !isSelectAll;
            for (ChooseBean bean : data) {
                bean.setSelect(isSelectAll);
            }
            if(isSelectAll) {
                ivSelect.setImageDrawable(Utils.getDrawalbe(R.mipmap.choose_selected));
            } else {
                ivSelect.setImageDrawable(Utils.getDrawalbe(R.mipmap.select_null));
            }
            adapter.notifyDataSetChanged();
        }
        // The dialog stays open after confirm; the listener decides whether to dismiss it.
        if (id == R.id.bt_confirm) {// 确定
            listener.onConfirm();
        }
        if (id == R.id.iv_cancel) {// 取消
            listener.onCancel();
            this.dismiss();
        }

    }

    public List<ChooseBean> getData() {
        return data;
    }
}
