/*
 * Lists HistoryItem rows. Each row shows its period with a "期" suffix and a row of colored number
 * cells, on alternating backgrounds. Number cells are TextViews created in code and added with
 * equal weight to numberContainer. A recycled row that already has cells gets them rewritten in
 * place instead of rebuilt. Each number's text color comes from BallColors.colorResIds, indexed by
 * the number itself.
 */
package com.zeus.app.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yabo_vi_128.R;
import com.zeus.app.model.HistoryItem;
import com.zeus.app.util.BallColors;

import java.util.List;

public class HistoryAdapter extends BaseAdapter {
    private Context context;
    private List<HistoryItem> items;


    public HistoryAdapter(Context context, List<HistoryItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        HistoryViewHolder holder = null;
        if (convertView == null) {
            holder = new HistoryViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_history, viewGroup, false);
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HistoryViewHolder) convertView.getTag();
        }
        final HistoryItem item = items.get(i);
        // Position 0 gets black_i, position 1 white_a, and so on alternately.
        if ((i + 1) % 2 == 0) {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.white_a));
        } else {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.black_i));
        }
        holder.orderText.setText(item.getPeriod() + "期");
        // Rows without numbers show none, even in a recycled view.
        if (item.getNumbers() == null) {
            holder.numberContainer.removeAllViews();
        } else {
            // Cells are built only when the container is empty, which happens on a fresh view or
            // after a row without numbers cleared it.
            if (holder.numberContainer.getChildCount() == 0) {
                holder.numberContainer.removeAllViews();
                for (int number : item.getNumbers()) {
                    TextView numberText = new TextView(context);
                    numberText.setText(number + "");
                    // Each number indexes colorResIds directly, so it must be within that array's
                    // range.
                    numberText.setTextColor(context.getResources().getColor(BallColors.colorResIds[number]));
                    numberText.setSingleLine();
                    numberText.setGravity(Gravity.CENTER);
                    // MATCH_PARENT with weight 1 on every cell makes the cells share the row
                    // equally.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lp.weight = 1f;
                    holder.numberContainer.addView(numberText, lp);
                }
            } else {
                // Each recycled cell j is rewritten with number j, so the item's numbers array
                // must be at least as long as the existing cell count.
                int count = holder.numberContainer.getChildCount();
                for (int j = 0; j < count; j++) {
                    final TextView numberText = (TextView) holder.numberContainer.getChildAt(j);
                    numberText.setText(item.getNumbers()[j] + "");
                    numberText.setTextColor(context.getResources().getColor(BallColors.colorResIds[item.getNumbers()[j]]));
                }
            }
        }
        return convertView;
    }

    public static class HistoryViewHolder {
        private LinearLayout container;
        private LinearLayout numberContainer;
        private TextView orderText;

        public void bindViews(View convertView) {
            container = (LinearLayout) convertView.findViewById(R.id.llContainer);
            numberContainer = (LinearLayout) convertView.findViewById(R.id.llNumContainer);
            orderText = (TextView) convertView.findViewById(R.id.tvOrder);
        }
    }
}
