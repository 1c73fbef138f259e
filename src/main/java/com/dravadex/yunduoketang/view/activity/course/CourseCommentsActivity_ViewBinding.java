/*
 * Binds the comments screen's toolbar buttons, title, comment list, detail image, refresh layout
 * and empty-hint view into the activity's fields, and clears them on unbind. The one-argument
 * constructor searches the window's decor view. The two-argument constructor looks up each id
 * under the given root view. unbind may run only once for each binding.
 */
package com.dravadex.yunduoketang.view.activity.course;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class CourseCommentsActivity_ViewBinding implements Unbinder {
    private CourseCommentsActivity target;

    @UiThread
    public CourseCommentsActivity_ViewBinding(CourseCommentsActivity target) {
        // Uses the whole window as the search root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseCommentsActivity_ViewBinding(CourseCommentsActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, when the id is absent under source or the
        // view is not of the stated class.
        target.toolbarLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_left, "field 'toolbarLeft'", Button.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", Button.class);
        target.commentsRecycle = Utils.findRequiredViewAsType(source, R.id.commentsRecycle, "field 'commentsRecycle'", RecyclerView.class);
        target.imgButtonGoDetail = Utils.findRequiredViewAsType(source, R.id.imgButtonGoDetail, "field 'imgButtonGoDetail'", ImageView.class);
        target.commentSmartRefresh = Utils.findRequiredViewAsType(source, R.id.commentSmartRefresh, "field 'commentSmartRefresh'", SmartRefreshLayout.class);
        target.courseCommEmpty = Utils.findRequiredViewAsType(source, R.id.courseCommEmpty, "field 'courseCommEmpty'", EmptyHintView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseCommentsActivity target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views once the binding is
        // released.
        target.toolbarLeft = null;
        target.title = null;
        target.toolbarRight = null;
        target.commentsRecycle = null;
        target.imgButtonGoDetail = null;
        target.commentSmartRefresh = null;
        target.courseCommEmpty = null;
    }
}
