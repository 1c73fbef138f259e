/*
 * Pairs a numeric config type with the text configured for it; both are stored and returned
 * unchanged, with no lookup or validation.
 */
package com.dravadex.yunduoketang.view.bean;

import java.io.Serializable;

public class Tk2NameBean implements Serializable {

    /**
     * configType : 2
     * configValue : 模拟试卷
     */

    private int configType;
    private String configValue;

    public void setConfigType(int configType) {
        this.configType = configType;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public int getConfigType() {
        return configType;
    }

    public String getConfigValue() {
        return configValue;
    }
}
