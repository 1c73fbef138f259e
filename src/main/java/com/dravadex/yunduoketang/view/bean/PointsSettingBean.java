/*
 * Read-only holder of points settings: no setters exist, so these fields are filled from outside,
 * for example by reflection or, for the package-private switch, by code in the same package.
 */
package com.dravadex.yunduoketang.view.bean;

public class PointsSettingBean {
    int buyIntegralSwitch;//购买积分功能开关 0：关闭，1：开启

    private String description;//积分的描述，比如 1积分=1元
    /**
     * The ratio is stored only as this int, and no method here converts between money and points.
     */
    private int exchangeScale;//1元=100积分
    private String name;//积分的名字,比如“钻石”

    public int getBuyIntegralSwitch() {
        return buyIntegralSwitch;
    }

    public int getExchangeScale() {
        return exchangeScale;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

}
