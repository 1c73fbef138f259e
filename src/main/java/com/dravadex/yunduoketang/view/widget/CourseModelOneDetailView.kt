/*
 * Inflates its layout and at once fills its RecyclerView with a vertical list backed by
 * CourseModelOneDetailVipAdapter.
 */
package com.dravadex.yunduoketang.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dravadex.yunduoketang.R
import com.dravadex.yunduoketang.view.fragment.course.adapter.CourseModelOneDetailVipAdapter

class CourseModelOneDetailView @JvmOverloads constructor(
    context: Context,  attributeSet: AttributeSet? = null,
    defStyleAttr : Int = 0): FrameLayout(context,attributeSet,defStyleAttr){

    lateinit var mContent : Context

    init {
        initView(context)
    }

    private fun initView(context: Context){
        mContent = context
        inflate(context, R.layout.view_course_one_detail,this)
        setViewData()
    }

    /**
     * Runs from init after inflation, so the RecyclerView already exists. Each call gives it a new
     * layout manager and a new adapter over a one-item list.
     */
    fun setViewData(){
        findViewById<RecyclerView>(R.id.ydViewCourseDetailVipList).layoutManager = LinearLayoutManager(mContent)
        val list = mutableListOf<String>("nihao")
        findViewById<RecyclerView>(R.id.ydViewCourseDetailVipList).adapter = CourseModelOneDetailVipAdapter(list)
    }

}
