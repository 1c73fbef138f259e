/*
 * Lets the user pick a province, city and district from a bundled asset file and reports the
 * choice as one string. The constructor reads region.json from the activity's assets once into
 * cityBean. Each call to show builds a three-level RegionSelectDialog whose listener fills each
 * level from cityBean. The levels must be chosen in order: picking a province stores its city list
 * in cBeans, which picking a city then reads. The chosen names stay in fields until
 * setOnAreaSelected joins them for the callback.
 */
package com.dravadex.yunduoketang.view.activity.mine.perfectinfo;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.google.gson.reflect.TypeToken;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.helper.Callback;
import com.dravadex.yunduoketang.view.dialog.region.CityBean;
import com.dravadex.yunduoketang.view.dialog.region.OnRegionDataSetListener;
import com.dravadex.yunduoketang.view.dialog.region.RegionBean;
import com.dravadex.yunduoketang.view.dialog.region.RegionLevel;
import com.dravadex.yunduoketang.view.dialog.region.RegionSelectDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * @explain 本地省市区选择
 */
public class LocalRegionSelectDialog {

    private final Activity activity;
    private final CityBean cityBean;
    private List<RegionBean> provinceBeans;
    private List<CityBean.CitylistBean> citylistBean = null;
    private List<CityBean.CitylistBean.CBean> cBeans = null;
    private List<CityBean.CitylistBean.CBean.ABean> aBeans = null;
    private String mProvince;
    private String mCity;
    private int cityID;
    private String mZone;
    private int zoneID;
    private int pID;
    private String mArea;
    private int areaID;
    private RegionSelectDialog regionSelectDialog;

    public LocalRegionSelectDialog(Activity activity) {
        this.activity = activity;
        // If reading the asset fails, getJson returns only the text read before the failure, and
        // that text is what json2Bean then parses.
        cityBean = JsonUtil.json2Bean(getJson("region.json"), new TypeToken<CityBean>() {});
    }

    /**
     * Each call builds a new dialog. The selected names stay in fields across calls until a later
     * selection overwrites or clears them.
     */
    public void show(Callback callback) {
        regionSelectDialog = new RegionSelectDialog(activity, RegionLevel.LEVEL_THREE);
        regionSelectDialog.setOnRegionDataSetListenr(new OnRegionDataSetListener() {
            @Override
            public List<RegionBean> setProvinceList() {
                citylistBean = cityBean.getCitylist();
                //设置省数据集合
                provinceBeans = new ArrayList<>();
                // Each province's id is its position in citylistBean, starting at 0. This lets
                // later steps use the id as a list index.
                int i = 0;
                for (CityBean.CitylistBean item : citylistBean) {
                    RegionBean regionBean = new RegionBean(i, item.getP());
                    provinceBeans.add(regionBean);
                    i++;
                }
                return provinceBeans;
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public List<RegionBean> setOnProvinceSelected(RegionBean bean) {
                // 设置市的数据集合
                mProvince = bean.getName();
                // pID is used as an index into citylistBean, which relies on the ids from
                // setProvinceList being positions. Clearing mCity and mZone stops an earlier city
                // or district from leaking into the result.
                pID = bean.getId();
                mCity = null;
                mZone = null;
                List<RegionBean> comBeans = new ArrayList<>();
                if (!comBeans.isEmpty()) {
                    comBeans.clear();
                }
                int i = 0;
                if (CheckUtil.isNotEmpty(citylistBean) && citylistBean.size() > 0) {
                    // cBeans is kept in a field because setOnCitySelected reads it to build the
                    // district list.
                    cBeans = citylistBean.get(pID).getC();
                    if (CheckUtil.isNotEmpty(cBeans) && cBeans.size() > 0)
                        for (CityBean.CitylistBean.CBean cBean : cBeans) {
                            RegionBean regionBean = new RegionBean(i, cBean.getN());
                            comBeans.add(regionBean);
                            i++;
                        }
                }
                return comBeans;
            }


            @Override
            public List<RegionBean> setOnCitySelected(RegionBean bean) {

                mCity = bean.getName();
                // cityID indexes the cBeans saved by the last province pick, so a city must be
                // chosen after its province.
                cityID = bean.getId();
                mZone = null;
                List<RegionBean> aComBeans = new ArrayList<>();
                if (!aComBeans.isEmpty()) {
                    aComBeans.clear();
                }

                if (CheckUtil.isNotEmpty(cBeans) && cBeans.size() > 0) {
                    aBeans = cBeans.get(cityID).getA();
                    if (CheckUtil.isNotEmpty(aBeans) && aBeans.size() > 0) {
                        int j = 0;
                        for (CityBean.CitylistBean.CBean.ABean aBean : aBeans) {
                            RegionBean regionBean = new RegionBean(j, aBean.getS());
                            aComBeans.add(regionBean);
                            j++;
                        }
                    }
                }
                return aComBeans;
            }

            @Override
            public List<RegionBean> setOnZoneSelected(RegionBean bean) {
                // Only the district's name and id are recorded; no list is built for a further
                // level.
                mZone = bean.getName();
                zoneID = bean.getId();

                return null;
            }

            @Override
            public void setOnAreaSelected(RegionBean bean) {
                // Worked example: province A, city B and district C give "A_B_C"; with no district
                // the result is "A_B"; with no city it is "A_&"; with no province the string
                // starts with "&".
                StringBuilder sb = new StringBuilder();
                sb.append(CheckUtil.isNotEmpty(mProvince) ? mProvince + "_" : "&");
                sb.append(CheckUtil.isNotEmpty(mCity) ? CheckUtil.isNotEmpty(mZone) ? mCity + "_" : mCity : "&");
                sb.append(CheckUtil.isNotEmpty(mZone) ? mZone : "");
                // A null callback is allowed, and the result is then dropped.
                if (callback != null) {
                    callback.onResult(sb.toString());
                }
            }
        });
        regionSelectDialog.showDialog();
    }

    /**
     * 从Assets中获取json
     *
     * @param fileName json文件名
     */
    private String getJson(String fileName) {
        // Lines are joined without their line breaks, and the bytes are decoded with the platform
        // default charset because none is given.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = activity.getAssets();
            // try-with-resources closes the reader, and with it the asset stream, even when
            // readLine throws.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

}
