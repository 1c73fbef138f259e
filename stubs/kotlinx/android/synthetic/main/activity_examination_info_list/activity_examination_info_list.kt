// Stands in for the removed kotlin-android-extensions synthetic accessors of layout activity_examination_info_list:
// each property looks its view up by id, as the compiler plugin's generated getters did.
package kotlinx.android.synthetic.main.activity_examination_info_list

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.dravadex.yunduoketang.R
import com.dravadex.yunduoketang.view.widget.EmptyHintView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

val Activity.examination_rl_list get() = findViewById<RecyclerView>(R.id.examination_rl_list)
val Activity.my_course_empty get() = findViewById<EmptyHintView>(R.id.my_course_empty)
val Activity.swipeToLoadLayout get() = findViewById<SmartRefreshLayout>(R.id.swipeToLoadLayout)
