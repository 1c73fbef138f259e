/*
 * Callbacks for a cascading region picker: each selection returns the next level's list, and the
 * last level returns nothing.
 */
package com.dravadex.yunduoketang.view.dialog.region;

import java.util.List;

public interface OnRegionDataSetListener {
    List<RegionBean> setOnProvinceSelected(RegionBean rb);

    List<RegionBean> setOnCitySelected(RegionBean rb);

    List<RegionBean> setOnZoneSelected(RegionBean rb);

    void setOnAreaSelected(RegionBean rb);

    List<RegionBean> setProvinceList();
}
