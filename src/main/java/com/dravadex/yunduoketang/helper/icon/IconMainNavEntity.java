/*
 * Tab entry for the FlycoTabLayout library, which reads the title and both icons through the
 * CustomTabEntity getters. The two icon resource IDs are resolved once in the constructor from a
 * base name and theme mode, so they stay fixed, while the title stays mutable.
 */
package com.dravadex.yunduoketang.helper.icon;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;

public class IconMainNavEntity implements CustomTabEntity {
    public String title;
    private final int selectedIcon;
    private final int unSelectedIcon;

    /**
     * Example: "main_home" outside MODE_FIVE resolves to "main_home_selected" and
     * "main_home_unselected". In MODE_FIVE both states use "main_home", the same resource.
     */
    public IconMainNavEntity(String title, String normalIcon, ThemeModeEnum themeMode) {
        this.title = title;
        this.unSelectedIcon = getUnSelectedRes(normalIcon, themeMode);
        this.selectedIcon = getSelectedRes(normalIcon, themeMode);
    }

    private int getSelectedRes(String normalIcon, ThemeModeEnum themeModeEnum) {
        // 非MODE_FIVE模式下加_selected
        return IconManager.getMainNavResId(normalIcon + (themeModeEnum != ThemeModeEnum.MODE_FIVE ? "_selected" : ""));
    }

    private int getUnSelectedRes(String normalIcon, ThemeModeEnum themeModeEnum) {
        // 非MODE_FIVE模式下加_unselected
        return IconManager.getMainNavResId(normalIcon + (themeModeEnum != ThemeModeEnum.MODE_FIVE ? "_unselected" : ""));
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
