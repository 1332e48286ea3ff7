/*
 * Shows a full-screen popup holding a list of strings, placed either as a drop-down under an
 * anchor view or at the anchor's screen position. MenuAdapter reads the shared items list to build
 * rows. Tapping a row reports its position to the optional listener and then closes the popup, and
 * tapping popupLayout closes it too.
 */
package com.galvitor.talent.common.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.puntek.calculator.R;

import java.util.ArrayList;

public class PopupMenu implements AdapterView.OnItemClickListener{
	private Context context;
	private LayoutInflater inflater;
	PopupWindow popupWindow;
	private ArrayList<String> items;
	private ListView listView;
	private OnItemSelectedListener listener;
	private View popupLayout;
	
	public PopupMenu(Context context) {
		super();
		this.context = context;
		items = new ArrayList<String>(5);
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View localView = inflater.inflate(R.layout.common_popmenu, null);
		popupLayout = localView.findViewById(R.id.common_popmeu_layout);
		listView = (ListView)localView.findViewById(R.id.listView);
		listView.setAdapter(new MenuAdapter());
		listView.setOnItemClickListener(this);
		popupLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// MATCH_PARENT both ways makes the window cover the screen, so taps that miss the list
		// rows land on popupLayout and dismiss the popup.
		popupWindow = new PopupWindow(localView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// A non-null background, here fully transparent color 0, is what lets PopupWindow act on
		// the outside-touch setting.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setOutsideTouchable(true);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The listener is optional; the popup closes either way.
		if(listener!=null){
			listener.onItemSelected(position);
		}
		dismiss();
	}

	public boolean isShowing(){
		return popupWindow.isShowing();
	}
	
	public void setOnItemSelectedListener(OnItemSelectedListener listener){
		this.listener=listener;
	}
	
	public void addItems(String[] list){
		for(String s:list){
			items.add(s);
		}
	}
	
	public void addItem(String item){
		items.add(item);
	}
	
	public void clearItems(){
		items.clear();
	}
	
	/**
	 * Zero offsets place the list at the anchor's bottom-left. Focus is set after showing, and
	 * update() applies it to the window already on screen.
	 */
	public void showAsDropDown(View anchor) {
		popupWindow.showAsDropDown(anchor, 0, 0);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
	}
	
	/**
	 * Puts the window's top-left at the anchor's screen x, just under its bottom edge: an anchor
	 * at (40, 300) with height 60 gives (40, 360).
	 */
	public void showAtLocation(View anchor){
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1]+anchor.getHeight());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
	}
	
	public void dismiss(){
		popupWindow.dismiss();
	}
	
	public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener){
		popupWindow.setOnDismissListener(onDismissListener);
	}
	
	private final class MenuAdapter extends BaseAdapter{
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
			ViewHolder holder;
			// Row views are recycled: a new one gets a ViewHolder stored as its tag, a reused one
			// gets it back from the tag, so findViewById runs once per row view.
			if(convertView==null){
				convertView=inflater.inflate(R.layout.common_pomenu_item, null);
				holder = new ViewHolder();
				convertView.setTag(holder);
				holder.textView = (TextView)convertView.findViewById(R.id.textView);
			}else{
				holder = (ViewHolder)convertView.getTag();
			}
			holder.textView.setText(items.get(position));
			return convertView;
		}
		
		private final class ViewHolder{
			TextView textView;
		}
	}
	
	/**
	 * Receives the zero-based index of the tapped row, in the order the items were added.
	 */
	public interface OnItemSelectedListener{
		void onItemSelected(int position);
	}
}
