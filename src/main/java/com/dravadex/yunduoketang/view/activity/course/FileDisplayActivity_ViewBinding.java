/*
 * Connects FileDisplayActivity's annotated fields to the views of its layout. The constructor
 * looks up each view by id, fails if one is missing or of the wrong type, and assigns it to the
 * target. It also gives the back button a debounced click listener that calls back(). unbind
 * reverses this: it clears every bound field and the back listener, and throws if called a second
 * time.
 */
package com.dravadex.yunduoketang.view.activity.course;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.SuperFileView;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

public class FileDisplayActivity_ViewBinding implements Unbinder {
  private FileDisplayActivity target;

  private View mBackView;

  @UiThread
  public FileDisplayActivity_ViewBinding(FileDisplayActivity target) {
    // Searches the window's decor view, so the content view must already be set; onCreate calls
    // setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileDisplayActivity_ViewBinding(final FileDisplayActivity target, View source) {
    this.target = target;

    View view;
    target.mSuperFileView = Utils.findRequiredViewAsType(source, R.id.mSuperFileView, "field 'mSuperFileView'", SuperFileView.class);
    target.video_web = Utils.findRequiredViewAsType(source, R.id.video_web, "field 'video_web'", X5WebView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    view = Utils.findRequiredView(source, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, com.teldadex.app_inteaching2018323.R.id.toolbar_back, "field 'mBack'", Button.class);
    // Kept so unbind can remove the back button's listener.
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.menuBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right_ib, "field 'menuBtn'", Button.class);
    target.learnCompleteBtn = Utils.findRequiredViewAsType(source, R.id.file_display_btn, "field 'learnCompleteBtn'", Button.class);
    target.bottonLayout = Utils.findRequiredViewAsType(source, R.id.file_display_bottom_layout, "field 'bottonLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileDisplayActivity target = this.target;
    // Clearing target first is what lets a second unbind call detect that the bindings are already
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSuperFileView = null;
    target.video_web = null;
    target.pdfView = null;
    target.mBack = null;
    target.menuBtn = null;
    target.learnCompleteBtn = null;
    target.bottonLayout = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
