/*
 * Static helpers for downloaded videos and local files: they turn byte counts into short size
 * strings, build the local path of a finished Polyv download, choose a cache directory, shrink an
 * image and save it as a JPEG, and measure, rename or delete files. getSmallBitmap reads the image
 * bounds first, asks calculateInSampleSize for a scale factor from those bounds, decodes the image
 * at that scale and hands the bitmap to saveBitmap2File. DeleteFolder checks whether the path is a
 * file or a directory and calls deleteFile or deleteDirectory; deleteDirectory calls itself for
 * each subdirectory. No method keeps any state between calls.
 */
package com.gartaro.video.videoplay.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.easefun.polyvsdk.PolyvSDKClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 描述：文件工具类
 */
public class FileUtils {

    /**
     * 方法描述：转换文件大小
     *
     * @param fileSize
     * @return
     */
    public static String getFileSizeBySize(long fileSize) {
        return getFileSizeBySize(fileSize, true);
    }

    /**
     * 方法描述：转换文件大小
     *
     * @param needUnit true则带单位，false不带单位
     */
    public static String getFileSizeBySize(long fileSize, boolean needUnit) {
        String fileSizeString = "0" + (needUnit ? "B" : "");
        if (fileSize >= 1024 * 1024 * 1024) {
            fileSizeString = String.format("%.1f" + (needUnit ? "G" : ""), ((float) fileSize) / (1024 * 1024 * 1024));
        } else if (fileSize >= 1024 * 1024) {
            // From 1 MB up, sizes above 100 units drop the decimal, so 150 MB gives "150M" while
            // 5.5 MB gives "5.5M"; the KB branch below works the same way, with 1536 bytes giving
            // "1.5K".
            fileSizeString = String.format((((float) fileSize) / (1024 * 1024)) > 100 ? "%.0f" + (needUnit ? "M" : "") : "%.1f" + (needUnit ? "M" : ""), ((float) fileSize) / (1024 * 1024));
        } else if (fileSize >= 1024) {
            fileSizeString = String.format((((float) fileSize) / 1024) > 100 ? "%.0f" + (needUnit ? "K" : "") : "%.1f" + (needUnit ? "K" : ""), ((float) fileSize) / 1024);
        } else {
            // Sizes under 1024 bytes, zero and negative values included, are printed as whole
            // bytes, for example 0 gives "0B".
            fileSizeString = String.format("%d" + (needUnit ? "B" : ""), fileSize);
        }
        return fileSizeString;
    }

    /**
     * 方法描述：下载百分比
     */
    public static String getFileHintInfo(long current, long total) {
        StringBuffer buffer = new StringBuffer();
        if (total < 1024 * 1024) {
            // The total is written before the current amount; for example a total of 512000 bytes
            // with 256000 done gives "500/250K", both truncated to whole kilobytes.
            buffer.append((int) (total / 1024.0));
            buffer.append("/");
            buffer.append((int) (current / 1024.0));
            buffer.append("K");
        } else if (total >= 1024 * 1024 && total <= 1024 * 1024 * 1024) {
            buffer.append(String.format("%.2f", total / 1024.0 / 1024));
            buffer.append("/");
            buffer.append(String.format("%.2f", current / 1024.0 / 1024));
            buffer.append("M");
        } else if (total > 1024 * 1024 * 1024) {
            buffer.append(String.format("%.2f", total / 1024.0 / 1024 / 1024));
            buffer.append("/");
            buffer.append(String.format("%.2f", current / 1024.0 / 1024 / 1024));
            buffer.append("G");
        }
        return buffer.toString();
    }

    /**
     * 方法描述：获得blvs视频存放路径
     * @param vid 视频id
     * @param bitrate 要播放的码率
     * @return 视频存放路径
     */
    public static String getBlvsCompletedFilePath(String vid, int bitrate) {
        // The vid and bitrate are joined with no separator between them, so vid "abc" at bitrate 2
        // gives "<download dir>/abc2.mp4".
        StringBuffer stringBuffer = new StringBuffer(PolyvSDKClient.getInstance().getDownloadDir().getPath() + "/");
        stringBuffer.append(vid);
        stringBuffer.append(bitrate);
        stringBuffer.append(".mp4");
        return stringBuffer.toString();
    }

    /**
     * 方法描述：获得缓存路径
     */
    public static String getCachePath(Context context) {
        // External cache is used when external storage is mounted or is built in; otherwise the
        // app's internal cache directory is used.
        File cacheDir =
                (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable())
                        ? context.getExternalCacheDir()
                        : context.getCacheDir();
        return cacheDir.getPath();
    }

