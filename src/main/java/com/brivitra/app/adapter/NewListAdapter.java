/*
 * Binds news items to ListView rows showing a title, a body text and an image. Picasso loads the
 * image from the item's getIMG address and shows a fallback drawable if loading fails. Rows are
 * reused through a ViewHolder kept as the view tag, and setData refills the same list instance in
 * place.
 */
package com.brivitra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.bean.NewListBean;
import com.brivitra.app.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NewListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference: the caller's list is the one read by getCount and getView and refilled by
     * setData.
     */
    private List<NewListBean.DataBean.NewsListBean> date;

    public NewListAdapter(Context context,List<NewListBean.DataBean.NewsListBean> date) {
        this.context = context;
        this.date = date;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return date.size();
    }

    @Override
    public Object getItem(int position) {
        return date.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;
        // Only a fresh row is inflated and has its child views looked up. A recycled convertView
        // brings its holder back through getTag.
        if (convertView == null){
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.newslistitem,null);
            viewHolder.title = (TextView) view.findViewById(R.id.title);
            viewHolder.context = (TextView) view.findViewById(R.id.context);
            viewHolder.image = (ImageView) view.findViewById(R.id.image);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        viewHolder.title.setText(date.get(position). getTITLE());
        viewHolder.context.setText(date.get(position).getCONTENT());
        // Picasso cancels any earlier request on the same ImageView, so a recycled row does not
        // keep loading the previous item's image.
        Picasso.get()
                .load(date.get(position).getIMG())
                .error(Utils.getDrawalbe(R.drawable.photo))
                .into(viewHolder.image);
        return view;
    }
    /**
     * Does not call notifyDataSetChanged, so the caller must do so for the list to redraw.
     */
    public void setData(List<NewListBean.DataBean.NewsListBean> data){
        this.date.clear();
        this.date.addAll(data);
    }
    class ViewHolder{
        TextView  title,context;
        ImageView image;
    }
}
