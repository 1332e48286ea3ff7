/*
 * Shows a dialog without a title that holds one swipeable page per operator category, each page a
 * list of that category's operators under a tab strip. Callers pass the categories and a listener
 * through setCategories before the view is built, because onCreateView reads the categories once.
 * A null list yields an empty pager. A tap on a list row reaches notifyOperatorSelected through
 * OperatorItemClickListener, which passes the chosen operator on to the listener if one is set.
 * The inner adapter keeps page views and titles in two parallel lists and hands each view to the
 * pager as its own page key.
 */
package com.galvitor.talent.application.touch.view.operators;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.galvitor.talent.application.touch.view.adapters.OperatorListAdapter;
import com.galvitor.talent.calc.touch.op.IOperator;
import com.galvitor.talent.calc.touch.op.OperatorCat;
import com.puntek.calculator.R;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class OperatorPageFragment extends DialogFragment {

	private TabHost tabHost;
	private TabPageIndicator tabIndicator;
	private ViewPager pager;
	private TabPagerAdapter pagerAdapter;
	private List<OperatorCat> categories;
	private View rootView;

	/**
	 * May stay null, in which case notifyOperatorSelected drops every selection.
	 */
	private OnOperatorSelectedListener listener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE,
				R.style.StyledIndicators);
	}
	/**
	 * Only takes effect if called before onCreateView, since pages are built there and nowhere
	 * else in the code shown.
	 */
	public void setCategories(List<OperatorCat> operatorCategories,
			OnOperatorSelectedListener listener) {
		this.categories = operatorCategories;
		setListener(listener);
	}

	public void setListener(OnOperatorSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a non-null container, inflate attaches the layout and returns the container; with a
		// null container it returns the inflated layout itself.
		rootView = inflater.inflate(R.layout.touch_operator_view_page_list_dialog_layout_1,
				container);
		// Lets the dialog show before setCategories was called: the loop in setupPages then sees
		// an empty list instead of null.
		if (categories == null) {
			categories = new ArrayList<OperatorCat>();
		}
		setupPages(inflater);
		return rootView;
	}

	/**
	 * Creates one page with an operator list for every category.
	 */
	private void setupPages(LayoutInflater inflater) {
		pager = (ViewPager) rootView
				.findViewById(R.id.common_view_page_list_pager);
		tabIndicator = (TabPageIndicator) rootView
				.findViewById(R.id.indicator);

		// The adapter's constructor registers itself on the pager and binds the indicator, so
		// pages added afterwards only need change notifications.
		pagerAdapter = new TabPagerAdapter(getActivity(),
				tabIndicator, pager);

		// Page order follows list order, so the category at index i becomes pager position i and
		// tab i.
		for (OperatorCat cat : categories) {
			pagerAdapter
					.addPage(cat.getName(),
							createOperatorListView(inflater, cat));
		}
	}

	private void setDialogStyle(int style) {
		
	}

	private class TabViewHolder {
		TextView label;
	}

	 private View createTabView(final String title) {
		 LayoutInflater inflater = LayoutInflater.from(getActivity());
		 final View tabView = inflater.inflate(
				 R.layout.touch_operator_view_page_tab, null);
		 TabViewHolder tv = new TabViewHolder();
		 tv.label = (TextView) tabView
				 .findViewById(R.id.touch_operator_view_page_tab_textview);
		 tv.label.setText(title);
		 return tabView;
	 }

	/**
	 * The ListView's adapter and click listener share one category, so row position p maps to
	 * element p of that category's operators.
	 */
	private View createOperatorListView(LayoutInflater inflater,
			OperatorCat operatorCat) {
		View operatorListView = inflater.inflate(
				R.layout.touch_operator_list_fragment, null);
		ListView view = (ListView) operatorListView
				.findViewById(R.id.touch_operator_list_view);
		view.setAdapter(new OperatorListAdapter(getActivity(),operatorCat.getOperators()));
		view.setOnItemClickListener(new OperatorItemClickListener(this, operatorCat));
		return operatorListView;
	}

	/**
	 * Package-private so OperatorItemClickListener, in the same package, can call it.
	 */
	void notifyOperatorSelected(IOperator selected) {
		if (listener != null) {
			listener.onOperatorSelected(this, selected);
		}
	}

	/**
	 * Serves views built in advance instead of creating pages on demand, so every page view stays
	 * in memory as long as the adapter does.
	 */
	public class TabPagerAdapter extends PagerAdapter implements
			ViewPager.OnPageChangeListener {

		/**
		 * Parallel to titles: index i of both lists describes page i, and addPage keeps them the
		 * same length.
		 */
		private List<View> views = new ArrayList<View>();
		private List<String> titles = new ArrayList<String>();

		private final Context context;
		private final TabPageIndicator indicator;
		private final ViewPager pager;

		public TabPagerAdapter(FragmentActivity activity,
				TabPageIndicator indicator, ViewPager pager) {
			super();
			this.context = activity;
			this.indicator = indicator;
			this.pager = pager;
			this.pager.setAdapter(this);
			this.pager.setOnPageChangeListener(this);
			indicator.setViewPager(pager);
		}

		/**
		 * Both notifications are needed: the first makes the pager read getCount again, and the
		 * second rebuilds the tab strip so the new title shows.
		 */
		public void addPage(String title, View v) {
			titles.add(title);
			views.add(v);
			notifyDataSetChanged();

			indicator.notifyDataSetChanged();
		}

		/**
		 * Only detaches the view; it stays in views, so instantiateItem can add the same object
		 * again when the page comes back.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(views.get(position));
		}

		@Override
		public void finishUpdate(View container) {

		}

		@Override
		public int getCount() {
			return views.size();
		}

		/**
		 * Returns the view itself as the page key, which isViewFromObject then matches by
		 * identity.
		 */
		@Override
		public Object instantiateItem(final View view, final int position) {
			((ViewPager) view).addView(views.get(position));
			return views.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void startUpdate(View container) {

		}

		/**
		 * The base class reports that every page keeps its position, so notifyDataSetChanged never
		 * moves or drops existing pages; appended pages simply extend the count.
		 */
		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {

		}

		/**
		 * Returning null gives the pager nothing of this adapter to save, and restoreState ignores
		 * whatever it is handed.
		 */
		@Override
		public Parcelable saveState() {
			return null;
		}

		/**
		 * Called by the tab indicator for each tab's label; i must be a valid page index or the
		 * list access throws.
		 */
		@Override
		public CharSequence getPageTitle(int i) {
			return titles.get(i);
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float offset, int offsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {

		}

	}

	/**
	 * Receives the dialog together with the operator, so one listener can tell which dialog fired
	 * and act on it.
	 */
	public interface OnOperatorSelectedListener {
		void onOperatorSelected(DialogFragment dialog, IOperator operator);
	}
}
