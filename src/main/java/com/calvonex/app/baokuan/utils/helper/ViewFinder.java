package com.calvonex.app.baokuan.utils.helper;

import android.app.Activity;
import android.view.View;

public class ViewFinder {

    /**
     * get view
     * @param parent
     * @param id
     * @param <T>
     * @return
     */
    public static <T extends View> T findViewById(View parent, int id){

       // The generic return lets callers assign to any View subclass without a cast.
       return parent.findViewById(id);
    }


    /**
     * get actiity view
     * @param activity
     * @param id
     * @return
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewById(Activity activity, int id){

       // A null activity gives null instead of throwing; a wrong T fails only at the caller's
       // assignment.
       return  null!=activity?(T)activity.findViewById(id):null;
    }
}
