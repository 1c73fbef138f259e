/*
 * Binds homework material items (UploadBean) into a list in one of four display modes fixed at
 * construction: text with an optional delete icon, read-only image thumbnails, editable image
 * thumbnails, or video thumbnails. setNewData keeps the list in imageData so that click handlers
 * can remove items and rebind. getItemCount caps the visible items at three and sets showMore,
 * which convert then reads to turn the third slot into a "more" tile. Images deleted in edit mode
 * are collected in deleteImages, and the caller reads them through getDeleteImages.
 */
package com.dravadex.yunduoketang.view.activity.mine.myHomeWork.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.mine.myHomeWork.MyHomeWorkImageDataEditActivity;
import com.dravadex.yunduoketang.view.activity.mine.myHomeWork.MyHomeWorkImagePreActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @类名称: MyHomeworkMaterialAdapter
 * @类描述: 完成作业素材
 */
public class MyHomeworkMaterialAdapter extends BaseQuickAdapter<UploadBean, BaseViewHolder> {

    /**
     * 完成作业素材TextView  ItemType1
     */
    public static int MY_HOME_WORK_MATERIAL_TV = 1;

    /**
     * 完成作业素材ImageView  ItemType2
     */
    public static int MY_HOME_WORK_MATERIAL_IV = 2;

    /**
     * 完成作业素材ImageView  可编辑状态  ItemType3
     */
    public static int MY_HOME_WORK_MATERIAL_IV_EDIT = 3;

    /**
     * 完成作业素材视频  ItemType4
     */
    public static int MY_HOME_WORK_MATERIAL_IV_VIDEO = 4;

    /**
     * 是否显示删除图标
     */
    private boolean isShow;
    /**
     * 当前类型
     */
    private int type;

    /**
     * Beans removed in edit mode, kept so the caller can act on them after the list no longer
     * holds them.
     */
    private List<UploadBean> deleteImages = new ArrayList<UploadBean>();
    private List<UploadBean> deleteSounds = new ArrayList<UploadBean>();
    /**
     * The same list last given to setNewData; the click handlers remove items from it and pass it
     * back in.
     */
    private List<UploadBean> imageData;
    /**
     * Written by getItemCount and read by convert: true while the data holds more than three
     * items.
     */
    private boolean showMore;

    /**
     * type picks the branch convert uses for every item and should be one of the four constants
     * above; layoutResId must hold the views that branch looks up.
     */
    public MyHomeworkMaterialAdapter(int type, int layoutResId) {
        super(layoutResId);
        this.type = type;
    }

