/*
 * Analysis screen with two web-layout pages in a ViewPager and two tab labels that switch between
 * them. initViews builds the pager and the tab click handlers, then loadData reads tab items and
 * config sub-models from OneController. selectTab highlights the chosen tab and moves the pager. A
 * failed DataLoadEvent shows a toast and reads the controller data again.
 */
package com.zeus.app.fragment;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yabo_vi_128.R;
import com.zeus.app.base.ZeusFragment;
import com.zeus.app.controller.OneController;
import com.zeus.app.event.DataLoadEvent;
import com.zeus.app.model.ConfigModel;
import com.zeus.app.model.TabItem;
import com.zeus.app.util.DensityUtil;
import com.zeus.app.util.ToastUtil;
import com.zeus.app.util.image.ImageOptions;
import com.zeus.app.view.ShuangmianWebLayout;
import com.zeus.app.view.ZoushiWebLayout;
import com.zeus.app.view.dialog.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class FenxiFragment extends ZeusFragment {
    private static final String TAG = "HistoryFragment";
    private TextView tabDouble;
    private TextView tabTrend;
    private TextView tabExtra1;
    private TextView tabExtra2;
    private ViewPager viewPager;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    private List<TabItem> items;
    private List<ConfigModel.ConfigSubModel> configs;


    /**
     * Index of the last tab passed to selectTab; it starts at 0, matching the first page.
     */
    private int selectedTab;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fenxi;
    }

    @Override
    protected void initViews(View root) {
        setupPager(root);
        loadData();
    }

    private void setupPager(View root) {
        // The shared title bar is hidden because this screen uses its own tab labels.
        getTitleBar().setVisibility(View.GONE);
        viewPager = (ViewPager) root.findViewById(R.id.viewPager);
        // Page order fixes the indexes: ShuangmianWebLayout is page 0 and ZoushiWebLayout is page
        // 1.
        ArrayList<View> list = new ArrayList<>();
        ShuangmianWebLayout shuangmianWebLayout = new ShuangmianWebLayout(root.getContext());
        ZoushiWebLayout zoushiWebLayout = new ZoushiWebLayout(root.getContext());
        list.add(shuangmianWebLayout);
        list.add(zoushiWebLayout);
        viewPager.setAdapter(new ViewPagerAdapter(list));
        viewPager.setCurrentItem(0);

        tabDouble = (TextView) root.findViewById(R.id.shuangmian);
        tabTrend = (TextView) root.findViewById(R.id.zoushi);
        bindTabClicks();
    }


    private void loadData() {
        // Both lists come straight from the controller singleton; a null items list would throw at
        // items.size().
        items = OneController.getInstance().getItems();
        configs = OneController.getInstance().getSubModels();
        for (int i = 0; i < items.size(); i++) {
            TabItem ti = items.get(i);
            // The icon is square, 25 dp per side, converted to pixels by DensityUtil for the
            // current screen.
            LinearLayout.LayoutParams ivLayout = new LinearLayout.LayoutParams(
                    DensityUtil.dip2px(getActivity().getApplicationContext(), 25),
                    DensityUtil.dip2px(getActivity().getApplicationContext(), 25)
            );

            ImageOptions options = new ImageOptions();
            options.scaleType = ImageView.ScaleType.FIT_XY;
            options.defaultImageResId = R.drawable.composer_camera;


            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            llParams.weight = 1f;
            llParams.gravity = Gravity.CENTER;
        }
    }

    private void bindTabClicks() {
        tabDouble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(0);
            }
        });

        tabTrend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);
            }
        });
    }

    void selectTab(int index) {
        // The index is stored before the views change, so it is kept even for values other than 0
        // and 1, which change nothing else.
        selectedTab = index;
        if (index == 0) {
            // The chosen tab takes the highlight color and the other tab reverts to the plain
            // color.
            tabDouble.setBackgroundColor(getActivity().getResources().getColor(R.color.rcharview_balloon_indicator_shadow_color));
            tabTrend.setBackgroundColor(getActivity().getResources().getColor(R.color.colour_n));
            viewPager.setCurrentItem(0);
        } else if (index == 1) {
            tabTrend.setBackgroundColor(getActivity().getResources().getColor(R.color.rcharview_balloon_indicator_shadow_color));
            tabDouble.setBackgroundColor(getActivity().getResources().getColor(R.color.colour_n));
            viewPager.setCurrentItem(2);
        }
    }

    public void onEventMainThread(DataLoadEvent event) {
        LoadingDialog.dismiss();
        // Only failures trigger more work: after the toast, loadData reads the controller lists
        // again, while success just closes the dialog.
        if (!event.isSuccess()) {
            ToastUtil.show(getActivity(), "获取数据失败");
            loadData();
        }
    }

    /**
     * Pager adapter over a fixed list of prebuilt views; each page's key object is the view
     * itself.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        private List<View> views;

        public ViewPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            // The page count equals the list size, which is two for the list built in setupPager.
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the view at child index 0 and returns it as the key that isViewFromObject
            // compares by identity.
            container.addView(views.get(position), 0);
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view by position from the same list, so the list must not change while
            // the adapter is attached.
            container.removeView(views.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
