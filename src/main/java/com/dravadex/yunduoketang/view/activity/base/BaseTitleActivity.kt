/*
 * Base activity that sets the subclass layout, binds ButterKnife, and then finds shared toolbar
 * views and wires the back button. onCreate fixes the call order so that overrides of
 * initViewsAndEvents can use the toolbar fields. Each toolbar field tries one view id and falls
 * back to a second id, so layouts using either naming work. A field stays null when neither id
 * exists. setTitleAction fills in, shows and wires the right-side action view.
 */
package com.dravadex.yunduoketang.view.activity.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import butterknife.ButterKnife
import com.dravadex.yunduoketang.R
import com.dravadex.yunduoketang.util.CommonUtil
import com.dravadex.yunduoketang.util.DrawableUtils

abstract class BaseTitleActivity : BaseActivity() {
    /**
     * title
     */
    var appTitle: TextView? = null
    /**
     * back
     */
    var appBack: TextView? = null
    /**
     * action
     */
    var appAction: TextView? = null
    /**
     * title line
     */
    var appTitleLine: View? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // findViewById in initTitleBar returns null until the content view is set, so this call
        // must come first.
        setContentView(getLayoutId()) //在initTitleBar前面
        butterKnifeUnBinder = ButterKnife.bind(this)

        initTitleBar() //在initViewsAndEvents前面

        initViewsAndEvents()
    }


    @LayoutRes
    abstract fun getLayoutId(): Int


    open fun initViewsAndEvents() {

    }


    open fun initTitleBar() {
        appTitle = findViewById(R.id.title) // 兼容
        if (appTitle == null) {
            appTitle = findViewById(R.id.title)
        }
        this.appBack = findViewById(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
        // If toolbar_back is absent, toolbar_left is used; the action and line views follow the
        // same pattern.
        if (this.appBack == null) {
            this.appBack = findViewById(R.id.toolbar_left)
        }
        this.appAction = findViewById(R.id.toolbar_right_ib)
        if (this.appAction == null) {
            this.appAction = findViewById(R.id.toolbar_right)
        }
        this.appTitleLine = findViewById(R.id.toolbar_line)
        if (this.appTitleLine == null) {
            this.appTitleLine = findViewById(R.id.toolbar_bottom)
        }

        //初始化返回图标
        val icon = DrawableUtils.getDrawable(R.mipmap.nav_return_but, R.color.navigation_title_color)
        // Bounds must be set because setCompoundDrawables draws nothing for a drawable without
        // bounds.
        icon!!.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)


        // When neither back id exists, these calls do nothing.
        appBack?.setCompoundDrawables(icon, null, null, null)
        appBack?.setOnClickListener { onBackPressed() }
    }

    @SuppressLint("SetTextI18n")
    open fun setTitleAction(action: String, onClickListener: View.OnClickListener) {

        // Two trailing spaces pad the label, so "Save" is shown as "Save  ".
        appAction?.text = action + "  "

        appAction?.setTextColor(CommonUtil.getColor(R.color.navigation_title_color))

        appAction?.visibility = View.VISIBLE

        appAction?.setOnClickListener(onClickListener)
    }


}
