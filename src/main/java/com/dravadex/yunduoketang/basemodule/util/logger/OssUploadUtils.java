/*
 * Uploads one local file to object storage with the OSS SDK. Callers must set the public static
 * Endpoint, BucketName and objectName first. doUploadFile checks the file, gets a client from
 * getClient, whose credentials come from an STS address built from the app root URL and the stored
 * token, and puts the file under objectName in BucketName. getSingleUploadName builds a short
 * device-and-user label used in object names.
 */
package com.dravadex.yunduoketang.basemodule.util.logger;

import android.content.Context;

import androidx.annotation.Nullable;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.ut.device.UTDevice;
import com.dravadex.yunduoketang.basemodule.BaseModuleApplication;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.StringUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * 文件上传 工具类
 */
public class OssUploadUtils {
  private static String UrlGetUpOssSTS;
  public static String objectName;
  public static String Endpoint;
  public static String BucketName;

  /**
   * 获取OSS Client对象
   *
   * @param context Activity环境的Context
   * @return OSS Client 对象
   */
  @Nullable
  private static OSS getClient(Context context) {
    try {
      ClientConfiguration mConf = new ClientConfiguration();
      mConf.setConnectionTimeout(15 * 1000); //连接超时15秒
      mConf.setSocketTimeout(15 * 1000);     //socket超时15秒
      mConf.setMaxConcurrentRequest(5);      //最大并发请求数5个
      mConf.setMaxErrorRetry(2);             //失败后最大重试次数2次

      // The credentials provider fetches temporary credentials from this URL; the token is read on
      // every call, so each new client uses the current login token.
      UrlGetUpOssSTS = BaseModuleApplication.getInstance().getRootUrl()
          + "appApi/company/getossconfig?token=" + Setting.getInstance().getToken();
      OSSAuthCredentialsProvider credentialProvider =
          new OSSAuthCredentialsProvider(UrlGetUpOssSTS);
      return new OSSClient(context, Endpoint, credentialProvider, mConf);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * 处理OSS返回的Utc格式的日期为时间戳
   *
   * @param utc UTC格式的日期，如：2016-10-31T17:10:37Z
   * @return 返回值的单位为毫秒
   */
  private static long utc2timeMS(String utc) {
    try {
      SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
      df.setTimeZone(TimeZone.getTimeZone("UTC"));
      // The pattern is parsed in UTC, and a string that does not match gives 0 rather than an
      // exception.
      return df.parse(utc).getTime();
    } catch (ParseException e) {
      e.printStackTrace();
      return 0;
    }
  }

  /**
   * 上传文件到oss
   *
   * @return 返回错误信息，为null则说明上传成功
   */
  public static String doUploadFile(Context context, File mUploadFile) {
    // 构造上传请求
    if (mUploadFile == null || !mUploadFile.isFile() || !mUploadFile.exists()) {
      return "文件不存在";
    }
    // putObject is the synchronous SDK call, so this method blocks until the upload ends; SDK
    // client or service errors come back as their message text, and null means success.
    try {
      OSS oss = getClient(context);
      if (oss == null) {
        return "OSS认证失败";
      }
      PutObjectRequest put = new PutObjectRequest(BucketName, objectName, mUploadFile.getAbsolutePath());
      oss.putObject(put);
      return null;
    } catch (ClientException | ServiceException e) {
      e.printStackTrace();
      return e.getMessage();
    }
  }

  public static String getSingleUploadName() {
    BaseModuleApplication baseModuleApplication = BaseModuleApplication.getInstance();
    String utdid = UTDevice.getUtdid(baseModuleApplication.getApplication()); // 设备标识
    // The filtered id is upper-cased and cut to its first 6 characters, so it must still be at
    // least 6 long after filtering or substring throws.
    utdid = StringUtils.StringFilter(utdid).toUpperCase().substring(0, 6);

    long userId = Setting.getInstance().getUserId();
    // Negative user ids become 0, so a device prefix ABCDEF with id -1 gives "ABCDEF-0".
    if (userId < 0) {
      userId = 0;
    }
    return utdid + "-" + userId;
  }
}
