/*
 * Lists PerPeModel periods. Each row holds a header with the period number and either its draw
 * code or a prediction caption, plus a nested ListView of that period's balls rendered by
 * BallAdapter. On every bind, getView replaces the nested adapter and its list, fills them through
 * updateBalls, and then fits the inner ListView's height to its children. The ballAdapter and
 * balls fields are shared across rows and refer to the row bound most recently.
 */
package com.zeus.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.yabo_vi_128.R;
import com.zeus.app.model.PerBallModel;
import com.zeus.app.model.PerPeModel;
import com.zeus.app.util.ListViewUtils;
import com.zeus.app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PeriodAdapter extends BaseAdapter {
    private Context context;
    private List<PerPeModel> periods;
    private BallAdapter ballAdapter;
    /**
     * The list behind the nested adapter of the row bound last; each bind starts a new one, so
     * every row keeps its own balls.
     */
    private List<PerBallModel> balls = new ArrayList<>();


    public PeriodAdapter(Context context, List<PerPeModel> items) {
        this.context = context;
        this.periods = items;
    }

    @Override
    public int getCount() {
        return periods.size();
    }

    @Override
    public Object getItem(int position) {
        return periods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PeriodViewHolder holder;

        if (convertView == null) {
            holder = new PeriodViewHolder();
            int currentViewType = getItemViewType(position);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_zixun, parent, false);
            holder.bindViews(convertView, currentViewType);
            convertView.setTag(holder);
        } else {
            holder = (PeriodViewHolder) convertView.getTag();
        }
        PerPeModel model = periods.get(position);
        holder.periodText.setTextColor(context.getResources().getColor(R.color.white_a));
        String peName = model.getPeriodNumber();

        holder.periodText.setText(peName + "期");

        holder.resultText.setTextColor(context.getResources().getColor(R.color.white_a));
        // When StringUtils.isEmpty reports the code empty, or it equals "", the row shows the
        // prediction caption; otherwise it shows "开奖结果:" followed by the code.
        if (StringUtils.isEmpty(model.getCode()) || model.getCode().equals("")) {
            holder.resultText.setText("开奖预测");
        } else {
            holder.resultText.setText("开奖结果:" + model.getCode());
        }
        holder.container.setBackgroundColor(context.getResources().getColor(R.color.use_ucoin_banner_blue));

        // A new nested adapter over a new list is created per bind and kept in a field;
        // updateBalls fills and notifies only the latest one.
        balls = new ArrayList<>();
        ballAdapter = new BallAdapter(context, balls);
        // Attached before updateBalls so its notify reaches the adapter this row now shows.
        holder.ballList.setAdapter(ballAdapter);

        updateBalls(model);
        // Called after the balls are added so the height fitting can count them.
        ListViewUtils.fitHeightToChildren(holder.ballList);
        return convertView;
    }

    /**
     * A null data list leaves the row's new list empty, so the row shows no balls.
     */
    public void updateBalls(PerPeModel model) {
        List<PerBallModel> dataList = model.getDataList();
        if (dataList != null) {
            // Clearing first means a repeat call for the same row replaces the balls instead of
            // appending a second copy.
            balls.clear();
            balls.addAll(dataList);
            ballAdapter.notifyDataSetChanged();
        }
    }

    public static class PeriodViewHolder {
        private TextView resultText;
        private TextView periodText;

        private ListView ballList;

        private LinearLayout container;

        /**
         * Binds the same four views for every row, whatever viewType is passed.
         */
        public void bindViews(View convertView, int viewType) {
            container = (LinearLayout) convertView.findViewById(R.id.ll_item);
            periodText = (TextView) convertView.findViewById(R.id.tv_one);
            resultText = (TextView) convertView.findViewById(R.id.tv_two);
            ballList = (ListView) convertView.findViewById(R.id.ballview);
        }
    }
}
