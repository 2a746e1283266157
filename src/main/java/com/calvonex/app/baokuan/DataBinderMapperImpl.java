/*
 * Turns an inflated layout root into its typed binding object for each of this module's 31
 * data-bound layouts. A resource layout id is first narrowed to a local index from 1 to 31 through
 * a sparse lookup. The root view's tag is then checked against the one tag string that layout must
 * carry before the matching binding class is built. A second, lazily built map turns those tag
 * strings back into resource ids, and a small table names binding variable ids. One further mapper
 * from the library is reported as a dependency. Every table is static, filled once and afterwards
 * only read.
 */
package com.calvonex.app.baokuan;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.calvonex.app.baokuan.databinding.ActivityHomeBindingImpl;
import com.calvonex.app.baokuan.databinding.AddressAddActivityBindingImpl;
import com.calvonex.app.baokuan.databinding.AddressItemBindingImpl;
import com.calvonex.app.baokuan.databinding.AddressListActivityBindingImpl;
import com.calvonex.app.baokuan.databinding.AddressSelectActivityBindingImpl;
import com.calvonex.app.baokuan.databinding.AddressSelectHeadviewBindingImpl;
import com.calvonex.app.baokuan.databinding.AddressSelectItemBindingImpl;
import com.calvonex.app.baokuan.databinding.DialogUserNeedKnowBindingImpl;
import com.calvonex.app.baokuan.databinding.DiscountsDialogBindingImpl;
import com.calvonex.app.baokuan.databinding.HomeFragmentBindingImpl;
import com.calvonex.app.baokuan.databinding.HomeNewFragmentBindingImpl;
import com.calvonex.app.baokuan.databinding.HomeProductAssembleItemBindingImpl;
import com.calvonex.app.baokuan.databinding.HomeProductCommonItemBindingImpl;
import com.calvonex.app.baokuan.databinding.HomeProductHeadviewBindingImpl;
import com.calvonex.app.baokuan.databinding.HomeProductListFragmentBindingImpl;
import com.calvonex.app.baokuan.databinding.HomeTabItemBindingImpl;
import com.calvonex.app.baokuan.databinding.ImagepagerActivityBindingImpl;
import com.calvonex.app.baokuan.databinding.IncludeTitleBindingImpl;
import com.calvonex.app.baokuan.databinding.LayoutViewEmptyBindingImpl;
import com.calvonex.app.baokuan.databinding.OrderActivityBindingImpl;
import com.calvonex.app.baokuan.databinding.OrderAffirmActivityBindingImpl;
import com.calvonex.app.baokuan.databinding.OrderDetailsActivityBindingImpl;
import com.calvonex.app.baokuan.databinding.OrderFeedbackActivityBindingImpl;
import com.calvonex.app.baokuan.databinding.OrderFragmentBindingImpl;
import com.calvonex.app.baokuan.databinding.OrderInfoItemBindingImpl;
import com.calvonex.app.baokuan.databinding.OrderItemBindingImpl;
import com.calvonex.app.baokuan.databinding.ProductDeatilsActivityBindingImpl;
import com.calvonex.app.baokuan.databinding.ProductDeatilsBarBindingImpl;
import com.calvonex.app.baokuan.databinding.ProductDetailsHeadviewBindingImpl;
import com.calvonex.app.baokuan.databinding.ProductDetailsTextItemBindingImpl;
import com.calvonex.app.baokuan.databinding.WebviewActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 31 in alphabetical order of layout name with no gaps. 0 stays
   * unused because the sparse lookup below returns 0 for an unknown resource id. A new layout
   * therefore needs the next free number, a lookup entry, a switch case and a tag entry.
   */
  private static final int LAYOUT_ACTIVITYHOME = 1;

  private static final int LAYOUT_ADDRESSADDACTIVITY = 2;

  private static final int LAYOUT_ADDRESSITEM = 3;

  private static final int LAYOUT_ADDRESSLISTACTIVITY = 4;

  private static final int LAYOUT_ADDRESSSELECTACTIVITY = 5;

  private static final int LAYOUT_ADDRESSSELECTHEADVIEW = 6;

  private static final int LAYOUT_ADDRESSSELECTITEM = 7;

  private static final int LAYOUT_DIALOGUSERNEEDKNOW = 8;

  private static final int LAYOUT_DISCOUNTSDIALOG = 9;

  private static final int LAYOUT_HOMEFRAGMENT = 10;

  private static final int LAYOUT_HOMENEWFRAGMENT = 11;

  private static final int LAYOUT_HOMEPRODUCTASSEMBLEITEM = 12;

  private static final int LAYOUT_HOMEPRODUCTCOMMONITEM = 13;

  private static final int LAYOUT_HOMEPRODUCTHEADVIEW = 14;

  private static final int LAYOUT_HOMEPRODUCTLISTFRAGMENT = 15;

  private static final int LAYOUT_HOMETABITEM = 16;

  private static final int LAYOUT_IMAGEPAGERACTIVITY = 17;

  private static final int LAYOUT_INCLUDETITLE = 18;

  private static final int LAYOUT_LAYOUTVIEWEMPTY = 19;

  private static final int LAYOUT_ORDERACTIVITY = 20;

  private static final int LAYOUT_ORDERAFFIRMACTIVITY = 21;

  private static final int LAYOUT_ORDERDETAILSACTIVITY = 22;

  private static final int LAYOUT_ORDERFEEDBACKACTIVITY = 23;

  private static final int LAYOUT_ORDERFRAGMENT = 24;

  private static final int LAYOUT_ORDERINFOITEM = 25;

  private static final int LAYOUT_ORDERITEM = 26;

  private static final int LAYOUT_PRODUCTDEATILSACTIVITY = 27;

  private static final int LAYOUT_PRODUCTDEATILSBAR = 28;

  private static final int LAYOUT_PRODUCTDETAILSHEADVIEW = 29;

  private static final int LAYOUT_PRODUCTDETAILSTEXTITEM = 30;

  private static final int LAYOUT_WEBVIEWACTIVITY = 31;

  /**
   * Maps each R.layout id to its local index; the capacity of 31 matches the number of entries put
   * in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Filled once when the class is initialised. Every R.layout id listed here must also have a
    // case in the switch and a tag in InnerLayoutIdLookup, or lookups by id and by tag disagree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_add_activity, LAYOUT_ADDRESSADDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_item, LAYOUT_ADDRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_list_activity, LAYOUT_ADDRESSLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_select_activity, LAYOUT_ADDRESSSELECTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_select_headview, LAYOUT_ADDRESSSELECTHEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_select_item, LAYOUT_ADDRESSSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_need_know, LAYOUT_DIALOGUSERNEEDKNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discounts_dialog, LAYOUT_DISCOUNTSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_new_fragment, LAYOUT_HOMENEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_product_assemble_item, LAYOUT_HOMEPRODUCTASSEMBLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_product_common_item, LAYOUT_HOMEPRODUCTCOMMONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_product_headview, LAYOUT_HOMEPRODUCTHEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_product_list_fragment, LAYOUT_HOMEPRODUCTLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_tab_item, LAYOUT_HOMETABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.imagepager_activity, LAYOUT_IMAGEPAGERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title, LAYOUT_INCLUDETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_view_empty, LAYOUT_LAYOUTVIEWEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_activity, LAYOUT_ORDERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_affirm_activity, LAYOUT_ORDERAFFIRMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_details_activity, LAYOUT_ORDERDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_feedback_activity, LAYOUT_ORDERFEEDBACKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_fragment, LAYOUT_ORDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_info_item, LAYOUT_ORDERINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item, LAYOUT_ORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_deatils_activity, LAYOUT_PRODUCTDEATILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_deatils_bar, LAYOUT_PRODUCTDEATILSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_details_headview, LAYOUT_PRODUCTDETAILSHEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_details_text_item, LAYOUT_PRODUCTDETAILSTEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_activity, LAYOUT_WEBVIEWACTIVITY);
  }

  /**
   * Builds the binding for a single-root layout. For example, R.layout.order_item is looked up to
   * 26, and the root's tag must equal "layout/order_item_0" for an OrderItemBindingImpl to be
   * returned around that view. The same id with any other tag throws IllegalArgumentException
   * naming the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id not registered here yields 0, which skips every check below and ends in the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so an untagged view for an unknown layout
      // returns null rather than throwing.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to any binding, so this fails with
      // a RuntimeException before the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 31 has a case, and each case either returns or throws, so for a
      // known id control never falls out of the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOME: {
          // The literal comes first in equals, so a tag of any non-String type simply fails the
          // comparison and reaches the throw.
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(bindingComponent, view);
          }
          // The message names the expected layout and shows the tag actually received, which
          // points to a view inflated from a different layout.
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDRESSADDACTIVITY: {
          if ("layout/address_add_activity_0".equals(tag)) {
            return new AddressAddActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for address_add_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDRESSITEM: {
          if ("layout/address_item_0".equals(tag)) {
            return new AddressItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for address_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDRESSLISTACTIVITY: {
          if ("layout/address_list_activity_0".equals(tag)) {
            return new AddressListActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for address_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDRESSSELECTACTIVITY: {
          if ("layout/address_select_activity_0".equals(tag)) {
            return new AddressSelectActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for address_select_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDRESSSELECTHEADVIEW: {
          if ("layout/address_select_headview_0".equals(tag)) {
            return new AddressSelectHeadviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for address_select_headview is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDRESSSELECTITEM: {
          if ("layout/address_select_item_0".equals(tag)) {
            return new AddressSelectItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for address_select_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERNEEDKNOW: {
          if ("layout/dialog_user_need_know_0".equals(tag)) {
            return new DialogUserNeedKnowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_need_know is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOUNTSDIALOG: {
          if ("layout/discounts_dialog_0".equals(tag)) {
            return new DiscountsDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for discounts_dialog is invalid. Received: " + tag);
        }
        // The tag must match in full, including the suffix after the layout name; a root carrying
        // any other tag is rejected here even though the id matched.
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMENEWFRAGMENT: {
          if ("layout/home_new_fragment_0".equals(tag)) {
            return new HomeNewFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_new_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPRODUCTASSEMBLEITEM: {
          if ("layout/home_product_assemble_item_0".equals(tag)) {
            return new HomeProductAssembleItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_product_assemble_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPRODUCTCOMMONITEM: {
          if ("layout/home_product_common_item_0".equals(tag)) {
            return new HomeProductCommonItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_product_common_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPRODUCTHEADVIEW: {
          if ("layout/home_product_headview_0".equals(tag)) {
            return new HomeProductHeadviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_product_headview is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPRODUCTLISTFRAGMENT: {
          if ("layout/home_product_list_fragment_0".equals(tag)) {
            return new HomeProductListFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_product_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETABITEM: {
          if ("layout/home_tab_item_0".equals(tag)) {
            return new HomeTabItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEPAGERACTIVITY: {
          if ("layout/imagepager_activity_0".equals(tag)) {
            return new ImagepagerActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for imagepager_activity is invalid. Received: " + tag);
        }
        // This title layout gets its own binding just like the full screens, so a title root
        // passed in with its own tag resolves here.
        case  LAYOUT_INCLUDETITLE: {
          if ("layout/include_title_0".equals(tag)) {
            return new IncludeTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIEWEMPTY: {
          if ("layout/layout_view_empty_0".equals(tag)) {
            return new LayoutViewEmptyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_view_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERACTIVITY: {
          if ("layout/order_activity_0".equals(tag)) {
            return new OrderActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for order_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERAFFIRMACTIVITY: {
          if ("layout/order_affirm_activity_0".equals(tag)) {
            return new OrderAffirmActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for order_affirm_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILSACTIVITY: {
          if ("layout/order_details_activity_0".equals(tag)) {
            return new OrderDetailsActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for order_details_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERFEEDBACKACTIVITY: {
          if ("layout/order_feedback_activity_0".equals(tag)) {
            return new OrderFeedbackActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for order_feedback_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERFRAGMENT: {
          if ("layout/order_fragment_0".equals(tag)) {
            return new OrderFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for order_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERINFOITEM: {
          if ("layout/order_info_item_0".equals(tag)) {
            return new OrderInfoItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for order_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEM: {
          if ("layout/order_item_0".equals(tag)) {
            return new OrderItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for order_item is invalid. Received: " + tag);
        }
        // The tag literal, the R.layout field name and the binding class all use the same spelling
        // of deatils, and they must keep it for the match to succeed.
        case  LAYOUT_PRODUCTDEATILSACTIVITY: {
          if ("layout/product_deatils_activity_0".equals(tag)) {
            return new ProductDeatilsActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for product_deatils_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTDEATILSBAR: {
          if ("layout/product_deatils_bar_0".equals(tag)) {
            return new ProductDeatilsBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for product_deatils_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTDETAILSHEADVIEW: {
          if ("layout/product_details_headview_0".equals(tag)) {
            return new ProductDetailsHeadviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for product_details_headview is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTDETAILSTEXTITEM: {
          if ("layout/product_details_text_item_0".equals(tag)) {
            return new ProductDetailsTextItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for product_details_text_item is invalid. Received: " + tag);
        }
        // Last case, index 31; a layout added after it needs its index, lookup entry and tag entry
        // kept in step with this switch.
        case  LAYOUT_WEBVIEWACTIVITY: {
          if ("layout/webview_activity_0".equals(tag)) {
            return new WebviewActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for webview_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not one of the 31 registered layouts.
    return null;
  }

  /**
   * Multi-view variant for layouts whose root expands to several views. No layout has a case here,
   * so after the guards it always returns null. The only effect of a known id is that an untagged
   * first view throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown ids and for known ids with a tagged first view.
    return null;
  }

  /**
   * Works the opposite way from getDataBinder: it takes a root view tag and gives back the
   * R.layout id that tag belongs to. For example, "layout/home_tab_item_0" yields
   * R.layout.home_tab_item, and feeding that id back through INTERNAL_LAYOUT_ID_LOOKUP gives 16.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unrecognised tag, so callers test for 0
    // rather than catch an exception.
    if (tag == null) {
      return 0;
    }
    // The first use here loads InnerLayoutIdLookup and runs its static block, so the string map is
    // built only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null from the map; it is turned into 0 here instead of being unboxed,
    // which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. 0 gives "_all", matching BR._all, and any other id
   * gives null because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list holding one newly created mapper from the data binding library's base
   * adapters package; each call builds a fresh list and a fresh mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table in a nested class, so the table is initialised only when
   * convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity is 2 although only one entry is put; SparseArray grows if more ids are
     * added.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Must stay in step with BR, where _all is id 0.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-id table, initialised on first access like InnerBrLookup. Each key is the exact tag
   * that the matching switch case in getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Every key here and its R.layout value must mirror a line of the INTERNAL_LAYOUT_ID_LOOKUP
      // block, or a tag would resolve to an id that getDataBinder cannot bind.
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/address_add_activity_0", R.layout.address_add_activity);
      sKeys.put("layout/address_item_0", R.layout.address_item);
      sKeys.put("layout/address_list_activity_0", R.layout.address_list_activity);
      sKeys.put("layout/address_select_activity_0", R.layout.address_select_activity);
      sKeys.put("layout/address_select_headview_0", R.layout.address_select_headview);
      sKeys.put("layout/address_select_item_0", R.layout.address_select_item);
      sKeys.put("layout/dialog_user_need_know_0", R.layout.dialog_user_need_know);
      sKeys.put("layout/discounts_dialog_0", R.layout.discounts_dialog);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/home_new_fragment_0", R.layout.home_new_fragment);
      sKeys.put("layout/home_product_assemble_item_0", R.layout.home_product_assemble_item);
      sKeys.put("layout/home_product_common_item_0", R.layout.home_product_common_item);
      sKeys.put("layout/home_product_headview_0", R.layout.home_product_headview);
      sKeys.put("layout/home_product_list_fragment_0", R.layout.home_product_list_fragment);
      sKeys.put("layout/home_tab_item_0", R.layout.home_tab_item);
      sKeys.put("layout/imagepager_activity_0", R.layout.imagepager_activity);
      sKeys.put("layout/include_title_0", R.layout.include_title);
      sKeys.put("layout/layout_view_empty_0", R.layout.layout_view_empty);
      sKeys.put("layout/order_activity_0", R.layout.order_activity);
      sKeys.put("layout/order_affirm_activity_0", R.layout.order_affirm_activity);
      sKeys.put("layout/order_details_activity_0", R.layout.order_details_activity);
      sKeys.put("layout/order_feedback_activity_0", R.layout.order_feedback_activity);
      sKeys.put("layout/order_fragment_0", R.layout.order_fragment);
      sKeys.put("layout/order_info_item_0", R.layout.order_info_item);
      sKeys.put("layout/order_item_0", R.layout.order_item);
      sKeys.put("layout/product_deatils_activity_0", R.layout.product_deatils_activity);
      sKeys.put("layout/product_deatils_bar_0", R.layout.product_deatils_bar);
      sKeys.put("layout/product_details_headview_0", R.layout.product_details_headview);
      sKeys.put("layout/product_details_text_item_0", R.layout.product_details_text_item);
      // Last of the 31 entries, matching local index 31.
      sKeys.put("layout/webview_activity_0", R.layout.webview_activity);
    }
  }
}
