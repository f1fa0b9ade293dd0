/*
 * Lists string inputs as rows labelled PV1, PV2, and so on, with white and grey rows alternating.
 * The row count comes from the size of the date list. Labels are built from the row position, not
 * from the list's strings.
 */
package com.brivitra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.R;
import com.brivitra.app.utils.Utils;

import java.util.List;

public class ZuChuanListAdapter extends RecyclerView.Adapter<ZuChuanListAdapter.MyHolder>{

    private Context context;
    private List<String> date;
    private LayoutInflater inflater;


    public ZuChuanListAdapter(Context context, List<String> date) {
        this.context = context;
        this.date = date;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Inflates without a parent, so the root layout parameters in the item layout are not applied
     * against the RecyclerView.
     */
    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_string_message, null);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
        // The label is the 1-based position, so position 0 shows "PV1" and position 3 shows "PV4".
        holder.name.setText("PV"+String.valueOf(position+1));
        // Even positions get white and odd positions get bg_grey, so rows 0 and 2 are white and
        // row 1 is grey.
        if (position % 2 == 0) {
            holder.ll_main.setBackgroundColor(Utils.getColor(R.color.white));
        } else {
            holder.ll_main.setBackgroundColor(Utils.getColor(R.color.bg_grey));
        }
    }

    @Override
    public int getItemCount() {
        return date.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private TextView value;
        private RelativeLayout ll_main;

        public MyHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);
            value = itemView.findViewById(R.id.value);
            ll_main = itemView.findViewById(R.id.relative);
        }
    }
}
