/*
 * Supplies a ViewPager with eight LiuNianItemFragment pages and matching icon tab views. Every
 * page is built up front in the constructor. Each page gets the same chart and the same year
 * lists, which are loaded once through the activity. Pages are indexed 0 to 7, and the page count,
 * titles and tab icons all follow that index.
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

import oms.mmc.fortunetelling.independent.ziwei.analysis.LiuNianItemFragment;
import oms.mmc.fortunetelling.independent.ziwei.chart2.Chart;
import oms.mmc.fortunetelling.independent.ziwei.data.DetailItem;
import oms.mmc.ziwei.shuimo.libray.R;
import oms.mmc.widget.viewpager.TabProvider;

class LiuNianPagerAdapter extends FragmentPagerAdapter implements TabProvider {

	LayoutInflater inflater;
	private List<LiuNianItemFragment> pages;

	private String[] titles;
	private int[] iconIds;
	private Resources resources;

	public LiuNianPagerAdapter(LiuNianDetailActivity activity, Context context, FragmentManager fm, Chart chart) {
		super(fm);

		// The length and order of this array set both the page count and the icon each page index
		// gets. Titles are read by the same index, so the string array must have at least eight
		// entries.
		iconIds = new int[] { R.drawable.ziwei_plug_menu_00, R.drawable.ziwei_plug_menu_02, R.drawable.ziwei_plug_menu_08,
				R.drawable.ziwei_plug_menu_04, R.drawable.ziwei_plug_menu_12, R.drawable.ziwei_plug_menu_09,
				R.drawable.ziwei_plug_menu_05, R.drawable.ziwei_plug_menu_07, };

		resources = context.getResources();
		titles = resources.getStringArray(R.array.ziwei_plug_liu_nian_xiang_pi);

		inflater = LayoutInflater.from(context);
		pages = new ArrayList<LiuNianItemFragment>();

		// Loaded once here and shared by every page, rather than loaded separately for each page.
		List<DetailItem>[] yearLists = activity.loadYearLists(context, chart);

		for (int i = 0; i < iconIds.length; i++) {
			// Each page receives its index i, which matches its icon and title position.
			LiuNianItemFragment item = LiuNianItemFragment.newInstance(activity.personId, i);
			item.setData(chart, yearLists);
			pages.add(item);
		}
	}

	@Override
    public Fragment getItem(int position) {
		return getPage(position);
	}

	@Override
    public int getCount() {
		return iconIds.length;
	}

	@Override
    public CharSequence getPageTitle(int position) {
		return titles[position];
	}

	public LiuNianItemFragment getPage(int index) {
		return pages.get(index);
	}

	@Override
    public View getTabView(int position) {
		Drawable icon = resources.getDrawable(iconIds[position]);
		// The layout is inflated with no parent, so its root must be a Button for the cast to
		// succeed.
		Button button = (Button) inflater.inflate(R.layout.ziwei_plug_liunian_item_icon_layout, null);
		button.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
		button.setText(titles[position]);
		return button;
	}

}
