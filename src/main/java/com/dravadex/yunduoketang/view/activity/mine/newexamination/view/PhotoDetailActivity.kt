/*
 * Shows one image, loaded with Glide from the routed photo URL, and closes when the image is
 * tapped.
 */
package com.dravadex.yunduoketang.view.activity.mine.newexamination.view

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravadex.yunduoketang.R
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils
import com.dravadex.yunduoketang.config.GlideApp
import com.dravadex.yunduoketang.view.activity.base.BaseActivity

import kotlin.jvm.JvmField

import kotlinx.android.synthetic.main.activity_photn_detail.*

@Route(path = "/yd/PhotoDetailActivity")
class PhotoDetailActivity : BaseActivity() {

    @Autowired(name = "photoUrl")
    @JvmField
    var url: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photn_detail)
        // Injection has to come before the load, or url would still hold its default null.
        ARouterUtils.getARouter().inject(this)
        GlideApp.with(this).load(url).into(imageDetail)
        // Tapping the image is the screen's only close action besides Back.
        imageDetail.setOnClickListener {
            finish()
        }

    }
}
