/*
 * Looks up the dialog provider through RouteServiceManager by its route path and checks that it
 * opens DiscountsDialog and that each of the dialog's two buttons reaches the listener. The loop
 * opens a fresh dialog for each button, because a click dismisses it, and waits for the fragment
 * to be gone before the next round. An empty or unknown path must yield null rather than a
 * provider.
 */
package com.calvonex.app.baokuan.utils;

import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;

import com.calvonex.app.AppTestBase;
import com.calvonex.app.R;
import com.calvonex.app.baokuan.ARouteApi;
import com.calvonex.app.baokuan.dialog.DiscountsDialog;
import com.calvonex.app.baokuan.utils.impl.DialogProviderImpl;
import com.calvonex.app.baokuan.utils.interf.IDialogOnClickListener;
import com.calvonex.app.baokuan.utils.interf.IDialogProvider;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The dialog provider reached through ARouter shows DiscountsDialog. */
public class DialogProviderImplTest extends AppTestBase {

    @Test
    public void providerShowsDiscountsDialogWhoseButtonsReachTheListener() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The provider is resolved from the route path alone; the instanceof check pins that path
        // to DialogProviderImpl.
        IDialogProvider provider = RouteServiceManager.provide(IDialogProvider.class, ARouteApi.IMLP_DIALOG_PROVIDER);
        assertTrue(provider instanceof DialogProviderImpl);

        final List<String> taps = new ArrayList<>();
        IDialogOnClickListener listener = new IDialogOnClickListener() {
            @Override
            public void onLeftClickListener() {
                taps.add("left");
            }

            @Override
            public void onRightClickListener() {
                taps.add("right");
            }
        };
        int[] buttons = {R.id.tvLeft, R.id.tvRight};
        for (int button : buttons) {
            provider.showDiscountsDialog(activity, listener);
            // Lets the queued fragment transaction that adds the dialog run, so the lookup by tag
            // finds it.
            waitFor(() -> true);
            DiscountsDialog dialog = (DiscountsDialog) activity.getSupportFragmentManager().findFragmentByTag("DiscountsDialog");
            assertTrue(dialog.getDialog().isShowing());
            dialog.getDialog().findViewById(button).performClick();
            // Waiting for the tag to clear keeps the next round from finding the dismissed dialog
            // under the same tag.
            waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("DiscountsDialog") == null);
        }
        // The order shows tvLeft reached onLeftClickListener and tvRight reached
        // onRightClickListener, each once.
        assertEquals("[left, right]", taps.toString());
    }

    @Test
    public void emptyOrUnknownPathProvidesNothing() {
        assertNull(RouteServiceManager.provide(IDialogProvider.class, ""));
        assertNull(RouteServiceManager.provide(IDialogProvider.class, "/app/NoSuchProvider"));
    }
}
