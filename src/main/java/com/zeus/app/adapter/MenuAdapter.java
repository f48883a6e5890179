/*
 * Backs a side menu of MenuItem entries, each with a name and an icon loaded by URL through the
 * ImageLoader singleton. The selected field picks which row draws its name in the highlight color.
 * setSelected updates it and calls notifyDataSetChanged so the list rebinds its rows. Only the row
 * at position 0 shows its top divider.
 */
package com.zeus.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yabo_vi_128.R;
import com.zeus.app.model.MenuItem;
import com.zeus.app.util.image.ImageLoader;
import com.zeus.app.util.image.ImageOptions;
import com.zeus.app.util.image.LoaderImageView;

import java.util.List;

public class MenuAdapter extends BaseAdapter {
    Context context;
    List<MenuItem> items;
    /**
     * Starts at 0, so the first row is highlighted until setSelected is called.
     */
    int selected = 0;

    public MenuAdapter(Context context, List<MenuItem> items) {
        this.items = items;
        this.context = context;
    }

    /**
     * Any int is accepted; a value outside the list leaves no row highlighted.
     */
    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, though getItemAt and getView still require a non-null list.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public MenuItem getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuViewHolder holder = null;
        if (convertView == null) {
            holder = new MenuViewHolder();
            // Inflated with no parent, so layout_ attributes on the layout's root are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_menu_left, null);
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MenuViewHolder) convertView.getTag();
        }
        // The color is set in both branches so a recycled row does not keep the highlight from
        // another position.
        if (selected == position) {
            holder.name.setTextColor(context.getResources().getColor(R.color.menu_red_color));
        } else {
            holder.name.setTextColor(context.getResources().getColor(R.color.menu_color));
        }
        // Visibility is set both ways so a view first used for row 0 hides its divider when reused
        // for another row.
        if (position == 0) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }
        MenuItem model = items.get(position);
        holder.name.setText(model.getName());
        ImageOptions options = new ImageOptions();
        options.scaleType = ImageView.ScaleType.FIT_XY;
        ImageLoader.getInstance().displayImage(context, holder.icon, model.getIconUrl(), options, null);
        return convertView;
    }

    public class MenuViewHolder {
        public TextView name;
        public LoaderImageView icon;
        public View divider;

        public void bindViews(View convertView) {
            icon = (LoaderImageView) convertView.findViewById(R.id.iv_icon);
            name = (TextView) convertView.findViewById(R.id.tv_name);
            divider = convertView.findViewById(R.id.top_divid);
        }
    }
}
