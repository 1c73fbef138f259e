/*
 * Hosts two pages in a tabbed pager, the rejected-detail and pass-detail fragments, and both are
 * built from the examId and userExamId that ARouter injects in onCreate. Back presses from the
 * toolbar or the back key go through ImproveInfoView first. While any of its views remain, a
 * BackKeyEvent is posted on EventBus instead of leaving the screen. Uploads reported by the photo
 * base class reach uploadFileSuccess, which writes the file data into a menu of
 * ImproveInfoView.markView and notifies it. onDestroy releases ImproveInfoView's shared state.
 */
package com.dravadex.yunduoketang.view.activity.mine.newexamination.view

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravadex.yunduoketang.R
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils
import com.dravadex.yunduoketang.util.CommonUtil
import com.dravadex.yunduoketang.view.activity.base.BaseTakePhotoActivity
import com.dravadex.yunduoketang.view.activity.improveInfo.ImproveInfoView
import com.dravadex.yunduoketang.view.activity.improveInfo.bean.ImproveInfoBean
import com.dravadex.yunduoketang.view.activity.mine.newexamination.event.BackKeyEvent
import com.dravadex.yunduoketang.view.activity.mine.newexamination.view.fragment.ExaminationPassDetailFragment
import com.dravadex.yunduoketang.view.activity.mine.newexamination.view.fragment.ExaminationRejectedDetailFragment
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter
import com.dravadex.yunduoketang.view.bean.InfoUpLoadFileBean
import java.io.File
import kotlin.jvm.JvmField
import kotlinx.android.synthetic.main.activity_reject_or_pass.*
import org.greenrobot.eventbus.EventBus

/**
 * 被驳回代报考信息列表,包括待驳回代报考信息和已通过代报考信息
 */
@Route(path = "/yd/ExaminationRejectedOrPassActivity")
class ExaminationRejectedOrPassActivity : BaseTakePhotoActivity() {

    /**
     * The default of 0 stays when the launching intent has no matching extra.
     */
    @Autowired(name = "examId")
    @JvmField
    var examId: Int = 0
    @Autowired(name = "userExamId")
    @JvmField
    var userExamId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // This must run before initTabView, because the fragments take examId and userExamId when
        // they are created.
        ARouterUtils.getARouter().inject(this)
        initBaseTitle("我的代报考")

        initTabView()
    }


    private fun initTabView(){
        val fragmentList = ArrayList<Fragment>()

        fragmentList.add(ExaminationRejectedDetailFragment.newInstance(examId,userExamId))
        fragmentList.add(ExaminationPassDetailFragment.newInstance(examId,userExamId))

        //必须在initTabTitle之前
        yd_ea_vp.adapter = BasePagerAdapter(supportFragmentManager,fragmentList)
        initTabTitle()

        //左上角返回
        toolbar_back.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                // While views are still registered, the back press is handed to listeners as an
                // event; the screen closes only when none remain.
                if (!ImproveInfoView.checkAllViewsIsNull()){
                    EventBus.getDefault().post(BackKeyEvent())
                }else{
                    finish()
                }
            }
        })
    }

    /**
     * The two titles map by index to the two fragments added in initTabView, so their order must
     * match.
     */
    private fun initTabTitle() {
        val tableNames = arrayOf(getString(R.string.exam_fragment_title0),getString(R.string.exam_fragment_title1))
        //初始化Tab
        yd_ea_tab.setViewPager(yd_ea_vp,tableNames)
        yd_ea_tab.setIndicatorColor(CommonUtil.getColor(R.color.blue))
        yd_ea_tab.setTextSelectColor(CommonUtil.getColor(R.color.blue))
        yd_ea_tab.setUnderlineColor(CommonUtil.getColor(R.color.tab_underline_color))
        yd_ea_tab.setTextUnselectColor(CommonUtil.getColor(R.color.chat_name_other_people))
        yd_ea_tab.setDividerColor(CommonUtil.getColor(R.color.tab_underline_color))
        yd_ea_tab.currentTab = 0
    }

    override fun uploadFileSuccess(file: File, result: InfoUpLoadFileBean) {
        // Does nothing when no view is marked.
        ImproveInfoView.markView?.let {
            var menu: ImproveInfoBean.Menu? = null
            val formBean = it.data
            when(it.type){
                // Type 10 stores the file in the first menu and creates a one-item list when menus
                // is null or empty.
                10 ->{
                    val menus = formBean.menus
                    if (menus.isNullOrEmpty()){
                        val newMenu = ImproveInfoBean.Menu()
                        formBean.menus = mutableListOf(newMenu)
                    }
                    menu = formBean.menus!!.get(0)
                }
                11 ->{
                    // Type 11 targets the menu at markImgPosition, which must be a valid index; a
                    // null menus list leaves menu null, so nothing is written.
                    menu = formBean.menus?.get(ImproveInfoView.markImgPosition)
                }
            }
            menu?.apply {
                sourceName = file.name
                sourceId = result.fileId
                sourcePath = result.url
            }
            // Notifies even for types other than 10 and 11, where no menu was changed.
            it.notifyValuesChanged()
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // The key is consumed only when the event is posted; otherwise the default back
            // handling runs.
            if (!ImproveInfoView.checkAllViewsIsNull()){
                EventBus.getDefault().post(BackKeyEvent())
                return true
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onDestroy() {
        ImproveInfoView.release()
        super.onDestroy()
    }

    /**
     * onCreate passes this layout to setContentView.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_reject_or_pass
    }

}
