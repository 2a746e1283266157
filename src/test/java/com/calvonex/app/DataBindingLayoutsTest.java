/*
 * Reads by reflection the layout-key map of each of the two generated binder mappers. Each mapped
 * layout is inflated through DataBindingUtil. The test checks that the binding class name matches
 * the one derived from the key and that the root view maps back to the same binding.
 */
package com.calvonex.app;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

/** Each layout that the two binding mappers map inflates through DataBindingUtil into its Impl. */
public class DataBindingLayoutsTest extends AppTestBase {

    @Test
    public void everyMappedLayoutInflatesIntoItsImpl() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        int count = 0;
        for (String mapper : new String[]{"com.calvonex.app", "com.calvonex.app.baokuan"}) {
            Field keys = Class.forName(mapper + ".DataBinderMapperImpl$InnerLayoutIdLookup").getDeclaredField("sKeys");
            keys.setAccessible(true);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) keys.get(null)).entrySet()) {
                // For example, "layout/item_order_0" becomes "item_order", and camel turns it into
                // "ItemOrder", so the test expects <mapper>.databinding.ItemOrderBindingImpl.
                String name = e.getKey().toString().replaceAll("^layout/|_0$", "");
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) e.getValue(), null, false);
                assertNotNull(name, binding);
                assertEquals(mapper + ".databinding." + camel(name) + "BindingImpl", binding.getClass().getName());
                assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
                count++;
            }
        }
        // The count totals both maps, so adding or removing a bound layout in either module must
        // change 38.
        assertEquals(38, count);
    }

    /**
     * A name part that is empty, as from a double underscore, would throw on charAt(0).
     */
    private static String camel(String name) {
        StringBuilder sb = new StringBuilder();
        for (String part : name.split("_")) {
            sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return sb.toString();
    }
}
