/*
 * Hosts the main screen: a bottom bar of four tab items built from the parallel tabNames and
 * tabIcons arrays, plus a frame container. Each tab's fragment is created on its first visit and
 * afterwards only shown or hidden. The selected tab lives in a static field, so enterActivity can
 * set it before launch and initTabs reads it once the bar exists. onCreate also registers a
 * connectivity receiver, which onDestroy unregisters, and seeds the receiver's static isConnected
 * flag from the current network type.
 */
package com.zeus.app.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yabo_vi_128.R;
import com.zeus.app.Receiver.NetWorkStatusReceiver;
import com.zeus.app.base.ZeusActivity;
import com.zeus.app.event.CountdownEvent;
import com.zeus.app.event.RefreshEvent;
import com.zeus.app.event.TimeUpEvent;
import com.zeus.app.fragment.AboutFragment;
import com.zeus.app.fragment.AppListFragment;
import com.zeus.app.fragment.FreeFragment;
import com.zeus.app.fragment.HistoryFragment;
import com.zeus.app.fragment.RateFragment;
import com.zeus.app.fragment.WanfaFragment;
import com.zeus.app.fragment.ZouShiFragment;
import com.zeus.app.util.ActivityLauncher;
import com.zeus.app.util.DensityUtil;
import com.zeus.app.util.NetUtil;
import com.zeus.app.util.image.LoaderImageView;

public class DataActivity extends ZeusActivity {

	/**
	 * Tab indices double as positions in tabNames, tabIcons and the tabLayout children, so their
	 * order must match the arrays.
	 */
	public final static int TAB_HOME = 0;
	public final static int TAB_INFO = 1;
	public final static int TAB_APP = 2;
	public final static int TAB_ABOUT = 3;
    private static final String[] tabNames = { "标准体重", "身高标准", "关于应用",
            "精品推荐" };

	private static final int[] tabIcons = { R.drawable.icon_tab_home,
			R.drawable.icon_tab_2, R.drawable.icon_tab_zixun,
			R.drawable.icon_tab_tuijian };
	private static final int[] tabIconsSelected = { R.drawable.icon_tab_home_up,
			R.drawable.icon_tab_2, R.drawable.icon_tab_zixun_up,
			R.drawable.icon_tab_tuijian_up };
	private FrameLayout container;

	private LinearLayout tabLayout;

	/**
	 * This field is static, so every instance shares it and it keeps its value after the activity
	 * finishes. A later launch without enterActivity reopens the tab last shown.
	 */
	private static int currentTab = TAB_HOME;

	private FreeFragment freeFragment;
	private HistoryFragment historyFragment;
	private RateFragment rateFragment1;
	private RateFragment rateFragment2;
	private WanfaFragment wanfaFragment2;
	private AppListFragment appListFragment;
    private AboutFragment aboutFragment;
    private ZouShiFragment zouShiFragment;
	private WanfaFragment wanfaFragment;

    private IntentFilter networkFilter;
    private NetWorkStatusReceiver networkReceiver;

