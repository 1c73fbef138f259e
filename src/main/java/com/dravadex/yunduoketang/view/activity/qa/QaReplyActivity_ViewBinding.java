/*
 * Fills the reply screen's view fields from a root view. It connects the publish button, the
 * add-image view and the tag label to publish, addImage and chooseTag through debouncing click
 * listeners. Each clickable view is also kept here so that unbind can remove its listener. unbind
 * clears all nine fields and may run only once.
 */
package com.dravadex.yunduoketang.view.activity.qa;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class QaReplyActivity_ViewBinding implements Unbinder {
  private QaReplyActivity target;

  private View toolbarRightView;

  private View tvTagView;

  private View ivAddImageView;

  @UiThread
  public QaReplyActivity_ViewBinding(QaReplyActivity target) {
    // Searches the window's decor view, so the content view must already be set, as
    // QaReplyActivity.onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QaReplyActivity_ViewBinding(final QaReplyActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_left, "field 'toolbarLeft'", Button.class);
    // A view that is both a field and a click target is found once and then cast, and the error
    // text names both uses.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'publish'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", Button.class);
    toolbarRightView = view;
    // The debouncing listener ignores a second tap that arrives before the first click has been
    // handled, so a quick double tap does not start publish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publish();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.llImages = Utils.findRequiredViewAsType(source, R.id.ll_images, "field 'llImages'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_image, "field 'ivAddImage' and method 'addImage'");
    target.ivAddImage = Utils.castView(view, R.id.iv_add_image, "field 'ivAddImage'", ImageView.class);
    ivAddImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag, "field 'tvTag' and method 'chooseTag'");
    target.tvTag = Utils.castView(view, R.id.tv_tag, "field 'tvTag'", TextView.class);
    tvTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseTag();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QaReplyActivity target = this.target;
    // Calling unbind twice throws; target is cleared before the fields so that a repeat call is
    // caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeft = null;
    target.toolbarRight = null;
    target.title = null;
    target.tvCourse = null;
    target.edTitle = null;
    target.edContent = null;
    target.llImages = null;
    target.ivAddImage = null;
    target.tvTag = null;

    // Removing the listeners drops their references back to the activity.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    ivAddImageView.setOnClickListener(null);
    ivAddImageView = null;
    tvTagView.setOnClickListener(null);
    tvTagView = null;
  }
}
