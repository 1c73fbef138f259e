/*
 * Dialog anchored to the right that lists video definitions from a name-to-value map, sorted
 * ascending by value with the current one marked. A tap marks only that entry, reports its name
 * and value to SelectDefinition, and dismisses. datas is shared by setDefinitions, the adapter and
 * the click handler. setDefinitions calls definitionAdapter.changeData, so it must run after
 * onCreate has created the adapter.
 */
package com.dravadex.yunduoketang.view.fragment.video.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.adapter.CCNewDefinitionAdapter;
import com.dravadex.yunduoketang.view.bean.DefinitionInfo;
import com.dravadex.yunduoketang.view.dialog.BaseAlertDialog;
import com.dravadex.yunduoketang.view.fragment.video.inter.SelectDefinition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

/**
 * <p>Description:点播器的清晰度调整Dialog</p>
 */
public class YDSelectDefinitionDialog extends BaseAlertDialog {

    //清晰度数据包含信息
    private ArrayList<DefinitionInfo> datas = new ArrayList<>();
    private Context context;
    private CCNewDefinitionAdapter definitionAdapter;
    private SelectDefinition selectDefinition;

    public YDSelectDefinitionDialog(Context context, SelectDefinition selectDefinition) {
        super(context, R.style.SetVideoDialog);

        this.context = context;
        this.selectDefinition = selectDefinition;
    }


    /**
     * 设置清晰度集合
     * <p>
     * Map的key是清晰度名称；value是清晰度
     */
    public void setDefinitions(Map<String, Integer> definitions, int currentDefinition) {
        // Old entries are always cleared. A null map leaves the list empty, but the adapter is
        // still refreshed.
        datas.clear();

        if (definitions != null) {
            for (String definitionText : definitions.keySet()) {
                Integer definition = definitions.get(definitionText);

                boolean isSelected = false;
                // The Integer is unboxed for this comparison, so a null value in the map throws
                // NullPointerException. Every entry whose value equals currentDefinition is marked
                // selected.
                if (definition == currentDefinition) {
                    isSelected = true;
                }

                DefinitionInfo definitionInfo = new DefinitionInfo(definitionText, definition, isSelected);
                datas.add(definitionInfo);

            }

            //按清晰度值升序排序
            Collections.sort(datas, new Comparator<DefinitionInfo>() {

                @Override
                public int compare(DefinitionInfo o1, DefinitionInfo o2) {
                    // Ascending by value. Example: entries "A"→20 and "B"→10 end up as B, A
                    // because 10 − 20 is negative.
                    return o1.getDefinition() - o2.getDefinition();
                }
            });
        }

        definitionAdapter.changeData(datas);
    }

    /**
     * Returns the internal list itself, so changes made by callers also change what the click
     * handler iterates.
     */
    public ArrayList<DefinitionInfo> getDatas() {
        return datas;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_select_definition, null);
        setContentView(view);

        ListView lvDefinition = view.findViewById(R.id.lv_definition);
        lvDefinition.setDividerHeight(0);
        definitionAdapter = new CCNewDefinitionAdapter(context, datas);
        lvDefinition.setAdapter(definitionAdapter);
        lvDefinition.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DefinitionInfo definitionInfo = (DefinitionInfo) definitionAdapter.getItem(position);
                // Matching by reference means only the item the adapter returns for this position
                // is selected, and every other entry is cleared.
                for (DefinitionInfo info : datas) {
                    if (info == definitionInfo) {
                        info.setSelected(true);
                    } else {
                        info.setSelected(false);
                    }
                }
                definitionAdapter.notifyDataSetChanged();

                // Without a callback or an item the selection is shown, but the dialog stays open.
                if (selectDefinition != null && definitionInfo != null) {
                    selectDefinition.selectedDefinition(definitionInfo.getDefinitionText(), definitionInfo.getDefinition());
                    dismiss();
                }
            }
        });

        // Passes 0.25 and Gravity.RIGHT to BaseAlertDialog, which sizes and places the window.
        setWindow(context,0.25f, Gravity.RIGHT);
    }
}
