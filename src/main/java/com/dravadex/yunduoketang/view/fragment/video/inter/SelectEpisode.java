/*
 * Single callback that hands over a chosen GartaroLecture.
 */
package com.dravadex.yunduoketang.view.fragment.video.inter;

import com.dravadex.yunduoketang.net.response.bean.GartaroLecture;

public interface SelectEpisode {
    void selectedEpisode(GartaroLecture lecture);
}
