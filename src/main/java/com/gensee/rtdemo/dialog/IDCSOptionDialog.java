/*
 * Dialog that lists the SDK's available lines as a single-choice list with the current line
 * checked. The constructor requires the context to be a MutiVideoActivity, because it gets the SDK
 * from there. show() rebuilds the list from the SDK each time. A tap dismisses the dialog and,
 * only when a different line is picked, asks the SDK to switch and shows a toast with the result.
 */
package com.gensee.rtdemo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.blankj.utilcode.util.ToastUtils;
import com.gensee.demo.R;
import com.gensee.room.RtSdk;
import com.gensee.rtdemo.MutiVideoActivity;
import com.gensee.taskret.OnTaskRet;

/**
 * 线路（IDC）选择：列出直播间可用的线路，选中当前线路，点别的线路即切换。
 */
public class IDCSOptionDialog extends Dialog {

    private final RtSdk rtSdk;
    private ListView lvIdcs;
    private View tvEmpty;

    public IDCSOptionDialog(Context context) {
        super(context, R.style.comment_dialog);
        rtSdk = ((MutiVideoActivity) context).getRtSdkInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_idcs_option);
        lvIdcs = (ListView) findViewById(R.id.lv_idcs);
        tvEmpty = findViewById(R.id.tv_idcs_empty);
        lvIdcs.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // An empty line array shows the empty view instead of the list.
        lvIdcs.setEmptyView(tvEmpty);
        lvIdcs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String idc = (String) parent.getItemAtPosition(position);
                dismiss();
                // Picking the line already in use only closes the dialog and sends no switch
                // request.
                if (idc.equals(rtSdk.getCurIdc())) {
                    return;
                }
                rtSdk.setIdc(idc, new OnTaskRet() {
                    @Override
                    public void onTaskRet(boolean result, int errCode, String msg) {
                        ToastUtils.showLong(result ? R.string.zs_idc_changed : R.string.zs_idc_change_failed);
                    }
                });
            }
        });
    }

    /**
     * 每次显示都重新读取线路，线路会随直播间连接而变
     */
    @Override
    public void show() {
        // super.show() runs first so that onCreate has created lvIdcs before the adapter is set.
        super.show();
        String[] idcs = rtSdk.getIdcs();
        lvIdcs.setAdapter(new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_single_choice, idcs));
        String cur = rtSdk.getCurIdc();
        for (int i = 0; i < idcs.length; i++) {
            if (idcs[i].equals(cur)) {
                // Checks the line that equals the current one; if none matches, nothing is
                // checked.
                lvIdcs.setItemChecked(i, true);
            }
        }
    }
}
