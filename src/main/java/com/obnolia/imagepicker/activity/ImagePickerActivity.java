/*
 * Lists device pictures and/or videos in a four-column grid and returns the user's picks. onCreate
 * wires the bar and the grid, then loadMedia queries the media store on a worker thread, merges
 * and sorts the results, and hands them to the UI thread, which owns mediaFiles. Taps go through
 * toggle, which keeps selectItems within ConfigManager's maximum and refreshes the cell and the
 * commit button. Commit puts the selection in the result intent and finishes the page.
 */
package com.obnolia.imagepicker.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.dravadex.yunduoketang.R;
import com.obnolia.imagepicker.ImagePicker;
import com.obnolia.imagepicker.bean.MediaFile;
import com.obnolia.imagepicker.manager.ConfigManager;
import com.obnolia.imagepicker.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 选图页：按 ConfigManager 的设置列出本机的图片和（或）视频，最新的在前；点选后“确定”把所选文件返回。
 */
public class ImagePickerActivity extends AppCompatActivity {

    private static final int SPAN_COUNT = 4;

    /**
     * Read and changed only on the UI thread; the worker builds its own list and swaps it in.
     */
    private final List<MediaFile> mediaFiles = new ArrayList<>();
    /**
     * Holds the same MediaFile objects as mediaFiles. MediaFile has no equals, so contains and
     * remove match by reference.
     */
    private final ArrayList<MediaFile> selectItems = new ArrayList<>();
    private ConfigManager config;
    private TextView tvCommit;
    private TextView tvEmpty;
    private MediaAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);
        config = ConfigManager.getInstance();
        ((TextView) findViewById(R.id.tv_picker_title)).setText(config.getTitle());
        tvCommit = (TextView) findViewById(R.id.tv_picker_commit);
        tvEmpty = (TextView) findViewById(R.id.tv_picker_empty);
        findViewById(R.id.tv_picker_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled while nothing is picked, and this check also keeps an
                // empty result from being returned.
                if (selectItems.isEmpty()) {
                    return;
                }
                Intent intent = new Intent();
                // The ArrayList of Serializable MediaFile objects goes in as a Serializable extra.
                intent.putExtra(ImagePicker.EXTRA_SELECT_IMAGES, selectItems);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        RecyclerView rvMedia = (RecyclerView) findViewById(R.id.rv_picker_media);
        rvMedia.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        adapter = new MediaAdapter();
        rvMedia.setAdapter(adapter);
        // Shows a count of zero and disables commit before any media has loaded.
        updateCommit();
        loadMedia();
    }

    /**
     * 在后台线程查询媒体库，查完回到界面线程刷新
     */
    private void loadMedia() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<DatedFile> found = new ArrayList<>();
                // With both flags false, nothing is queried and the empty text shows.
                if (config.isShowImage()) {
                    query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, found);
                }
                if (config.isShowVideo()) {
                    query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, found);
                }
                // 图片和视频合在一起按添加时间从新到旧排
                Collections.sort(found, new Comparator<DatedFile>() {
                    @Override
                    public int compare(DatedFile a, DatedFile b) {
                        // Sorts in descending order of date added, so an image added at 300 comes
                        // before a video added at 200.
                        return Long.compare(b.date, a.date);
                    }
                });
                final List<MediaFile> files = new ArrayList<>();
                for (DatedFile datedFile : found) {
                    files.add(datedFile.file);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mediaFiles.clear();
                        mediaFiles.addAll(files);
                        tvEmpty.setVisibility(mediaFiles.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    /**
     * 读出 uri 下仍存在的文件；视频带时长（毫秒），图片时长为 0
     */
    private void query(Uri uri, boolean video, List<DatedFile> found) {
        // The column order fixes the indexes read below: 0 is the path, 1 is the date added, and
        // 2, for videos only, is the duration.
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED, MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        // A null cursor means nothing is added from this uri.
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with no path, or whose file no longer exists, are skipped, so deleted files
                // do not show as blank cells.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                MediaFile file = new MediaFile();
                file.setPath(path);
                if (video) {
                    file.setDuration(cursor.getLong(2));
                }
                found.add(new DatedFile(file, cursor.getLong(1)));
            }
        } finally {
            // Closed in finally, so a failing row read does not leave the cursor open.
            cursor.close();
        }
    }

    private void updateCommit() {
        tvCommit.setText(getString(R.string.image_picker_commit, selectItems.size(), config.getMaxCount()));
        tvCommit.setEnabled(!selectItems.isEmpty());
    }

    private void toggle(int position) {
        MediaFile file = mediaFiles.get(position);
        if (selectItems.contains(file)) {
            selectItems.remove(file);
        } else if (selectItems.size() >= config.getMaxCount()) {
            ToastUtils.showShort(getString(R.string.image_picker_max, config.getMaxCount()));
            return;
        } else {
            selectItems.add(file);
        }
        adapter.notifyItemChanged(position);
        updateCommit();
    }

    private class MediaAdapter extends RecyclerView.Adapter<MediaHolder> {

        @NonNull
        @Override
        public MediaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_image_picker, parent, false);
            // 正方形格子
            view.getLayoutParams().height = parent.getMeasuredWidth() / SPAN_COUNT;
            return new MediaHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final MediaHolder holder, int position) {
            MediaFile file = mediaFiles.get(position);
            try {
                // If no loader was set, the exception is printed and the cell stays without an
                // image, while the check box and the duration are still bound.
                config.getImageLoader().loadImage(holder.ivImage, file.getPath());
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.cbCheck.setChecked(selectItems.contains(file));
            // Pictures keep a duration of 0 and so get no label; for videos, the label shows the
            // length through Utils.getVideoDuration.
            if (file.getDuration() > 0) {
                holder.tvDuration.setVisibility(View.VISIBLE);
                holder.tvDuration.setText(Utils.getVideoDuration(file.getDuration()));
            } else {
                holder.tvDuration.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than taken from the bind call, so it
                    // follows items that have moved since binding.
                    toggle(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mediaFiles.size();
        }
    }

    private static class MediaHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final CheckBox cbCheck;
        final TextView tvDuration;

        MediaHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_picker_image);
            cbCheck = (CheckBox) itemView.findViewById(R.id.cb_picker_check);
            tvDuration = (TextView) itemView.findViewById(R.id.tv_picker_duration);
        }
    }

    /**
     * Pairs a file with its date added only for sorting; the date is dropped once the list is
     * built.
     */
    private static class DatedFile {
        final MediaFile file;
        final long date;

        DatedFile(MediaFile file, long date) {
            this.file = file;
            this.date = date;
        }
    }
}
