// Stands in for the removed kotlin-android-extensions synthetic accessors of layout activity_photn_detail:
// each property looks its view up by id, as the compiler plugin's generated getters did.
package kotlinx.android.synthetic.main.activity_photn_detail

import android.app.Activity
import android.widget.ImageView
import com.dravadex.yunduoketang.R

val Activity.imageDetail get() = findViewById<ImageView>(R.id.imageDetail)
