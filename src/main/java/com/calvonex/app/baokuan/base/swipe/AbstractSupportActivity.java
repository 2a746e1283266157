package com.calvonex.app.baokuan.base.swipe;

import android.support.v7.app.AppCompatActivity;

/**
 * Root of the app's activities (AppCompat); the fragments of AbstractSupportFragment report their
 * own visibility, so the host adds nothing.
 */
public abstract class AbstractSupportActivity extends AppCompatActivity {
}
