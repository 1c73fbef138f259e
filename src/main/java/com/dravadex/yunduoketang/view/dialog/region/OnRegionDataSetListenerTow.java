/*
 * Reports each region level's selection without returning a list, and adds a separate
 * startGetNetData trigger.
 */
package com.dravadex.yunduoketang.view.dialog.region;

public interface OnRegionDataSetListenerTow {
    void setOnProvinceSelected(RegionBean rb);

    void setOnCitySelected(RegionBean rb);

    void setOnZoneSelected(RegionBean rb);

    void setOnAreaSelected(RegionBean rb);

    void startGetNetData();
}