	/**
	 * Records the requested tab before starting the activity so that initTabs opens it. For
	 * example, enterActivity(context, TAB_APP) leads to switchTab(2), which shows the
	 * WanfaFragment.
	 */
	public static void enterActivity(Context context, int tab) {
		currentTab = tab;
		ActivityLauncher.start(context, DataActivity.class);
	}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_data);

        networkFilter = new IntentFilter();
        networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new NetWorkStatusReceiver();
        registerReceiver(networkReceiver, networkFilter);

        // A network type above zero counts as connected. Zero or a negative value sets the static
        // flag to false.
        NetWorkStatusReceiver.isConnected = (NetUtil.getNetworkType(this) > 0) ? true
                : false;
        initView();
        initTabs();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    private void initView() {
        getTitleBar().setVisibility(View.GONE);
        container = (FrameLayout) findViewById(R.id.fl_container);
        tabLayout = (LinearLayout) findViewById(R.id.lltab);
    }

    public void onEventMainThread(TimeUpEvent e) {
    }

    public void onEventMainThread(RefreshEvent e) {
    }

    public void onEventMainThread(CountdownEvent e) {

    }

    /**
     * 初始化底部导航栏
     */
    private void initTabs() {

        tabLayout.setBackgroundColor(getResources().getColor(R.color.colour_m));
        // 导航栏
        for (int i = 0; i < tabNames.length; i++) {
            // The item is inflated with a null parent, so its root's layout attributes are not
            // applied. Explicit params are built below and passed when it is added to the bar.
            View item = getLayoutInflater().inflate(R.layout.item_tab, null);
            LoaderImageView ivIcon = (LoaderImageView) item
                    .findViewById(R.id.ivIcon);
            TextView tvName = (TextView) item.findViewById(R.id.tvName);
            tvName.setText(tabNames[i]);
            // Forces the icon to a 25 dp square, converted to pixels through DensityUtil.dip2px.
            ivIcon.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(
                    getApplicationContext(), 25f), DensityUtil.dip2px(
                    getApplicationContext(), 25f)));
            ivIcon.setImageResource(tabIcons[i]);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            // Every item gets weight 1, so the four items split the bar's space equally.
            params.weight = 1;
            params.gravity = Gravity.CENTER;
            tabLayout.addView(item, params);

            // The listener receives index i, which matches the TAB_ constant for this item.
            item.setOnClickListener(new DataItemClickListener(this, i));

        }
        // Any value above zero is passed through unchanged, and zero or a negative value falls
        // back to TAB_HOME. A value above TAB_ABOUT reaches the default branch of showFragment,
        // which commits an empty transaction, and every tab item then gets the unselected color.
        if (currentTab > 0) {
            switchTab(currentTab);
        } else {
            switchTab(TAB_HOME);
        }
    }

    /**
     * Swaps the visible fragment, then recolors the tab bar. Both steps key off the same index,
     * and neither checks that it is in range.
     */
    final void switchTab(int tab) {
        showFragment(tab);
        updateTabState(tab);
    }

    /**
     * Builds one transaction per switch. The target tab's fragment is shown if cached, or else
     * created and added with its class simple name as tag, and the other cached fragments are
     * hidden. Fragments are kept in fields and never removed here, so each keeps its state across
     * tab changes.
     */
    private void showFragment(int tab) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager
                    .beginTransaction();
            switch (tab) {
            case TAB_HOME:
                if (rateFragment1 != null) {
                    transaction.show(rateFragment1);
                } else {
                    // The static channel is written just before the new instance is constructed.
                    // Later visits reuse the cached instance without touching channel, so the
                    // value from whichever tab was created last remains.
                    RateFragment.channel = "p1";
                    rateFragment1 = new RateFragment();
                    // Both rate fragments are added under the same RateFragment tag, so only these
                    // fields, not the tag, tell the two instances apart.
                    transaction.add(R.id.fl_container, rateFragment1,
                            RateFragment.class.getSimpleName());
                }
                if (rateFragment2 != null) {
                    transaction.hide(rateFragment2);
                }
                if (appListFragment != null) {
                    transaction.hide(appListFragment);
                }
                if (wanfaFragment != null) {
                    transaction.hide(wanfaFragment);
                }
                break;
            case TAB_INFO:
                if (rateFragment2 != null) {
                    transaction.show(rateFragment2);
                } else {
                    RateFragment.channel = "p2";
                    rateFragment2 = new RateFragment();
                    transaction.add(R.id.fl_container, rateFragment2,
                            RateFragment.class.getSimpleName());
                }
                if (rateFragment1 != null) {
                    transaction.hide(rateFragment1);
                }
                if (appListFragment != null) {
                    transaction.hide(appListFragment);
                }
                if (wanfaFragment != null) {
                    transaction.hide(wanfaFragment);
                }
                break;
            case TAB_APP:
                if (wanfaFragment != null) {
                    transaction.show(wanfaFragment);
                } else {
                    wanfaFragment = new WanfaFragment();
                    transaction.add(R.id.fl_container, wanfaFragment,
                            WanfaFragment.class.getSimpleName());
                }
                if (rateFragment1 != null) {
                    transaction.hide(rateFragment1);
                }
                if (rateFragment2 != null) {
                    transaction.hide(rateFragment2);
                }
                if (appListFragment != null) {
                    transaction.hide(appListFragment);
                }
                break;
            case TAB_ABOUT:
                if (appListFragment != null) {
                    transaction.show(appListFragment);
                } else {
                    appListFragment = new AppListFragment();
                    transaction.add(R.id.fl_container, appListFragment,
                            AppListFragment.class.getSimpleName());
                }
                if (rateFragment1 != null) {
                    transaction.hide(rateFragment1);
                }
                if (rateFragment2 != null) {
                    transaction.hide(rateFragment2);
                }
                if (wanfaFragment != null) {
                    transaction.hide(wanfaFragment);
                }
                if (aboutFragment != null) {
                    transaction.hide(aboutFragment);
                }
                break;
            default:
                break;
            }
            // commitAllowingStateLoss lets the commit proceed instead of throwing when the
            // activity state has already been saved. The change may then be lost if the activity
            // is recreated.
            transaction.commitAllowingStateLoss();
            // currentTab changes only if no exception occurred above. On a failure the exception
            // is printed and the previous value stays.
            currentTab = tab;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新底部导航栏状态
     */
	private void updateTabState(int currentTab) {
		try {
			// The parameter shadows the static currentTab field. Child i of tabLayout is treated
			// as tab i, which holds because initTabs adds exactly one item per tab in array order.
			// The matching item gets the selected background and all others the plain one.
			final int childCount = tabLayout.getChildCount();
			for (int i = 0; i < childCount; i++) {
				LinearLayout item = (LinearLayout) tabLayout.getChildAt(i);
				TextView tvName = (TextView) item.findViewById(R.id.tvName);
				LoaderImageView ivIcon = (LoaderImageView) item
						.findViewById(R.id.ivIcon);
				if (currentTab == i) {
					item.setBackgroundColor(getResources().getColor(
							R.color.use_ucoin_banner_green));
				} else {
					item.setBackgroundColor(getResources().getColor(
							R.color.green_bar_color));
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
