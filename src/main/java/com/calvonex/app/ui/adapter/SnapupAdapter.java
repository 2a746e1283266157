/*
 * Backs a RecyclerView for the home flash-sale rows. The row count follows the size of the string
 * list, but binding never reads the strings: it only attaches a click handler to the row's root
 * layout. That handler calls the listener's parameterless click, so the listener cannot tell which
 * row was tapped.
 */
package com.calvonex.app.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.calvonex.app.R;

import java.util.List;

/**
 * @describe 首页的抢购列表适配器
 */
public class SnapupAdapter extends RecyclerView.Adapter<SnapupAdapter.ViewHolder> {

    private Context mContext;

    private List<String> mList;

    private ItemClickListener mListener;

    public SnapupAdapter(Context mContext, ItemClickListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }

    /**
     * Only the list's size is used, as the number of rows to show.
     */
    public void updateData(List<String> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_snapup, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Attached again on each bind because holders are recycled; when the listener is null,
        // taps are ignored.
        holder.rl_ihs_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.click();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_ihs_main;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rl_ihs_main = itemView.findViewById(R.id.rl_ihs_main);
        }
    }

    public interface ItemClickListener {
        void click();
    }

}
