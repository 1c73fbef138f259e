// Stands in for the removed kotlin-android-extensions synthetic accessors of layout activity_exam_select_region:
// each property looks its view up by id, as the compiler plugin's generated getters did.
package kotlinx.android.synthetic.main.activity_exam_select_region

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dravadex.yunduoketang.R

val Activity.yd_cl_province get() = findViewById<LinearLayout>(R.id.yd_cl_province)
val Activity.yd_es_button_click get() = findViewById<Button>(R.id.yd_es_button_click)
val Activity.yd_es_tip_content get() = findViewById<TextView>(R.id.yd_es_tip_content)
val Activity.yd_es_tip_image get() = findViewById<ImageView>(R.id.yd_es_tip_image)
val Activity.yd_es_tip_linear get() = findViewById<LinearLayout>(R.id.yd_es_tip_linear)
val Activity.yd_es_title_image get() = findViewById<ImageView>(R.id.yd_es_title_image)
val Activity.yd_kd_content get() = findViewById<TextView>(R.id.yd_kd_content)
val Activity.yd_kd_province get() = findViewById<LinearLayout>(R.id.yd_kd_province)
val Activity.yd_province_name get() = findViewById<TextView>(R.id.yd_province_name)