    /**
     * 方法描述：
     * 按480x800缩小图片，并保存至应用文件目录中
     */
    public static File getSmallBitmap(Context ctx, String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills in the image width and height without allocating pixels, so
        // the scale factor can be chosen before the full decode below.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        long bitMapHashCode = 0;
        if (bitmap != null) {
            bitMapHashCode = bitmap.hashCode();
        } else {
            // When decoding fails, the current time is used for the file name and nothing is
            // written, but a File for that path is still returned.
            bitMapHashCode = System.currentTimeMillis();
        }
        String fileName = ctx.getFilesDir() + File.separator + "video-" + bitMapHashCode + ".jpg";
        if (bitmap != null) {
            saveBitmap2File(bitmap, fileName);
        }
        return new File(fileName);
    }

    /**
     * 方法描述：内存极低的优化的收缩图片方法
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
                                             int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Each ratio is found by integer division and the smaller one is used, so neither side
        // drops below its requested size; a 960x2400 image gives ratios 2 and 3, so 2 is returned.
        // When only one side is too large the other ratio can be 0, and BitmapFactory treats any
        // sample size of 1 or less as 1.
        if (height > reqHeight || width > reqWidth) {

            // Use the smaller of the height and width ratios
            final int heightRatio = Math.round(height) / reqHeight;
            final int widthRatio = Math.round(width) / reqWidth;
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }

    /**
     * 方法描述：保存图片
     */
    public static boolean saveBitmap2File(Bitmap b, String filePath) {

        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        // The image is written as a JPEG at quality 50, and the method returns what
        // Bitmap.compress reports.
        int quality = 50;
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(filePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        boolean result = b.compress(format, quality, stream);
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    //获取指定文件大小
    public static long getFileSize(File file) throws Exception {
        long size = 0;
        // A null file or a missing file both give 0; otherwise the result is the length in bytes.
        if (file == null){
            return 0;
        }
        if (file.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(file);
            try {
                size = file.length();
            } finally {
                fis.close();
            }
        }
        return size;
    }

    /**
     * 根据path设置文件原名称
     * @param path
     * @param name
     * @return
     */
    public static String FixFileName(String path, String name) {
        File setfile = new File(path);
        if(!setfile.exists()){
            return null;
        }

        //除去前后空格
        name = name.trim();
        // A name that is blank after trimming is rejected with null, just as a missing path is.
        if ("".equals(name)||name==null) {
            return null;
        }

        String beforePath ="";
        String nowPath="";
        if(setfile.isDirectory()){
            // The parent directory is taken up to the last "/" in the path, so the item is renamed
            // in place rather than moved elsewhere.
            beforePath = path.substring(0,path.lastIndexOf("/"));
            nowPath = beforePath+"/"+name;
        }else{
            beforePath = path.substring(0,path.lastIndexOf("/"));
            // A file keeps its extension from the last dot onward, so "/a/b/clip.mp4" renamed to
            // "lesson" becomes "/a/b/lesson.mp4"; a file with no dot gets no extension.
            String Stuff = setfile.getName().lastIndexOf(".") < 0 ? "" : setfile.getName().substring(setfile.getName().lastIndexOf("."));
            nowPath = beforePath+"/"+name+Stuff;
        }

        File newfile = new File(nowPath);

        try {
            // When the rename fails the unchanged original path is returned, so callers can tell
            // it apart from success only by comparing the result with the path they passed.
            if (!setfile.renameTo(newfile)) {
                return path;
            }
            return nowPath;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    public static boolean DeleteFolder(String url){
        boolean result = false;
        File file = new File(url);
        // A path that does not exist is reported as false instead of as deleted.
        if (!file.exists()) {
            return result;
        } else {
            if (file.isFile()) {
                return deleteFile(url);
            } else {
                return deleteDirectory(url);
            }
        }
    }
    // 删除单个文件
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }


    public static boolean deleteDirectory(String dir) {
        // 如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!dir.endsWith(File.separator)) {
            dir = dir + File.separator;
        }
        File dirFile = new File(dir);
        //如果dir对应的文件不存在，或者不是一个目录，则退出
        if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
            return false;
        }
        boolean flag = true;
        //删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        // Deletion stops at the first child that cannot be removed, and the directory itself is
        // then kept, because File.delete cannot remove a directory that still has entries.
        for (int i = 0; i < files.length; i++) {
            //删除子文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) break;
            }
            //删除子目录
            else {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) break;
            }
        }
        if (!flag) return false;
        //删除当前目录
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }

    }


}
