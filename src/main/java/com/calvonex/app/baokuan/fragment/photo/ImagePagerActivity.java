/*
 * Shows a full-screen, swipeable image viewer driven by intent extras. initView, called from
 * setViewData, reads "type" to choose between two modes: a list of URLs with a start position, or
 * a single URL. It hands the resulting list to a PictPagerAdapter on the pager. A page-change
 * listener keeps a "current/total" counter in step with the pager, and the counter stays visible
 * only in list mode.
 */
package com.calvonex.app.baokuan.fragment.photo;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvonex.app.baokuan.R;
import com.calvonex.app.baokuan.adapters.PictPagerAdapter;
import com.calvonex.app.baokuan.base.activity.BaseBindingBaseActivity;
import com.calvonex.app.baokuan.databinding.ImagepagerActivityBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerActivity extends BaseBindingBaseActivity<ImagepagerActivityBinding> {

    List<String> imgUrls = new ArrayList<>();
    PictPagerAdapter mAdapter;
    private int type = -1;
    private int startPos = 0;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }


    @Override
    protected int requestLayoutId() {
        return R.layout.imagepager_activity;
    }

    @Override
    protected void setViewData(Bundle bundle) {
        initView();
    }

    @Override
    protected boolean isToolBarEnable() {
        return false;
    }

    protected void initView() {
        // A missing "type" extra yields -1, which selects list mode. Any type other than -1 or 1
        // leaves imgUrls empty after the clear.
        type = getIntent().getIntExtra("type", -1);
        imgUrls.clear();
        if (type == -1) {
            startPos = getIntent().getIntExtra("position", 0);
            imgUrls = getIntent().getStringArrayListExtra("photoList");
        } else if (type == 1) {
            String photoUrl = getIntent().getStringExtra("photoUrl");
            imgUrls.add("" + photoUrl);
            startPos = 0;
        }

        mAdapter = new PictPagerAdapter(this);
        mAdapter.setDatas(imgUrls);
        mBinding.pager.setAdapter(mAdapter);
        mBinding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager positions are zero-based, so the second of four pages shows "2/4".
                mBinding.tvSize.setText((position + 1) + "/" + imgUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBinding.pager.setCurrentItem(startPos);

        if (type != -1) {
            // INVISIBLE rather than GONE hides the counter in single-image mode while keeping its
            // space in the layout.
            mBinding.tvSize.setVisibility(View.INVISIBLE);
        }
        // The counter is written here directly, so the starting text does not depend on
        // onPageSelected firing for the initial item. With startPos 2 and five images it reads
        // "3/5".
        mBinding.tvSize.setText((startPos + 1) + "/" + imgUrls.size());
    }


    /**
     * Builds a route request carrying the extras initView reads for single-image mode: type 1 and
     * a "photoUrl".
     */
    private void single() {
        ARouter.getInstance().build("/image/look/path").withInt("type", 1).withString("photoUrl", "photoUrl").navigation();
    }

    /**
     * Builds a route request with the list-mode extras, a "photoList" and a start "position". It
     * leaves "type" absent, so initView sees -1.
     */
    private void MultiItem() {
        ARouter.getInstance().build("/image/look/path").withStringArrayList("photoList", new ArrayList<String>()).withInt("position", 1).navigation();
    }

    @Override
    protected boolean checkData(Bundle bundle)
    {
        return true;
    }



}
