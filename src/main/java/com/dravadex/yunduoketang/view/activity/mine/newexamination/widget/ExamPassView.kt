/*
 * Shows one form item from ImproveInfoBean as a read-only block, in one of three layouts picked by
 * type: 10 is a file, 11 is an image list, and any other value is text. The constructor inflates
 * the layout, leaves only the matching section visible, then calls initViewData to fill that
 * section. For text items, type also decides how the stored value becomes display text: by
 * matching menu entries, joining several ids, splitting a two-part range, or showing a field as it
 * is.
 */
package com.dravadex.yunduoketang.view.activity.mine.newexamination.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.dravadex.yunduoketang.R
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils
import com.dravadex.yunduoketang.basemodule.util.CheckUtil
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil
import com.dravadex.yunduoketang.net.UrlList
import com.dravadex.yunduoketang.view.activity.improveInfo.bean.ImproveInfoBean
import com.dravadex.yunduoketang.view.activity.mine.newexamination.ExamPassAdapter
import com.dravadex.yunduoketang.view.widget.MaxRecyclerView

class ExamPassView(context: Context, val type: Int, val mData: ImproveInfoBean, private val layoutType: Int = 0):
    FrameLayout(context){
    init {
        // When classify is 2 and code is "sex", every menu entry is flagged with isSexTransform
        // before any text is built. This changes the bean object the caller passed in, so the flag
        // stays after this view is gone.
        if (mData.classify == 2 && mData.code=="sex") {
            mData.menus?.forEach { it.isSexTransform = true }
        }
        LayoutInflater.from(context).inflate(R.layout.view_exam_pass, this)
        // Exactly one of the three sections stays visible. This switch must stay in step with the
        // one in initViewData, or the section that gets filled would remain hidden.
        when (type) {
            10 -> {
                findViewById<LinearLayout>(R.id.yd_lv_file).visibility = VISIBLE
                findViewById<LinearLayout>(R.id.yd_lv_text).visibility = GONE
                findViewById<LinearLayout>(R.id.yd_lv_image).visibility = GONE
            }
            11 -> {
                findViewById<LinearLayout>(R.id.yd_lv_file).visibility = GONE
                findViewById<LinearLayout>(R.id.yd_lv_text).visibility = GONE
                findViewById<LinearLayout>(R.id.yd_lv_image).visibility = VISIBLE
            }
            else -> {
                findViewById<LinearLayout>(R.id.yd_lv_file).visibility = GONE
                findViewById<LinearLayout>(R.id.yd_lv_text).visibility = VISIBLE
                findViewById<LinearLayout>(R.id.yd_lv_image).visibility = GONE
            }
        }

        initViewData()
    }

    //初始化资源
    private fun initViewData() {

        when (type) {
            10 -> {
                initFileView()
            }
            11 -> {
                initImageView()
            }
            else -> {
                initTextView()
            }
        }
    }

    private fun initImageView() {
        findViewById<TextView>(R.id.yd_lv_image_title).text = mData.name
        // The adapter takes the item's file list as it is, so files must be set for type 11.
        val pictureAdapter = ExamPassAdapter(mData.files!!)
        // The layout manager refuses vertical scrolling, so the list does not scroll by itself.
        findViewById<MaxRecyclerView>(R.id.yd_lv_image_content).layoutManager =
            object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    //禁止上下滑动
                    return false
                }
            }
        findViewById<MaxRecyclerView>(R.id.yd_lv_image_content).adapter = pictureAdapter
    }

    private fun initTextView() {
        findViewById<TextView>(R.id.yd_lv_text_title).text = mData.name
        when(type) {
            // For types 6 and 8, the menu entry whose name (in the sex case) or id equals value is
            // shown through its toString. If several entries match, the last one wins. If none
            // match, the content text is left untouched.
            6,8 -> {
                if (CheckUtil.isNotEmpty(mData.menus)){
                    mData.menus!!.forEach {
                        if (mData.classify == 2 && mData.code=="sex") {
                            if (mData.value == it.name.toString()){
                                findViewById<TextView>(R.id.yd_lv_text_content).text = it.toString()
                            }
                        }else{
                            if (mData.value == it.id.toString()){
                                findViewById<TextView>(R.id.yd_lv_text_content).text = it.toString()
                            }
                        }
                    }
                }
            }
            // value is a comma-separated id list. For each id in order, every menu with that id
            // adds its name and a comma, and dropLast removes the final comma. Example: value
            // "3,1" with menus 1→A and 3→C gives "C,A". With no match, the text becomes empty.
            7 -> {
                if (CheckUtil.isNotEmpty(mData.menus)){
                    val stringbuilder=StringBuilder()
                    val valu  = mData.value!!.split(",")
                    for (i in valu.indices){
                        mData.menus!!.forEach {
                            if (valu[i] == it.id.toString()){
                                stringbuilder.append(it.name)
                                stringbuilder.append(",")
                            }
                        }
                    }

                    findViewById<TextView>(R.id.yd_lv_text_content).text = stringbuilder.toString().dropLast(1)
                }
            }
            // value holds two comma-separated parts shown as a range. Example: "a,b" gives "a 至
            // b".
            5 -> {
                if (CheckUtil.isNotEmpty(mData.value)){
                    val valu  = mData.value!!.split(",")
                    findViewById<TextView>(R.id.yd_lv_text_content).text = valu[0]+" 至 "+valu[1]
                }
            }
            // Type 9 shows selectOptions. Every other type shows value unchanged.
            9 -> findViewById<TextView>(R.id.yd_lv_text_content).text = mData.selectOptions
            else -> findViewById<TextView>(R.id.yd_lv_text_content).text = mData.value
        }
    }

    private fun initFileView() {
        // Only the first file is used. Its name and path are captured once, when the view is
        // built, and the click listener keeps that path.
        val name = mData.files!![0].fileName
        val url = mData.files!![0].sourcePath
        findViewById<TextView>(R.id.yd_lv_file_title).text = mData.name
        findViewById<TextView>(R.id.yd_lv_file_name).text = name
        findViewById<TextView>(R.id.yd_lv_file_look).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                // An empty path only shows a toast, and no screen is opened.
                if (CheckUtil.isEmpty(url)) {
                   YDToastUtil.show("暂无附件")
                    return
                }
                // The relative path is joined to IMAGE_URL with a slash. The result is passed as
                // "photoUrl" to the photo detail route, and a loading toast is shown after
                // navigation starts.
                val photoUrl = UrlList.IMAGE_URL + "/" + url
                ARouterUtils.getARouterPostcardInstance("/yd/PhotoDetailActivity")
                    .withString("photoUrl",photoUrl)
                    .navigation()
                YDToastUtil.show("附件加载中..")
            }
        })
    }
}
