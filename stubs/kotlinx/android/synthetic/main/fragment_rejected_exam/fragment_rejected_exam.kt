// Stands in for the removed kotlin-android-extensions synthetic accessors of layout fragment_rejected_exam:
// each property looks its view up by id, as the compiler plugin's generated getters did.
package kotlinx.android.synthetic.main.fragment_rejected_exam

import android.widget.Button
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.dravadex.yunduoketang.R
import com.dravadex.yunduoketang.view.activity.mine.newexamination.widget.ExaminationBasicInfoView
import com.dravadex.yunduoketang.view.widget.EmptyHintView

val Fragment.ns_scroll get() = requireView().findViewById<NestedScrollView>(R.id.ns_scroll)
val Fragment.rejected_exam_empty get() = requireView().findViewById<EmptyHintView>(R.id.rejected_exam_empty)
val Fragment.yd_exam_rejected_basic_view get() = requireView().findViewById<ExaminationBasicInfoView>(R.id.yd_exam_rejected_basic_view)
val Fragment.yd_exam_rejected_commit get() = requireView().findViewById<Button>(R.id.yd_exam_rejected_commit)
val Fragment.yd_exam_rejected_list_data get() = requireView().findViewById<LinearLayout>(R.id.yd_exam_rejected_list_data)
