/*
 * Submits a problem report for an order, with images uploaded beforehand. uploadFile posts one
 * file as a multipart "file" part from a new thread and reports the returned URL or a failure
 * through UploadListener. uploadMutliFiles chains uploadFile over a list one file at a time, with
 * a one-second pause between files, and gathers the URLs for UploadMutliListener. orderError sends
 * a URL list such as that one, together with the reason text and the orderId read in initData.
 */
package com.calvonex.app.baokuan.contract.presenter;

import android.content.Intent;
import android.os.Handler;

import com.blankj.utilcode.util.LogUtils;
import com.calvonex.app.baokuan.base.BasePresenter;
import com.calvonex.app.baokuan.contract.IOrderFeedbackContract;
import com.calvonex.app.baokuan.model.BaseBean;
import com.calvonex.app.baokuan.model.order.OrderFeedbackBean;
import com.calvonex.app.baokuan.model.order.UploadImgResultBean;
import com.calvonex.app.baokuan.net.http.ApiService;
import com.calvonex.app.baokuan.net.http.DefaultTransform;
import com.calvonex.app.baokuan.net.http.HttpFunc;
import com.calvonex.app.baokuan.net.http.RxRetrofitClient;
import com.socks.library.KLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.functions.Action0;

public class OrderFeedbackPresenter extends BasePresenter<IOrderFeedbackContract.IView> implements IOrderFeedbackContract.IPresenter {
    private String orderId = "";
    /**
     * The log tag: the presenter's fully qualified class name.
     */
    private String TAG = this.getClass().getName();

    @Override
    public boolean initData(Intent intent) {
        orderId = intent.getStringExtra("orderId");
        return true;
    }

    public void orderError(List<String> imgs, String exceptionReason) {
        OrderFeedbackBean orderFeedbackBean = new OrderFeedbackBean();
        orderFeedbackBean.setImgs(imgs);
        orderFeedbackBean.setExceptionReason(exceptionReason);
        orderFeedbackBean.setOrderId(orderId);
        // Origin is the same fixed string on every report.
        orderFeedbackBean.setOrigin("1");

        // No loading hooks are attached. Nothing calls showLoading here, success calls
        // uploadSuccess, and only the error path calls finishLoading.
        RxRetrofitClient.create(ApiService.class)
                .orderError(orderFeedbackBean)
                .compose(new DefaultTransform<BaseBean>())

                .subscribe(new HttpFunc<BaseBean>() {

                    @Override
                    public void onNext(BaseBean ret) {
                        super.onNext(ret);
                        getView().uploadSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().finishLoading();
                    }
                });


    }

    public void upload(List<File> list) {


    }


    public void uploadFile(final File file, final UploadListener uploadListener) {

        // A null file returns at once without calling either listener method, so a caller waiting
        // on the listener gets no answer.
        if (file == null) return;

        // The request body is built on the caller's thread. Only the part creation and the request
        // itself run on the new thread.
        final RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);


        new Thread(new Runnable() {
            @Override
            public void run() {        //上传到服务器
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

                RxRetrofitClient.create(ApiService.class)
                        .upload(part)
                        .compose(new DefaultTransform<UploadImgResultBean>())
                        .doOnSubscribe(new Action0() {
                            // Both hooks are empty, so a single upload shows no loading state.
                            @Override
                            public void call() {

                            }

                        })
                        .doOnUnsubscribe(new Action0() {
                            @Override
                            public void call() {

                            }

                        })
                        .subscribe(new HttpFunc<UploadImgResultBean>() {

                            @Override
                            public void onNext(UploadImgResultBean ret) {
                                super.onNext(ret);
                                // The string in results is passed straight on as the uploaded
                                // file's URL.
                                uploadListener.onUploadSuccess(ret.getResults());
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                uploadListener.onUploadFail();
                            }
                        });
            }
        }).start();

    }

    /*
   批量上传文件
    */
    public void uploadMutliFiles(final List<File> files, final UploadMutliListener uploadMutliListener) {
        // URLs are kept in upload order. index is a one-element array so the anonymous listener
        // can advance it.
        final List<String> list = new ArrayList<>();
        final int[] index = {0};

        // A null or empty list calls neither listener method.
        if (files != null && files.size() > 0) {
            // Starts with the first file. Each success below schedules the next file with this
            // same listener object, so only one upload is in flight at a time.
            uploadFile(files.get(index[0]), new UploadListener() {
                @Override
                public void onUploadSuccess(String url) {
                    // The log counts from 1, so index 0 is logged as image 1.
                    LogUtils.d(TAG, "第" + (index[0] + 1) + "张:" + url + "\t上传成功!");
                    list.add(url);
                    index[0] += 1;
                    // Trace for three files: after file 0 succeeds index is 1, and file 1 is
                    // posted 1000 ms later. After file 2 succeeds index is 3, which equals the
                    // size, so all three URLs go to onUploadMutliSuccess.
                    if (index[0] < files.size()) {
                        final UploadListener uploadListener = this;
                        // The delay goes through a Handler created on the thread that runs this
                        // callback.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                uploadFile(files.get(index[0]), uploadListener);
                            }
                        }, 1000);

                    } else {
                        uploadMutliListener.onUploadMutliSuccess(list);
                    }
                }

                @Override
                public void onUploadFail() {
                    // The first failure ends the batch. onUploadMutliFail fires, later files are
                    // not tried, and URLs already gathered are not reported.
                    KLog.e("第" + (index[0] + 1) + "张上传失败!" + files.get(index[0]));
                    uploadMutliListener.onUploadMutliFail();
                }
            });
        }

    }

    /**
     * Reports the result of a batch: either every URL in order, or a single failure.
     */
    public interface UploadMutliListener {

        void onUploadMutliSuccess(List<String> url);

        void onUploadMutliFail();
    }

    public interface UploadListener {

        void onUploadSuccess(String url);

        void onUploadFail();
    }


}
