/*
 * Holds the in-progress and finished exercise states; each constant's name string equals its
 * identifier, so getName() returns the same text as name().
 */
package com.dravadex.yunduoketang.view.typeEnum;

/**
 * EXERCISE_STATUS_ING：进行中  EXERCISE_STATUS_FINISH：已完成
 */
public enum ExerciseStatusEnum {
    EXERCISE_STATUS_ING("EXERCISE_STATUS_ING"),
    EXERCISE_STATUS_FINISH("EXERCISE_STATUS_FINISH");
    private String name;

    ExerciseStatusEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
