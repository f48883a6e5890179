/*
 * Lists FreeItem rows of two kinds, chosen by the item's type field: type 0 is a header row from
 * item_info_one, and any other type is a detail row from item_info_two. getViewTypeCount and
 * getItemViewType tell the list about both kinds, so a recycled view passed to getView matches the
 * row's layout and holder. Header rows show the name, period and a fixed caption. Detail rows show
 * a label looked up from the detail number, plus description, odd/even and big/small text, on
 * alternating backgrounds.
 */
package com.zeus.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yabo_vi_128.R;
import com.zeus.app.model.FreeItem;
import com.zeus.app.util.BallColors;
import com.zeus.app.util.StringUtils;

import java.util.List;

public class InfoAdapter extends BaseAdapter {
    private static final int VIEW_TYPE_ONE = 0;
    private static final int VIEW_TYPE_TWO = 1;
    private Context context;
    private List<FreeItem> items;

    public InfoAdapter(Context context, List<FreeItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than 0 maps to the second kind, so the two view types cover every item.
        return (items.get(position).type == 0 ? VIEW_TYPE_ONE : VIEW_TYPE_TWO);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InfoViewHolder holder;

        if (convertView == null) {
            holder = new InfoViewHolder();
            int currentViewType = getItemViewType(position);
            // getItemViewType returns only these two values, so one branch always inflates
            // convertView.
            switch (currentViewType) {
                case VIEW_TYPE_ONE:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_info_one, parent, false);
                    break;
                case VIEW_TYPE_TWO:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_info_two, parent, false);
                    break;
            }
            holder.bindViews(convertView, currentViewType);
            convertView.setTag(holder);
        } else {
            holder = (InfoViewHolder) convertView.getTag();
        }
        FreeItem freeItem = items.get(position);
        // Header items must carry a non-null header and detail items a non-null detail; the other
        // field is not read.
        if (getItemViewType(position) == VIEW_TYPE_ONE) {
            holder.title.setText(freeItem.header.getName() + " " + freeItem.header.getPeriod() + "期  投注参考");
        } else {
            try {
                // The number is 1-based: "1" picks LABELS[0]. An index outside LABELS, such as one
                // from number 0, lands in the catch and shows the fallback text.
                holder.title.setText(BallColors.LABELS[StringUtils.parseInt(freeItem.detail.getNumber()) - 1]);
            } catch (Exception e) {
                e.printStackTrace();
                holder.title.setText("异常");
            }
            holder.description.setText(freeItem.detail.getDescription());
            holder.doubleOrSingle.setText(freeItem.detail.getDoubleOrSingle());
            holder.bigOrSmall.setText(freeItem.detail.getBigOrSmall());
            // Counted by list position, so header rows also shift the alternation seen by detail
            // rows.
            if ((position + 1) % 2 == 0) {
                holder.container.setBackgroundColor(context.getResources().getColor(R.color.white_a));
            } else {
                holder.container.setBackgroundColor(context.getResources().getColor(R.color.black_i));
            }
        }
        return convertView;
    }

    public static class InfoViewHolder {
        private TextView title;
        private TextView description;
        private TextView doubleOrSingle;
        private TextView bigOrSmall;
        private LinearLayout container;

        public void bindViews(View convertView, int viewType) {
            // Header layouts bind only the title. The other fields stay null and are read only for
            // detail rows.
            if (viewType == VIEW_TYPE_ONE) {
                title = (TextView) convertView.findViewById(R.id.tvTitle);
            } else {
                title = (TextView) convertView.findViewById(R.id.tvTitle);
                description = (TextView) convertView.findViewById(R.id.tvDes);
                doubleOrSingle = (TextView) convertView.findViewById(R.id.tvDoubleOrSigle);
                bigOrSmall = (TextView) convertView.findViewById(R.id.tvBigOrSmall);
                container = (LinearLayout) convertView.findViewById(R.id.ll_item);
            }
        }
    }
}
