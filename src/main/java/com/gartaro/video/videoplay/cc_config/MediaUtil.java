/*
 * Media helpers that grab a video's first frame and build File paths for downloads on external
 * storage. The frame is read through MediaMetadataRetriever, which is looked up by reflection.
 * Both create methods return null when external storage is not mounted, so callers must check for
 * null. They create only the parent directory and never the file itself.
 */
package com.gartaro.video.videoplay.cc_config;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.dravadex.yunduoketang.basemodule.BaseModuleApplication;
import com.dravadex.yunduoketang.basemodule.util.DeviceInfoManager;

import java.io.File;

public class MediaUtil {

	// 获取视频的缩略图
	public static Bitmap getVideoFirstFrame(Context mContext, Uri videoUri) {
		Bitmap bitmap = null;
		Object retriever = null;
		try {
			// Each reflective step looks up the class by name again. Any failure, such as a
			// missing class or method or an unreadable Uri, lands in the catch and leaves bitmap
			// null.
			retriever = Class.forName(
					"android.media.MediaMetadataRetriever")
					.newInstance();

			Class.forName(
					"android.media.MediaMetadataRetriever")
					.getMethod("setDataSource", Context.class,
							Uri.class)
					.invoke(retriever, mContext, videoUri);

			bitmap = (Bitmap) Class
					.forName(
							"android.media.MediaMetadataRetriever")
					.getMethod("getFrameAtTime").invoke(retriever);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// release runs even after a failed call so the retriever is freed; a failure inside
			// release is only logged.
			if (retriever != null) {
				try {
					retriever.getClass().getMethod("release").invoke(retriever);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}

	/**
	 * 根据标题在下载目录中产生一个.pcm文件，外部存储不可用时返回null
	 */
	public static File createFile(String title) {

		File file = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			File dir = new File(ConfigUtil.DOWNLOAD_DIR);
			// mkdir creates only the last path level, so the directory stays absent if its parent
			// does not exist.
			if (!dir.exists())
				dir.mkdir();
			String path = dir + "/" + title + ".pcm";
			file = new File(path);
		}
		return file;

	}

	/**
	 * 音频保存
	 */
	public static File createAudioFile(int videoId) {

		File file = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment
				                                     .getExternalStorageState())) {
			File dir = new File(DeviceInfoManager.getInstance(BaseModuleApplication.getInstance().getApplication()).getAudioloadPath());
			if (!dir.exists())
				dir.mkdir();
			// The file name is the numeric id, for example id 42 gives 42.mp3 in the audio
			// download path.
			String path = dir + "/" + videoId  + ".mp3";
			file = new File(path);
		}
		return file;

	}
}
