/*
 * Renders a two-level list in which level-0 rows are Tk2Bean entries and level-1 rows are
 * Tk2Subject entries. Each name has the current search word coloured gray by the static span
 * helper of Tk2SubjectSearchResultAdapter. A private copy of the latest list is kept beside the
 * base adapter's data, so a subject click can find its parent bean by the subject's parent
 * position. Level-0 clicks pass the bean's name to the SubjectSearchInterface, and level-1 clicks
 * pass the parent bean and the subject.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.view.activity.presenter.SubjectSearchPresenter;
import com.dravadex.yunduoketang.view.bean.Tk2Bean;
import com.dravadex.yunduoketang.view.bean.Tk2Subject;

import java.util.ArrayList;
import java.util.List;

public class Tk2SearchNetHistoryAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * Mirror of the list given to setNewData. The subject click handler indexes into it, so it has
     * to stay in step with the rows shown.
     */
    List<MultiItemEntity> data = new ArrayList<>();
    SubjectSearchPresenter.SubjectSearchInterface mInterface;
    /**
     * Read at bind time, so setWord should come before the rows bind. A null or empty word leaves
     * names unstyled, because setSpanColor skips empty match text.
     */
    private String word;


    public Tk2SearchNetHistoryAdapter(SubjectSearchPresenter.SubjectSearchInterface mInterface) {
        super(new ArrayList<>());
        addItemType(TYPE_LEVEL_0, R.layout.yd_tk2_nethistory_item0);
        addItemType(TYPE_LEVEL_1, R.layout.yd_tk2_nethistory_item1);
        this.mInterface = mInterface;
    }


    public void setWord(String word) {
        this.word = word;
    }

    @Override
    public void setNewData(@Nullable List<MultiItemEntity> data) {
        // The mirror is cleared and then refilled, so a null or empty list leaves it empty rather
        // than stale. The base adapter still receives the original argument.
        this.data.clear();
        if(CheckUtil.isNotEmpty(data)) {
            this.data.addAll(data);
        }
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        int type = helper.getItemViewType();
        switch (type) {
            case TYPE_LEVEL_0:
                // The cast relies on every level-0 entity being a Tk2Bean; any other type throws
                // ClassCastException.
                Tk2Bean tikuBean = (Tk2Bean) item;
                TextView tiku2NameView = (TextView) helper.getView(R.id.yd_tiku2_id_name0);
                Tk2SubjectSearchResultAdapter.setSpanColor(tiku2NameView,
                        YunApplation.context.getResources().getColor(R.color.gray_four),
                        tikuBean.getKbName(), word);

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mInterface != null) {
                            mInterface.onClickItem(tikuBean.getKbName());
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                Tk2Subject subject = (Tk2Subject) item;
                TextView tiku2Name1View = (TextView) helper.getView(R.id.yd_tiku2_id_name1);
                Tk2SubjectSearchResultAdapter.setSpanColor(tiku2Name1View,
                       YunApplation.context.getResources().getColor(R.color.gray_four),
                        subject.getSubjectName(), word);

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mInterface != null) {
                            // parentPosition is used directly as an index into the mirrored list
                            // and cast to Tk2Bean. It must therefore be the parent bean's index in
                            // the list passed to setNewData.
                            int position = subject.getParentPosition();
                            Tk2Bean tk2Bean = (Tk2Bean) data.get(position);
                            mInterface.onClickItemSubject(tk2Bean, subject);
                        }
                    }
                });
                break;
        }
    }

}
