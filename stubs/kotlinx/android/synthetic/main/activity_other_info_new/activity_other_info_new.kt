// Stands in for the removed kotlin-android-extensions synthetic accessors of layout activity_other_info_new:
// each property looks its view up by id, as the compiler plugin's generated getters did.
package kotlinx.android.synthetic.main.activity_other_info_new

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.dravadex.yunduoketang.R
import com.dravadex.yunduoketang.view.widget.EmptyHintView

val Activity.otherScroll get() = findViewById<NestedScrollView>(R.id.otherScroll)
val Activity.vg_ccpos get() = findViewById<LinearLayout>(R.id.vg_ccpos)
val Activity.vg_container get() = findViewById<LinearLayout>(R.id.vg_container)
val Activity.vg_empty get() = findViewById<EmptyHintView>(R.id.vg_empty)
val Activity.vg_group_space get() = findViewById<View>(R.id.vg_group_space)
val Activity.vg_student_group get() = findViewById<LinearLayout>(R.id.vg_student_group)
