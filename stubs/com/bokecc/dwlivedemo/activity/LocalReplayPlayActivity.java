// Stand-in for the CC (bokecc) live demo module (not served by Maven Central): only the members this app calls.
// Plain stand-in: plays a downloaded replay package ("fileName" extra). There is no player, so it
// says so and closes.
package com.bokecc.dwlivedemo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

public class LocalReplayPlayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        Toast.makeText(this, "无法播放本地回放：" + getIntent().getStringExtra("fileName"), Toast.LENGTH_SHORT).show();
        finish();
    }
}
