/*
 * Adapts XueTangFragment's groupTitles and childItems to an ExpandableListView. It reads those
 * owner fields on every call instead of keeping a copy, so counts and rows follow whatever the
 * fragment currently holds. Group rows show a title and an arrow image that follows the expanded
 * state. Child rows show a title and, only when their ChildItem is marked expanded, the detail
 * text fetched through the owner's getDetailText. Both row kinds reuse recycled views through a
 * holder stored in the view's tag.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.ziwei.shuimo.libray.R;

class ExpandableAdapter extends BaseExpandableListAdapter {
	private LayoutInflater inflater;
	final XueTangFragment owner;
	public ExpandableAdapter(XueTangFragment owner, Context c) {
		this.owner = owner;
		inflater = LayoutInflater.from(c);
	}

	public String getGroupTitle(int position) {
		// The position must index groupTitles; getGroupCount reports its length, so the list only
		// asks for valid positions.
		return owner.groupTitles[position];
	}

	public ChildItem getChildItem(int groupPosition, int childPosition) {
		return owner.childItems.get(groupPosition)[childPosition];
	}

	public Object getChild(int groupPosition, int childPosition) {
		return getChildItem(groupPosition, childPosition);
	}

	public long getChildId(int groupPosition, int childPosition) {
		// Packs group and child into one id as group * 100 + child, e.g. group 2, child 3 gives
		// 203; ids stay distinct only while each group has fewer than 100 children.
		return groupPosition * 100 + childPosition;
	}

	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder cHolder = null;
		// Only a freshly inflated row gets its text views looked up and cached in a
		// ChildViewHolder tag; a recycled row reuses that holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.ziwei_plug_xuetang_child_item, null);
			cHolder = new ChildViewHolder(owner);
			cHolder.titleText = (TextView) convertView.findViewById(R.id.xuetang_child_title_text);
			cHolder.analysisText = (TextView) convertView.findViewById(R.id.xuetang_child_analysis_text);
			convertView.setTag(cHolder);
		} else {
			cHolder = (ChildViewHolder) convertView.getTag();
		}

		ChildItem child = getChildItem(groupPosition, childPosition);
		cHolder.titleText.setText(child.text);
		// The detail string is fetched only for an expanded child; collapsed rows hide the detail
		// view with GONE so it takes no space.
		if (child.expanded) {
			cHolder.analysisText.setVisibility(View.VISIBLE);
			String detailText = owner.getDetailText(groupPosition, childPosition);
			cHolder.analysisText.setText(detailText);
		} else {
			cHolder.analysisText.setVisibility(View.GONE);
		}

		return convertView;
	}

	public int getChildrenCount(int groupPosition) {
		return owner.childItems.get(groupPosition).length;
	}

	public Object getGroup(int groupPosition) {
		return getGroupTitle(groupPosition);
	}

	public int getGroupCount() {
		return owner.groupTitles.length;
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupViewHolder gHolder = null;
		if (convertView == null) {
			gHolder = new GroupViewHolder(owner);
			convertView = inflater.inflate(R.layout.ziwei_plug_xuetang_group_item, null);
			gHolder.titleText = (TextView) convertView.findViewById(R.id.xuetang_group_title_text);
			gHolder.indicatorImage = (ImageView) convertView.findViewById(R.id.xuetang_indicator_img);
			convertView.setTag(gHolder);
		} else {
			gHolder = (GroupViewHolder) convertView.getTag();
		}

		String title = getGroupTitle(groupPosition);
		gHolder.titleText.setText(title);

		// Down arrow while the group is open, next arrow while it is closed.
		gHolder.indicatorImage.setImageResource(isExpanded ? R.drawable.ziwei_plug_down: R.drawable.ziwei_plug_next);
		return convertView;
	}

	public boolean hasStableIds() {
		return false;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
