/*
 * Backs a RecyclerView of community entries. Each row shows the city and community name joined by
 * a dash, and a distance label made from the entry's distance divided by 1000. updateData replaces
 * the list and redraws every row. A tap on a row passes that row's entry to the listener, if one
 * is set.
 */
package com.calvonex.app.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvonex.app.R;
import com.calvonex.app.bean.home.CommunityBean;

import java.util.List;

public class SelectVillageAdapter extends RecyclerView.Adapter<SelectVillageAdapter.ViewHolder> {

    private Context mContext;

    private List<CommunityBean.CommunityInfo> mList;

    private ItemClickListener mListener;

    public SelectVillageAdapter(Context mContext, ItemClickListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }

    /**
     * Stores the list reference itself. A null list yields zero items through getItemCount.
     */
    public void updateData(List<CommunityBean.CommunityInfo> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but with attach set to false applies the parent's layout
        // parameters, while RecyclerView still does the attaching itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_village, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CommunityBean.CommunityInfo communityInfo = mList.get(position);
        // For example, city "A" and name "B" show as "A-B".
        holder.tv_isv_name.setText(communityInfo.getCityName() + "-" + communityInfo.getName());
        // Dividing by 1000.0 forces floating-point division, so a distance of 2500 shows as 2.5
        // and 1234 shows as 1.234, followed by "km".
        holder.tv_isv_distance.setText("距离：" + (communityInfo.getDistance() / 1000.0) + "km");
        // Set on every bind because a holder is reused for other positions; the click handler
        // captures this row's entry.
        holder.rl_isv_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null){
                    mListener.click(communityInfo);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero until updateData is given a non-null list.
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_isv_item;
        TextView tv_isv_name,tv_isv_distance;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            rl_isv_item = itemView.findViewById(R.id.rl_isv_item);
            tv_isv_name = itemView.findViewById(R.id.tv_isv_name);
            tv_isv_distance = itemView.findViewById(R.id.tv_isv_distance);

        }
    }

    public interface ItemClickListener {
        void click(CommunityBean.CommunityInfo communityInfo);
    }
}
