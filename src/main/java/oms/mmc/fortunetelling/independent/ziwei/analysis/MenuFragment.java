/*
 * Lists a person's analysis topics as a grid of two-item rows. onViewCreated builds one MenuItem
 * per title in the menu string array, matching titles to MENU_KEYS and icons by index. It marks
 * the items found in PayData.PAY_KEY_ITEMS as paid content, then reorders them by the
 * gong-position resource into an insertion-ordered map. setPersonId loads the person and re-binds
 * the cells, which refreshes only the pay icons. Each cell stores an ItemHolder in its tag, and a
 * click looks up the item by that key, opening LiunianFragment for the yearly entry and the
 * analysis detail activity for every other item.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.independent.ziwei.FragmentLauncher;
import oms.mmc.fortunetelling.independent.ziwei.MingPanAnalysisDetailActivity;
import oms.mmc.fortunetelling.independent.ziwei.provider.PayData;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonProvider;
import oms.mmc.util.Log;
import oms.mmc.ziwei.shuimo.libray.R;

/**
 * 查看解析的Fragment
 */
public class MenuFragment extends BaseFragment implements View.OnClickListener {

	private PersonInfo personInfo;
	private LinkedHashMap<String, MenuItem> menuItems;
	private ViewGroup menuContainer;
    private int[] gongPositions;

	/**
	 * The keys line up by index with the menu string array and the icons array, so index 13 is the
	 * yearly entry that openMenuItem handles on its own.
	 */
	public static final String[] MENU_KEYS = new String[] {
			"zishen_zhuangkuang",
			"xiongdi_guanxi",
			"hunyin_ganqing",
			"zinu_zhuangkuang",
			"caiyun_zhuangkuang",
			"jiankang_zhuyi",
			"qianyi_fazhan",
			"renji_guanxi",
			"shiye_fazhan",
			"tianzhai_jiajing",
			"jingshen_pinwei",
			"fumu_guanxi",
			"dashi_zengyan",
			"liunian_yunshi",
	};

	public static MenuFragment newInstance() {
		return new MenuFragment();
	}

	public static MenuFragment newInstanceWithPerson(String personId) {
		MenuFragment fragment = new MenuFragment();
		Bundle bundle = new Bundle();
		bundle.putString("person_id_key", personId);
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.ziwei_plug_mingpan_menu, null);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle bundle = getArguments();
		// newInstance() supplies no arguments, in which case the person is set later through
		// setPersonId.
		if (bundle != null) {
			String key = bundle.getString("person_id_key");
			if (key != null) {
				// menuContainer is still null at this point, so bindMenuItems does nothing yet,
				// and the pay icons are set when onViewCreated binds the cells.
				setPersonId(key);
			}
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		menuItems = new LinkedHashMap<String, MenuItem>();
		List<MenuItem> datas = new ArrayList<MenuItem>();
		String[] array = getResources().getStringArray(R.array.ziwei_plug_mingpan_menu);
		int[] icons = { 
				R.drawable.ziwei_plug_menu_00,
				R.drawable.ziwei_plug_menu_01, 
				R.drawable.ziwei_plug_menu_02, 
				R.drawable.ziwei_plug_menu_03,
				R.drawable.ziwei_plug_menu_04,
				R.drawable.ziwei_plug_menu_05,
				R.drawable.ziwei_plug_menu_06, 
				R.drawable.ziwei_plug_menu_07,
				R.drawable.ziwei_plug_menu_08, 
				R.drawable.ziwei_plug_menu_09,
				R.drawable.ziwei_plug_menu_10,
				R.drawable.ziwei_plug_menu_11,
				R.drawable.ziwei_plug_menu_12,
				R.drawable.ziwei_plug_menu_13 };
		// The string array must not be longer than the 14 keys and icons, or indexing past their
		// ends fails.
		for (int i = 0; i < array.length; i++) {
			datas.add(new MenuItem(this, array[i], MENU_KEYS[i], i, icons[i],
					false, i));
		}
		
		// 标记哪些是需要支付的
		for (MenuItem item : datas) {
			// Each item is compared by key against the pay list and marked paid on the first
			// match.
			for (int i = 0; i < PayData.PAY_KEY_ITEMS.length; i++) {
				if (item.key.equals(PayData.PAY_KEY_ITEMS[i])) {
					item.needsPay = true;
					break;
				}
			}
		}

		// Each entry maps a display slot to a data index, and the item's menuPosition becomes that
		// slot; the map keeps insertion order, so it follows display order.
		gongPositions = getResources().getIntArray(R.array.ziwei_plug_mingpan_menu_gong_position);
		for (int i = 0; i < gongPositions.length; i++) {
			int index = gongPositions[i];
			MenuItem item = datas.get(index);
			// 菜单顺序
			item.menuPosition = i;
			menuItems.put(item.key, item);
		}

		menuContainer = (ViewGroup) findViewById(R.id.menu_container);
		LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
		// Each row takes slots i and i+1, so the position array needs an even length.
		for (int i = 0; i < menuItems.size(); i += 2) {
			// Keys are recovered as MENU_KEYS of the data index, which holds because item i was
			// built with MENU_KEYS[i].
			String leftKey = MENU_KEYS[gongPositions[i]];
			String rightKey = MENU_KEYS[gongPositions[i + 1]];
			MenuItem leftItem = menuItems.get(leftKey);
			MenuItem rightItem = menuItems.get(rightKey);

			View rowView = layoutInflater.inflate(R.layout.ziwei_plug_mingpan_menu_layout, null);
			bindMenuItem(rowView.findViewById(R.id.menu_left_layout), leftItem);
			bindMenuItem(rowView.findViewById(R.id.menu_right_layout), rightItem);

			menuContainer.addView(rowView);
		}
	}

