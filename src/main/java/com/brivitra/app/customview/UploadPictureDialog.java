/*
 * Builds a bottom sheet listing caller-given entries plus a cancel control. The constructor only
 * stores the context and display, while builder inflates the layout, fills the list and creates
 * the Dialog. builder must therefore run before show or dismiss. Tapping an entry reports its
 * position to OnItemClick without closing the sheet, and only cancel or dismiss closes it.
 */
package com.brivitra.app.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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

/**
 * 上传图片的底部dialog
 */
public class UploadPictureDialog {

    private Context mContext;
    private Display display;
    private Dialog dialog;
    private TextView tvCancel;
    private ListView mListView;
    private OnItemClick mOnItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }


    /**
     * A null context fails here with an explicit exception instead of later inside builder.
     */
    public UploadPictureDialog(Context mContext) {
        if (mContext != null) {
            this.mContext = mContext;
            display = ((WindowManager) mContext
                    .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        } else {
            throw new NullPointerException("context为空,当前activity已销毁或context没赋值");
        }

    }


    /**
     * Returns this for chaining, for example new UploadPictureDialog(ctx).builder("Camera",
     * "Album").show(). Each call creates a fresh Dialog, replacing the previous reference.
     */
    public UploadPictureDialog builder(String... itemName) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.view_actionsheet, null);//通过方法加载xml
        // A minimum width equal to the display width makes the sheet span the screen.
        mView.setMinimumWidth(display.getWidth());//设置对话框的宽为手机屏幕的宽
        mListView = mView.findViewById(R.id.lv_upload_dialog);
        tvCancel = mView.findViewById(R.id.tv_cancel);
        mListView.setAdapter(new UpLoadListAdapter(itemName));
        initListener();
        initDialog(mView);
        return this;
    }

    private void initListener() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void initDialog(View mView) {
        dialog = new Dialog(mContext, R.style.bottom_dialog);//传入style
        dialog.setContentView(mView);

        Window window = dialog.getWindow();
        // Left and bottom gravity with zero offsets pins the window to the bottom-left corner.
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);//设置弹出位置
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public class UpLoadListAdapter extends BaseAdapter {
        private String[] itemName;

        public UpLoadListAdapter(String... itemName) {
            this.itemName = itemName;
        }

        @Override
        public int getCount() {
            // One row per name; calling builder with no names gives an empty list.
            return itemName.length;
        }

        @Override
        public Object getItem(int position) {
            // Items are identified only by position, so no item object or stable id is provided.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are recycled, and the holder caches the text view so findViewById runs once per
            // inflated row.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_upload_select, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The first entry is styled in grey and every other entry uses the select_photo
            // colour.
            if (position == 0) {
                viewHolder.tvSelectItem.setTextColor(Color.rgb(116,117,114));
            } else {
                viewHolder.tvSelectItem.setTextColor(Utils.getColor(R.color.select_photo));
            }

            // The click listener is set on every bind so a recycled row reports its current
            // position. mOnItemClick is read at click time, so setOnItemClick may be called after
            // builder.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClick != null) {
                        mOnItemClick.onClick(v, position);
                    }
                }
            });

            viewHolder.tvSelectItem.setText(itemName[position]);


            return convertView;
        }

        class ViewHolder {
            private TextView tvSelectItem;

            ViewHolder(View view) {
                tvSelectItem = view.findViewById(R.id.tv_upload_select);
            }
        }
    }


    public interface OnItemClick {
        void onClick(View view, int position);
    }

}
