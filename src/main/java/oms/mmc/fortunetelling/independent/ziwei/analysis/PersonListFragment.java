/*
 * Holds MingPanFragment and MenuFragment side by side in a SlideMenuHorizontalScrollView and
 * serves as the chart fragment's MenuController. onCreate builds both child fragments for the
 * "person_id_key" argument, sets fullscreen window flags, registers itself as the chart's listener
 * and may show a guide dialog. onViewCreated puts each child in its container and hooks the slide
 * menu's pre-draw sizing. openMenu, closeMenu and isMenuOpen delegate to slideMenu, which is
 * assigned in onViewCreated. The back key closes an open menu before normal handling, and activity
 * results are forwarded to the menu fragment.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import oms.mmc.fortunetelling.independent.ziwei.MingPanAnalysisDetailActivity;
import oms.mmc.fortunetelling.independent.ziwei.ZiweiBaseFragment;
import oms.mmc.fortunetelling.independent.ziwei.view.SlideMenuHorizontalScrollView;
import oms.mmc.fortunetelling.independent.ziwei.view.SlideMenuListener;
import oms.mmc.ziwei.shuimo.libray.R;

public class PersonListFragment extends ZiweiBaseFragment implements View.OnClickListener , MenuController, SlideMenuListener{
	
	private SlideMenuHorizontalScrollView slideMenu = null;
	
	private MingPanFragment mingPanFragment;
	private MenuFragment menuFragment;
	
	/**
	 * Runs only when the ziwei_xiao_xian integer resource is not 1. The xiaoxian guide is tried
	 * only when the list guide call returns false.
	 */
	private void checkXiaoXianSetup() {
		if (getResources().getInteger(R.integer.ziwei_xiao_xian) != 1) {

			boolean flag = GuideDialogFragment.showIfFirstTime(getActivity(), getFragmentManager(), "mingpan_list_setup2.0.6", GuideDialogFragment.GROUP_1_2, false);
			if (!flag) {
				GuideDialogFragment.showIfFirstTime(getActivity(), getFragmentManager(), "mingpan_xiaoxian_setup1.0.0",
						GuideDialogFragment.GROUP_11, false);
			}
		}
	}

	/**
	 * onCreate reads the key from these arguments; AddPersonFragment also adds an "add_person"
	 * flag to them.
	 */
	public static Bundle createArguments(String key) {
		Bundle args = new Bundle();
		args.putString("person_id_key", key);
		return args;
	}

	@Override
	public String getPageName() {
		return null;
	}

	@Override
	public void openMenu() {
		slideMenu.openMenu();
	}
	
	@Override
	public void closeMenu() {
		slideMenu.closeMenu();
	}
	
	@Override
	public boolean isMenuOpen() {
		return slideMenu.isMenuOpen();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		return inflater.inflate(R.layout.ziwei_plug_person_list_fragment, null);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		menuFragment.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The assignment replaces the window's existing flags with exactly these two, rather than
		// adding to them.
		getActivity().getWindow().getAttributes().flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
				| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

		Bundle args = getArguments();
		String key = args.getString("person_id_key");
		mingPanFragment = MingPanFragment.newInstance(key);
		menuFragment = MenuFragment.newInstanceWithPerson(key);
		
		mingPanFragment.setListener(this);
		checkXiaoXianSetup();
	}
	

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		slideMenu = (SlideMenuHorizontalScrollView) view.findViewById(R.id.sm_scrollview);
		
		// Each child goes in through its own transaction, with the chart in the main container and
		// the menu in the menu container.
		FragmentManager fm = getFragmentManager();
		fm.beginTransaction()
		.replace(R.id.menu_container_main, mingPanFragment)
		.commit();
		
		fm.beginTransaction()
		.replace(R.id.menu_container_menu, menuFragment)
		.commit();
		
		slideMenu.setOnSlideMenuPreDrawListener(this);

		
		// Set by AddPersonFragment. getInt gives 0 when the key is absent, so only a new person
		// also opens the detail activity, and only once: the flag is then removed, so a recreated
		// view does not open it again.
		if(getArguments().getInt("add_person") == 1) {
			Bundle arg = MingPanAnalysisDetailActivity.createArgs(0, getArguments().getString("person_id_key"), false);
			Intent intent = new Intent(getActivity(), MingPanAnalysisDetailActivity.class);
			intent.putExtras(arg);
			startActivity(intent);
			getArguments().remove("add_person");
		}
	}

	/**
	 * The menu fills the whole root, and the main view is three-quarters of the root's width. For
	 * a root 1080 wide, the main view gets 1080 - 270 = 810.
	 */
	@Override
	public void onSlideMenuPreDraw(ViewGroup rootView, View menuView, View mainView, int rootWidth, int rootHeight) {
		
		ViewGroup.LayoutParams menuLp = menuView.getLayoutParams();
		menuLp.width = rootWidth;
		menuLp.height = rootHeight;
		menuView.setLayoutParams(menuLp);
		
		int mainWidth = rootWidth - rootWidth/4;
		
		ViewGroup.LayoutParams lp = mainView.getLayoutParams();
		lp.width = mainWidth;
		lp.height = rootHeight;
		
		mainView.setLayoutParams(lp);					
	}

	
	/**
	 * Back closes an open menu and consumes the key; otherwise the base class handles it.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK && slideMenu.isMenuOpen()) {
			slideMenu.closeMenu();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Toggles the slide menu when a view with the analysis button's id is clicked.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.mingpan_analysis_btn) {
			slideMenu.toggleMenu();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
