// Stands in for the removed kotlin-android-extensions synthetic accessors of layout fragment_pass_exam:
// each property looks its view up by id, as the compiler plugin's generated getters did.
package kotlinx.android.synthetic.main.fragment_pass_exam

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.dravadex.yunduoketang.R
import com.dravadex.yunduoketang.view.activity.mine.newexamination.widget.ExaminationBasicInfoView
import com.dravadex.yunduoketang.view.widget.EmptyHintView

val Fragment.pass_exam_empty get() = requireView().findViewById<EmptyHintView>(R.id.pass_exam_empty)
val Fragment.yd_exam_pass_list_data get() = requireView().findViewById<LinearLayout>(R.id.yd_exam_pass_list_data)
val Fragment.yd_exam_rejected_basic_view get() = requireView().findViewById<ExaminationBasicInfoView>(R.id.yd_exam_rejected_basic_view)
