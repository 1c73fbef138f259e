/*
 * Shows either a two-row block or a single combined row, and each row opens a routed screen when
 * tapped. setViewData picks the layout from a status code and sets the combined row's icon and
 * label. Only after that does it attach the click handlers. The combined row's handler reads that
 * label back to choose its route.
 */
package com.dravadex.yunduoketang.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dravadex.yunduoketang.R
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils

class CourseExamAndTestView @JvmOverloads constructor(
    context: Context,  attributeSet: AttributeSet? = null,
    defStyleAttr : Int = 0): FrameLayout(context,attributeSet,defStyleAttr) {



    init {
        initView(context)
    }

    /**
     * Inflates with this view as the root, so the layout's children are attached here and
     * findViewById on this view can find them.
     */
    private fun initView(context: Context){
        inflate(context, R.layout.view_exam_test,this)
    }

    private fun setListeners(){
        findViewById<LinearLayout>(R.id.ydViewExamLL).setOnClickListener {
            gotoExam()
        }

        findViewById<LinearLayout>(R.id.ydViewTestLL).setOnClickListener {
            gotoTiKu()
        }

        // The route depends on the label that setViewData wrote: status 1 writes the exact text
        // compared here, so it opens the examination list, while status 2's label or any other
        // text falls through to gotoTiKu.
        findViewById<ConstraintLayout>(R.id.ydViewExamOrTestLL).setOnClickListener {
            val view = findViewById<TextView>(R.id.ydViewEtText)
            if(view.text == "去代报考"){
                gotoExam()
            }else{
                gotoTiKu()
            }
        }
    }

    private fun gotoExam(){
        ARouterUtils.getARouterPostcardInstance("/yd/ExaminationListActivity").navigation()
    }

    private fun gotoTiKu(){
        ARouterUtils.getARouterPostcardInstance("/yd/YdTk2MyExamActivity").navigation()
    }

    /**
     * Status 0 shows the two-row block and hides the combined row, and 1 or 2 does the reverse,
     * each with its own icon and label. Any other value changes nothing visible. Taps do nothing
     * until this runs once, because listeners are attached only here. Each call sets them again,
     * replacing the earlier ones.
     */
    fun setViewData(stats :Int){
        when (stats) {
            0 -> {
                findViewById<LinearLayout>(R.id.ydViewExamAndTestLL).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.ydViewExamOrTestLL).visibility = View.GONE
            }
            1 -> {
                findViewById<LinearLayout>(R.id.ydViewExamAndTestLL).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.ydViewExamOrTestLL).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ydViewEtImage).setImageResource(R.mipmap.mine_tab_exam_info_1)
                findViewById<TextView>(R.id.ydViewEtText).text = "去代报考"
            }
            2 -> {
                findViewById<LinearLayout>(R.id.ydViewExamAndTestLL).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.ydViewExamOrTestLL).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ydViewEtImage).setImageResource(R.mipmap.mine_tab_exam_1)
                findViewById<TextView>(R.id.ydViewEtText).text = "参加考试"
            }
        }
        invalidate()
        setListeners()
    }


}
