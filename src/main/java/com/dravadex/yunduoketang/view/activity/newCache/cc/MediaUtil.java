/*
 * Media helpers for the cache screens. One grabs a video's first frame through a
 * MediaMetadataRetriever reached by reflection; the others build File paths for downloaded video
 * and audio on external storage.
 */
package com.dravadex.yunduoketang.view.activity.newCache.cc;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.gartaro.video.videoplay.cc_config.ConfigUtil;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.DeviceInfoManager;

import java.io.File;
import java.lang.reflect.Method;

public class MediaUtil {
    /**
     * 获取视频的第一帧
     * @param context
     * @param selectedVideoUri
     * @return
     */
    public static Bitmap getVideoFirstFrame(Context context, Uri selectedVideoUri) {

        Bitmap bitmap = null;
        Object retriever = null;
        try
        {
            // Creates the retriever, calls setDataSource(Context, Uri) and then the no-argument
            // getFrameAtTime. Any failure is printed and the method returns null.
            retriever = Class.forName("android.media.MediaMetadataRetriever").newInstance();
            Method method = Class.forName("android.media.MediaMetadataRetriever").getMethod("setDataSource", Context.class, Uri.class);
            method.invoke(retriever,context,selectedVideoUri);

            Method method1 = Class.forName("android.media.MediaMetadataRetriever").getMethod("getFrameAtTime");
            bitmap = (Bitmap) method1.invoke(retriever);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Release runs whenever construction succeeded, even if setDataSource or frame
            // grabbing threw.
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
     * Returns null when external storage is not mounted. Otherwise it returns a File object for
     * DOWNLOAD_DIR/<vid>.pcm without creating the file. mkdir creates only the last directory
     * level.
     */
    public static File createFile(String vid){

        File file=null;
        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
            File dir=new File(ConfigUtil.DOWNLOAD_DIR);
            if(!dir.exists()){
                dir.mkdir();
            }
            file=new File(dir+"/"+vid+".pcm");
        }
        return file;
    }
    /**
     * Returns null when external storage is not mounted. Otherwise lessonId 42 gives <audio load
     * path>/42.mp3; the file itself is not created here.
     */
    public static File createAudioFile(int lessonId){

        File file=null;
        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
            File dir=new File(DeviceInfoManager.getInstance(YunApplation.context).getAudioloadPath());
            if(!dir.exists()){
                dir.mkdir();
            }
            file=new File(dir+"/"+lessonId+".mp3");
        }
        return file;
    }
}
