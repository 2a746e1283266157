/*
 * Backs a list view of category rows, each showing one bean's type name, with exactly one row
 * marked as selected by an indicator view. updateData swaps in a new list and redraws. getView
 * reuses row views through a holder kept in the view's tag, and shows the indicator only on the
 * row at selectPosition. Tapping a row moves selectPosition there, hands that row's bean to the
 * listener, and redraws so the old indicator hides and the new one shows.
 */
package com.calvonex.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvonex.app.R;
import com.calvonex.app.bean.home.HotGoodsTypeBean;

import java.util.List;

/**
* @describe 首页的分类列表适配器
*/
public class HomeClassificationAdapter extends BaseAdapter {

    private Context context;

    private List<HotGoodsTypeBean> mList;

    /**
     * Starts at 0, so the first row is shown as selected. updateData does not reset it, so after a
     * shorter list it can point past the end and then no row is marked.
     */
    private int selectPosition = 0;

    private ClickListener mListener;


    public HomeClassificationAdapter(Context context, ClickListener mListener) {
        this.context = context;
        this.mListener = mListener;
        this.selectPosition = 0;
    }

    /**
     * Keeps the passed list itself rather than a copy. A null list gives zero rows, because
     * getCount returns 0.
     */
    public void updateData(List<HotGoodsTypeBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // With no list set this must not be called; getCount reports 0 in that case, so the list
        // view asks for no items.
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
            convertView = View.inflate(context, R.layout.item_home_classifcation, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else{
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches are needed because a reused row may still carry the visibility it had at
        // its previous position.
        if (position == selectPosition){
            holder.v_ihc.setVisibility(View.VISIBLE);
        }else{
            holder.v_ihc.setVisibility(View.GONE);
        }

        final HotGoodsTypeBean bean = mList.get(position);
        holder.tv_ihc_name.setText(bean.getTypeName());

        // The listener is set again on every bind because a recycled row view can now stand for
        // another position. Each listener captures this position and bean.
        holder.rl_ihc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPosition = position;
                mListener.click(bean);
                // Redraws all rows so the row selected before loses its indicator.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    private static final class ViewHolder {

        RelativeLayout rl_ihc;
        TextView tv_ihc_name;
        View v_ihc;

        ViewHolder(View view) {
            this.rl_ihc = view.findViewById(R.id.rl_ihc);
            this.tv_ihc_name = view.findViewById(R.id.tv_ihc_name);
            this.v_ihc = view.findViewById(R.id.v_ihc);
        }

    }

    public interface ClickListener {
        void click(HotGoodsTypeBean bean);
    }

}
