/*
 * Shows a server-supplied ad carousel in a dialog and tells an optional listener whether it ended
 * up on screen. The caller invokes getAdData(). On a response with flag 0 and a non-empty list,
 * the dialog is shown first, which runs onCreate and binds the banner view. The list is then
 * copied into adDatas and the banner is configured through initData. Tapping a page dismisses the
 * dialog, opens the ad's URL and posts a click record. Every dismissal pauses the banner, drops
 * its reference and reports false to the listener.
 */
package com.dravadex.yunduoketang.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.Response
import com.makeramen.roundedimageview.RoundedImageView
import com.dravadex.yunduoketang.R
import com.dravadex.yunduoketang.basemodule.base.data.Setting
import com.dravadex.yunduoketang.basemodule.util.CheckUtil
import com.dravadex.yunduoketang.basemodule.util.JsonUtil
import com.dravadex.yunduoketang.config.GlideApp
import com.dravadex.yunduoketang.data.DeviceInfoManager
import com.dravadex.yunduoketang.data.ModeController
import com.dravadex.yunduoketang.net.NetManager
import com.dravadex.yunduoketang.net.request.BasicBean
import com.dravadex.yunduoketang.net.response.GartaroApiListResult
import com.dravadex.yunduoketang.net.response.bean.YDADInfo
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber
import com.zhouwei.mzbanner.MZBannerView
import com.zhouwei.mzbanner.holder.MZHolderCreator
import com.zhouwei.mzbanner.holder.MZViewHolder

class HomeAdDialog(context: Context, style: Int = R.style.comment_dialog) : Dialog(context, style) {

    //轮播
    var bannerHomeAd: MZBannerView<YDADInfo>? = null
    /**
     * Receives true once ads are loaded and shown, and false on failure, on an empty list and on
     * every dismissal.
     */
    var dialogListener: HomeAdDialogListener? = null


    /**
     * Holds the last successful list; it is also the list the banner and its click handler index
     * into.
     */
    var adDatas = mutableListOf<YDADInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_home_ad)
        bannerHomeAd = findViewById(R.id.bannerHomeAd)

        findViewById<ImageButton>(R.id.ibClose).setOnClickListener {
            dismiss()
        }
    }


   fun  getAdData(){
       val params = BasicBean.newInstance()
       params.addProperty("mac", DeviceInfoManager.getInstance(context).uuid)
       params.addProperty("token", Setting.getInstance().getToken())
       if (!Setting.getInstance().isUnValidUser) {
           params.addProperty("userId", Setting.getInstance().getUserId())
       }
       params.addProperty("indexShowFlag",1)
       // The request is built from device uuid, token, userId when the user is valid, and
       // indexShowFlag 1.
       NetManager.getApiData("marketingAdConfig/choosePic", params, CacheMode.NO_CACHE)
               .subscribe(object : BaseSubscriber<Response<String>>() {
                   override fun onHandleSuccess(stringResponse: Response<String>) {
                       val result = JsonUtil.json2Bean<GartaroApiListResult<YDADInfo>>(stringResponse.body(), object : TypeToken<GartaroApiListResult<YDADInfo>>() {

                       })
                       if (result.getFlag() == 0 && CheckUtil.isNotEmpty(result.getData())) {
                           // show() must come before initData, because bannerHomeAd is only looked
                           // up in onCreate, which runs on the first show; before that the banner
                           // is null and initData does nothing.
                           this@HomeAdDialog.show()
                           adDatas.clear()
                           adDatas.addAll(result.getData())
                           initData(adDatas)
                           dialogListener?.onCallBack(true)
                       } else {
                           // dismiss() also reports false through its override, so the listener
                           // hears false twice on this path.
                           this@HomeAdDialog.dismiss()
                           dialogListener?.onCallBack(false)
                       }
                   }

                   override fun onHandleError(throwable: Throwable) {
                       // A network error only reports false; the dialog's visibility is left as it
                       // was.
                       dialogListener?.onCallBack(false)
                   }
               })
   }

    private fun initData(datas: List<YDADInfo>) {
        bannerHomeAd?.run {
            // Looping is on only with at least two ads; a single ad stays as one fixed page.
            setCanLoop(datas.size > 1)
            setIndicatorVisible(false)
            // The click position indexes the same list passed to setPages, so for example tapping
            // page 2 reports datas[2].
            setBannerPageClickListener { _, i -> clickHistory(datas[i]) }
            //banner使用自定义的ViewHolder
            setPages(datas, BannerViewHolderCreator)
            //开始自动翻页
            start()
        }
    }

    private fun clickHistory(ydadInfo: YDADInfo) {
        // The dialog closes before the checks, so even an ad judged empty still dismisses it.
        dismiss()
        if (CheckUtil.isEmpty(ydadInfo)) {
            return
        } else {
            // The browser opens before the click report is sent, and the report's outcome is
            // ignored on both success and error.
            ModeController.toGartaroBrowerActivity(ydadInfo.adUrl, true)
            val params = BasicBean.newInstance()
            if (!Setting.getInstance().isUnValidUser) {
                params.addProperty("userId", Setting.getInstance().getUserId())
            }
            params.addProperty("adId", ydadInfo.adId)
            params.addProperty("mac", DeviceInfoManager.getInstance(context).uuid)
            params.addProperty("token", Setting.getInstance().getToken())
            NetManager.getApiData("marketingAdConfig/clickHistory", params, CacheMode.NO_CACHE)
                    .subscribe(object : BaseSubscriber<Response<String>>() {
                        override fun onHandleSuccess(stringResponse: Response<String>) {}
                        override fun onHandleError(throwable: Throwable) {}
                    })
        }
    }

    fun start() {
        // After dismiss() the banner reference is null, so this is a no-op until onCreate runs
        // again.
        if (CheckUtil.isNotEmpty(bannerHomeAd) && CheckUtil.isNotEmpty(adDatas)) {
            bannerHomeAd?.start()
        }
    }

    override fun dismiss() {
        if (CheckUtil.isNotEmpty(bannerHomeAd)) {
            bannerHomeAd?.pause()
            // Nulling the reference stops later start() calls and initData from touching the
            // paused banner.
            bannerHomeAd = null
        }
        dialogListener?.onCallBack(false)
        super.dismiss()
    }

    interface HomeAdDialogListener {
        fun onCallBack(isShow: Boolean)
    }

    /**
     * One shared creator hands the banner a fresh holder each time it asks for one.
     */
    private object BannerViewHolderCreator : MZHolderCreator<BannerViewHolder> {
        override fun createViewHolder(): BannerViewHolder {
            return BannerViewHolder()
        }
    }

    /**
     * Each page is a single RoundedImageView. onBind relies on the context and image view set in
     * createView, so createView must run before onBind.
     */
    class BannerViewHolder : MZViewHolder<YDADInfo> {
        lateinit var mImageView: RoundedImageView
        var mMContext: Context? = null


        override fun createView(context: Context): View {
            // 返回页面布局文件
            mMContext = context
            mImageView = LayoutInflater.from(context).inflate(R.layout.yd_adview_itemview, null) as RoundedImageView
            return mImageView
        }


        override fun onBind(context: Context, position: Int, ydadInfo: YDADInfo) {
            // 数据绑定
            GlideApp.with(mMContext!!)
                    .load(ydadInfo.adImg)
                    .centerCrop()
                    .into(mImageView)
        }
    }
}
