// Stand-in for the Polyv VOD SDK (net.polyv.android:polyvPlayer/polyvDownload/polyvUpload): only the members this app calls.
// The served aars are not used: they need ijkplayer (tv.danmaku.ijk.media 0.8.8) and native libraries that no registry serves.
package com.easefun.polyvsdk.upload;

public class PolyvUploaderManager {
    /** An uploader of the file, to be listed under title with the description desc. */
    public static PolyvUploader getPolyvUploader(String filePath, String title, String desc) {
        return new PolyvUploader(filePath, title, desc);
    }
}
