/*
 * Supplies the data-binding lookups for this module and lists the library modules' mappers to be
 * consulted with it. The layout tables are empty, so both getDataBinder overloads return null and
 * getLayoutId returns 0 for every input. convertBrIdToString is the only lookup with data: it maps
 * binding-variable IDs to names through InnerBrLookup. collectDependencies returns four library
 * mappers, in a fixed order.
 */
package com.dravadex.yunduoketang;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds nothing, so get() returns its default 0 for any layout ID, and both getDataBinder
   * overloads return null at this first check, before the tag is read.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    if (view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null here, so views[0] below is only read when at least one
    // view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    if (views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for an unknown tag; the null is mapped to 0 rather than unboxed,
    // which would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for IDs outside 0 to 18, for example 19 or -1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the number of library mappers added below; each one answers for
    // its own module's layouts.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.baijiayun.live.ui.DataBinderMapperImpl());
    result.add(new com.baijiayun.liveuibase.DataBinderMapperImpl());
    result.add(new com.talkfun.cloudlive.core.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Index 0 is "_all" and indices 1 to 18 are variable names, 19 entries in all, within the
     * initial capacity of 20.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "handsupViewModel");
      sKeys.put(2, "viewmodel");
      sKeys.put(3, "chatFragment");
      sKeys.put(4, "errorModel");
      sKeys.put(5, "checkUnique");
      sKeys.put(6, "errorFragment");
      sKeys.put(7, "message");
      sKeys.put(8, "user");
      sKeys.put(9, "pptviewmodel");
      sKeys.put(10, "chatEntity");
      sKeys.put(11, "awardEntity");
      sKeys.put(12, "emptyData");
      sKeys.put(13, "fullscreen");
      sKeys.put(14, "broadcastEntity");
      sKeys.put(15, "tips");
      sKeys.put(16, "memberRole");
      sKeys.put(17, "videoData");
      sKeys.put(18, "questionEntity");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Nothing ever puts an entry here, so every tag passed to getLayoutId resolves to 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
