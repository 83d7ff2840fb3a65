/*
 * Tests the study screen's expandable list of groups and articles. It starts XueTangFragment
 * through FragmentLauncher from a plain activity and opens the FragmentDisplayActivity that this
 * started. It then clicks flat list positions, in which each open group's children follow its
 * header. detailAt lays the list out at 480×4000 so every row has a view, and reads the detail
 * text under a child row when it is visible. The last loop asks getDetailText for every child of
 * every group.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.fortunetelling.independent.ziwei.FragmentDisplayActivity;
import oms.mmc.fortunetelling.independent.ziwei.FragmentLauncher;
import oms.mmc.ziwei.shuimo.libray.R;

@RunWith(RobolectricTestRunner.class)
public class XueTangFragmentTest {

	private ExpandableListView list;

	/** The detail text shown under the child row at the given flat list position, or null. */
	private String detailAt(int flatPosition) {
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		// getChildAt counts from the first visible row, hence the subtraction from the flat
		// position.
		View row = list.getChildAt(flatPosition - list.getFirstVisiblePosition());
		TextView detail = (TextView) row.findViewById(R.id.xuetang_child_analysis_text);
		return detail.getVisibility() == View.VISIBLE ? detail.getText().toString() : null;
	}

	@Test
	public void opensTheChosenArticleOneAtATime() {
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		FragmentLauncher.startFragment(home, XueTangFragment.class, null);
		Intent intent = shadowOf(home).getNextStartedActivity();
		FragmentDisplayActivity activity = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		list = (ExpandableListView) activity.findViewById(R.id.xuetang_expandablelist_view);
		String[] groups = activity.getResources().getStringArray(R.array.ziwei_plug_xuetang_group_title);
		assertEquals(6, groups.length);
		assertEquals(6, list.getExpandableListAdapter().getGroupCount());

		// 十四主星 → 紫微
		list.performItemClick(null, 1, 1);
		String[] stars = activity.getResources().getStringArray(R.array.ziwei_plug_xuetang_child_zhuxing);
		assertEquals(14, stars.length);
		list.performItemClick(null, 2, 2);
		String[] details = activity.getResources().getStringArray(R.array.ziwei_plug_zhuxing_detail);
		// Child 0 shows details[0] and child 1 shows details[1]: each star's detail sits at its
		// child index.
		assertEquals(details[0], detailAt(2));

		// Another child of the same group: only it stays open; tapping it again closes it.
		list.performItemClick(null, 3, 3);
		assertEquals(null, detailAt(2));
		assertEquals(details[1], detailAt(3));
		list.performItemClick(null, 3, 3);
		assertEquals(null, detailAt(3));
		// The child is reopened so that the group switch below can show it closed again
		// afterwards.
		list.performItemClick(null, 3, 3);

		// Opening another group closes the first one, and its child is closed when it reopens.
		int nextGroup = 2 + stars.length;
		list.performItemClick(null, nextGroup, nextGroup);
		assertTrue(list.isGroupExpanded(2));
		assertTrue(!list.isGroupExpanded(1));
		list.performItemClick(null, 1, 1);
		// Group 1 reopens with no child open, even though child 3 was open when the group closed.
		assertEquals(null, detailAt(3));

		// Every child of every group has its text.
		XueTangFragment fragment = (XueTangFragment) activity.getSupportFragmentManager().findFragmentByTag(XueTangFragment.class.getName());
		for (int g = 0; g < groups.length; g++) {
			for (int c = 0; c < list.getExpandableListAdapter().getChildrenCount(g); c++) {
				assertTrue(fragment.getDetailText(g, c).length() > 0);
			}
		}
	}
}
