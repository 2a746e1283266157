package com.calvonex.app;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.calvonex.app.databinding.ActivityUserSettingBindingImpl;
import com.calvonex.app.databinding.DialogExitTipBindingImpl;
import com.calvonex.app.databinding.DialogUserPrivateBindingImpl;
import com.calvonex.app.databinding.DialogUserPrivateTipBindingImpl;
import com.calvonex.app.databinding.LoginNewActivityBindingImpl;
import com.calvonex.app.databinding.MainNewActivityBindingImpl;
import com.calvonex.app.databinding.MineFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@javax.annotation.Generated("Android Data Binding")
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYUSERSETTING = 1;

  private static final int LAYOUT_DIALOGEXITTIP = 2;

  private static final int LAYOUT_DIALOGUSERPRIVATE = 3;

  private static final int LAYOUT_DIALOGUSERPRIVATETIP = 4;

  private static final int LAYOUT_LOGINNEWACTIVITY = 5;

  private static final int LAYOUT_MAINNEWACTIVITY = 6;

  private static final int LAYOUT_MINEFRAGMENT = 7;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_setting, LAYOUT_ACTIVITYUSERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_tip, LAYOUT_DIALOGEXITTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_private, LAYOUT_DIALOGUSERPRIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_private_tip, LAYOUT_DIALOGUSERPRIVATETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_new_activity, LAYOUT_LOGINNEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_new_activity, LAYOUT_MAINNEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment, LAYOUT_MINEFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYUSERSETTING: {
          if("layout/activity_user_setting_0".equals(tag)) {
            return new ActivityUserSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXITTIP: {
          if("layout/dialog_exit_tip_0".equals(tag)) {
            return new DialogExitTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERPRIVATE: {
          if("layout/dialog_user_private_0".equals(tag)) {
            return new DialogUserPrivateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_private is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERPRIVATETIP: {
          if("layout/dialog_user_private_tip_0".equals(tag)) {
            return new DialogUserPrivateTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_private_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINNEWACTIVITY: {
          if("layout/login_new_activity_0".equals(tag)) {
            return new LoginNewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_new_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINNEWACTIVITY: {
          if("layout/main_new_activity_0".equals(tag)) {
            return new MainNewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_new_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENT: {
          if("layout/mine_fragment_0".equals(tag)) {
            return new MineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvonex.app.baokuan.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_user_setting_0", com.calvonex.app.R.layout.activity_user_setting);
      sKeys.put("layout/dialog_exit_tip_0", com.calvonex.app.R.layout.dialog_exit_tip);
      sKeys.put("layout/dialog_user_private_0", com.calvonex.app.R.layout.dialog_user_private);
      sKeys.put("layout/dialog_user_private_tip_0", com.calvonex.app.R.layout.dialog_user_private_tip);
      sKeys.put("layout/login_new_activity_0", com.calvonex.app.R.layout.login_new_activity);
      sKeys.put("layout/main_new_activity_0", com.calvonex.app.R.layout.main_new_activity);
      sKeys.put("layout/mine_fragment_0", com.calvonex.app.R.layout.mine_fragment);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }
}
