/*
 * Binds a list of AppModel entries to rows of an AdapterView. getView reuses a recycled row's
 * AppViewHolder when one is passed in; otherwise it inflates item_app_list and stores the holder
 * as the view's tag. It then fills the name, clears the description, attaches an AppClickListener
 * for that model, and asks the ImageLoader singleton for a 50dp square icon. The context field is
 * package-visible because AppClickListener reads it.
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
import com.zeus.app.model.AppModel;
import com.zeus.app.util.DensityUtil;
import com.zeus.app.util.image.ImageLoader;
import com.zeus.app.util.image.ImageOptions;
import com.zeus.app.util.image.LoaderImageView;

import java.util.List;

public class AppListAdapter extends BaseAdapter {
    Context context;
    private List<AppModel> apps;

    public AppListAdapter(Context context, List<AppModel> apps) {
        this.context = context;
        // The caller's list is kept by reference, not copied, so changes to it show once the
        // adapter is notified.
        this.apps = apps;
    }

    @Override
    public int getCount() {
        // Requires a non-null list; a null one throws NullPointerException here.
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are only positions, so an id does not follow an item when rows are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppViewHolder holder;
        if (convertView == null) {
            holder = new AppViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_app_list, parent, false);
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AppViewHolder) convertView.getTag();
        }
        final AppModel model = apps.get(position);
        holder.name.setText(model.getName());
        // Set on every bind so a recycled row never keeps text from an earlier use.
        holder.description.setText("");
        // A new listener is set on each bind so a recycled row opens the link of its current
        // model, not the one it first showed.
        convertView.setOnClickListener(new AppClickListener(this, model));
        ImageOptions options = new ImageOptions();
        // Both sides are converted from 50dp to pixels for the device density.
        options.height = DensityUtil.dip2px(context, 50f);
        options.width = DensityUtil.dip2px(context, 50f);
        options.backgroundRes = R.color.black_f;
        ImageLoader.getInstance().displayImage(context, holder.image, model.getImgurl(), options, null);
        return convertView;
    }

    public static class AppViewHolder {
        private LoaderImageView image;
        private ImageView downloadIcon;
        private TextView name;
        private TextView description;

        public void bindViews(View convertView) {
            image = (LoaderImageView) convertView.findViewById(R.id.ivImage);
            downloadIcon = (ImageView) convertView.findViewById(R.id.ivDownload);
            name = (TextView) convertView.findViewById(R.id.tvName);
            description = (TextView) convertView.findViewById(R.id.tvDes);
        }
    }
}
