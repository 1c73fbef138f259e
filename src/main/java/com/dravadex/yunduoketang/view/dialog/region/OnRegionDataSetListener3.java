/*
 * Callbacks for the same cascading flow, working on PerfectResBean.Group items. Each level, area
 * included, returns the next list, and a separate callback reports the chosen name.
 */
package com.dravadex.yunduoketang.view.dialog.region;

import com.dravadex.yunduoketang.view.activity.mine.perfectinfo.bean.PerfectResBean;

import java.util.List;

public interface OnRegionDataSetListener3 {
    List<PerfectResBean.Group> setOnProvinceSelected(PerfectResBean.Group rb);

    List<PerfectResBean.Group> setOnCitySelected(PerfectResBean.Group rb);

    List<PerfectResBean.Group> setOnZoneSelected(PerfectResBean.Group rb);

    List<PerfectResBean.Group> setOnAreaSelected(PerfectResBean.Group rb);

    List<PerfectResBean.Group> setProvinceList();
    void setOnNameSelected(PerfectResBean.Group name);
}
