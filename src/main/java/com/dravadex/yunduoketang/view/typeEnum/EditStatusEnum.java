/*
 * Two edit states whose name strings differ in casing: "Normal" versus "edited".
 */
package com.dravadex.yunduoketang.view.typeEnum;

public enum EditStatusEnum {
    NORMAL("Normal"),
    EDITED("edited");
    private String name;

    EditStatusEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
