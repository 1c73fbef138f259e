/*
 * Five theme modes with integer codes 1 to 5, each carrying a wrap flag and a theme color name
 * that start identical and can change at runtime; lookups by code fall back to MODE_ONE or to a
 * caller's default.
 */
package com.dravadex.yunduoketang.view.typeEnum;

import com.dravadex.yunduoketang.basemodule.util.CheckUtil;

public enum ThemeModeEnum {
    MODE_ONE("MODE_ONE", 1, false, "themeBlueOne"),
    MODE_TWO("MODE_TWO", 2, false, "themeBlueOne"),
    MODE_THREE("MODE_THREE", 3, false, "themeBlueOne"),
    MODE_FOUR("MODE_FOUR", 4, false, "themeBlueOne"),
    MODE_FIVE("MODE_FIVE", 5, false, "themeBlueOne"),
    ;
    private String name;
    /**
     * Public and non-final, so reassigning it changes what both lookups match.
     */
    public int modeCode;
    private boolean isWrap;
    private String themeColor;

    public String getName() {
        return name;
    }

    public int getModeCode() {
        return modeCode;
    }

    ThemeModeEnum(String name, int modeCode, boolean isWrap, String themeColor) {
        this.name = name;
        this.modeCode = modeCode;
        this.isWrap = isWrap;
        this.themeColor = themeColor;
    }

    /**
     * 根据code获取对象,默认MODE_ONE
     */
    public static ThemeModeEnum getTypeEnumByCode(int code) {
        // Codes outside 1 to 5, such as 0 or 9, return MODE_ONE.
        ThemeModeEnum defaultThemeMode = MODE_ONE;
        for (ThemeModeEnum attachModeEnum : ThemeModeEnum.values()) {
            if (attachModeEnum.getModeCode() == code) {
                defaultThemeMode = attachModeEnum;
                break;
            }
        }
        return defaultThemeMode;
    }

    public static ThemeModeEnum getTypeEnumByCodeWithDeafultType(int code,ThemeModeEnum defaultThemeMode) {
        // When CheckUtil.isEmpty reports the default as empty, MODE_ONE replaces it; a matching
        // code still wins, so (3, MODE_TWO) gives MODE_THREE and (9, MODE_TWO) gives MODE_TWO.
        if (CheckUtil.isEmpty(defaultThemeMode))defaultThemeMode= ThemeModeEnum.MODE_ONE;
        for (ThemeModeEnum attachModeEnum : ThemeModeEnum.values()) {
            if (attachModeEnum.getModeCode() == code) {
                defaultThemeMode = attachModeEnum;
                break;
            }
        }
        return defaultThemeMode;
    }

    /**
     * 根据modeEnum获取编号
     */
    public static int getTypeEnumCode(ThemeModeEnum attachModeEnum) {
        return attachModeEnum.getModeCode();
    }


    public String getThemeColor() {
        return themeColor;
    }

    /**
     * Enum constants are shared singletons, so this changes the color of that mode everywhere in
     * the process.
     */
    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }


    public boolean isWrap() {
        return isWrap;
    }

    public void setWrap(boolean wrap) {
        isWrap = wrap;
    }

    @Override
    public String toString() {
        // Prints the code, e.g. "3" for MODE_THREE.
        return String.valueOf(this.modeCode);
    }
}
