/*
 * Builds both lists from mSchools, which onCreate loads once. initProvinces derives the province
 * column, and showSchools rebuilds the right column and mShownSchools together, so a tapped row
 * index maps to the matching School. A school chosen here is posted on EventBus before the page
 * closes. A school found through the search screen is posted by that screen, and a RESULT_OK from
 * it only closes this page.
 */
package com.dravadex.yunduoketang.view.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.School;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.event.ChangeBranchSchoolEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 按城市选择分校：全部分校来自本地 School 表。按省份显示时左列是省份、右列是该省的分校，
 * 否则只列出全部分校。选中的分校经 ChangeBranchSchoolEvent 交给首页切换。
 */
public class CityListSelectActivity extends BaseActivity {
    private static final String KEY_BY_PROVINCE = "byProvince";
    private static final String KEY_SCHOOL_NAME = "schoolName";
    private static final String KEY_PROVINCE_NAME = "provinceName";
    private static final String KEY_XZQH_CODE = "xzqhCode";
    /**
     * Lets onActivityResult pick out the search screen's result from any other.
     */
    private static final int REQUEST_SEARCH = 100;

    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager netManager;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.city_select_current)
    TextView mCurrent;
    @BindView(R.id.city_select_province_list)
    ListView mProvinceList;
    @BindView(R.id.city_select_school_list)
    ListView mSchoolList;

    /**
     * All rows of the School table in their stored order; both columns and the province order come
     * from this list.
     */
    private final List<School> mSchools = new ArrayList<>();
    /**
     * Distinct province names in order of first appearance, with the fallback name for schools
     * that have none.
     */
    private final List<String> mProvinces = new ArrayList<>();
    /**
     * Schools shown in the right column, in the same order as their names in its adapter.
     */
    private final List<School> mShownSchools = new ArrayList<>();

    /**
     * schoolName is only shown as the current campus; provinceName and xzqhCode are read only when
     * byProvince is true, to choose the first province selected.
     */
    public static void startCityListSelectActivity(Context context, boolean byProvince, String schoolName,
                                                   String provinceName, String xzqhCode) {
        Intent intent = new Intent(context, CityListSelectActivity.class);
        intent.putExtra(KEY_BY_PROVINCE, byProvince);
        intent.putExtra(KEY_SCHOOL_NAME, schoolName);
        intent.putExtra(KEY_PROVINCE_NAME, provinceName);
        intent.putExtra(KEY_XZQH_CODE, xzqhCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list_select);
        butterKnifeUnBinder = ButterKnife.bind(this);
        initBaseTitle("选择校区");
        Intent intent = getIntent();
        // A missing name is printed as "null" after the label, because string concatenation turns
        // null into that text.
        mCurrent.setText("当前校区：" + intent.getStringExtra(KEY_SCHOOL_NAME));
        mSchools.addAll(mDaoSession.getSchoolDao().loadAll());
        if (intent.getBooleanExtra(KEY_BY_PROVINCE, false)) {
            initProvinces(intent.getStringExtra(KEY_PROVINCE_NAME), intent.getStringExtra(KEY_XZQH_CODE));
        } else {
            mProvinceList.setVisibility(View.GONE);
            showSchools(null);
        }
        // Valid in both modes because every showSchools call refills mShownSchools in the same
        // order as the adapter rows it sets.
        mSchoolList.setOnItemClickListener((parent, view, position, id) -> chose(mShownSchools.get(position)));
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Provinces keep the order of their first school. The current school's province, found by
     * its region code or else by name, is selected first.
     */
    private void initProvinces(String provinceName, String xzqhCode) {
        String current = provinceName;
        for (School school : mSchools) {
            // The fallback here must match the one in showSchools, or schools without a province
            // would land in a group that shows no rows.
            String province = CheckUtil.isEmpty(school.getProvinceName()) ? "其他" : school.getProvinceName();
            if (!mProvinces.contains(province)) {
                mProvinces.add(province);
            }
            // A region code match overrides the name passed in; if several schools match, the last
            // one in the list decides the province.
            if (CheckUtil.isNotEmpty(xzqhCode) && xzqhCode.equals(school.getXzqhCode())) {
                current = province;
            }
        }
        mProvinceList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_activated_1, mProvinces));
        mProvinceList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mProvinceList.setOnItemClickListener((parent, view, position, id) -> showSchools(mProvinces.get(position)));
        // indexOf gives -1 when the current province is absent, so max picks the first row; with
        // provinces [A, B] and current C, index is 0.
        int index = Math.max(mProvinces.indexOf(current), 0);
        // With an empty School table there are no provinces, nothing is checked and the school
        // column is never filled.
        if (CheckUtil.isNotEmpty(mProvinces)) {
            mProvinceList.setItemChecked(index, true);
            showSchools(mProvinces.get(index));
        }
    }

    /**
     * A null province lists every school.
     */
    private void showSchools(String province) {
        mShownSchools.clear();
        List<String> names = new ArrayList<>();
        for (School school : mSchools) {
            String schoolProvince = CheckUtil.isEmpty(school.getProvinceName()) ? "其他" : school.getProvinceName();
            // Example: with X in province A and Y without a province, showSchools("A") lists X,
            // the fallback name lists Y, and null lists both.
            if (province == null || province.equals(schoolProvince)) {
                mShownSchools.add(school);
                names.add(school.getSchoolName());
            }
        }
        mSchoolList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @OnClick(R.id.city_select_search)
    void toSearch() {
        startActivityForResult(new Intent(this, SearchBranchSchoolActivity.class), REQUEST_SEARCH);
    }

    private void chose(School school) {
        // The event is posted before finish, so the receiver learns of the choice even though this
        // page is closing.
        EventBus.getDefault().post(new ChangeBranchSchoolEvent(school));
        finish();
    }

    /**
     * The search screen has already sent the chosen school, so this one only closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result closes this page; backing out of the search returns here with the
        // lists unchanged.
        if (requestCode == REQUEST_SEARCH && resultCode == RESULT_OK) {
            finish();
        }
    }
}
