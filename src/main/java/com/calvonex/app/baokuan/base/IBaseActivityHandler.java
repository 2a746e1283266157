package com.calvonex.app.baokuan.base;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.Window;

/**
 * App activity combination
 */

public interface IBaseActivityHandler {

    /**
     * @return intent
     */
    Intent getIntent();

    /**
     * @param intent app 去启动
     */
    void startActivity(Intent intent);

    /**
     * @param intent app 去启动
     * @param requestCode int
     */
    void startActivityForResult(Intent intent, int requestCode);

    /**
     * Lets presenters reach resources and managers without depending on the concrete activity
     * class.
     */
    Resources getResources();

    /**
     * Framework manager; getSupportFM returns the v4 support manager instead.
     */
    FragmentManager getFM();


    /**
     * Support v4 fragment
     */
    android.support.v4.app.FragmentManager getSupportFM();


    /**
     * Get activity Context
     */
    Activity getActivityContext();


    /**
     * Get the Window object
     */
    Window getWindow();


    /**
     * Check whether the activity has been destroyed
     */
    boolean isDestroyed();

    /**
     * Get activity LayoutInflater
     */
    LayoutInflater getLayInflater();

}
