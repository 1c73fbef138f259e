/*
 * Binds question-and-answer posts into a list that has two row layouts, picked by each item's
 * type: one with a single image and one with a horizontal strip of images. For every row, convert
 * loads the round avatar and fills the name, view count, title, top and essence badges and the
 * delete icon. It then wires clicks that call the presenter. The type set through setType decides
 * where reply permission comes from: in type 3, tags and permission come from each item; otherwise
 * permission comes from the presenter's shared answer-permission string. The presenter must be set
 * before rows are bound, because convert and the click handlers call it directly.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.QaListBean;
import com.dravadex.yunduoketang.view.activity.presenter.QaPresenter;
import com.dravadex.yunduoketang.view.widget.MultiHorizontalImageViews;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;

public class QaListAdapter extends BaseMultiItemQuickAdapter<QaListBean.DataBean, BaseViewHolder> {
    Activity context;
    List<QaListBean.DataBean> beanList;
    private QaPresenter presenter;
    /**
     * Page mode: 3 switches convert to per-item tags and per-item reply permission, and any other
     * value is passed as it stands to jumpToQaDetail as the detail mode.
     */
    private int type;

    public QaListAdapter(Activity context, List<QaListBean.DataBean> data) {
        super(data);
        this.context = context;
        this.beanList = data;
        // Item type 1 maps to the single-image layout and type 2 to the multi-image layout; the
        // switch at the end of convert uses the same numbers.
        addItemType(1, R.layout.adapter_circle_item);
        addItemType(2, R.layout.adapter_circle_item2);
    }

    public void setBbsCirclePresenter(QaPresenter presenter) {
        this.presenter = presenter;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, QaListBean.DataBean bean) {
        // A non-recyclable holder is never reused for another item, so the visibility changes and
        // listeners set below stay with this bean's row.
        helper.setIsRecyclable(false);
        ImageView headImage;
        headImage = helper.getView(R.id.headIv);
        // The same default head image is shown while loading and when the load fails, and the
        // result is cropped to a circle.
        GlideApp.with(context)
                .load(bean.getHeadimg())
                .placeholder(R.mipmap.head_big)
                .error(R.mipmap.head_big)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(headImage);
        helper.setText(R.id.nameTv, bean.getUserName());
        helper.setText(R.id.timeTv, bean.getLaunchTime() + " • 浏览" + bean.getScanCount());
        if (type == 3) {
            // Tags appear only when the related list has entries; size() is called on it directly,
            // so this branch expects getRelList to return a list.
            if (bean.getRelList().size() > 0) {
                helper.getView(R.id.tag_flowlayout).setVisibility(View.VISIBLE);
                setTagFlowLayout(bean.getRelList(), (TagFlowLayout) helper.getView(R.id.tag_flowlayout));
            } else {
                helper.getView(R.id.tag_flowlayout).setVisibility(View.GONE);
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                // Per-row click counter, so the shown view count rises by one per tap without
                // reloading: a scanCount of 10 shows 11 after the first tap and 12 after the
                // second.
                int count = 0;
                @Override
                public void onClick(View v) {

                    boolean isOwner;
                    count++;
                    int scanCount = bean.getScanCount();
                    helper.setText(R.id.timeTv, bean.getLaunchTime() + " • 浏览" + (scanCount+count));
                    // Ownership compares the post author's id with the logged-in user's id; the
                    // result is passed to the detail page.
                    if (bean.getUserId() == Setting.getInstance().getUserId()) {
                        isOwner = true;
                    } else {
                        isOwner = false;
                    }
                    // Course-linked questions (courseFlag 1) open detail mode 2 and all others
                    // open mode 3; the item's reply privilege is passed along as a string.
                    if (bean.getCourseFlag() == 1) {
                        presenter.jumpToQaDetail(2, isOwner, bean.getId(), String.valueOf(bean.getReplyPrivilege()));
                    } else {
                        presenter.jumpToQaDetail(3, isOwner, bean.getId(), String.valueOf(bean.getReplyPrivilege()));
                    }
                }
            });
            // Only a reply privilege of exactly 1 wires the comment button to addComment; any
            // other value hides it.
            if (1 == bean.getReplyPrivilege()) {
                helper.setOnClickListener(R.id.tv_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.addComment(1, bean.getId(), 1, bean.getUserName());
                    }
                });
            } else {
                helper.getView(R.id.tv_comment).setVisibility(View.GONE);
            }
        } else {
            // Outside type 3, tags are always hidden and the detail page opens with the adapter's
            // own type as its mode.
            helper.getView(R.id.tag_flowlayout).setVisibility(View.GONE);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                int count = 0;
                @Override
                public void onClick(View v) {
                    boolean isOwner;
                    if (bean.getUserId() == Setting.getInstance().getUserId()) {
                        isOwner = true;
                    } else {
                        isOwner = false;
                    }
                    int scanCount = bean.getScanCount();
                    helper.setText(R.id.timeTv, bean.getLaunchTime() + " • 浏览" + (scanCount+count++));
                    presenter.jumpToQaDetail(type, isOwner, bean.getId(), presenter.getAnsAuth());
                }
            });
            // Only the answer-permission value "canans" keeps the comment button usable; an empty
            // value, "nologin", "nobuy" and any other string all hide it.
            if (TextUtils.isEmpty(presenter.getAnsAuth())) {
                helper.getView(R.id.tv_comment).setVisibility(View.GONE);
            } else {
                if (presenter.getAnsAuth().equals("canans")) {
                    helper.setOnClickListener(R.id.tv_comment, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.addComment(1, bean.getId(), 1, bean.getUserName());
                        }
                    });
                } else if (presenter.getAnsAuth().equals("nologin")) {
                    helper.getView(R.id.tv_comment).setVisibility(View.GONE);
                } else if (presenter.getAnsAuth().equals("nobuy")) {
                    helper.getView(R.id.tv_comment).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_comment).setVisibility(View.GONE);
                }
            }
        }

        // The comment button shows the answer count; this is set after the branches, so it applies
        // whether the button is visible or hidden.
        helper.setText(R.id.tv_comment, String.valueOf(bean.getAnswerCount()));
        TextView contextTv;
        contextTv = helper.getView(R.id.contentTv);
        helper.setText(R.id.tv_headline, bean.getQuestionTitle());
        helper.getView(R.id.tv_top).setVisibility(bean.getTopFlag() == 1 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_essence).setVisibility(bean.getEssenceFlag() == 1 ? View.VISIBLE : View.GONE);
        // The delete icon is visible only when the post's author is the logged-in user, and its
        // click hands the row's current layout position to the presenter along with the post id.
        helper.setVisible(R.id.iv_delete, bean.getUserId() == Setting.getInstance().getUserId());
        helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.deleteCircle(bean.getId(), helper.getLayoutPosition());
            }
        });
        String[] imgUrl = bean.getImgUrl();
        // The layout-specific part: type 1 clamps the description to three lines and shows one
        // image, type 2 clamps it to two lines and fills the image strip.
        switch (helper.getItemViewType()) {
            case 1:
                contextTv.setMaxLines(3);
                contextTv.setEllipsize(TextUtils.TruncateAt.END);
                contextTv.setText(bean.getQuestionDesc());
                setImagesOne((ImageView) helper.getView(R.id.iv_one_img), imgUrl);
                break;
            case 2:
                contextTv.setMaxLines(2);
                contextTv.setEllipsize(TextUtils.TruncateAt.END);
                contextTv.setText(bean.getQuestionDesc());
                setImagesMore((MultiHorizontalImageViews) helper.getView(R.id.multi_horizontal_img), imgUrl, bean);
                break;
        }
    }


    /**
     * A null or empty array hides the view. Only the first URL is loaded.
     */
    private void setImagesOne(ImageView iv, String[] imgUrl) {
        if (imgUrl != null && imgUrl.length > 0) {
            List<String> imgList = Arrays.asList(imgUrl);
            iv.setVisibility(View.VISIBLE);
            GlideApp.with(context)
                    .load(imgList.get(0))
                    .into(iv);
        } else {
            iv.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike setImagesOne, a null or empty array leaves the strip's visibility as it was instead
     * of hiding it.
     */
    private void setImagesMore(MultiHorizontalImageViews multiImageView, String[] imgUrl, QaListBean.DataBean bean) {
        if (imgUrl != null && imgUrl.length > 0) {
            List<String> imgList = Arrays.asList(imgUrl);
            multiImageView.setVisibility(View.VISIBLE);
            multiImageView.setList(imgList);
        }
    }

    /**
     * Each related entry becomes a tag view inflated from item_tag_bbs_list_qa showing its
     * getSecondeName text; the adapter inflates a fresh view for every position.
     */
    private void setTagFlowLayout(List<QaListBean.RelListBean> stringList, TagFlowLayout tagFlowLayout) {
        tagFlowLayout.setAdapter(new TagAdapter<QaListBean.RelListBean>(stringList) {
            @Override
            public View getView(FlowLayout parent, int position, QaListBean.RelListBean bean) {
                LinearLayout itemLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_tag_bbs_list_qa, parent, false);
                TextView tvTag = itemLayout.findViewById(R.id.tv_tag);
                tvTag.setText(bean.getSecondeName());
                return itemLayout;
            }
        });
    }

}
