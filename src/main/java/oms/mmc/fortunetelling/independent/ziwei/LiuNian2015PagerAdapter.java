/*
 * Supplies a ViewPager with one detail fragment per year-analysis topic, plus a title string and
 * an icon button for each page's tab. The icon array fixes the page count and order, and every
 * fragment is built in the constructor. getItem and getFragmentItem hand back those same stored
 * instances, while getPageTitle and getTabView look up the titles array by the same position.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.independent.ziwei.analysis.LiuNianDetailFragment;
import oms.mmc.fortunetelling.independent.ziwei.chart2.Chart;
import oms.mmc.widget.viewpager.TabProvider;
import oms.mmc.ziwei.shuimo.libray.R;

class LiuNian2015PagerAdapter extends FragmentPagerAdapter implements TabProvider {
	final LiuNianDetailActivity2015 activity;
	private int[] iconIds;
	LayoutInflater inflater;
	private List<LiuNianDetailFragment> fragments;
	private Resources resources;
	private String[] titles;

	public LiuNian2015PagerAdapter(LiuNianDetailActivity2015 activity, Context context, FragmentManager fm, Chart chart) {
		super(fm);
		this.activity = activity;
		// The order of these drawables sets the page order, and their count sets getCount.
		// Fragment i is created with index i, so reordering this array changes which content each
		// page shows.
		iconIds = new int[]{R.drawable.ziwei_plug_menu_00, R.drawable.ziwei_plug_menu_02, R.drawable.ziwei_plug_menu_08, R.drawable.ziwei_plug_menu_04, R.drawable.ziwei_plug_menu_12, R.drawable.ziwei_plug_menu_09, R.drawable.ziwei_plug_menu_05, R.drawable.ziwei_plug_menu_07};
		resources = context.getResources();
		titles = resources.getStringArray(R.array.ziwei_plug_liu_nian_xiang_pi);
		inflater = LayoutInflater.from(context);
		fragments = new ArrayList<LiuNianDetailFragment>();

		// One fragment per icon is built up front, so the fragment list always matches the page
		// count. The titles array must have at least as many entries, or getPageTitle and getTabView
		// throw for the higher positions.
		for (int i = 0; i < iconIds.length; i++) {
			fragments.add(LiuNianDetailFragment.newInstance(i));
		}
	}

	/** 页面对应的Fragment */
	@Override
	public Fragment getItem(int position) {
		return getFragmentItem(position);
	}

	/** 页面数量 */
	@Override
	public int getCount() {
		return iconIds.length;
	}

	/** 页面标题 */
	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

	/**
	 * Returns the stored fragment rather than a new one, so callers get the same instance the
	 * pager shows. Positions outside 0..count-1 throw from List.get.
	 */
	public LiuNianDetailFragment getFragmentItem(int position) {
		return fragments.get(position);
	}

	/** 创建图标按钮 */
	@Override
	public View getTabView(int position) {
		Drawable icon = resources.getDrawable(iconIds[position]);
		// Inflating with a null parent means any layout parameters on the layout's root are not
		// applied; the tab container sizes the button itself.
		Button button = (Button) inflater.inflate(R.layout.ziwei_plug_liunian_item_icon_layout, null);
		// The icon sits at the left of the button text, using the drawable's own size.
		button.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
		button.setText(titles[position]);
		return button;
	}

}
