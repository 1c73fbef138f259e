/*
 * Shows a closable strip of rotating ad images whose height follows the screen width, filled from
 * a server ad-slot request. fillData sends the slot and user parameters and hands the parsed list
 * to initViewByData, which either hides the view or loads the pages into the MZBannerView and
 * starts rotation. Page clicks look up the ad by position in datas, open its adUrl, then report
 * the click to the server. The datas field is shared by the click handler, start and pause, so it
 * must be set before clicks or rotation can do anything.
 */
package com.dravadex.yunduoketang.view.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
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
import com.dravadex.yunduoketang.util.ScreenUtils
import com.zhouwei.mzbanner.MZBannerView
import com.zhouwei.mzbanner.holder.MZViewHolder
import kotlin.jvm.JvmOverloads

/**
 * Can observe a Lifecycle, so onDestroy runs on ON_DESTROY once the view is registered as an
 * observer.
 */
class YdADView : LinearLayout, LifecycleObserver {

    lateinit var mContext: Context

    var yd_banner: MZBannerView<YDADInfo>? = null
    lateinit var yd_img_close: ImageView

    /**
     * Current ad list, replaced by setDatas and by each initViewByData call; banner page positions
     * index into it.
     */
    private var datas: List<YDADInfo>? = null

    /**
     * Banner width-to-height ratio used to size the banner from the screen width.
     */
    val IMG_ASPECT_RATIO = 7.5 //宽高比例

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context)
    }

    fun getDatas(): List<YDADInfo>? {
        return datas
    }

    fun setDatas(datas: List<YDADInfo>?) {
        this.datas = datas
    }

    /**
     *  初始化界面
     */
    private fun initView(context: Context) {
        mContext = context
        // Inflates the layout with this view as parent, so the following findViewById calls search
        // the inflated children.
        View.inflate(context, R.layout.yd_ad_view, this)
        yd_banner = findViewById(R.id.yd_banner)
        yd_img_close = findViewById(R.id.yd_img_close)

        // Closing hides the whole ad view, not just the banner.
        yd_img_close.setOnClickListener {
            visibility = View.GONE
        }

        val width = ScreenUtils.getScreenWidth(mContext)
        // Height is screen width divided by 7.5; for example, 1080 px wide gives 1080 / 7.5 = 144
        // px.
        yd_banner!!.layoutParams.height = (width.toDouble() / IMG_ASPECT_RATIO).toInt()

        yd_banner!!.setIndicatorVisible(false)
        // Position is applied to the current datas list, so the list must match the pages given to
        // setPages.
        yd_banner!!.setBannerPageClickListener { view, position -> datas?.let { clickHistory(it[position]) } }

    }

    /**
     * 开始轮播
     */
    fun start() {
        // Rotation starts only when both the banner and the ad list pass CheckUtil.isNotEmpty.
        if (CheckUtil.isNotEmpty(yd_banner) && CheckUtil.isNotEmpty(datas))
            yd_banner!!.start()
    }

    /**
     * 暂停轮播
     */
    fun pause() {
        if (CheckUtil.isNotEmpty(yd_banner) && CheckUtil.isNotEmpty(datas)) {
            yd_banner!!.pause()
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Pausing and dropping the banner reference makes the later yd_banner?. calls in
        // initViewByData do nothing.
        if (CheckUtil.isNotEmpty(yd_banner)) {
            yd_banner!!.pause()
            yd_banner = null
        }

    }

    /**
     *  根据广告的类型获取广告内容
     *  type
     * <p>
     * 广告位：
     * 1.我的页（myInfoFlag）
     * 2.分类（classDetailFlag）
     * 3.直播广告位（liveClassFlag）
     * 4.题库（tikuShowFlag）
     */
    @JvmOverloads
    fun fillData(type: Int, listener: YdAdViewListener? = null, itemOneId: Int = -1, itemSecondId: Int = -1) {
        val jsonObject = BasicBean.newInstance(mContext) //基础通用参数

        val deviceInfoManager = DeviceInfoManager.getInstance(mContext)
        jsonObject.addProperty("mac", deviceInfoManager.uuid)
        jsonObject.addProperty("token", Setting.getInstance().token)
        // Guest users send no userId; mac and token are always sent.
        if (!Setting.getInstance().isUnValidUser) {
            jsonObject.addProperty("userId", Setting.getInstance().userId) //游客不传递userId
        }
        // Each slot type sets its own flag to 1, for example type 2 sends classDetailFlag plus
        // both ids, which stay -1 unless passed; any other type sends no slot flag.
        when (type) {
            1 -> jsonObject.addProperty("myInfoFlag", 1) //我的页
            2 -> {
                jsonObject.addProperty("classDetailFlag", 1) //分类广告位
                jsonObject.addProperty("itemOneId", itemOneId)//一级科目id

                jsonObject.addProperty("itemSecondId", itemSecondId) //当前二级科目id
            }
            3 -> jsonObject.addProperty("liveClassFlag", 1) //直播广告位
            4 -> jsonObject.addProperty("tikuShowFlag", 1)
        }

        NetManager.getApiData("marketingAdConfig/choosePic", jsonObject, CacheMode.NO_CACHE)
                .subscribe(object : BaseSubscriber<Response<String>>() {
                    // On a failed request the view is hidden through an empty list, without a
                    // listener, so no callback fires.
                    override fun onHandleError(e: Throwable) {
                        initViewByData(null)
                    }

                    override fun onHandleSuccess(stringResponse: Response<String>) {
                        val result: GartaroApiListResult<YDADInfo> = JsonUtil.json2Bean(stringResponse.body(), object : TypeToken<GartaroApiListResult<YDADInfo>>() {})
                        result.run {
                            // Only flag 0 refreshes the view; any other flag leaves the view and
                            // listener untouched.
                            if (flag == 0) {
                                val results = data
                                initViewByData(results, listener)
                            }
                        }
                    }

                })
    }

    /**
     *  记录点击事件
     */
    private fun clickHistory(datum: YDADInfo?) {
        // Ads without a URL neither open the browser nor record a click.
        if (CheckUtil.isEmpty(datum?.adUrl)) return
        ModeController.toGartaroBrowerActivity(datum!!.adUrl, true)

        val jsonObject = BasicBean.newInstance(mContext) //基础通用参数
        if (!Setting.getInstance().isUnValidUser) {
            jsonObject.addProperty("userId", Setting.getInstance().userId) //游客不传递userId
        }
        jsonObject.addProperty("adId", datum.adId)//广告id
        val deviceInfoManager = DeviceInfoManager.getInstance(mContext)
        jsonObject.addProperty("mac", deviceInfoManager.uuid) //用户macId

        jsonObject.addProperty("token", Setting.getInstance().token)

        // The click report ignores both its result and its error.
        NetManager.getApiData("marketingAdConfig/clickHistory", jsonObject, CacheMode.NO_CACHE)
                .subscribe(object : BaseSubscriber<Response<String>>() {
                    override fun onHandleError(e: Throwable) {

                    }

                    override fun onHandleSuccess(stringResponse: Response<String>) {

                    }

                })
    }

    /**
     *  刷新View
     */
    private fun initViewByData(mdatas: List<YDADInfo>?, listener: YdAdViewListener? = null) {
        // Stores the list before checking it, so clicks always use the latest response.
        datas = mdatas
        if (CheckUtil.isEmpty(datas)) {
            visibility = View.GONE
            listener?.onDataIsEmpty()
            return
        }

        // The listener is told about data before the view becomes visible and rotation starts.
        listener?.onDataIsNotEmpty()
        visibility = View.VISIBLE
        // A new BannerViewHolder is created from the lambda for each page, then start runs its own
        // checks.
        yd_banner?.setPages(datas!!) { BannerViewHolder() }
        start()
    }

    /**
     * Builds one page: createView keeps the context and image view that onBind then uses.
     */
    class BannerViewHolder : MZViewHolder<YDADInfo> {


        lateinit var mImageView: RoundedImageView

        var mMContext: Context? = null

        override fun createView(context: Context): View {
            mMContext = context
            // The item layout's root must be a RoundedImageView, or this cast throws.
            mImageView = LayoutInflater.from(context).inflate(R.layout.yd_adview_itemview, null) as RoundedImageView
            return mImageView
        }

        override fun onBind(context: Context, position: Int, ydadInfo: YDADInfo) {
            // Loads the ad's adImg into the page, center-cropped to the image view's bounds.
            GlideApp.with(mMContext!!).load(ydadInfo.adImg).centerCrop().into(mImageView)
        }

    }

    /**
     * Lets the host react when a fillData response has ads or has none.
     */
    interface YdAdViewListener {
        fun onDataIsEmpty()
        fun onDataIsNotEmpty()
    }
}
