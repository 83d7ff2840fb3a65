/*
 * Supplies the analysis detail pager with fragments and tab buttons. addPage appends a PageInfo
 * and refreshes the pager. getItem first looks in the static fragmentCache of
 * MingPanAnalysisDetailActivity by position; on a miss it instantiates the page's fragment class
 * with its arguments and stores the new fragment there. Titles and tab icons come from fixed
 * arrays indexed by the same position.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;

import oms.mmc.util.Log;
import oms.mmc.widget.viewpager.TabProvider;
import oms.mmc.ziwei.shuimo.libray.R;

class MingPanPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter implements TabProvider {

	 private ArrayList<PageInfo> pages = new ArrayList<PageInfo>();
    private Activity activity;
    
    private String[] titles;

    public MingPanPagerAdapter(Activity activity, android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.activity = activity;
        resources = this.activity.getResources();
        inflater = this.activity.getLayoutInflater();
        titles = this.resources.getStringArray(R.array.ziwei_plug_mingpan_menu_analysis_shuimo);
    }
    
    @Override
    public int getItemPosition(Object object) {
    	// Returning POSITION_NONE makes the pager drop and re-request every page on
    	// notifyDataSetChanged, so pages that were added or removed show up.
    	return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        // The cache is keyed only by the position as a string. A cached fragment at a position is
        // therefore returned even if the page list now holds another class there.
        Fragment fragment = MingPanAnalysisDetailActivity.fragmentCache.get(String.valueOf(position));
        Log.debug("pos:" + position);
        if (fragment == null) {
            PageInfo page = pages.get(position);
            fragment = Fragment.instantiate(activity, page.clazz.getName(), page.args);
            MingPanAnalysisDetailActivity.fragmentCache.put(String.valueOf(position), fragment);
        }
        return fragment;
    }
    
    public void addPage(Class<?> clazz, Bundle args, String title) {
		PageInfo pageInfo = new PageInfo(clazz, args, title);
		pages.add(pageInfo);
		notifyDataSetChanged();
	}

    @Override
    public int getCount() {
        return pages.size();
    }

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles come from a resource array rather than the PageInfo, so the page count must not
		// exceed that array's length.
		return titles[position];
	}
	
	private Resources resources;
    private LayoutInflater inflater;
    
    /**
     * Thirteen icons, matched by position with the titles array; getTabView throws for a position
     * past the end of either array.
     */
    private int[] menuIcons = new int[] { 
    	R.drawable.ziwei_plug_menu_00,
    	R.drawable.ziwei_plug_menu_10,
    	R.drawable.ziwei_plug_menu_02, 
    	R.drawable.ziwei_plug_menu_03,
    	R.drawable.ziwei_plug_menu_08,
    	R.drawable.ziwei_plug_menu_09,
    	R.drawable.ziwei_plug_menu_04,
    	R.drawable.ziwei_plug_menu_11,
    	
    	R.drawable.ziwei_plug_menu_01,
    	R.drawable.ziwei_plug_menu_05,
    	R.drawable.ziwei_plug_menu_07, 
    	R.drawable.ziwei_plug_menu_06,
    	R.drawable.ziwei_plug_menu_12 };
	
	@Override
	public View getTabView(int position) {
		Drawable drawable = resources.getDrawable(menuIcons[position]);
		// The layout root is cast to Button, so the item layout must have a Button as its root
		// view.
		Button button = (Button) inflater.inflate(R.layout.ziwei_plug_liunian_item_icon_layout, null);
		button.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
		button.setText(titles[position]);
		return button;
	}
}
