/*
 * Backs a list of category names from the static Constants.SORTS array and marks one position as
 * selected. changeSelected moves the mark and redraws. getView colours the selected row base_color
 * on white and all other rows text_dark on spacing_line_thick.
 */
package com.cy.yyjia.mobilegameh5.m5144.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.constants.Constants;

/**
 * 游戏分类名称列表（Constants.SORTS），选中项高亮
 */
public class SortNameAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Starts at 0, so the first category is highlighted before any choice. The value is not
     * range-checked against SORTS.
     */
    private int selected = 0;

    public SortNameAdapter(Context context) {
        this.mContext = context;
    }

    public void changeSelected(int position) {
        // Choosing the current row again skips the redraw.
        if (position != selected) {
            selected = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return Constants.SORTS.length;
    }

    @Override
    public Object getItem(int position) {
        return Constants.SORTS[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when one is given. Both colour branches below always set text and
        // background, so a recycled view never keeps an old highlight.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sort_name, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_sort_name);
        tvName.setText(Constants.SORTS[position]);
        if (position == selected) {
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.base_color));
            tvName.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.text_dark));
            tvName.setBackgroundColor(ContextCompat.getColor(mContext, R.color.spacing_line_thick));
        }
        return convertView;
    }
}
