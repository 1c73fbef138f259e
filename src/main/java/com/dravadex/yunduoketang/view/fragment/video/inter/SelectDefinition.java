package com.dravadex.yunduoketang.view.fragment.video.inter;

/**
 * Called when a definition (video quality) is chosen in the definition dialog.
 */
public interface SelectDefinition {

    void selectedDefinition(String definitionText, int definition);
}