    /**
     * 是否显示删除图标
     */
    public void setImg(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadBean item) {
        // Text mode: the delete icon follows isShow, and a click removes the bean from imageData
        // and rebinds the whole list.
        if (type == MY_HOME_WORK_MATERIAL_TV) {
            helper.setText(R.id.my_homework_material_item_tv, item.getVideoName());
            ImageView delImg = helper.getView(R.id.my_homework_material_item_delete_iv);
            delImg.setVisibility(isShow ? View.VISIBLE : View.GONE);
            delImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageData.remove(item);
                    setNewData(imageData);
                    notifyDataSetChanged();
                }
            });

        } else if (type == MY_HOME_WORK_MATERIAL_IV) {
            ImageView imageView = helper.getView(R.id.my_homework_material_item_iv);
            // Opens the preview screen at this item's position with editing off, passing the full
            // list, including the items beyond the three shown.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MyHomeWorkImagePreActivity.class);
                    intent.putExtra(MyHomeWorkImagePreActivity.IMAGE_POSITION, helper.getAdapterPosition());
                    intent.putExtra(MyHomeWorkImageDataEditActivity.SHOW_EDIT, false);
                    intent.putExtra(MyHomeWorkImagePreActivity.MEDIA_DATA, (Serializable) (imageData));
                    mContext.startActivity(intent);
                }
            });
            // With more than three items, position 2 is greyed and shows the more layout instead
            // of its image; other positions hide that layout again because a recycled view may
            // have shown it.
            if (showMore && helper.getLayoutPosition() == 2) {
                imageView.setBackgroundColor(Color.GRAY);
                View moreLayout = helper.getView(R.id.my_homework_material_item_iv_more_layout);
                moreLayout.setVisibility(View.VISIBLE);
            } else {
                imageView.setBackgroundColor(Color.TRANSPARENT);
                View moreLayout = helper.getView(R.id.my_homework_material_item_iv_more_layout);
                moreLayout.setVisibility(View.GONE);
                String fileNetPath = item.getUploadFilePath();
                // Read-only thumbnails always come from the server: a path of "a.jpg" loads
                // IMAGE_URL + "/a.jpg".
                String imageUrl = UrlList.IMAGE_URL + "/" + fileNetPath;
                GlideApp.with(YunApplation.context).load(imageUrl).into(imageView);
            }
        } else if (type == MY_HOME_WORK_MATERIAL_IV_EDIT) {
            ImageView imageView = helper.getView(R.id.my_homework_material_item_edit_iv);
            final ImageView deleteImageView = helper.getView(R.id.my_homework_material_item_edit_iv_delete);
            // Edit mode's "more" tile is a 106dp image with 5dp margins, no delete icon and a grey
            // background.
            if (showMore && helper.getLayoutPosition() == 2) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(CommonUtil.dip2px(mContext, 106), CommonUtil.dip2px(mContext, 106));
                params.setMargins(CommonUtil.dip2px(mContext, 5),
                        CommonUtil.dip2px(mContext, 5),
                        CommonUtil.dip2px(mContext, 5),
                        CommonUtil.dip2px(mContext, 5)
                );
                imageView.setLayoutParams(params);
                deleteImageView.setVisibility(View.GONE);
                imageView.setBackgroundColor(CommonUtil.getColor(R.color.news_grey));
                View moreLayout = helper.getView(R.id.my_homework_material_item_iv_edit_more_layout);
                moreLayout.setVisibility(View.VISIBLE);
            } else {
                //MY_HOME_WORK_MATERIAL_IV_EDIT类型数据
                if (helper.getLayoutPosition() == 2) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(CommonUtil.dip2px(mContext, 106),
                            CommonUtil.dip2px(mContext, 106));
                    params.setMargins(0, 0, 0, 0);
                    imageView.setLayoutParams(params);
                    deleteImageView.setVisibility(View.VISIBLE);
                    imageView.setBackgroundColor(Color.TRANSPARENT);
                    View moreLayout = helper.getView(R.id.my_homework_material_item_iv_edit_more_layout);
                    moreLayout.setVisibility(View.GONE);
                }
                String filePath = item.getUploadFilePath();
                // Paths containing "temp/" are loaded from the server under the image base URL;
                // any other path is read as a local file.
                if (filePath.contains("temp/")) {
                    String imageUrl = UrlList.IMAGE_URL + "/" + filePath;
                    GlideApp.with(mContext).load(imageUrl).into(imageView);
                } else {
                    File filek = new File(filePath);
                    GlideApp.with(mContext).load(filek).into(imageView);
                }
                // Records the bean before removing it, so getDeleteImages still reports it after
                // the list drops it.
                deleteImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addDeleteImages(item);
                        imageData.remove(item);
                        setNewData(imageData);
                    }
                });
            }
        } else if (type == MY_HOME_WORK_MATERIAL_IV_VIDEO) {
            ImageView imageView = helper.getView(R.id.my_homework_material_video_item_iv);
            TextView fraction = helper.getView(R.id.my_homework_material_video_item_upload_fraction);

            // Video thumbnails load only from a non-empty local path and fall back to the default
            // image on a load error; an empty path leaves the view as it was last bound.
            if (CheckUtil.isNotEmpty(item.getUploadFilePath())) {
                File file = new File(item.getUploadFilePath());
                GlideApp.with(mContext)
                        .load(file)
                        .error(R.mipmap.img_default)
                        .into(imageView);
            }

        }

    }

    public List<UploadBean> getDeleteImages() {
        return deleteImages;
    }

    /**
     * Both overloads only append: duplicates are kept, and nothing here ever clears the list.
     */
    public void addDeleteImages(List<UploadBean> deleteImages) {
        this.deleteImages.addAll(deleteImages);
        Logger.d("adapter中删除图片集合：" + this.deleteImages.toString());
    }

    public void addDeleteImages(UploadBean deleteImage) {
        this.deleteImages.add(deleteImage);
        Logger.d("adapter中删除图片集合添加图片：" + this.deleteImages.toString());
    }

    public List<UploadBean> getDeleteSound() {
        return imageData;
    }

    public void addDeleteSounds(UploadBean deleteSound) {
        this.deleteSounds.add(deleteSound);
    }

    @Override
    public void setNewData(@Nullable List<UploadBean> data) {
        // A null list is ignored, so imageData and the shown data keep their last value.
        if (data == null) return;
        this.imageData = data;
        super.setNewData(data);
    }

    @Override
    public int getItemCount() {
        // Example: with five items this returns 3 and sets showMore, so positions 0 and 1 show
        // images and position 2 shows the more tile; with three or fewer items it uses the base
        // count.
        if (getData().size() > 3) {
            showMore = true;
            return 3;
        } else {
            showMore = false;
            return super.getItemCount();
        }
    }
}
