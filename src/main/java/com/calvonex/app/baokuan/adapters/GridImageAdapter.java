/*
 * Shows picked photos as a draggable three-column grid of square cells, with an extra add cell
 * after the last photo until selectMax photos are present. getItemCount and getItemViewType decide
 * from list's size where the add cell sits, and convert shows either the add layout or the photo
 * layout for that position. list is kept as the same object the base adapter holds, both at
 * construction and in setNewData, so the delete button's removal changes what the grid shows.
 * After each removal the new size and the limit go to OnItemDelChangedListener.
 */
package com.calvonex.app.baokuan.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonex.app.baokuan.R;
import com.calvonex.app.baokuan.utils.ImageLoaderUtil;
import com.calvonex.app.baokuan.utils.LogUtil;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe 添加图片
 */

public class GridImageAdapter extends BaseItemDraggableAdapter<LocalMedia, BaseViewHolder> {
    /**
     * View types returned by getItemViewType: TYPE_CAMERA marks the add cell, and TYPE_PICTURE
     * marks a photo.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private static String TAG = "GridImageAdapter";
    /**
     * Must alias the adapter's data list, because getItemCount, isShowAddItem and the delete
     * handler all read or change this list, not a copy.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * The photo count at which the add cell disappears.
     */
    private int selectMax = 4;
    private OnItemDelChangedListener onItemDelChangedListener = null;
    private OnItemFileListener onItemFileListener = null;
    /**
     * Selects how a photo's display path is chosen: 1 picks the cut, compressed or original path
     * and logs sizes, and 2 always uses the original path.
     */
    private int LocalMediaType = 1;
    private float marginDp = 0;

    public OnItemDelChangedListener getOnItemDelChangedListener() {
        return onItemDelChangedListener;
    }

    public void setOnItemDelChangedListener(OnItemDelChangedListener onItemDelChangedListener) {
        this.onItemDelChangedListener = onItemDelChangedListener;
    }

    /**
     * 删除图片的接口
     */
    public interface OnItemDelChangedListener {
        void onItemDelChanged(int currentSize, int maxSize);
    }

    /**
     * marginDp is a width in dp taken off the screen width before it is split into three square
     * cells. The passed pictures are shown, as list is the adapter's data from the start.
     */
    public GridImageAdapter(List<LocalMedia> data, float marginDp) {
        super(R.layout.grid_image_item, data);
        // Takes the base adapter's own list, so every size check and removal below works on the
        // displayed data.
        this.list = getData();
        this.marginDp = marginDp;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        RelativeLayout relTtem = helper.getView(R.id.rl_item);
        LinearLayout lin = helper.getView(R.id.rl_add);
        // Example: a 1080 px screen with marginDp 30 at density 3 gives (1080 - 90) / 3 = 330 px
        // per side.
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        screenWidth = screenWidth - ConvertUtils.dp2px(marginDp);
        int wSize = screenWidth / 3;
        LogUtil.e("====screenWidth==" + screenWidth + "\nwidth==" + wSize);

        // Both the photo container and the add container get the same square size, so either
        // layout fills the cell it is shown in.
        ViewGroup.LayoutParams params = relTtem.getLayoutParams();
        params.height = wSize;
        params.width = wSize;
        relTtem.setLayoutParams(params);

        ViewGroup.LayoutParams params2 = lin.getLayoutParams();
        params2.height = wSize;
        params2.width = wSize;
        lin.setLayoutParams(params2);

        String path = "";
        // Reset on every bind, because the holder may be reused between add and photo cells.
        helper.setBackgroundRes(R.id.iv_add, R.drawable.icon_add_photo);
        if (getItemViewType(helper.getAdapterPosition()) == TYPE_CAMERA) {
            helper.setVisible(R.id.rl_add, true)
                    .setVisible(R.id.rl_photo, false);
        } else {
            helper.setVisible(R.id.rl_add, false)
                    .setVisible(R.id.rl_photo, true);
            helper.setVisible(R.id.bt_del, true);
            if (LocalMediaType == 1) {

                // A compressed image always wins, even when it was also cut. A cut path is used
                // only when the photo was cut and not compressed, and otherwise the original path
                // is used.
                if (item.isCut() && !item.isCompressed()) {
                    // 裁剪过
                    path = item.getCutPath();
                } else if (item.isCompressed() || (item.isCut() && item.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = item.getCompressPath();
                } else {
                    // 原图
                    path = item.getPath();
                }
                if (item.isCompressed()) {
                    // Sizes are logged in whole kilobytes by integer division, for example
                    // 2,500,000 bytes / 1024 = 2441k.
                    LogUtil.e(TAG + "compress image result:", new File(item.getCompressPath()).length() / 1024 + "k");
                    LogUtil.e(TAG + "压缩地址::", item.getCompressPath());
                }

                LogUtil.i(TAG + "getPath image result:", new File(item.getPath()).length() / 1024 + "k");
                LogUtil.i(TAG + "原图地址::", item.getPath());

                PictureMimeType.isPictureType(item.getPictureType());

                if (item.isCut()) {
                    LogUtil.i(TAG + "裁剪地址::", item.getCutPath());
                }

            } else if (LocalMediaType == 2) {
                path = item.getPath();
            }
            ImageView iv_addphoto = helper.getView(R.id.iv_addphoto);
            Glide.with(mContext).load(path).apply(ImageLoaderUtil.displayImageOptions()).into(iv_addphoto);
            // The listener is replaced on every bind and reads the position at click time, so it
            // still finds the right photo after earlier cells were removed and positions shifted.
            helper.getView(R.id.bt_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = helper.getAdapterPosition();
                    // 这里有时会返回-1造成数据下标越界
                    if (index == RecyclerView.NO_POSITION) return;
                    list.remove(index);
                    notifyItemRemoved(index);
                    // Rebinds every cell from the removed index on, so the following photos and
                    // the add cell refresh their positions and view types.
                    notifyItemRangeChanged(index, list.size());
                    if (onItemDelChangedListener != null) {
                        onItemDelChangedListener.onItemDelChanged(list.size(), selectMax);
                    }
                }
            });


        }
    }

    @Override
    public void setNewData(List<LocalMedia> data) {
        super.setNewData(data);
        // Points list at the new data so that counts and removals follow it, not the replaced
        // list.
        this.list = data;
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 4: two photos give 3 cells with the add cell at index 2, while
        // four photos give 4 cells and no add cell.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    private boolean isShowAddItem(int position) {
        // Either branch yields list.size(), so the add cell is always the index just past the last
        // photo.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    public interface OnItemFileListener {
        void onItemFile(int currentSize, File file);

    }

    public OnItemFileListener getOnItemFileListener() {
        return onItemFileListener;
    }

    public void setOnItemFileListener(OnItemFileListener onItemFileListener) {
        this.onItemFileListener = onItemFileListener;
    }

    public int getSelectMax() {
        return selectMax;
    }

    /**
     * Only getItemCount and the delete callback read this, so a change shows up the next time the
     * item count is queried.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }
}
