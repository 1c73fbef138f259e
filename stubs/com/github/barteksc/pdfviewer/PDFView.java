// Stand-in for AndroidPdfViewer's PDFView (not served by Maven Central): only the members this app calls.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The app binds it from the layout and only hides it (files are shown elsewhere), so it is a
 * plain layout that nothing is loaded into.
 */
public class PDFView extends RelativeLayout {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
