package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.view.bean.UserHold;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;

import java.util.HashMap;
import java.util.Map;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Rows for the user page in item_user_mode2. Icon size depends on the theme mode given at
 * construction; every row also gets an unread-count badge on its title.
 */
public class UserModeTwoAdapter extends BaseQuickAdapter<UserHold, BaseViewHolder> {
    Map<Integer, QBadgeView> qBadgeViewMap = new HashMap<>();
    ThemeModeEnum themeModeEnum;
    Context mContext;
    int set_item_icon_width_mode2;
    int set_item_icon_width_mode3;
    int set_item_icon_right_margin;
    int set_space;

    public UserModeTwoAdapter(Context context, ThemeModeEnum themeModeEnum) {
        super(R.layout.item_user_mode2);
        this.mContext = context;
        this.themeModeEnum = themeModeEnum;
        set_item_icon_width_mode2 = (int) context.getResources().getDimension(R.dimen.set_item_icon_width_mode2);
        set_item_icon_width_mode3 = (int) context.getResources().getDimension(R.dimen.set_item_icon_width_mode3);
        set_item_icon_right_margin = (int) context.getResources().getDimension(R.dimen.set_item_icon_right_margin);
        set_space = (int) context.getResources().getDimension(R.dimen.set_space);
    }

    /**
     * Sets the unread count on every item whose router path matches, ignoring case, then rebinds
     * the whole list. With empty data it does nothing.
     */
    public void reSetQBadgeViewCount(String routerPath, int count) {
        if (CheckUtil.isEmpty(getData())) return;
        for (UserHold userHold : getData()) {
            if (userHold.getRouterPath().equalsIgnoreCase(routerPath)) {
                userHold.setMsgUnReadCount(count);
            }
        }
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, UserHold item) {
        ImageView img_icon = helper.getView(R.id.img_icon);
        TextView tv_title = helper.getView(R.id.tv_title);
        View view_top_space = helper.getView(R.id.view_top_space);
        View view_driver = helper.getView(R.id.view_driver);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img_icon.getLayoutParams();
        // MODE_THREE uses the mode3 width; every other theme falls back to the mode2 width.
        int set_item_icon_width = set_item_icon_width_mode2;
        switch (themeModeEnum) {
            case MODE_THREE:
                set_item_icon_width = set_item_icon_width_mode3;
                break;
        }
        layoutParams.width = set_item_icon_width;
        layoutParams.height = set_item_icon_width;
        // Starts the divider past the icon so it lines up with the title. For example, a space of
        // 16, a margin of 10 and an icon of 40 give a left margin of 66 px.
        int driverMarginLeft = set_space + set_item_icon_right_margin + set_item_icon_width;
        LinearLayout.LayoutParams driverParams =
                (LinearLayout.LayoutParams) view_driver.getLayoutParams();
        driverParams.setMargins(driverMarginLeft, 0, 0, 0);

        img_icon.setImageResource(item.getId());
        // Prefers the hole name; an empty hole name falls back to the plain name.
        if (CheckUtil.isNotEmpty(item.getHoleName())) {
            tv_title.setText(item.getHoleName());
        } else {
            tv_title.setText(item.getName());
        }

        // A new badge is bound on every bind. The map keeps only the latest one for each adapter
        // position.
        QBadgeView badgeView = new QBadgeView(mContext);

        badgeView.bindTarget(tv_title).setBadgeNumber(item.getMsgUnReadCount()).setBadgeGravity(Gravity.END | Gravity.TOP)
                .setBadgeTextSize(8, true).setBadgePadding(2, true).setBadgeBackgroundColor(Color.RED)
                .setGravityOffset(0, 0, true).setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
            @Override
            public void onDragStateChanged(int dragState, Badge badge, View targetView) {

            }
        });
        qBadgeViewMap.put(helper.getAdapterPosition(), badgeView);
        view_top_space.setVisibility(item.isShowTopSpace() ? View.VISIBLE : View.GONE);
        try {
            view_driver.setVisibility(item.isShowDivider() ? View.VISIBLE : View.GONE);
            // the last item never shows a divider
            if (helper.getAdapterPosition() == getData().size() - 1) {
                view_driver.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
