/*
 * Header view for an exam item: shows its name, its signup notice, and a progress bar stage taken
 * from its status. The notice is held twice, in a full TextView and a collapsed TextView, and a
 * click row toggles which one is visible. The data is filled only when the caller invokes
 * getBasicInfo after construction, and the result arrives asynchronously. The toggle row is shown
 * only when the collapsed notice is actually cut short.
 */
package com.dravadex.yunduoketang.view.activity.mine.newexamination.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.Response
import com.dravadex.yunduoketang.R
import com.dravadex.yunduoketang.basemodule.base.data.Setting
import com.dravadex.yunduoketang.basemodule.util.CheckUtil
import com.dravadex.yunduoketang.basemodule.util.JsonUtil
import com.dravadex.yunduoketang.net.NetTikuManager
import com.dravadex.yunduoketang.net.UrlList
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber
import com.dravadex.yunduoketang.view.activity.mine.newexamination.bean.ExamBasicInfoBean
import com.dravadex.yunduoketang.view.widget.ExamSeekBar

class ExaminationBasicInfoView  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    init {
        initView(context)
    }
    private fun initView(context: Context){
        LayoutInflater.from(context).inflate(R.layout.view_exam_basic_info, this)
        // The view starts collapsed with the down arrow. From here on, the only expand state is
        // whether the full tip is visible.
        findViewById<ImageView>(R.id.yd_exam_image_state_icon).setImageResource(R.mipmap.xigrig_down)
        setListeners()
    }

    private fun setListeners() {
        findViewById<LinearLayout>(R.id.yd_exam_on).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Each click swaps which of the two notice TextViews is visible and flips the
                // label and the arrow icon to match.
                if (findViewById<TextView>(R.id.yd_exam_tv_tip).visibility == VISIBLE){
                //显示了内容，那么收起
                    findViewById<TextView>(R.id.yd_exam_tv_tip).visibility = GONE
                    findViewById<TextView>(R.id.yd_exam_tv_state_content).text = "展开"
                    findViewById<ImageView>(R.id.yd_exam_image_state_icon).setImageResource(R.mipmap.xigrig_down)
                    findViewById<TextView>(R.id.yd_exam_tv_tip_off).visibility = VISIBLE
                }else{
                    findViewById<TextView>(R.id.yd_exam_tv_tip).visibility = VISIBLE
                    findViewById<TextView>(R.id.yd_exam_tv_state_content).text = "收起"
                    findViewById<ImageView>(R.id.yd_exam_image_state_icon).setImageResource(R.mipmap.xigrig_up)
                    findViewById<TextView>(R.id.yd_exam_tv_tip_off).visibility = GONE
                }

            }
        })
    }

    fun getBasicInfo(examId:Int) {

        // The request sends the school domain and examId as itemUserId, with caching turned off.
        val get = NetTikuManager.getApiData(
            UrlList.getNewApiWapUrl("s/api/saas-business/v1/front/instead/getItemInfoByItemUserId"), hashMapOf<String,String>().apply {
                put("domain", Setting.getInstance().schoolUrl)
                put("itemUserId",examId.toString())

            }, CacheMode.NO_CACHE
        )
        get.subscribe(object : BaseSubscriber<Response<String?>?>() {
            override fun onHandleSuccess(info: Response<String?>?) {
                // The body is parsed into ExamBasicInfoBean. If the bean or its data is empty,
                // nothing on screen changes.
                val basicInforBean = JsonUtil.json2Bean(info?.body(), object :
                    TypeToken<ExamBasicInfoBean>() {}) as ExamBasicInfoBean
                if (CheckUtil.isNotEmpty(basicInforBean) && CheckUtil.isNotEmpty(basicInforBean.data)) {
                    val data = basicInforBean.data
                    setSeekBarPro(data.status)
                    findViewById<TextView>(R.id.yd_ed_name).text = data.name
                    findViewById<TextView>(R.id.yd_exam_tv_tip).text = "报考须知:${data.signUpNotice}"
                    findViewById<TextView>(R.id.yd_exam_tv_tip_off).text = "报考须知:${data.signUpNotice}"
                    // This reads the ellipsis count of the collapsed notice's last line. A nonzero
                    // count means the text was cut, so the toggle row appears; otherwise the row
                    // is hidden.
                    if (findViewById<TextView>(R.id.yd_exam_tv_tip_off).layout.getEllipsisCount(findViewById<TextView>(R.id.yd_exam_tv_tip_off).lineCount - 1) != 0) {
                        findViewById<LinearLayout>(R.id.yd_exam_on).visibility = VISIBLE
                    } else {
                        findViewById<LinearLayout>(R.id.yd_exam_on).visibility = GONE
                    }
                }
            }
        })
    }

    private fun setSeekBarPro(status :Int){
        // Maps status to one of five stage indices: 0 and 1 give 0, 2 gives 1, 3 gives 2, 4 to 6
        // give 3, and any other value, negative ones included, gives 4. Example: status 5 gives 3.
        when (status) {
            0, 1 -> findViewById<ExamSeekBar>(R.id.yd_exam_seekbar).setTextLocationColor(0)
            2 -> findViewById<ExamSeekBar>(R.id.yd_exam_seekbar).setTextLocationColor(1)
            3 -> findViewById<ExamSeekBar>(R.id.yd_exam_seekbar).setTextLocationColor(2)
            4, 5, 6 -> findViewById<ExamSeekBar>(R.id.yd_exam_seekbar).setTextLocationColor(3)
            else -> findViewById<ExamSeekBar>(R.id.yd_exam_seekbar).setTextLocationColor(4)
        }

    }
}
