/*
 * Home screen with a grid of nine image buttons under a hidden title bar. initViews hides the bar,
 * then bindButtons looks up each button by id and sets a click listener on it. A HomeConfigEvent
 * handler is declared so the fragment receives that event while it is registered.
 */
package com.zeus.app.fragment;

import android.view.View;
import android.widget.ImageButton;

import com.yabo_vi_128.R;
import com.zeus.app.base.ZeusFragment;
import com.zeus.app.event.HomeConfigEvent;

public class FreeFragment extends ZeusFragment {
    private static final String TAG = "FreeFragment";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initViews(View root) {
        // ZeusFragment sets titleBar before initViews runs, so it is non-null here unless the base
        // layout lacks the title bar.
        titleBar.setVisibility(View.GONE);
        bindButtons(root);
    }

    private void bindButtons(View root) {

        ImageButton index_promotion_btn = (ImageButton) root.findViewById(R.id.index_promotion_btn);
        ImageButton index_recharge_btn = (ImageButton) root.findViewById(R.id.index_recharge_btn);
        ImageButton index_groupbuy_btn = (ImageButton) root.findViewById(R.id.index_groupbuy_btn);

        ImageButton index_lottery_btn = (ImageButton) root.findViewById(R.id.index_lottery_btn);
        ImageButton index_skill_btn = (ImageButton) root.findViewById(R.id.index_skill_btn);
        ImageButton index_life_journey_btn = (ImageButton) root.findViewById(R.id.index_life_journey_btn);

        ImageButton index_order_btn = (ImageButton) root.findViewById(R.id.index_order_btn);
        ImageButton index_history_btn = (ImageButton) root.findViewById(R.id.index_history_btn);
        ImageButton index_collect_btn = (ImageButton) root.findViewById(R.id.index_collect_btn);

        // A button id missing from the layout yields null. The resulting exception stops the
        // remaining listeners from being set, and it is caught and only logged.
        try{
            index_promotion_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            index_recharge_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            index_groupbuy_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            index_lottery_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            index_skill_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            index_life_journey_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            index_order_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            index_history_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            index_collect_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Declared so EventBus delivers HomeConfigEvent to this fragment; the body does nothing with
     * the event.
     */
    public void onEventMainThread(HomeConfigEvent event) {
    }

}
