/*
 * An item view with a bold title and a content text, both first read from XML attributes. The
 * content can later be replaced with plain or styled text. The constructor reads the attributes
 * into the two lateinit fields before inflating, so the fields are set by the time initView copies
 * them into the views.
 */
package com.dravadex.yunduoketang.view.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.dravadex.yunduoketang.R
import com.dravadex.yunduoketang.util.TextViewUtils

/**
 * 我的作业详情检验学习详情记录
 */
class WorkToExamItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null,
    defStyleAttr: Int=0):FrameLayout(context,attrs,defStyleAttr) {
    lateinit var titleName: String
    lateinit var contentName: String

    init {

        initType(context, attrs, defStyleAttr)
    }

    private fun initType(context: Context,attr: AttributeSet?,defStyleAttr: Int) {
        //自定义属性的获取，自定义View中使用styleable中的属性时、通过declare-styleable，指定一个format为reference类型的属性，在布局文件中引用这个自定义的View，同时去除format这个属性，设置一个style属性，属性为declare-styleable的属性，
        val typeArray = context.theme.obtainStyledAttributes(attr,R.styleable.WorkToExamItemStyle,defStyleAttr,defStyleAttr)
        // getString returns null when the attribute is absent, so both fields fall back to an
        // empty string and are always initialized before initView reads them.
        titleName = typeArray.getString(R.styleable.WorkToExamItemStyle_work_title_content) ?: ""
        contentName = typeArray.getString(R.styleable.WorkToExamItemStyle_work_content) ?: ""
        // Recycled only after both reads, since the TypedArray must not be used after this call.
        typeArray.recycle()
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_work_to_exam_item,this)
        TextViewUtils.setTextStyle(findViewById<TextView>(R.id.detail_work_title), Typeface.BOLD)
        findViewById<TextView>(R.id.detail_work_title).text = titleName
        findViewById<TextView>(R.id.detail_work_content).text = contentName
    }


    /**
    *
     *@描述: 传入文本
     */
    fun setWorkItemContent(string:String){
        findViewById<TextView>(R.id.detail_work_content).text = string
    }

    /**
    *
     *@描述: 传入富文本
     */
    fun setWorkItemContent(string: CharSequence){
        // A String argument resolves to the overload above, while any other CharSequence comes
        // here with its spans kept; both write the same view.
        findViewById<TextView>(R.id.detail_work_content).text = string
    }
}
