/*
 * Answer-card dialog whose current selection lives in the hosting MutiVideoActivity, not in the
 * dialog, so a reopened card shows the earlier picks. refresh() rebuilds the options as CheckBoxes
 * when the view is created and whenever the option texts or type change. The checkbox listeners
 * edit the shared set directly. Submitting sends the chosen indexes to the SDK and dismisses the
 * dialog; dismissing without submitting asks the activity to show the card icon again.
 */
package com.gensee.rtdemo.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ToastUtils;
import com.gensee.demo.R;
import com.gensee.room.RtSdk;
import com.gensee.rtdemo.MutiVideoActivity;
import com.gensee.taskret.OnTaskRet;

import java.util.Set;
import java.util.TreeSet;

/**
 * 老师发布的答题卡：列出选项（A、B、C…），单选题只能选一项，多选题可选多项，提交后把所选序号交给 SDK。
 * 没提交就关掉时，直播页显示答题卡图标，可再次打开继续作答。
 */
public class CardDialog extends DialogFragment {

    /**
     * 多选题的类型值，其他类型都按单选处理
     */
    public static final int TYPE_MULTIPLE = 2;

    /**
     * May be null when the dialog is created without an SDK; submit() then gets it from the
     * activity.
     */
    private RtSdk rtSdk;
    private String[] itemTexts = new String[0];
    private int type;
    private boolean submitted;
    /**
     * Set on this instance's first onCreate, so the activity's selection is reset only once; a
     * later onCreate of the same instance keeps the picks.
     */
    private boolean opened;
    private LinearLayout llItems;
    private TextView tvType;

    public static CardDialog newInstance(RtSdk rtSdk) {
        CardDialog dialog = new CardDialog();
        dialog.rtSdk = rtSdk;
        return dialog;
    }

    public void setItemTexts(String[] itemTexts) {
        // Null becomes an empty array, so refresh() shows no options instead of reading a null
        // array.
        this.itemTexts = itemTexts == null ? new String[0] : itemTexts;
        refresh();
    }

    public void setType(int type) {
        this.type = type;
        refresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 新的答题卡从空选择开始，再次打开时保留之前的选择
        if (!opened) {
            opened = true;
            getLiveActivity().setMySelected(new TreeSet<Integer>());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_zs_card, container, false);
        tvType = (TextView) view.findViewById(R.id.tv_card_type);
        llItems = (LinearLayout) view.findViewById(R.id.ll_card_items);
        view.findViewById(R.id.btn_card_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        refresh();
        return view;
    }

    private MutiVideoActivity getLiveActivity() {
        return (MutiVideoActivity) requireActivity();
    }

    /**
     * 按题型和选项重建选项列表，已选的保持勾选
     */
    private void refresh() {
        // Before onCreateView the views do not exist; the texts and type are kept and applied once
        // the view is built.
        if (llItems == null) {
            return;
        }
        tvType.setText(type == TYPE_MULTIPLE ? R.string.zs_card_multiple : R.string.zs_card_single);
        llItems.removeAllViews();
        final Set<Integer> selected = getLiveActivity().getMySelected();
        for (int i = 0; i < itemTexts.length; i++) {
            final int index = i;
            CheckBox checkBox = new CheckBox(getContext());
            // Labels run A, B, C by index; for example, index 2 gives "C. " followed by the text.
            checkBox.setText((char) ('A' + i) + ". " + itemTexts[i]);
            checkBox.setChecked(selected.contains(i));
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!isChecked) {
                        selected.remove(index);
                        return;
                    }
                    if (type != TYPE_MULTIPLE && !selected.isEmpty()) {
                        // 单选：取消原来选中的那一项
                        int old = selected.iterator().next();
                        // The set is cleared before the old box is unchecked. Unchecking re-enters
                        // this listener with isChecked false, which then only removes from an
                        // already empty set. The child position equals the option index because
                        // boxes are added in index order.
                        selected.clear();
                        ((CheckBox) llItems.getChildAt(old)).setChecked(false);
                    }
                    selected.add(index);
                }
            });
            llItems.addView(checkBox);
        }
    }

    private void submit() {
        Set<Integer> selected = getLiveActivity().getMySelected();
        if (selected.isEmpty()) {
            ToastUtils.showLong(R.string.zs_card_choose_first);
            return;
        }
        // When the set is the TreeSet stored in onCreate, answers come out ascending; for example,
        // picking C then A gives {0, 2}.
        int[] answers = new int[selected.size()];
        int i = 0;
        for (Integer index : selected) {
            answers[i++] = index;
        }
        if (rtSdk == null) {
            rtSdk = getLiveActivity().getRtSdkInstance();
        }
        rtSdk.cardSubmit(answers, new OnTaskRet() {
            @Override
            public void onTaskRet(boolean result, int errCode, String msg) {
                ToastUtils.showLong(result ? R.string.zs_card_submit_success : R.string.zs_card_submit_failed);
            }
        });
        // Marked before dismiss() so onDismiss does not bring the card icon back; the SDK result
        // only shows a toast.
        submitted = true;
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The type check also covers a null or different host activity at dismiss time.
        if (!submitted && getActivity() instanceof MutiVideoActivity) {
            ((MutiVideoActivity) getActivity()).showCard();
        }
    }
}
