/*
 * Shows ReadHistoryInfo records as rows of task_info_content, each with a cover, a book name and a
 * status view. getView reuses a row's ViewHolder through the view tag, binds the record at that
 * position and attaches a ShareClickListener to the status view. That listener starts the share
 * flow in the sibling classes, which read the package-visible activity field.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.db.ReadHistory.ReadHistoryInfo;
import com.sollalix.zhuishushenqi.huawei.widget.CoverView;

import java.util.ArrayList;

public final class ReadHistoryAdapter2 extends BaseAdapter {

	/**
	 * The caller's list is stored as is, not copied.
	 */
	private ArrayList<ReadHistoryInfo> readHistories;
	/**
	 * Reassigned on each getView call, so it only refers to the row currently being bound.
	 */
	private ViewHolder holder;
	Activity activity;

	public ReadHistoryAdapter2(Activity activity,ArrayList<ReadHistoryInfo> task) {
		this.activity=activity;
		this.readHistories = task;
	}

	@Override
	public int getCount() {
		return this.readHistories.size();
	}

	@Override
	public Object getItem(int position) {
		return this.readHistories.get(position);
	}

	@Override
	public long getItemId(int paramInt) {
		// Every item reports id 0.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		// Any exception while binding is printed and swallowed; the row is returned partly bound,
		// or null if inflation failed.
		try {
			if (convertView != null) {
				view = convertView;
				holder = (ViewHolder) view.getTag();
			} else {
				view = View.inflate(activity, R.layout.task_info_content, null);
				holder = new ViewHolder();
				holder.cover = (CoverView) view.findViewById(R.id.read_history_cover);
				holder.name= (TextView) view.findViewById(R.id.read_history_bookName);
				holder.status = (TextView) view.findViewById(R.id.bt_task_center_status);
				view.setTag(holder);
			}

			ReadHistoryInfo history = (ReadHistoryInfo) getItem(position);
			String coverUrl=readHistories.get(position).getBook_Cover_Url();
			String bookName=readHistories.get(position).getBook_Name();
			String bookId=history.getBook_Id();
			holder.cover.setImageUrl(coverUrl);
			holder.name.setText(bookName);
			// A fresh listener on each bind replaces the old one, so a reused row shares its
			// current book.
			holder.status.setOnClickListener(new ShareClickListener(this,bookName,coverUrl,bookId));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

	final static class ViewHolder {
		CoverView cover;
		TextView name;
		TextView status;
	}
}
