package com.dravadex.yunduoketang.view.dialog.region;

/**
 * Depth of the region hierarchy, ordered from two to five levels.
 */
public enum RegionLevel {
    LEVEL_TOW,//二级数据
    LEVEL_THREE,//三级
    LEVEL_FOUR,//四级
    LEVEL_FIVE;//五级
}
