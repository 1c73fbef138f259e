/*
 * Wires a CoursePackageSearchActivity to three views on top of the base search bindings. A tap on
 * the clear view calls clearHistory with click debouncing. Editor actions on the two search edit
 * fields go to onEditorAction and onEditorActionNew, and their boolean results are handed back to
 * the TextView. Call unbind once after construction: it detaches the listeners, drops the view
 * references and then lets the base class release its own bindings.
 */
package com.dravadex.yunduoketang.view.activity.coursePackage;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.base.BaseSearchActivity_ViewBinding;

public class CoursePackageSearchActivity_ViewBinding extends BaseSearchActivity_ViewBinding {
  private CoursePackageSearchActivity target;

  private View view7f090f38;

  private View view7f09108f;

  private View view7f091091;

  @UiThread
  public CoursePackageSearchActivity_ViewBinding(CoursePackageSearchActivity target) {
    // The window's decor view becomes the root in which every id below is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursePackageSearchActivity_ViewBinding(final CoursePackageSearchActivity target,
      View source) {
    // Base-class bindings are made first, before this class's own views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source; the description string only names
    // the target method for that error.
    view = Utils.findRequiredView(source, R.id.search_clear, "method 'clearHistory'");
    view7f090f38 = view;
    // The debouncing listener suppresses rapid repeated taps, so clearHistory is not run twice for
    // one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_search_edit, "method 'onEditorAction'");
    view7f09108f = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_search_edit_new, "method 'onEditorActionNew'");
    view7f091091 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorActionNew(p0, p1, p2);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared on the first call, so a second unbind throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090f38.setOnClickListener(null);
    view7f090f38 = null;
    ((TextView) view7f09108f).setOnEditorActionListener(null);
    view7f09108f = null;
    ((TextView) view7f091091).setOnEditorActionListener(null);
    view7f091091 = null;

    // The base bindings are released last, after this class's listeners are gone.
    super.unbind();
  }
}
