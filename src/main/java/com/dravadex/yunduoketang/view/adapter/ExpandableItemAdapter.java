/*
 * Binds a two-level expandable list for a course package. Level-0 rows are stages
 * (StageAndClassTypesBean) with a purchase state, progress and price, and level-1 rows are courses
 * (CourseBean) shown under an expanded stage. The constructor registers each row type with its
 * layout, and convert switches on the holder's view type to cast the item and fill the matching
 * layout. Tapping a stage header expands or collapses its sub items through the base adapter. The
 * buy button calls back into the owning fragment, and tapping a course opens its detail screen
 * with the package id given at construction.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.StageAndClassTypesBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.fragment.coursePackage.CoursePackageStageFragment;

import java.util.List;

public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View-type codes; convert casts level-0 items to StageAndClassTypesBean and level-1 items to
     * CourseBean, so each item's type must match its class.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    CoursePackageStageFragment fragment;
    Context context;
    /**
     * Package id passed unchanged to the course detail screen when a level-1 row is tapped.
     */
    int pkgId;
    private Drawable show, hide;
    /**
     * Pixel paddings read once from dimension resources; getDimension returns a float, which the
     * int cast truncates.
     */
    int home_space;
    int home_bottom_space;

    public ExpandableItemAdapter(Context context, List<MultiItemEntity> data, CoursePackageStageFragment fragment, int pkgId) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_lv1);
        this.context = context;
        this.fragment = fragment;
        this.pkgId = pkgId;
        home_space = (int) context.getResources().getDimension(R.dimen.home_space);
        home_bottom_space = (int) context.getResources().getDimension(R.dimen.home_bottom_space);

        show = context.getResources().getDrawable(R.mipmap.xigrig_up);
        hide = context.getResources().getDrawable(R.mipmap.xigrig_down);

        // setCompoundDrawables draws a drawable only within bounds already set, so both arrows get
        // their minimum size here once and are reused for every header.
        show.setBounds(0, 0, show.getMinimumWidth(), show.getMinimumHeight());
        hide.setBounds(0, 0, hide.getMinimumWidth(), hide.getMinimumHeight());

    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                int position = holder.getAdapterPosition();
                StageAndClassTypesBean lv0 = (StageAndClassTypesBean) item;
                TextView tv_course_type_name = holder.getView(R.id.item_course_type_name);
                TextView tv_pay_state = holder.getView(R.id.tv_pay_state);
                TextView item_course_free = holder.getView(R.id.item_course_free);
                // The spacer above a stage is hidden only at adapter position 0, and the footer
                // spacer shows only while the stage is collapsed, so an expanded stage runs
                // straight into its courses.
                holder.setVisible(R.id.view_header_space, position != 0);
                holder.setVisible(R.id.view_footer_space, lv0.isExpanded() ? false : true);
                if (lv0.getIsBuy() == 1) {
                    holder.setVisible(R.id.li_buy, false);
                    holder.setVisible(R.id.li_percent, true);
                    RoundCornerProgressBar roundCornerProgressBar = holder.getView(R.id.roundcornerprogressbar);
                    roundCornerProgressBar.setMax(100);
                    double percent = 0;
                    // A missing or non-numeric percent leaves 0. For "37.5" the bar is set to 37,
                    // because the int cast truncates, while the label reads "37.5%"; "40" reads
                    // "40.0%" because a double is concatenated.
                    try {
                        percent = Double.parseDouble(lv0.getStageLearnPercent());
                    } catch (Exception e) {
                    }
                    roundCornerProgressBar.setProgress((int) percent);
                    holder.setText(R.id.tv_percent, percent + "%");
                } else {
                    holder.setVisible(R.id.li_buy, true);
                    holder.setVisible(R.id.li_percent, false);
                }
                Drawable draw;
                if (lv0.hasSubItem()) {
                    draw = lv0.isExpanded() ? show : hide;
                    // The position is read again inside the click rather than captured at bind
                    // time, because expanding or collapsing earlier rows shifts adapter positions
                    // after binding.
                    holder.getView(R.id.li_all).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = holder.getAdapterPosition();
                            if (lv0.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        }
                    });
                } else {
                    // Cleared so that a recycled holder does not keep a toggle listener from a
                    // stage that had children.
                    holder.getView(R.id.li_all).setOnClickListener(null);
                    draw = null;
                }

                TextViewUtils.setText(tv_course_type_name, lv0.getTitle());
                tv_course_type_name.setCompoundDrawables(null, null, draw, null);

                // Status is compared case-insensitively. For a status that matches none of the
                // branches, the pay button and price text keep whatever the recycled view showed
                // last.
                if (lv0.getPublishStatus().equalsIgnoreCase("ALLOW_SALE")) {
                    // For sellable stages the buy button shows only when the stage is not bought;
                    // a real price of 0 shows the free label, otherwise the price as formatted by
                    // covertYuanToString.
                    holder.setVisible(R.id.tv_pay_state, lv0.getIsBuy() == 0 ? true : false);
                    if (lv0.getRealPrice() == 0) {
                        item_course_free.setText("免费");
                        item_course_free.setTextColor(CommonUtil.getColor(R.color.free_color));
                    } else {
                        item_course_free.setText("￥" + CommonUtil.covertYuanToString(lv0.getRealPrice()));
                        item_course_free.setTextColor(CommonUtil.getColor(R.color.price_color));
                    }
                } else if (lv0.getPublishStatus().equalsIgnoreCase("NOT_ALLOW_SALE")) {
                    holder.getView(R.id.tv_pay_state).setVisibility(View.GONE);
                    item_course_free.setText("不单独售卖");
                    item_course_free.setTextColor(CommonUtil.getColor(R.color.gray_four));
                } else if (lv0.getPublishStatus().equalsIgnoreCase("STOP_SALESTOP_SALE")) {
                    holder.getView(R.id.tv_pay_state).setVisibility(View.GONE);
                    item_course_free.setText("停止售卖");
                    item_course_free.setTextColor(CommonUtil.getColor(R.color.gray_four));
                }

                // Set for every stage regardless of status; the fragment handles buying the bound
                // bean.
                tv_pay_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.buyStageAndClassTypes(lv0);
                    }
                });
                break;
            case TYPE_LEVEL_1:
                CourseBean cb = (CourseBean) item;
                LinearLayout item_course_root = holder.getView(R.id.item_course_root);
                TextView item_course_free1 = holder.getView(R.id.item_course_free);
                ImageView item_course_image = holder.getView(R.id.item_course_image);
                TextView tv_pay_state1 = holder.getView(R.id.tv_pay_state);

                // Side padding alternates by the course's own postion value, not its adapter
                // position. With home_space 30, an even item is padded 15 left and 30 right, and
                // an odd one 30 left and 15 right.
                if (cb.getPostion() % 2 == 0) {
                    item_course_root.setPadding((int) (home_space / 2.0), 0, home_space, home_bottom_space);
                } else {
                    item_course_root.setPadding(home_space, 0, (int) (home_space / 2.0), home_bottom_space);
                }
                holder.setText(R.id.item_course_name, cb.getName());
                double percent = 0;
                try {
                    // The learn count is parsed as a percentage, falls back to 0 on failure, and
                    // is shown only for bought courses.
                    percent = Double.parseDouble(cb.getCtLearnCount());
                } catch (Exception e) {
                }
                // Bought courses show their progress. Unbought courses show a price only when
                // sellType is 0; otherwise the text is cleared.
                if (cb.getBuyFlag() == 1) {
                    item_course_free1.setText("已学：" + percent + "%");
                    item_course_free1.setTextColor(CommonUtil.getColor(R.color.blue));
                } else if (cb.getSellType() == 0) {
                    if (cb.getRealPrice() == 0) {
                        item_course_free1.setText("免费");
                        item_course_free1.setTextColor(CommonUtil.getColor(R.color.free_color));
                    } else {
                        item_course_free1.setText("￥" + CommonUtil.covertYuanToString(cb.getRealPrice()));
                        item_course_free1.setTextColor(CommonUtil.getColor(R.color.price_color));
                    }
                } else {
                    item_course_free1.setText("");
                }
                holder.setText(R.id.tv_pay_state, cb.getTypeName());
                // The same default image is used both while loading and when the load fails.
                GlideApp.with(context).load(cb.getCover()).
                        placeholder(R.mipmap.img_default)
                        .error(R.mipmap.img_default).into(item_course_image);
                item_course_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the base adapter's mContext rather than the context field passed to
                        // the constructor.
                        ModeController.startCourseDetailActivity(mContext, pkgId, cb.getClassTypeId());
                    }
                });
                break;
            default:
                break;
        }
    }
}
