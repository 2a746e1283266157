/*
 * Base presenter that holds its Context weakly and its view directly. Its subclasses share two
 * pieces of state: one KProgressHUD progress dialog and one lazily created CompositeSubscription.
 * The show methods build the dialog on first use and reshow it afterwards, and
 * dismissProgressDialog drops it so the next show builds a new one. Subscriptions added with
 * addSubscription are released together by onUnsubscribe.
 */
package com.calvonex.app.baokuan.base;

import android.content.Context;
import android.view.View;

import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.ref.WeakReference;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BaseNewPresenter {
    /**
     * Held weakly so the presenter does not keep the Context alive; both show methods return
     * without doing anything once it has been cleared.
     */
    public WeakReference<Context> weakReference;
    public BaseView view;

    public BaseNewPresenter(Context context, BaseView view) {
        this.weakReference = new WeakReference<Context>(context);
        this.view = view;
    }

    /**
     * dialog
     */
    private KProgressHUD progress;

    /**
     * 创建dailog
     */
    public void showProgressDialog() {
        if (weakReference.get() == null) {
            return;
        }
        if (progress == null) {
            progress = KProgressHUD.create(weakReference.get())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f);
        } else {
            // Reusing an existing instance keeps its original settings; one already showing is
            // dismissed and then shown again.
            if(progress.isShowing()){
                progress.dismiss();
            }
        }
        progress.show();
    }

    /**
     * 创建dailog
     *
     * @param msg
     */
    public void showProgressDialog(String msg) {
        if (weakReference.get() == null) {
            return;
        }
        // msg and the non-cancellable setting apply only when no dialog exists yet; an existing
        // one is reshown with the label and settings it was built with.
        if (progress == null) {

            progress = KProgressHUD.create(weakReference.get())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(false)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .setLabel(msg);
        } else {
            if(progress.isShowing()){
                progress.dismiss();
            }
        }
        progress.show();
    }

    /**
     * 消除dialog
     */
    public void dismissProgressDialog() {
        if (progress != null) {
            if (progress.isShowing()) {
                progress.dismiss();
            }
            // Clearing the field makes the next show call build a fresh dialog, which is how a
            // different label or cancellable setting takes effect.
            progress = null;
        }
    }

    private CompositeSubscription mCompositeSubscription;

    public void addSubscription(Subscription s) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(s);
    }

    public void onUnsubscribe() {
        // Nothing happens if no subscription was ever added or the composite holds none.
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }


    /**
     * find view
     *
     * @param view parent view
     * @param id id
     * @param <A> A
     * @return View
     */
    public <A extends View> A $(View view,int id){
        // Unchecked cast: the type A the caller expects must match the found view, otherwise a
        // ClassCastException is raised where the result is assigned.
        return (A) view.findViewById(id);
    }



    /**
     * get mCompositeSubscription
     *
     * @return CompositeSubscription
     */
    protected CompositeSubscription getCompositeSubscription() {
        return this.mCompositeSubscription;
    }
}
