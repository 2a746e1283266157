/*
 * Backs a list view of shop rows whose count follows the size of the string list. The strings
 * themselves are never read: every row loads the same fixed remote image into its rounded image
 * view through Glide. A tap on any row calls the listener's parameterless click, so the listener
 * cannot tell which row was tapped. Row views are reused through a holder kept in the view's tag.
 */
package com.calvonex.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.calvonex.app.R;
import com.calvonex.app.ui.view.RoundCornerImageView;

import java.util.List;

/**
 * @describe 首页的商店列表适配器
 */
public class HomeShopAdapter extends BaseAdapter {

    private Context mContext;

    private List<String> mList;

    private ItemClickListener mListener;

    private int selectPosition = 0;

    public HomeShopAdapter(Context mContext, ItemClickListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
        this.selectPosition = 0;
    }

    /**
     * Stores the list reference and redraws; only its size matters to this adapter.
     */
    public void updateData(List<String> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the root layout parameters from the XML are not applied
            // here.
            convertView = View.inflate(mContext, R.layout.item_home_shop, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Glide cancels any earlier load aimed at this reused image view before starting this one,
        // so a recycled row does not show a late image from an older load.
        Glide.with(mContext).load("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1587034732227&di=c26b2567b9a07e86699e44ea5b5ef735&imgtype=0&src=http%3A%2F%2Fi0.hdslb.com%2Fbfs%2Farticle%2F0fd9e1122dd921160b1f4d56f568a6a35b776c93.jpg").into(holder.rciv_ihs);
        holder.rl_ihs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener may be null, in which case taps do nothing.
                if (mListener != null) {
                    mListener.click();
                }
            }
        });
        return convertView;
    }

    private static final class ViewHolder {

        RelativeLayout rl_ihs;
        RoundCornerImageView rciv_ihs;

        ViewHolder(View view) {
            this.rl_ihs = view.findViewById(R.id.rl_ihs);
            this.rciv_ihs = view.findViewById(R.id.rciv_ihs);
        }

    }

    public interface ItemClickListener {
        void click();
    }

}