	public void setPersonId(String personId) {
		personInfo = PersonProvider.getPerson(getActivity(), personId);

		bindMenuItems();
	}
	
	private void bindMenuItems() {
		if (menuContainer != null) {
			for (int i = 0; i < menuContainer.getChildCount(); i++) {
				View child = menuContainer.getChildAt(i);
				// Row i holds slots 2i and 2i+1, the same pairing that onViewCreated used to build
				// it.
				String leftKey = MENU_KEYS[gongPositions[i * 2]];
				String rightKey = MENU_KEYS[gongPositions[i * 2 + 1]];
				MenuItem leftItem = menuItems.get(leftKey);
				MenuItem rightItem = menuItems.get(rightKey);
	
				bindMenuItem(child.findViewById(R.id.menu_left_layout), leftItem);
				bindMenuItem(child.findViewById(R.id.menu_right_layout), rightItem);
			}
		}
	}

	private void bindMenuItem(View root, MenuItem item) {
		// The holder is created once per cell, so title, icon and the new-marker are set only on
		// the first bind, and later binds refresh just the pay icon.
		ItemHolder holder = (ItemHolder) root.getTag();
		if (holder == null) {
			holder = new ItemHolder(this);
			holder.icon = (ImageView) root.findViewById(R.id.menu_item_img);
			holder.title = (TextView) root.findViewById(R.id.menu_item_txt);
			holder.payIcon = (ImageView) root.findViewById(R.id.menu_item_pay_img);
			holder.newIcon = root.findViewById(R.id.menu_item_new_img);
			holder.key = item.key;
			holder.title.setText(item.title);
			holder.icon.setImageResource(item.iconRes);

			if ("liunian_yunshi".equals(item.key)) {
				holder.newIcon.setVisibility(View.VISIBLE);
			}

			root.setTag(holder);
		}

		// With no person loaded, every paid item shows the pay icon.
		boolean hasPaid = personInfo == null ? false : personInfo.hasPaid(item.key);
		if (item.needsPay && !hasPaid) {
			holder.payIcon.setVisibility(View.VISIBLE);
		} else {
			holder.payIcon.setVisibility(View.GONE);
		}

		root.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The tag is the ItemHolder set in bindMenuItem, and its key finds the item.
		ItemHolder holder = (ItemHolder) v.getTag();
		MenuItem info = menuItems.get(holder.key);
		openMenuItem(info);
	}

	private void openMenuItem(MenuItem data) {
        // The current window flags are passed on, so LiunianFragment starts with the same
        // fullscreen state.
        int flags = getActivity().getWindow().getAttributes().flags;
		Intent intent;
		Bundle args;
		// Index 13 is the liunian_yunshi entry, and personInfo must already be set for either
		// branch.
		if (data.index == 13) {
			args = LiunianFragment.createArguments(personInfo.getKey());
			FragmentLauncher.startFragmentWithFlags(getActivity(), LiunianFragment.class, args, flags);
		} else {
	        Log.debug("data.menuPosition：" + data.menuPosition + " person id:" + personInfo.getKey());
			// The detail receives menuPosition, the display slot, not the data index.
			args = MingPanAnalysisDetailActivity.createArgs(data.menuPosition, personInfo.getKey(), false);
			intent = new Intent(getActivity(), MingPanAnalysisDetailActivity.class);
			intent.putExtras(args);
			startActivity(intent);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
