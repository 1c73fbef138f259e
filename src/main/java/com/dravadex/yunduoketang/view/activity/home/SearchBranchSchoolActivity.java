/*
 * Lists every row of the School table through a filtering adapter and filters it again whenever
 * the search text changes. Tapping a row posts that school on EventBus, then closes with RESULT_OK
 * so the page that opened this one can close as well.
 */
package com.dravadex.yunduoketang.view.activity.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.School;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.adapter.SearchBranchSchoolFilterAdapter;
import com.dravadex.yunduoketang.view.event.ChangeBranchSchoolEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索分校：在本地 School 表里按名称筛选，选中后经 ChangeBranchSchoolEvent 交给首页切换。
 */
public class SearchBranchSchoolActivity extends BaseActivity {
    @Inject
    DaoSession mDaoSession;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.search_branch_school_edit)
    EditText mSearch;
    @BindView(R.id.search_branch_school_list)
    ListView mList;

    private SearchBranchSchoolFilterAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_branch_school);
        butterKnifeUnBinder = ButterKnife.bind(this);
        initBaseTitle("搜索校区");
        mAdapter = new SearchBranchSchoolFilterAdapter(this);
        // The adapter gets the whole table once, and later filtering works on that list, not on
        // new queries.
        mAdapter.transforData(mDaoSession.getSchoolDao().loadAll());
        // The adapter marks the searched text in each row, so the list is attached only after the
        // first filter pass has set that text.
        mAdapter.getFilter().filter("", count -> mList.setAdapter(mAdapter));
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text is trimmed before filtering, so typing only spaces behaves like an empty
                // search; the filter works asynchronously and a newer request replaces one not yet
                // run.
                mAdapter.getFilter().filter(s.toString().trim());
            }
        });
        mList.setOnItemClickListener((parent, view, position, id) -> {
            // The school is read from the adapter by the tapped row's position, not from the full
            // table.
            School school = mAdapter.getItem(position);
            EventBus.getDefault().post(new ChangeBranchSchoolEvent(school));
            // Set after the event is posted, so the opening page can close on RESULT_OK and leave
            // handling of the choice to the event's receiver.
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
}
