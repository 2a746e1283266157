/*
 * Collects an after-sale complaint made of a required text description and one to six pictures.
 * Adding pictures opens an external gallery with request code 188. onActivityResult then replaces
 * the grid's data with the returned selection, so the adapter's list is the only record of the
 * chosen pictures. submit checks the input, turns each picture into a File, and uploads them
 * through the presenter, then passes the returned strings and the text to presenter.orderError.
 * The loading state opened before upload is closed either on failure or in uploadSuccess, which
 * also leaves the screen.
 */
package com.calvonex.app.baokuan.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvonex.app.baokuan.R;
import com.calvonex.app.baokuan.adapters.GridImageAdapter;
import com.calvonex.app.baokuan.base.activity.BaseBindMvpBaseActivity;
import com.calvonex.app.baokuan.contract.IOrderFeedbackContract;
import com.calvonex.app.baokuan.contract.presenter.OrderFeedbackPresenter;
import com.calvonex.app.baokuan.databinding.OrderFeedbackActivityBinding;
import com.calvonex.app.baokuan.utils.AppConfig;
import com.calvonex.app.baokuan.utils.AppToastUtil;
import com.calvonex.app.baokuan.utils.LogUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 售后 投诉
 */
public class OrderFeedbackActivity extends BaseBindMvpBaseActivity<OrderFeedbackPresenter, OrderFeedbackActivityBinding>
        implements IOrderFeedbackContract.IView {
    private GridImageAdapter imageAdapter;
    /**
     * One cap shared by the grid's add tile and the gallery's selection limit.
     */
    private int mainMax = 6; //最多6张图片
    /**
     * Files rebuilt from the grid's pictures on every submit.
     */
    private List<File> filesMain = new ArrayList<>();

    @Override
    protected int requestLayoutId() {
        return R.layout.order_feedback_activity;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        setTitle("异常反馈");
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        imageAdapter = new GridImageAdapter(null, 40);
        mBinding.mRecyclerView.setLayoutManager(manager);
        mBinding.mRecyclerView.setAdapter(imageAdapter);
        mBinding.mRecyclerView.setFocusable(false);
        // The grid gets the same cap of 6 as the picker, so the add tile and the gallery limit
        // agree.
        imageAdapter.setSelectMax(mainMax);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 类型1为添加图片的条目
                if (GridImageAdapter.TYPE_CAMERA == adapter.getItemViewType(position)) {
                    addphoto();
                } else {
                    PictureSelector.create(getActivityContext())
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position, imageAdapter.getData());
                }
            }
        });

        mBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }


    private void addphoto() {
        // Multi-select (mode 2) image picker that also offers the camera. Passing the grid's
        // current data preselects those pictures, so the result holds the whole new selection, not
        // just the additions. Camera shots are saved to the app's photo path as PNG, and pictures
        // are compressed at quality 80.
        PictureSelector.create(getActivityContext())
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(mainMax)
                .minSelectNum(0)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(true)
                .setOutputCameraPath(AppConfig.getInstance().photopath)
                .imageFormat(".png")
                .selectionMedia(imageAdapter.getData())
                .compress(true)
                .cropCompressQuality(80)
                .minimumCompressSize(300)
                .synOrAsy(true)
                .forResult(188);
    }

    private void submit() {
        // Trimmed so that text made only of spaces counts as empty and blocks submission.
        final String input = mBinding.etInput.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            AppToastUtil.showMessage("请描述申请售后的具体原因，如商品、物流、服务的问题");
            return;
        }

        // Cleared so a retry after a failed upload does not send the pictures twice.
        filesMain.clear();

        List<LocalMedia> list = imageAdapter.getData();
        for (LocalMedia media : list) {
            LogUtil.i("图片-----》", media.getPath());
            // Compressed pictures are sent from their compressed path, the rest from their
            // original path.
            if (media.isCompressed()) {
                LogUtil.e("图片-压缩----》", media.getCompressPath());
                filesMain.add(new File(media.getCompressPath()));
            } else {
                LogUtil.e("图片-----》", media.getPath());
                filesMain.add(new File(media.getPath()));
            }
        }

        // Pictures are mandatory: with none selected nothing is uploaded and a prompt is shown
        // instead.
        if (filesMain.size() > 0) {
            showLoading();
            presenter.uploadMutliFiles(filesMain, new OrderFeedbackPresenter.UploadMutliListener() {
                @Override
                public void onUploadMutliSuccess(List<String> list) {
                    presenter.orderError(list, input);
                    LogUtils.e(list.toString());
                }

                @Override
                public void onUploadMutliFail() {
                    // Failure closes the indicator and keeps the screen open so the user can
                    // submit again.
                    finishLoading();
                    AppToastUtil.showMessage("反馈失败");
                }
            });
        } else {
            AppToastUtil.showMessage("请选择需要上传的图片");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed pick with code 188 changes the grid, so a cancelled pick keeps the
        // earlier selection.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> selected = PictureSelector.obtainMultipleResult(data);
                imageAdapter.setNewData(selected);
            }
        }
    }

    /**
     * 上传成功和反馈成功都在这里
     */
    @Override
    public void uploadSuccess() {
        // Closes the indicator opened in submit before leaving the screen.
        finishLoading();
        finish();
    }
}
