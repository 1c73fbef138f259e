package com.dravadex.yunduoketang.start;

import com.dravadex.yunduoketang.YunApplation;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;

/**
 * Robolectric ends every test with Application.onTerminate, which Android itself calls only in
 * emulated processes; YunApplation's ends the process there, and with it the test run.
 */
@Implements(YunApplation.class)
public class ShadowYunApplation extends ShadowApplication {
    @Implementation
    protected void onTerminate() {
    }
}
