package com.dravadex.yunduoketang.view.bean;

/**
 * A video definition (quality) of the definition dialog: its name, its player value and whether
 * it is the current one.
 */
public class DefinitionInfo {

    private final String definitionText;
    private final Integer definition;
    private boolean selected;

    public DefinitionInfo(String definitionText, Integer definition, boolean selected) {
        this.definitionText = definitionText;
        this.definition = definition;
        this.selected = selected;
    }

    public String getDefinitionText() {
        return definitionText;
    }

    public Integer getDefinition() {
        return definition;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
