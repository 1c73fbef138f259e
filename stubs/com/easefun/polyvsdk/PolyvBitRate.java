// Stand-in for the Polyv VOD SDK (net.polyv.android:polyvPlayer/polyvDownload/polyvUpload): only the members this app calls.
// The served aars are not used: they need ijkplayer (tv.danmaku.ijk.media 0.8.8) and native libraries that no registry serves.
package com.easefun.polyvsdk;

public enum PolyvBitRate {
    ziDong(0, "自动"), liuChang(1, "流畅"), gaoQing(2, "高清"), chaoQing(3, "超清");

    private final int num;
    private final String name;

    PolyvBitRate(int num, String name) {
        this.num = num;
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    /** Names of the dfNum definitions a video has, lowest first; e.g. 2 gives 流畅, 高清. */
    public static String[] getBitRateNameArray(int dfNum) {
        int n = Math.max(0, Math.min(dfNum, 3));
        String[] names = new String[n];
        for (int i = 0; i < n; i++) {
            names[i] = values()[i + 1].name;
        }
        return names;
    }
}
