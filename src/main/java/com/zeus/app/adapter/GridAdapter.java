/*
 * Shows GridItemModel tiles, each with a name, a drawable icon, and a background taken from the
 * model's color resource id. getView follows the holder pattern and inflates item_gridview only
 * when no recycled view is supplied. Tile width and height are computed once, in the constructor.
 */
package com.zeus.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yabo_vi_128.R;
import com.zeus.app.model.GridItemModel;
import com.zeus.app.util.DensityUtil;

import java.util.List;

public class GridAdapter extends BaseAdapter {
    private Context context;
    private List<GridItemModel> items;
    private int itemWidth;
    private int itemHeight;

    public GridAdapter(Context context, List<GridItemModel> items) {
        this.items = items;
        this.context = context;
        // Screen width minus three 2dp gaps, split over four columns. Example: if 2dp converts to
        // 6px, a 1080px screen gives (1080 - 18) / 4 = 265.
        itemWidth = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 2f) * 3) / 4;
        // Half the width plus 100 pixels; for example, 265 / 2 + 100 = 232.
        itemHeight = itemWidth / 2 + 100;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no tiles.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids do not tell tiles apart.
        return 0;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridViewHolder holder;
        if (convertView == null) {
            holder = new GridViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gridview, parent, false);
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }
        GridItemModel model = items.get(position);
        holder.name.setText(model.getName());
        // getColor() must return a color resource id, not a color value, because it is resolved
        // through Resources.
        holder.container.setBackgroundColor(context.getResources().getColor(model.getColor()));
        holder.icon.setImageResource(model.getIconRes());
        return convertView;
    }

    public class GridViewHolder {
        public ImageView icon;
        public TextView name;
        public LinearLayout container;

        public void bindViews(View convertView) {
            icon = (ImageView) convertView.findViewById(R.id.ivIcon);
            name = (TextView) convertView.findViewById(R.id.tvName);
            container = (LinearLayout) convertView.findViewById(R.id.llContainer);
        }
    }
}
