/*
 * Draws a list of ImageTextItem rows, each with an icon, a title and a "new" badge, reusing any
 * row view the ListView passes back. setItems swaps in a whole new list and notifies the view, and
 * a null list counts as empty.
 */
package com.galvitor.talent.common.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.puntek.calculator.R;

import java.util.List;

public class ImageTextListAdapter extends BaseAdapter  {

	private List<ImageTextItem> items;
	private Context context;
	
	public ImageTextListAdapter(Context context,List<ImageTextItem> items){
		this.context=context;
		this.items=items;
	}
	
	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		
		final ImageTextItem item=items.get(position);
		
		final View view;
		// A recycled row keeps the visibility, background and clickable state set for its previous
		// item, so both branches below set each of them again.
		if(convertView==null){
			view=LayoutInflater.from(this.context).inflate(R.layout.common_image_text_list_item, null);
		}else{
			view=convertView;
		}
		
		ImageView mIconImageView=(ImageView)view.findViewById(R.id.common_image_text_list_item_icon);
		TextView mTextView=(TextView)view.findViewById(R.id.common_image_text_list_item_title);
		ImageView mbadgeNewImageView=(ImageView)view.findViewById(R.id.common_image_text_list_item_new_icon);
		
		// A checked row hides its icon, background and "new" badge.
		if(item.isChecked()){
			mIconImageView.setVisibility(View.GONE);
			mbadgeNewImageView.setVisibility(View.GONE);
			view.setBackgroundResource(0);
			// A clickable row consumes its own clicks, so the ListView's item-click listener does
			// not fire for checked rows; unchecked rows leave clicks to the ListView.
			view.setClickable(true);
		}else{
			mIconImageView.setVisibility(View.VISIBLE);
			mIconImageView.setImageResource(item.getIconResId());
			view.setBackgroundResource(R.drawable.dashboard_menu_list_item_bg);
			view.setClickable(false);
			// The badge appears when newBadge is true; setNewFlagKey sets this flag from
			// AppSettings.getBooleanByKey.
			if(item.hasNewBadge()){
				mbadgeNewImageView.setVisibility(View.VISIBLE);
			}else{
				mbadgeNewImageView.setVisibility(View.GONE);
			}
		}
		
		mTextView.setText(item.getTitle());
		return view;
	}
	

	public void setItems(List<ImageTextItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items==null?0:items.size();
	}

	@Override
	public Object getItem(int position) {
		return items==null?null:items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so callers must tell rows apart by position, not id.
		return 0;
	}

}
