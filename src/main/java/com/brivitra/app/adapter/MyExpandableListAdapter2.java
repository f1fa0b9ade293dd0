/*
 * Feeds an ExpandableListView with a two-level device list. Each group is a DeviceListBean
 * ListBean, and its children come from that bean's getChild list. Group and child rows are
 * inflated once, reused through view holders kept as view tags, and then rebound with a name, an
 * icon chosen by getState() == 1, and delete and edit buttons. Button taps are not handled here.
 * They are forwarded with their group and child positions to the MyOnClickListener given to
 * setMyOnClickListener, and ignored while none is set. The data list is held by reference and
 * refilled in place by setDate.
 */
package com.brivitra.app.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.bean.DeviceListBean;
import com.brivitra.app.utils.Utils;

import java.util.List;

public class MyExpandableListAdapter2 extends BaseExpandableListAdapter {
    private Context context;
    private LayoutInflater inflater; // 动态布局映射
    private List<DeviceListBean.DataBean.ListBean> data;
    /**
     * Receives every button tap. It may be null, and then taps do nothing.
     */
    private MyOnClickListener myOnClickListener;
    /**
     * Each callback carries the tapped view plus the positions at bind time, so the receiver
     * indexes back into the same list this adapter shows.
     */
    public interface MyOnClickListener{
        void onGroupDelete(View view, int groupPosition);
        void onGroupEditor(View view, int groupPosition);
        void onChildDelete(View view,int groupPosition ,int childPosition);
        void onChildEditor(View view,int groupPosition ,int childPosition);
        void onChildSetSafety(View view,int groupPosition, int childPosition);
    }

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    public MyExpandableListAdapter2(Context context, List<DeviceListBean.DataBean.ListBean> data) {
        this.data = data;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
    /**
     * Clears and refills the list passed to the constructor rather than swapping it, so other
     * references to that list see the new contents. It does not refresh the view itself.
     */
    public void setDate(List<DeviceListBean.DataBean.ListBean> data){
        this.data.clear();
        this.data.addAll(data);
    }
    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Reads the group's getChild list directly, so every group needs a non-null child list. An
        // empty list gives a group with no children.
        return data.get(groupPosition).getChild().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getChild().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves: group 3 has id 3, and child 2 of any group has id 2.
        // getCombinedChildId below mixes in the group id to keep child ids of different groups
        // apart.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // Only a new row is inflated and given a holder. A recycled row brings its holder back
        // from the tag, so each field below must be set on every call.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.item_equipment_manage,null);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.number = (TextView) convertView.findViewById(R.id.number);
            groupViewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            groupViewHolder.imvPmu = (ImageView) convertView.findViewById(R.id.imvPmu);
            groupViewHolder.delete = (ImageView) convertView.findViewById(R.id.delete);
            groupViewHolder.edit = (ImageView) convertView.findViewById(R.id.edit);
            convertView.setTag(groupViewHolder);
        }else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        groupViewHolder.number.setText(data.get(groupPosition).getByname());
        // The collapsed and expanded states set different drawables as the view's background, not
        // as its image.
        if (!isExpanded){
            groupViewHolder.imageView.setBackgroundResource(R.drawable.add_new);
        }else {
            groupViewHolder.imageView.setBackgroundResource(R.drawable.close);
        }
        groupViewHolder.number.setText(data.get(groupPosition).getByname());
        // Listeners are replaced on each bind so a recycled row reports its current groupPosition,
        // not the one it was first built for.
        groupViewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myOnClickListener != null) {
                    myOnClickListener.onGroupDelete(view,groupPosition);
                }
            }
        });
        groupViewHolder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myOnClickListener != null) {
                    myOnClickListener.onGroupEditor(view,groupPosition);
                }
            }
        });
        // State 1 picks the online panel icon. Any other value, including 0, picks the offline
        // one.
        if (data.get(groupPosition).getState() == 1) {
            groupViewHolder.imvPmu.setImageDrawable(Utils.getDrawalbe(R.drawable.jiankongmianban));
        } else {
            groupViewHolder.imvPmu.setImageDrawable(Utils.getDrawalbe(R.drawable.jiankongmianban_offline));
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        // Same inflate-once, reuse-by-tag pattern as the group row, with the child layout and its
        // extra safety and ivInv views.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.item_equipment_manage2,null);
            childViewHolder = new ChildViewHolder();
            childViewHolder.number = (TextView) convertView.findViewById(R.id.number);
            childViewHolder.delete = (ImageView) convertView.findViewById(R.id.delete);
            childViewHolder.edit = (ImageView) convertView.findViewById(R.id.edit);
            childViewHolder.safety = (ImageView) convertView.findViewById(R.id.safety);
            childViewHolder.ivInv = (ImageView) convertView.findViewById(R.id.ivInv);

            convertView.setTag(childViewHolder);
        }else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        childViewHolder.number.setText(data.get(groupPosition).getChild().get(childPosition).getByname());
        // Rebinding the listeners captures the current groupPosition and childPosition for this
        // recycled row.
        childViewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myOnClickListener != null) {
                    myOnClickListener.onChildDelete(view,groupPosition,childPosition);
                }
            }
        });
        childViewHolder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myOnClickListener != null) {
                    myOnClickListener.onChildEditor(view,groupPosition,childPosition);
                }
            }
        });
        // Only a child with state 1 can show the safety button, and only when its group's devtype
        // is "6" or "5". Both branches attach the same onChildSetSafety callback. A child with any
        // other state, or with any other devtype, hides the button with GONE, so it takes no
        // space.
        if (data.get(groupPosition).getChild().get(childPosition).getState() == 1) {
            childViewHolder.ivInv.setImageDrawable(Utils.getDrawalbe(R.drawable.nibianqi));
            // devtype is read from the group, not the child, so all children of one group share
            // the same outcome for the safety button.
            String devtype = data.get(groupPosition).getDevtype();
            if ("6".equals(devtype) ) {
                childViewHolder.safety.setVisibility(View.VISIBLE);
                childViewHolder.safety.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (myOnClickListener != null) {
                            myOnClickListener.onChildSetSafety(view,groupPosition,childPosition);
                        }
                    }
                });
            } else if ("5".equals(devtype)) {
                childViewHolder.safety.setVisibility(View.VISIBLE);
                childViewHolder.safety.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (myOnClickListener != null) {
                            myOnClickListener.onChildSetSafety(view,groupPosition,childPosition);
                        }
                    }
                });
            } else {
                childViewHolder.safety.setVisibility(View.GONE);
            }
        } else {
            childViewHolder.ivInv.setImageDrawable(Utils.getDrawalbe(R.drawable.nibianqi_offline));
            childViewHolder.safety.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows report themselves as not selectable, so the list does not treat a tap on the
        // row itself as a child click. The buttons carry all interaction.
        return false;
    }
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void onGroupExpanded(int groupPosition) {

    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        // The base class packs groupId and childId into one long, keeping positional child ids
        // unique across groups.
        return super.getCombinedChildId(groupId, childId);
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return super.getCombinedGroupId(groupId);
    }
    /**
     * Views of one group row, looked up once per inflated row and kept in its tag.
     */
    class GroupViewHolder{
        TextView number;
        ImageView imageView;
        ImageView imvPmu; //pmu状态
        ImageView delete;
        ImageView edit;
    }
    /**
     * Views of one child row, looked up once per inflated row and kept in its tag.
     */
    class ChildViewHolder{
        TextView number;
        ImageView delete;
        ImageView edit;
        ImageView ivInv;
        ImageView safety;
    }
    @Override
    public boolean areAllItemsEnabled() {
        // Reports that not every item is enabled, which matches isChildSelectable returning false
        // for children.
        return false;
    }

    @Override
    public boolean isEmpty() {
        // The adapter counts as empty only when there are no groups. Groups with zero children
        // still count as content.
        return getGroupCount() == 0;
    }
}
