/*
 * Bottom-anchored list dialog. The constructor records the context and the default display.
 * builder inflates the layout, fills a ListView from the given strings through the inner adapter,
 * wires the cancel text and creates the Dialog, which show and dismiss then act on. builder must
 * run before show or dismiss, because the dialog field stays null until initDialog assigns it.
 * Tapping a row only forwards the view and its index to the registered OnItemClick, so the dialog
 * stays open unless that callback or the cancel text closes it.
 */
package com.brivitra.app.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.utils.Utils;

public class DeleteDialog {

    private Context mContext;
    private Display display;
    private Dialog dialog;
    private ListView mListView;
    /**
     * Optional, and every row click checks it for null, so it can be set before or after builder.
     */
    private OnItemClick mOnItemClick;


    private TextView tvCancel;

    public void setOnItemClick(OnItemClick mOnItemClick) {
        this.mOnItemClick = mOnItemClick;
    }

    /**
     * A null context fails here with a NullPointerException rather than later during inflation.
     */
    public DeleteDialog(Context context) {
        if (context != null) {
            this.mContext = context;
        } else {
            throw new NullPointerException("context为空,当前activity已销毁或context没赋值");
        }

        final WindowManager mWindowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = mWindowManager.getDefaultDisplay();
    }

    /**
     * Each vararg string becomes one row, in order; with no arguments the list is empty and only
     * the cancel text remains. Returns this so show can be chained.
     */
    public DeleteDialog builder(String... itemName) {
        //加载弹窗资源布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_list_1, null);
        // Setting the root's minimum width to the full display width makes the sheet span the
        // screen; the display is the one read in the constructor.
        view.setMinimumWidth(display.getWidth());
        //初始化布局
        mListView = view.findViewById(R.id.lv_upload_dialog);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setTextColor(Utils.getColor(R.color.select_photo));


        UpLoadListAdapter mAdapter = new UpLoadListAdapter(itemName);
        mListView.setAdapter(mAdapter);

        initListener();

        //初始化弹框
        initDialog(view);

        return this;
    }

    private void initListener() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }


    private void initDialog(View view) {
        //初始化弹框
        dialog = new Dialog(mContext, R.style.bottom_dialog);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        // LEFT|BOTTOM gravity with zero x and y offsets pins the window to the bottom-left corner,
        // and with full-width content it lies along the bottom edge.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public class UpLoadListAdapter extends BaseAdapter {
        private String[] itemName;

        public UpLoadListAdapter(String... strings) {
            super();
            this.itemName = strings;
        }

        @Override
        public int getCount() {
            // The row count is the vararg length; getItem and getItemId return placeholders
            // because getView reads itemName directly by position.
            return itemName.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder mViewHolder;
            // Recycled rows reuse the ViewHolder stored in the tag, so inflation and the view
            // lookup happen once per row view.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_upload_select2, parent, false);
                mViewHolder = new ViewHolder(convertView);
                convertView.setTag(mViewHolder);

            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            mViewHolder.tvSelectItem.setTextColor(Utils.getColor(R.color.red));
            // The listener is replaced on every bind so that a recycled view reports its current
            // position, not the one it was first created for.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClick != null) {
                        mOnItemClick.onClick(v, position);
                    }
                }
            });
            mViewHolder.tvSelectItem.setText(itemName[position]);
            return convertView;
        }

    }

    class ViewHolder {
        private TextView tvSelectItem;

        ViewHolder(View convertView) {
            tvSelectItem = convertView.findViewById(R.id.tv_upload_select2);
        }
    }

    public interface OnItemClick {
        void onClick(View v, int position);
    }
}
