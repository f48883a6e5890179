/*
 * Static screen that inflates the skill layout and sets its title-bar text; it has no other
 * behaviour.
 */
package com.zeus.app.activity;

import android.os.Bundle;

import com.yabo_vi_128.R;
import com.zeus.app.base.ZeusActivity;

public class SkillActivity extends ZeusActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill);

        getTitleBar().setTitle("技巧");
    }
}
