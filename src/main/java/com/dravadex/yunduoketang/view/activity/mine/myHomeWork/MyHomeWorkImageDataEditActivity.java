/*
 * Shows a homework's attached images in a three-column grid and opens a full-screen pager preview
 * when an image is tapped. When the caller passes the edit flag, the user can also reorder the
 * images by dragging. The list arrives as a serialized extra and is held in imageData. Drag swaps
 * and returned results change that list in place and then notify the adapter. The preview screen's
 * list comes back through onActivityResult and replaces the contents. Every back press, from the
 * toolbar or the system, hands the current list to the caller as the result.
 */
package com.dravadex.yunduoketang.view.activity.mine.myHomeWork;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.mine.myHomeWork.adapter.HomeWorkImageDataEditAdapter;
import com.dravadex.yunduoketang.view.activity.mine.myHomeWork.adapter.UploadBean;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class MyHomeWorkImageDataEditActivity extends BaseActivity {

    @BindView(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    Button toolbarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.my_home_work_image_edit_rv)
    RecyclerView recyclerView;
    HomeWorkImageDataEditAdapter adapter;
    /**
     * Extra key for the serialized UploadBean list, used for the caller's input and for the
     * results returned by the preview screen and by this screen.
     */
    public static String IMAGE_DATA = "image_data";
    /**
     * Only the presence of this extra is checked here, not its value, so a caller that passes
     * false still turns on edit mode.
     */
    public static String SHOW_EDIT = "show_edit";
    /**
     * Matched in onActivityResult to recognise results coming back from the preview screen.
     */
    private int REQUEST_EDIT_IMAGES_CODE = 1;
    List<UploadBean> imageData;
    /**
     * Edit-mode flag: it is given to the adapter, forwarded to the preview as a boolean, and
     * decides whether drag reordering is attached.
     */
    boolean isShowDeleteIV;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_home_work_image_edit);
        // Binding must happen before initView, which uses the bound title, back button and
        // RecyclerView.
        butterKnifeUnBinder = ButterKnife.bind(this);
        initView();
        initListener();
    }


    private void initView() {
        title.setText("作业附件");
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        toolbarLeft.setCompoundDrawables(drawable, null, null, null);

        isShowDeleteIV = getIntent().hasExtra(SHOW_EDIT);
        adapter = new HomeWorkImageDataEditAdapter(isShowDeleteIV);
        // The cast is unchecked. imageData is the list given to the adapter and to the preview,
        // and the drag and result code change it in place before notifying the adapter.
        imageData = (List<UploadBean>) getIntent().getSerializableExtra(IMAGE_DATA);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(imageData);
    }

    private void initListener() {
        // Opens the preview at the tapped position with the whole list and the edit flag; its
        // result comes back under REQUEST_EDIT_IMAGES_CODE.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mCtx, MyHomeWorkImagePreActivity.class);
                intent.putExtra(MyHomeWorkImagePreActivity.IMAGE_POSITION, position);
                intent.putExtra(SHOW_EDIT, isShowDeleteIV);
                intent.putExtra(MyHomeWorkImagePreActivity.MEDIA_DATA, (Serializable) imageData);
                startActivityForResult(intent, REQUEST_EDIT_IMAGES_CODE);
            }
        });

        // Drag reordering is attached only in edit mode.
        if (isShowDeleteIV) {
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
                @Override
                public int getMovementFlags(@NonNull RecyclerView recyclerView,
                                            @NonNull RecyclerView.ViewHolder viewHolder) {
                    int dragFlag;
                    RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                    // In a grid an item can move to a neighbour on any side, so all four
                    // directions are allowed; a linear list needs only up and down.
                    if (lm instanceof GridLayoutManager) {
                        dragFlag = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
                    } else {
                        dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    }
                    //只允许拖动排序，不允许侧滑
                    return makeMovementFlags(dragFlag, 0);
                }

                //拖动
                @Override
                public boolean onMove(@NonNull RecyclerView recyclerView,
                                      @NonNull RecyclerView.ViewHolder viewHolder,
                                      @NonNull RecyclerView.ViewHolder target) {
                    //起止位置
                    int fromPos = viewHolder.getAdapterPosition();
                    // Moving one step at a time keeps the other items in order. Dragging from 1 to
                    // 3 swaps (1,2) and then (2,3), so the dragged item lands at 3 and the items
                    // that were at 2 and 3 shift to 1 and 2; the upward loop mirrors this.
                    int targetPos = target.getAdapterPosition();
                    if (fromPos < targetPos) {
                        //依次向下换位置
                        for (int i = fromPos; i < targetPos; i++) {
                            Collections.swap(imageData, i, i + 1);
                        }
                    } else {
                        //依次向上换位置
                        for (int i = fromPos; i > targetPos; i--) {
                            Collections.swap(imageData, i, i - 1);
                        }
                    }
                    //通知数据更新
                    adapter.notifyItemMoved(fromPos, targetPos);
                    // Returning true tells ItemTouchHelper the move was applied, so it keeps
                    // tracking the drag from the new position.
                    return true;
                }

                @Override
                public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

                }

                @Override
                public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                    // The grey highlight is set only for non-idle states; clearView restores the
                    // transparent background when the drag ends.
                    if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                        //拖动时设置背景色
                        viewHolder.itemView.setBackgroundColor(Color.GRAY);
                    }
                }

                @Override
                public void clearView(@NonNull RecyclerView recyclerView,
                                      @NonNull RecyclerView.ViewHolder viewHolder) {
                    super.clearView(recyclerView, viewHolder);
                    //拖动完放手后回到原色
                    viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
                }
            });
            itemTouchHelper.attachToRecyclerView(recyclerView);
        }
    }

    @OnClick(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    void back() {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK from the preview replaces the list; the preview sets RESULT_OK on every
        // back press.
        if (requestCode == REQUEST_EDIT_IMAGES_CODE) {
            if (resultCode == RESULT_OK) {
                // The contents are replaced rather than the field being reassigned, so the drag
                // callback and onBackPressed keep working on the same list object.
                imageData.clear();
                imageData.addAll((List<UploadBean>) data.getSerializableExtra(IMAGE_DATA));
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, so that the
        // caller receives the reordered or trimmed list.
        setResult(RESULT_OK, new Intent().putExtra(IMAGE_DATA, (Serializable) imageData));
        super.onBackPressed();
    }
}
