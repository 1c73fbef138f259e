/*
 * Connects a TopicOptionConfigActivity to the views in its layout and sends their clicks to the
 * activity's handler methods. The binding constructor looks up each required view by id under a
 * root view and casts it into an activity field. Each view that gets a click listener is also kept
 * in a private field of this binder. The six type buttons, three category buttons and three number
 * buttons are gathered into the lists typeViews, categoryViews and numberViews. unbind() must be
 * called at most once: it clears the activity fields and removes every listener set here.
 */
package com.dravadex.yunduoketang.view.activity.tkOne;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.dravadex.yunduoketang.R;

public class TopicOptionConfigActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); a null value marks the bindings as already cleared.
   */
  private TopicOptionConfigActivity target;

  /**
   * Each m*View field keeps a view that received a listener, because the shared local `view` is
   * reused for every lookup and unbind() needs these references to detach the listeners.
   */
  private View mBackView;

  private View mTvBottomTitleView;

  private View mImgLxView;

  private View mTopicType1View;

  private View mTopicType2View;

  private View mTopicType3View;

  private View mTopicType4View;

  private View mTopicType5View;

  private View mTopicType6View;

  private View mCategory1View;

  private View mCategory2View;

  private View mCategory3View;

  private View mTopicNumber1View;

  private View mTopicNumber2View;

  private View mTopicNumber3View;

  private View mImgKsView;

  /**
   * Uses the window's decor view as the search root, so the activity must call setContentView
   * before this runs or the required lookups fail.
   */
  @UiThread
  public TopicOptionConfigActivity_ViewBinding(TopicOptionConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicOptionConfigActivity_ViewBinding(final TopicOptionConfigActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string only names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    // castView checks that the found view is a Button and throws otherwise, so a layout change to
    // another widget type fails at bind time instead of at first use.
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    // tv_bottom_title is both an activity field and a click source, so its view is cast and also
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_bottom_title, "field 'tv_bottom_title' and method 'OnBottomViewClick'");
    target.tv_bottom_title = Utils.castView(view, R.id.tv_bottom_title, "field 'tv_bottom_title'", TextView.class);
    mTvBottomTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBottomViewClick(p0);
      }
    });
    // img_lx and img_ks both route to OnCTViewClick, so that handler has to tell them apart by the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.img_lx, "field 'img_lx' and method 'OnCTViewClick'");
    target.img_lx = Utils.castView(view, R.id.img_lx, "field 'img_lx'", ImageView.class);
    mImgLxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCTViewClick(p0);
      }
    });
    // All six type buttons share onTypeViewClick; castParam converts the clicked View to
    // SuperButton and throws if the layout supplies another type.
    view = Utils.findRequiredView(source, R.id.sb_topictype1, "method 'onTypeViewClick'");
    mTopicType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeViewClick(Utils.<SuperButton>castParam(p0, "doClick", 0, "onTypeViewClick", 0, SuperButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_topictype2, "method 'onTypeViewClick'");
    mTopicType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeViewClick(Utils.<SuperButton>castParam(p0, "doClick", 0, "onTypeViewClick", 0, SuperButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_topictype3, "method 'onTypeViewClick'");
    mTopicType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeViewClick(Utils.<SuperButton>castParam(p0, "doClick", 0, "onTypeViewClick", 0, SuperButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_topictype4, "method 'onTypeViewClick'");
    mTopicType4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeViewClick(Utils.<SuperButton>castParam(p0, "doClick", 0, "onTypeViewClick", 0, SuperButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_topictype5, "method 'onTypeViewClick'");
    mTopicType5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeViewClick(Utils.<SuperButton>castParam(p0, "doClick", 0, "onTypeViewClick", 0, SuperButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_topictype6, "method 'onTypeViewClick'");
    mTopicType6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeViewClick(Utils.<SuperButton>castParam(p0, "doClick", 0, "onTypeViewClick", 0, SuperButton.class));
      }
    });
    // The three category buttons share onCategoryViewClick with the same SuperButton cast as the
    // type buttons.
    view = Utils.findRequiredView(source, R.id.sb_category1, "method 'onCategoryViewClick'");
    mCategory1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryViewClick(Utils.<SuperButton>castParam(p0, "doClick", 0, "onCategoryViewClick", 0, SuperButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_category2, "method 'onCategoryViewClick'");
    mCategory2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryViewClick(Utils.<SuperButton>castParam(p0, "doClick", 0, "onCategoryViewClick", 0, SuperButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_category3, "method 'onCategoryViewClick'");
    mCategory3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryViewClick(Utils.<SuperButton>castParam(p0, "doClick", 0, "onCategoryViewClick", 0, SuperButton.class));
      }
    });
    // The number buttons pass the raw View to onNumberViewClick, with no cast.
    view = Utils.findRequiredView(source, R.id.sb_topicnumber1, "method 'onNumberViewClick'");
    mTopicNumber1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumberViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_topicnumber2, "method 'onNumberViewClick'");
    mTopicNumber2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumberViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_topicnumber3, "method 'onNumberViewClick'");
    mTopicNumber3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumberViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_ks, "method 'OnCTViewClick'");
    mImgKsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCTViewClick(p0);
      }
    });
    // findRequiredViewAsType throws instead of returning null, so listFilteringNull keeps all
    // three views here. The list order follows the ids, so index 0 is sb_topicnumber1 and index 2
    // is sb_topicnumber3. The category list likewise holds 3 buttons and the type list holds 6.
    target.numberViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.sb_topicnumber1, "field 'numberViews'", SuperButton.class), Utils.findRequiredViewAsType(source, R.id.sb_topicnumber2, "field 'numberViews'", SuperButton.class), Utils.findRequiredViewAsType(source, R.id.sb_topicnumber3, "field 'numberViews'", SuperButton.class));
    target.categoryViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.sb_category1, "field 'categoryViews'", SuperButton.class), Utils.findRequiredViewAsType(source, R.id.sb_category2, "field 'categoryViews'", SuperButton.class), Utils.findRequiredViewAsType(source, R.id.sb_category3, "field 'categoryViews'", SuperButton.class));
    target.typeViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.sb_topictype1, "field 'typeViews'", SuperButton.class), Utils.findRequiredViewAsType(source, R.id.sb_topictype2, "field 'typeViews'", SuperButton.class), Utils.findRequiredViewAsType(source, R.id.sb_topictype3, "field 'typeViews'", SuperButton.class), Utils.findRequiredViewAsType(source, R.id.sb_topictype4, "field 'typeViews'", SuperButton.class), Utils.findRequiredViewAsType(source, R.id.sb_topictype5, "field 'typeViews'", SuperButton.class), Utils.findRequiredViewAsType(source, R.id.sb_topictype6, "field 'typeViews'", SuperButton.class));
  }

  /**
   * The activity fields are nulled first, and then each listener is removed. The anonymous
   * listeners capture the target, so removing them stops the views from holding the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    TopicOptionConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.tv_top_title = null;
    target.tv_bottom_title = null;
    target.img_lx = null;
    target.numberViews = null;
    target.categoryViews = null;
    target.typeViews = null;

    // Every view field set in the constructor is non-null at this point, since each required
    // lookup either succeeded or threw during binding.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mTvBottomTitleView.setOnClickListener(null);
    mTvBottomTitleView = null;
    mImgLxView.setOnClickListener(null);
    mImgLxView = null;
    mTopicType1View.setOnClickListener(null);
    mTopicType1View = null;
    mTopicType2View.setOnClickListener(null);
    mTopicType2View = null;
    mTopicType3View.setOnClickListener(null);
    mTopicType3View = null;
    mTopicType4View.setOnClickListener(null);
    mTopicType4View = null;
    mTopicType5View.setOnClickListener(null);
    mTopicType5View = null;
    mTopicType6View.setOnClickListener(null);
    mTopicType6View = null;
    mCategory1View.setOnClickListener(null);
    mCategory1View = null;
    mCategory2View.setOnClickListener(null);
    mCategory2View = null;
    mCategory3View.setOnClickListener(null);
    mCategory3View = null;
    mTopicNumber1View.setOnClickListener(null);
    mTopicNumber1View = null;
    mTopicNumber2View.setOnClickListener(null);
    mTopicNumber2View = null;
    mTopicNumber3View.setOnClickListener(null);
    mTopicNumber3View = null;
    mImgKsView.setOnClickListener(null);
    mImgKsView = null;
  }
}
