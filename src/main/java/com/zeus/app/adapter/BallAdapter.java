/*
 * Renders PerBallModel rows as four text cells: the model's name, then the first three entries of
 * its code array. Where the matching entry of the result array is "1", the cell gets a "(胜)"
 * suffix colored red by highlightWinning; otherwise the code shows plain. Rows alternate
 * background colors by position. getView uses the holder pattern and inflates item_ball only when
 * no recycled view is given.
 */
package com.zeus.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yabo_vi_128.R;
import com.zeus.app.model.PerBallModel;

import java.util.List;

public class BallAdapter extends BaseAdapter {
    private Context context;
    private List<PerBallModel> items;

    public BallAdapter(Context context, List<PerBallModel> items) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        BallViewHolder holder;

        if (convertView == null) {
            holder = new BallViewHolder();
            // getItemViewType is not overridden, so BaseAdapter returns 0 for every position.
            int currentViewType = getItemViewType(position);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ball, parent, false);
            holder.bindViews(convertView, currentViewType);
            convertView.setTag(holder);
        } else {
            holder = (BallViewHolder) convertView.getTag();
        }
        PerBallModel model = items.get(position);
        // Set on each bind so every cell starts from the same color, whatever the recycled view
        // held.
        holder.ballOne.setTextColor(context.getResources().getColor(R.color.black_a));
        String title = model.getName();
        holder.ballOne.setText(title);

        holder.ballTwo.setTextColor(context.getResources().getColor(R.color.black_a));
        // getResult() and getCode() must each hold at least three entries, and index 0 drives this
        // cell. Writing "1".equals(...) keeps a null result entry from throwing. Example: code
        // "05" with result "1" gives "05(胜)"; indexOf returns 2 and end is 2 + 3 = 5, so only the
        // suffix turns red.
        if ("1".equals(model.getResult()[0])) {
            String content = model.getCode()[0] + "(胜)";
            int start = content.indexOf("(胜)");
            int end = start + "(胜)".length();
            SpannableStringBuilder spannableString = highlightWinning(content, start, end);
            holder.ballTwo.setText(spannableString);
        } else {
            holder.ballTwo.setText(model.getCode()[0]);
        }

        holder.ballThree.setTextColor(context.getResources().getColor(R.color.black_a));
        // The same rule as the cell above, driven by index 1.
        if ("1".equals(model.getResult()[1])) {
            String content = model.getCode()[1] + "(胜)";
            int start = content.indexOf("(胜)");
            int end = start + "(胜)".length();
            SpannableStringBuilder spannableString = highlightWinning(content, start, end);
            holder.ballThree.setText(spannableString);
        } else {
            holder.ballThree.setText(model.getCode()[1]);
        }

        holder.ballFour.setTextColor(context.getResources().getColor(R.color.black_a));
        // The same rule again, driven by index 2.
        if ("1".equals(model.getResult()[2])) {
            String content = model.getCode()[2] + "(胜)";
            int start = content.indexOf("(胜)");
            int end = start + "(胜)".length();
            SpannableStringBuilder spannableString = highlightWinning(content, start, end);
            holder.ballFour.setText(spannableString);
        } else {
            holder.ballFour.setText(model.getCode()[2]);
        }

        // Example: position 0 gives (0+1)%2 = 1 and black_i; position 1 gives 0 and white_a. The
        // colors alternate from there.
        if ((position + 1) % 2 == 0) {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.white_a));
        } else {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.black_i));
        }
        return convertView;
    }

    /**
     * Colors only the range [start, end) red. With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at end
     * would join the span, while text inserted at start would not.
     */
    private SpannableStringBuilder highlightWinning(String content, int start, int end) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    public static class BallViewHolder {
        private TextView ballOne;
        private TextView ballTwo;
        private TextView ballThree;
        private TextView ballFour;

        private LinearLayout container;

        /**
         * Binds the same five views for every row, whatever viewType is passed.
         */
        public void bindViews(View convertView, int viewType) {
            container = (LinearLayout) convertView.findViewById(R.id.ll_ball);
            ballOne = (TextView) convertView.findViewById(R.id.ball_one);
            ballTwo = (TextView) convertView.findViewById(R.id.ball_two);
            ballThree = (TextView) convertView.findViewById(R.id.ball_three);
            ballFour = (TextView) convertView.findViewById(R.id.ball_four);
        }
    }
}
