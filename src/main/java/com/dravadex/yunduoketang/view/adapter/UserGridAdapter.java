package com.dravadex.yunduoketang.view.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.view.bean.UserHold;
import com.dravadex.yunduoketang.view.fragment.base.UserBaseFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class UserGridAdapter extends BaseQuickAdapter<UserHold, BaseViewHolder> {

    private UserBaseFragment mUserFragment;

    /**
     * Badges are keyed by adapter position, so setNewData can hide and reset those drawn for the
     * old list. A rebind replaces the map entry for that position.
     */
    Map<Integer, QBadgeView> qBadgeViewMap = new HashMap<>();

    @Inject
    public UserGridAdapter(UserBaseFragment mUserFragment) {
        super(R.layout.item_user_grid);
        this.mUserFragment = mUserFragment;
    }

    public void reSetQBadgeViewCount(String routerPath, int msgCount) {
        if(CheckUtil.isEmpty(getData())) {
            return;
        }
        for (UserHold userHold : getData()) {
            // Matching ignores case, and every entry with the path gets the count. getRouterPath
            // must not be null.
            if(userHold.getRouterPath().equalsIgnoreCase(routerPath)) {
                userHold.setMsgUnReadCount(msgCount);
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public void setNewData(@Nullable List<UserHold> data) {
        // hide(false) removes each badge without animation before the old views are reused for new
        // data.
        if(CheckUtil.isNotEmpty(qBadgeViewMap)) {
            for (QBadgeView qBadgeView : qBadgeViewMap.values()) {
                qBadgeView.hide(false);
                qBadgeView.reset();
            }
            qBadgeViewMap.clear();
        }
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserHold item) {
        TextView nameView = (TextView) helper.getView(R.id.item_user_grid_name);
        ImageView imageView = (ImageView) helper.getView(R.id.item_user_grid_image);
        View root = helper.getView(R.id.item_user_grid_root);
        View fl_image = helper.getView(R.id.fl_image);
        if(CheckUtil.isNotEmpty(item.getHoleName()))
            nameView.setText(item.getHoleName());
        else
            nameView.setText(item.getName());
        // getId is used directly as a drawable resource id.
        imageView.setImageResource(item.getId());
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening this entry clears its unread count locally before navigating, so its
                // badge is gone when the grid redraws.
                if("/yd/MyWorkActivity".equals(item.getRouterPath())){
                    item.setMsgUnReadCount(0);
                    notifyDataSetChanged();
                }
                mUserFragment.toNextPage(item);
            }
        });
        // A new badge is created on every bind. The map keeps only the latest one per position.
        QBadgeView qBadgeView = new QBadgeView(mUserFragment.getActivity());
        qBadgeView.bindTarget(fl_image)
                .setBadgeNumber(item.getMsgUnReadCount())
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setBadgeTextSize(8, true)
                .setBadgePadding(2, true)
                .setBadgeBackgroundColor(Color.RED)
                .setGravityOffset(5, 5, true)
                .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                    @Override
                    public void onDragStateChanged(int dragState, Badge badge, View targetView) {

                    }
                });
        qBadgeViewMap.put(helper.getAdapterPosition(), qBadgeView);
    }

}
