/*
 * Shows a two-level expandable list of study topics; group titles and child titles come from
 * string-array resources, and a tapped child reveals its detail text under its title. loadData
 * fills groupTitles and childItems in onCreate, and setupExpandableList then gives them to
 * ExpandableAdapter, which reads both fields directly. selectedGroup and selectedChild record the
 * last expanded group and the child whose detail is showing, with -1 meaning none. On expand, the
 * group listener collapses every other group. The child listener closes the previously open detail
 * when another child is tapped. Each state change ends with notifyDataSetChanged so visible rows
 * redraw.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.independent.ziwei.BaseYunChengFragment;
import oms.mmc.fortunetelling.independent.ziwei.MainPopupHelper;
import oms.mmc.widget.MMCTopBarView;
import oms.mmc.ziwei.shuimo.libray.R;

public class XueTangFragment extends BaseYunChengFragment implements ExpandableListView.OnChildClickListener,
		ExpandableListView.OnGroupExpandListener {
	private ExpandableListView listView = null;
	/**
	 * Read directly by ExpandableAdapter; its length is the group count, so it must line up with
	 * the entries of childItems.
	 */
	String[] groupTitles = null;
	/**
	 * Entry i holds the children of group i; ExpandableAdapter and both listeners index it by
	 * group position.
	 */
	List<ChildItem[]> childItems = null;
	private ExpandableAdapter adapter;
	/**
	 * Group and child whose detail is open, or the group last expanded with selectedChild at -1;
	 * -1 in both means nothing is selected.
	 */
	private int selectedGroup = -1;
	private int selectedChild = -1;

	private void loadData() {
		// The six child arrays are added in the same order as getDetailText's cases 0 to 5, so
		// list index equals group position and each child title lines up with its detail string.
		groupTitles = getResources().getStringArray(R.array.ziwei_plug_xuetang_group_title);
		childItems = new ArrayList<ChildItem[]>();

		String[] temps = getResources().getStringArray(R.array.ziwei_plug_xuetang_child_base);
		childItems.add(buildChildItems(temps));

		temps = getResources().getStringArray(R.array.ziwei_plug_xuetang_child_zhuxing);
		childItems.add(buildChildItems(temps));

		temps = getResources().getStringArray(R.array.ziwei_plug_xuetang_child_fuxing);
		childItems.add(buildChildItems(temps));

		temps = getResources().getStringArray(R.array.ziwei_plug_xuetang_child_yixing);
		childItems.add(buildChildItems(temps));

		temps = getResources().getStringArray(R.array.ziwei_plug_xuetang_child_fugui);
		childItems.add(buildChildItems(temps));

		temps = getResources().getStringArray(R.array.ziwei_plug_xuetang_child_pinjian);
		childItems.add(buildChildItems(temps));
		
	}

	private void setupExpandableList() {
		adapter = new ExpandableAdapter(this, getActivity());
		listView = (ExpandableListView) findViewById(R.id.xuetang_expandablelist_view);
		listView.setAdapter(adapter);
		listView.setOnGroupExpandListener(this);
		listView.setOnChildClickListener(this);
	}

	// 从资源中取出的细节是按顺序放置的,此方法按0-5对应分组.
	String getDetailText(int groupPosition, int childPosition) {
		// Re-reads the resource array on every call. A group outside 0 to 5 returns null, and
		// childPosition must fall inside that group's detail array, so detail arrays must parallel
		// the child title arrays.
		String detail = null;
		String[] details = null;
		switch (groupPosition) {
		case 0: {
			details = getResources().getStringArray(R.array.ziwei_plug_base_detail);
			break;
		}
		case 1: {
			details = getResources().getStringArray(R.array.ziwei_plug_zhuxing_detail);
			break;
		}
		case 2: {
			details = getResources().getStringArray(R.array.ziwei_plug_fuxing_detail);
			break;
		}
		case 3: {
			details = getResources().getStringArray(R.array.ziwei_plug_yixing_detail);
			break;
		}
		case 4: {
			details = getResources().getStringArray(R.array.ziwei_plug_fugui_detail);
			break;
		}
		case 5: {
			details = getResources().getStringArray(R.array.ziwei_plug_pinjian_detail);
			break;
		}
		}
		if (details != null) {
			detail = details[childPosition];
		}
		return detail;
	}

	private ChildItem[] buildChildItems(String[] temps) {
		ChildItem[] items = new ChildItem[temps.length];
		for (int i = 0; i < temps.length; i++) {
			// Every child starts collapsed, so no detail shows until a tap expands it.
			items[i] = new ChildItem(this, temps[i], false);
		}
		return items;
	}

	@Override
	protected void initViews() {
		setupExpandableList();
	}

	@Override
	public String getPageName() {
		return "ziwei_xuetang";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Data is built here, before the content view exists, so the adapter finds both fields
		// filled when it is attached.
		loadData();
	}

	@Override
	protected void setTitle(TextView tView) {
		tView.setText(R.string.ziwei_plug_main_item_xuetang);
	}

	@Override
	protected void setupTopBar(MMCTopBarView v) {
		MainPopupHelper.showMainPopup(getActivity(), v, getUiProvider());
	}

	@Override
	public View onCreateContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.ziwei_plug_activity_xuetang, null);
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// Tapping the open child closes it and clears the selection. Tapping any other child opens
		// it and closes the one open before. Example: with (1,2) open, tapping (3,0) expands
		// (3,0), collapses (1,2) and records (3,0).
		ChildItem child = childItems.get(groupPosition)[childPosition];
		if (groupPosition == selectedGroup && childPosition == selectedChild) {
			child.expanded = false;
			selectedChild = -1;
			selectedGroup = -1;
			adapter.notifyDataSetChanged();
		} else {
			child.expanded = true;
			if (selectedChild != -1 && selectedGroup != -1) {
				childItems.get(selectedGroup)[selectedChild].expanded = false;
			}
			selectedChild = childPosition;
			selectedGroup = groupPosition;
			adapter.notifyDataSetChanged();
		}
		return true;// true消费
	}

	@Override
	public void onGroupExpand(int position) {
		// 实现单展开
		if (position == selectedGroup) {
			// 之前点击的展开
			if (selectedChild != -1) {
				// 有子条目展开,那么要清除掉
				childItems.get(selectedGroup)[selectedChild].expanded = false;
				adapter.notifyDataSetChanged();
			}
			// Re-expanding the group last opened clears the selection, so selectedGroup stays -1
			// until a child is tapped or a different group expands.
			selectedGroup = -1;
			selectedChild = -1;
		} else {
			// 之前没有点击的,
			for (int i = 0; i < this.childItems.size(); i++) {
				if (i != position) {
					// Collapses every group except the one just expanded.
					listView.collapseGroup(i);
				}
			}
			if (selectedChild != -1) {
				// 有子条目展开,那么要清除掉
				childItems.get(selectedGroup)[selectedChild].expanded = false;
				adapter.notifyDataSetChanged();
			}

			// Later expands and child taps are compared against this group.
			selectedGroup = position;
			// 子条目点击重置
			selectedChild = -1;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

}
