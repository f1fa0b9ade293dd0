/*
 * Shows found files, one row per File with its name and its path relative to external storage.
 * Tapping a row hands the File itself to the constructor's click listener through the row's tag.
 */
package com.brivitra.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseRecyclerViewAdapter;
import com.brivitra.app.base.BaseViewHolder;
import com.brivitra.app.utils.FileUtils;

import java.io.File;

public class FileListAdapter extends BaseRecyclerViewAdapter<File> {
    public FileListAdapter(Context context, View.OnClickListener onClickListener) {
        super(context,onClickListener);
    }

    @Override
    protected View getItemView(ViewGroup parent, int viewType) {
        return mInflater.inflate(R.layout.item_file_search_layout,parent,false);
    }

    @Override
    protected void bandViewHolder(BaseViewHolder baseViewHolder, int i) {
        File file = (File) this.getData().get(i);
        baseViewHolder.getTextView(R.id.tv_name).setText(file.getName());
        // Every occurrence of the storage root is removed: with root /sd, /sd/logs/a.txt shows as
        // /logs/a.txt.
        baseViewHolder.getTextView(R.id.tv_dir).setText(file.getAbsolutePath()
                .replace(FileUtils.getExternalStorePath(), ""));
        // The tag is the File, not a position.
        baseViewHolder.getView(R.id.content).setTag(file);
        baseViewHolder.getView(R.id.content).setOnClickListener(this.listener);
    }

    @Override
    protected int getInnerType(int i) {
        return 0;
    }
}
