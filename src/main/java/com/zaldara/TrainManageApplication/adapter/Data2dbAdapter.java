/*
 * Shows two parallel string arrays as rows of item_data2db, with a title and its matching content
 * text at the same index. It reuses each row's view holder through the row's tag.
 */
package com.zaldara.TrainManageApplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldara.TrainManageApplication.R;

public class Data2dbAdapter extends BaseAdapter {
    private String[] itemTitles; // 题目
    private String[] itemContents; //内容
    private Context context;  // 上下文对象，采用Context上下文的主要意义在于 跳转页面，以及加载页面等功能。

    public Data2dbAdapter(Context context, String[] titles, String[] contents) {
        this.context = context;
        this.itemContents = contents;
        this.itemTitles = titles;
    }

    @Override
    public int getCount() {
        // The row count comes only from the titles, so contents must have at least as many
        // entries, or getView throws for the later positions.
        return this.itemTitles.length == 0 ? 0 : itemTitles.length;
    }

    @Override
    public Object getItem(int position) {
        // Only the title is returned as the item, and the content is reachable only through the
        // same index in itemContents.
        return itemTitles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_data2db, null);
            holder = new ViewHolder();
            holder.tvData2dbTitle = (TextView) convertView.findViewById(R.id.tv_data2db_title);
            holder.tvtData2dbContent = (TextView) convertView.findViewById(R.id.tv_data2db_content);

            convertView.setTag(holder);
        }

        holder.tvData2dbTitle.setText(itemTitles[position]);
        // A recycled row's holder is refilled on every call, so a row never keeps the text of its
        // earlier position.
        holder.tvtData2dbContent.setText(itemContents[position]);

        return convertView;
    }


    public static class ViewHolder {
        public TextView tvData2dbTitle;
        public TextView tvtData2dbContent;

    }

}
