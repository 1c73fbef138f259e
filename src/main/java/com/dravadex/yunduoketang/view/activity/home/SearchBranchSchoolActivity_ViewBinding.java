package com.dravadex.yunduoketang.view.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class SearchBranchSchoolActivity_ViewBinding implements Unbinder {
  private SearchBranchSchoolActivity target;

  @UiThread
  public SearchBranchSchoolActivity_ViewBinding(SearchBranchSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchBranchSchoolActivity_ViewBinding(SearchBranchSchoolActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search_branch_school_edit, "field 'mSearch'", EditText.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.search_branch_school_list, "field 'mList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBranchSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSearch = null;
    target.mList = null;
  }
}
