/*
 * Builds a popup menu for picking the study room mode, with each row made in code from one shared
 * row layout. The tutor and discuss rows appear only when the room's study view model enables
 * those modes; the self-study row is always added, last. Tapping a row reports that mode to
 * itemClickListener only if it differs from the room's mode at tap time, then closes the popup.
 * The row for the mode that is current when the window is built gets highlight colours, and that
 * highlight is not updated if the mode changes later.
 */
package com.baijiayun.groupclassui.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.baijiayun.groupclassui.R
import com.baijiayun.groupclassui.global.IRouter
import com.baijiayun.groupclassui.util.Utils
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder
import com.baijiayun.liveuibase.widgets.popupwindow.BaseAutoArrangePopupWindow

class StudyModeWindow(context: Context, val router: IRouter) : BaseAutoArrangePopupWindow(context) {

    /**
     * Assign this before the popup is shown; while it is null, tapping a row only closes the
     * popup.
     */
    var itemClickListener: OnItemClickListener? = null


    init {
        val rootView = LinearLayout(context)
        rootView.orientation = LinearLayout.VERTICAL
        directionMode = 1
        rootView.background = DrawableBuilder()
                .cornerRadius(context.resources.getDimensionPixelSize(R.dimen.base_common_bg_radius))
                .strokeColor(ContextCompat.getColor(context, R.color.base_bg_stroke_10)).strokeWidth(1)
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_brand_container_color))
                .build()

        // Uses the same corner radius dimension as the background drawable above, so both shapes
        // match.
        Utils.setRoundCorner(rootView, context.resources.getDimension(R.dimen.base_common_bg_radius))
        // Both the enable check and the current-mode check read the view model once, here at
        // construction.
        if (router.liveRoom.studyRoomVM.enableTutorMode()) {
            val tutorView = addViews(rootView, context.getString(R.string.bjysc_study_room_mode_tutor), R.drawable.bjysc_ic_mode_tutor)
            tutorView.setOnClickListener {
                // Compares against the mode at tap time, so picking the mode already active fires
                // no callback, but the popup still closes.
                if (router.liveRoom.studyRoomVM.studyRoomMode != LPConstants.StudyRoomMode.Tutor) {
                    itemClickListener?.onItemClick(LPConstants.StudyRoomMode.Tutor)
                }
                dismiss()
            }
            if (router.liveRoom.studyRoomVM.studyRoomMode == LPConstants.StudyRoomMode.Tutor) {
                // imageTintList exists only from API 21, so on older devices the icon and label
                // keep their default colours and only the row background marks the current mode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val colorTextDefaultPink = ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_positive_text_color)
                    tutorView.findViewById<AppCompatImageView>(R.id.ivMode).imageTintList = ColorStateList.valueOf(colorTextDefaultPink)
                    tutorView.findViewById<TextView>(R.id.tvMode).setTextColor(colorTextDefaultPink)
                }
                // The background highlight is applied on every API level, outside the version
                // check.
                tutorView.setBackgroundColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
            }
        }

        if (router.liveRoom.studyRoomVM.enableDiscussMode()) {
            val discussView = addViews(rootView, context.getString(R.string.bjysc_study_room_mode_discuss), R.drawable.bjysc_ic_mode_discuss)
            discussView.setOnClickListener {
                if (router.liveRoom.studyRoomVM.studyRoomMode != LPConstants.StudyRoomMode.Discuss) {
                    itemClickListener?.onItemClick(LPConstants.StudyRoomMode.Discuss)
                }
                dismiss()
            }
            if (router.liveRoom.studyRoomVM.studyRoomMode == LPConstants.StudyRoomMode.Discuss) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val colorTextDefaultPink = ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_positive_text_color)
                    discussView.findViewById<AppCompatImageView>(R.id.ivMode).imageTintList = ColorStateList.valueOf(colorTextDefaultPink)
                    discussView.findViewById<TextView>(R.id.tvMode).setTextColor(colorTextDefaultPink)
                }
                discussView.setBackgroundColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
            }
        }
        // Added without any enable check, so the menu always has at least this one row.
        val studyView = addViews(rootView, context.getString(R.string.bjysc_study_room_mode_study), R.drawable.bjysc_ic_mode_study)
        studyView.setOnClickListener {
            if (router.liveRoom.studyRoomVM.studyRoomMode != LPConstants.StudyRoomMode.SelfStudy) {
                itemClickListener?.onItemClick(LPConstants.StudyRoomMode.SelfStudy)
            }
            dismiss()
        }
        // At most one of the three highlight blocks runs, because each tests a different value of
        // the same studyRoomMode.
        if (router.liveRoom.studyRoomVM.studyRoomMode == LPConstants.StudyRoomMode.SelfStudy) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val colorTextDefaultPink = ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_positive_text_color)
                studyView.findViewById<AppCompatImageView>(R.id.ivMode).imageTintList = ColorStateList.valueOf(colorTextDefaultPink)
                studyView.findViewById<TextView>(R.id.tvMode).setTextColor(colorTextDefaultPink)
            }
            studyView.setBackgroundColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
        }

        // Runs after all rows and dividers are added, so the popup gets the full list.
        createView(rootView, false)
    }

    /**
     * Inflates one row, sets its icon and label, and appends it to parentLayout. It then appends a
     * divider when isAddDiv is true and returns the row so the caller can add a click handler and
     * highlight. All three callers use the default true, so a divider also follows the last row.
     */
    private fun addViews(parentLayout: LinearLayout, text: String, @DrawableRes drawableRes: Int, isAddDiv: Boolean = true): View {
        val view = View.inflate(context, R.layout.bjysc_window_study_mode, null)
        view.findViewById<AppCompatImageView>(R.id.ivMode).setImageResource(drawableRes)
        val textView = view.findViewById<TextView>(R.id.tvMode)
        textView.text = text
        parentLayout.addView(view)
        if (isAddDiv) {
            val divLine = TextView(context)
            divLine.setBackgroundColor(ContextCompat.getColor(context, R.color.base_divider_line))
            // The divider fills the parent's width and is 1dp tall, converted to pixels for the
            // current screen density.
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(context, 1f))
            parentLayout.addView(divLine, layoutParams)
        }
        return view
    }

    override fun show(anchor: View?) {
        // Callers of show always get the fixed direction passed here, whatever directionMode was
        // set to.
        super.showWithViewOfDirection(anchor, 1)
    }

    override fun initViewDataHashMap() {
    }

    /**
     * Receives the mode the user picked. It is only called when that mode differs from the current
     * one.
     */
    interface OnItemClickListener {
        fun onItemClick(studyRoomMode: LPConstants.StudyRoomMode)
    }
}
