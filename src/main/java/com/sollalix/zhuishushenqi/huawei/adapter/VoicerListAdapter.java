/*
 * Lists available speech voices by nickname and highlights one chosen row. getView recycles rows
 * through a ViewHolder tag. On every bind it sets the background, text colour and selected state
 * from selectedPosition, so a recycled row never keeps a stale highlight.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.XunFeiVoicerBean;

import java.util.HashMap;
import java.util.List;

/**
 * 发音人列表适配器
 *
 */
public final class VoicerListAdapter extends BaseAdapter {
	
	private Context context;
	private List<XunFeiVoicerBean> voicers;
	private LayoutInflater inflater;
	/**
	 * -1 leaves every row unhighlighted.
	 */
	private int selectedPosition = -1;
	
	
	public VoicerListAdapter(Context context, List<XunFeiVoicerBean> voicers) {
		super();
		new HashMap<String, String>();
		this.context = context;
		this.voicers = voicers;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		return voicers.size();
	}
	
	/**
	 * Returns the position itself, boxed, rather than the voicer at that position.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.voicers_list_item, null);
			holder.textView = (TextView) convertView.findViewById(R.id.text_list_item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Both branches set the background, the text colour and the selected state, so a recycled
		// row is fully reset.
		if (position == selectedPosition) {
			convertView.setBackgroundResource(R.drawable.reader_tts_btn_pressed);
			holder.textView.setTextColor(context.getResources().getColor(R.color.light_action_bar_bg));
			convertView.setSelected(true);
		}else{
			convertView.setBackgroundResource(R.drawable.reader_tts_btn_nomarl);
			holder.textView.setTextColor(context.getResources().getColor(R.color.primary_gray));
			convertView.setSelected(false);
		}
		
		holder.textView.setText(voicers.get(position).getNickname());
		
		return convertView;
	}
	
	/**
	 * Stores the index only. The highlight changes when rows are next bound, for example after
	 * notifyDataSetChanged.
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
		
	}
	
	
	static final class ViewHolder {
		private TextView textView;
	}
}
