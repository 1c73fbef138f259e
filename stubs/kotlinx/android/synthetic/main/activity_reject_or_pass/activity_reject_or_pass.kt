// Stands in for the removed kotlin-android-extensions synthetic accessors of layout activity_reject_or_pass:
// each property looks its view up by id, as the compiler plugin's generated getters did.
package kotlinx.android.synthetic.main.activity_reject_or_pass

import android.app.Activity
import android.widget.Button
import androidx.viewpager.widget.ViewPager
import com.dravadex.yunduoketang.R
import com.flyco.tablayout.SlidingTabLayout

val Activity.toolbar_back get() = findViewById<Button>(R.id.toolbar_back)
val Activity.yd_ea_tab get() = findViewById<SlidingTabLayout>(R.id.yd_ea_tab)
val Activity.yd_ea_vp get() = findViewById<ViewPager>(R.id.yd_ea_vp)
