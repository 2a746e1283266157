/*
 * Extension helpers for fragments, views, logging and toasts: fragment replacement with an
 * optional back-stack entry, a throttled click listener whose state lives in view tags,
 * caller-tagged logcat wrappers gated by DEBUG, and short toasts.
 */
package com.calvonex.app.baokuan.utils

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.View
import android.widget.Toast
import com.calvonex.app.baokuan.R

/**
 * While false, every logcat function below returns without logging.
 */
private val DEBUG = false

fun Fragment.replaceFragment(containerId: Int, fragment: Fragment, isBackStack: Boolean = true,
                             flag : String? = null) {

    // activity!! throws if the fragment is detached; the host activity's manager is used, not the
    // fragment's child manager.
    activity!!.supportFragmentManager.beginTransaction()
        .replace(containerId, fragment)
        .apply {
            if (isBackStack) {
                addToBackStack(flag)
            }
            // Commits even after the host state has been saved, so the change may be lost if that
            // state is later restored.
            commitAllowingStateLoss()
        }

}

fun  AppCompatActivity.replaceFragment(containerId: Int, fragment: Fragment, isBackStack: Boolean = true,
                                       flag : String? = null){
    supportFragmentManager.beginTransaction().replace(containerId, fragment)
        .apply {
            if (isBackStack) {
                addToBackStack(flag)
            }
            commitAllowingStateLoss()
        }
}
//--------------------------Click----------------------
fun <T : View> T.click(time:Long = 600, block: (T) -> Unit) {
    setDelayTime(time)
    setOnClickListener {
        if (clickEnable()) {
            block(it as T)

        }


    }
}
/**
 * The last-click time is stored under tag key R.id.click_last_time and the delay under
 * R.id.click_delay_time, so views without an id work too. With no stored value it defaults to 0,
 * so the first tap always passes.
 */
private  fun <T : View> T.getLastClickTime(): Long =  if (getTag(R.id.click_last_time) !=null ) getTag(R.id.click_last_time) as Long
else 0L
private  fun <T : View> T.setLastClickTime(lastClickTime: Long) = setTag(R.id.click_last_time, lastClickTime)
private fun <T : View> T.getDelayTime(): Long =  if (getTag(R.id.click_delay_time) !=null ) getTag(R.id.click_delay_time) as Long
else 600L
private fun <T : View> T.setDelayTime(delayTime: Long) =setTag(R.id.click_delay_time, delayTime)
private fun <T : View> T.clickEnable(): Boolean {
    var flag = false
    val currentClickTime = System.currentTimeMillis()
    if (currentClickTime - getLastClickTime() >= getDelayTime()) {
        flag = true
    }
    // The time is saved even for rejected taps, so rapid tapping keeps the view blocked: with 600
    // ms, taps at 1000, 1400 and 1900 give pass, reject, reject.
    setLastClickTime(currentClickTime)
    return flag
}
//--------------------------logcat----------------------
fun logcatE(msg:String){
    if(DEBUG) {

        // Frame 3 of the current thread's stack is taken to name the caller; logcatE tags with its
        // file name, the other three with its class name.
        val stackTrack = Thread.currentThread().stackTrace[3]
        Log.e("当前类${stackTrack.fileName}",msg)

    }

}
fun logcatW(msg:String){
    if(DEBUG) {
        val stackTrack = Thread.currentThread().stackTrace[3]
        Log.w("当前类${stackTrack.className}", msg)
    }

}
fun logcatD(msg:String){
    if(DEBUG) {
        val stackTrack = Thread.currentThread().stackTrace[3]
        Log.d("当前类${stackTrack.className}",msg)
    }

}
fun logcatI(msg:String){
    if(DEBUG) {
        val stackTrack = Thread.currentThread().stackTrace[3]
        Log.i("当前类${stackTrack.className}",msg)
    }
}
//----------------------Toast
fun Context.showToast(text: CharSequence){
    Toast.makeText(this,text,Toast.LENGTH_SHORT).show()
}

fun Context.showToast(resId: Int){
    Toast.makeText(this,resId,Toast.LENGTH_SHORT).show()
}
fun Fragment.showToast(text: CharSequence){
    Toast.makeText(this.context,text,Toast.LENGTH_SHORT).show()
}

fun Fragment.showToast(resId: Int){
    Toast.makeText(this.context,resId,Toast.LENGTH_SHORT).show()
}
