/*
 * Lays out a product description as mixed rows: type 0 puts text into tvDescribe, and type 1 loads
 * an image URL into ivImg with the shared Glide display options.
 */
package com.calvonex.app.baokuan.adapters;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonex.app.baokuan.R;
import com.calvonex.app.baokuan.model.bean.ProductDesBean;
import com.calvonex.app.baokuan.utils.ImageLoaderUtil;

import java.util.List;

public class ProductImgTextAdapter extends BaseMultiItemQuickAdapter<ProductDesBean, BaseViewHolder> {
    public ProductImgTextAdapter(List<ProductDesBean> data) {
        super(data);
        // 0: text item, 1: image item
        addItemType(0, R.layout.product_details_text_item);
        addItemType(1, R.layout.product_details_image_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDesBean item) {
        // An item whose type is neither 0 nor 1 gets nothing bound here.
        switch (item.getItemType()) {
            case 0:
                helper.setText(R.id.tvDescribe, item.getText());
                break;
            case 1:
                // Loads go through ImageLoaderUtil's loader bound to the adapter context, so every
                // image row uses the same default display options.
                ImageLoaderUtil.getImageLoader(mContext).load(item.getUrl()).apply(ImageLoaderUtil.displayImageOptions())
                        .into((ImageView) helper.getView(R.id.ivImg));
                break;
        }
    }
}
