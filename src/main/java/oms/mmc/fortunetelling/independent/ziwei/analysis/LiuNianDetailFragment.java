/*
 * Builds the yearly-palace detail page inside LiuNianDetailActivity2015. onCreate takes the
 * position argument and the host's chart, then onViewCreated inflates one item view for that
 * position, plus items 8 and 9 after position 5. Each item maps its position to a palace index
 * through toGongIndex and getGongIndex and binds a DecadePalaceCell to that palace. It then fills
 * a summary with the palace label, star names, year sihua, boshi and suiqian, followed by a body
 * built from the StarInfo list the activity loads.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import oms.mmc.text.TextRenderer;
import oms.mmc.fortunetelling.independent.ziwei.LiuNianDetailActivity2015;
import oms.mmc.fortunetelling.independent.ziwei.ZiweiBaseFragment;
import oms.mmc.fortunetelling.independent.ziwei.chart2.Chart;
import oms.mmc.fortunetelling.independent.ziwei.chart2.Palace;
import oms.mmc.fortunetelling.independent.ziwei.chart2.Star;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ZiweiChartFactory;
import oms.mmc.fortunetelling.independent.ziwei.chart.DecadePalaceCell;
import oms.mmc.fortunetelling.independent.ziwei.data.StarInfo;
import oms.mmc.fortunetelling.independent.ziwei.view.MingPanView;
import oms.mmc.ziwei.shuimo.libray.R;
import oms.mmc.util.CommonUtils;

public class LiuNianDetailFragment extends ZiweiBaseFragment {

	/**
	 * Set in onCreate by casting the host, so the host must be a LiuNianDetailActivity2015;
	 * createItemView calls its loadStars and toStarIds.
	 */
	public LiuNianDetailActivity2015 activity;
	public int titleColor;


	/**
	 * Read from the fragment_position argument in onCreate. It picks the main item and is also the
	 * index given to every DecadePalaceCell, including the ones for items 8 and 9.
	 */
	private int position;

    private ViewGroup contentContainer; 	
	private Chart chart;
	
	/**
	 * Subtracts the mapped name index from the chart's year index and passes the difference, with
	 * 12, to wrapModulo. Example: position 2 maps to 8, so a year index of 3 passes -5.
	 */
	public static int getGongIndex(Chart chart2, int position) {
		int toGongIndex = toGongIndex(position);
		return ZiweiChartFactory.wrapModulo(chart2.getYearIndex() - toGongIndex, 12);
	}
	
	/**
	 * Finds the four views of one item layout and attaches a new DecadePalaceCell built with the
	 * fragment's position field and the resource colors; createItemView later gives that cell its
	 * chart and palace index.
	 */
	private LiuNianDetailHolder createHolder(View container) {
		LiuNianDetailHolder holder = new LiuNianDetailHolder(this);
		holder.titleView = ((TextView) container.findViewById(R.id.liunian_top_title));
		holder.mingPan = ((MingPanView) container.findViewById(R.id.liunian_minggong));
		holder.rightText = ((TextView) container.findViewById(R.id.liunian_right_text));
		holder.contentText = ((TextView) container.findViewById(R.id.liunian_content_text));
		Resources resources = getResources();
		DecadePalaceCell cell = new DecadePalaceCell(getActivity(), null, holder.mingPan, position);
		cell.setHeaderColor(resources.getColor(R.color.ziwei_plug_gong_name_bg_color));
		cell.setTitleColor(resources.getColor(R.color.ziwei_plug_gong_sihua_bg_color));
		cell.setPrimaryColor(resources.getColor(R.color.ziwei_plug_gong_name_bg_color));
		holder.mingPan.setMingAdapter(cell);;
		return holder;
	}

	private View createItemView(LayoutInflater inflater, Resources resources, String[] titles, String[] xgong, int position) {
		// The first name is used for the palace line; an empty list gives an empty one.
		List<StarInfo> infos = this.activity.loadStars(position);
		int gongIndex = getGongIndex(this.chart, position);

		View view = inflater.inflate(R.layout.ziwei_plug_liunian_detail_item_layout,
				null);
		LiuNianDetailHolder createHolder = createHolder(view);
		createHolder.titleView.setText(titles[position]);
		DecadePalaceCell mingAdapter = (DecadePalaceCell) createHolder.mingPan.getMingAdapter();
		mingAdapter.setChartData(this.chart);
		mingAdapter.setPalaceIndex(gongIndex);
		Palace gong = this.chart.getPalace(gongIndex);
		Palace gong2 = this.chart.getPalace(gongIndex);
		Integer[] monthSorts = this.activity.toStarIds(gong2);
		String text = infos.isEmpty() ? "" : infos.get(0).getName();
		// When the year palace has no month sorts, the name is wrapped in the kong_gong format
		// string.
		if (monthSorts.length == 0) {
			text = getString(R.string.ziwei_plug_kong_gong, new Object[] { text });
		}
		createHolder.rightText.setText(resources.getString(R.string.ziwei_plug_liunian_minggong, xgong[toGongIndex(position)]));
		createHolder.rightText.append(text);
		createHolder.rightText.append("\n");
		// Star names are joined with 、; a palace with no stars leaves star null, so the xingdi
		// line is left out.
		List<Star> stars = gong.getStars();
		String star = null;
		for (int i = 0; i < stars.size(); i++) {
			Star star2 = stars.get(i);
			if (star != null)
				star = star + "、" + star2.getName();
			else
				star = star2.getName();
		}
		if (star != null) {
			createHolder.rightText.append(resources.getString(R.string.ziwei_plug_liunian_xingdi));
			createHolder.rightText.append(star);
			createHolder.rightText.append("\n");
		}
		// Reset so the sihua line is appended only when at least one star has both a chart star
		// and a year sihua.
		star = null;
		Palace gong3 = this.chart.getPalace(gongIndex);
		List<Star> stars2 = gong3.getStars();
		for (int i = 0; i < stars2.size(); i++) {
			Star star2 = stars2.get(i);
			// Unlike LiuNianItemFragment, the star is looked up by its plain id. Its sihua is the
			// year's, as the cell draws it, and the name comes from the looked-up star.
			Star c = this.chart.getStar(String.valueOf(star2.getId()));
			if (c != null) {
				Star e = this.chart.getLiunianSihua("sihua_" + star2.getId());
				if (e != null) {
					// substring(1) drops the sihua name's first character, so the looked-up star's
					// name is followed by the rest of the sihua name.
					String str = c.getName() + e.getName().substring(1);
					if (star != null) {
					star = star + "、" + str;
				} else {
					star = str;
				}
				}
			} 
		}
		if (star != null) {
			createHolder.rightText.append(resources.getString(R.string.ziwei_plug_liunian_shihua));
			createHolder.rightText.append(star);
			createHolder.rightText.append("\n");
		}

		// Boshi and suiqian lines are appended for every item, unlike the xingdi and sihua lines,
		// which depend on their lists.
		Star boshi= gong3.getBoshi();
		createHolder.rightText.append(getString(R.string.ziwei_plug_liunian_boshi));
		createHolder.rightText.append(boshi.getName());
		createHolder.rightText.append("\n");
		Star suiqian = gong3.getSuiqian();
		createHolder.rightText.append(getString(R.string.ziwei_plug_liunian_suiqian));
		createHolder.rightText.append(suiqian.getName());
		createHolder.rightText.append("\n");
		// A blank line separates entries, none comes before the first, and an empty info list
		// leaves the content text empty.
		SpannableStringBuilder builder = new SpannableStringBuilder();
		for (int i = 0; i < infos.size(); i++) {
			if (i != 0) {
				builder.append("\n\n");
			}
			StarInfo info = infos.get(i);
			// Each entry is an icon, the info title styled with titleColor and 20, then the text
			// rendered by appendText.
			builder.append(MingPanAnalysisFragment.createHuaHuaIcon(getResources()));
			builder.append(MingPanAnalysisFragment.createSizedColorSpan(info.getTitle(), titleColor, 20));
			builder.append("\n");
			appendText(builder, info.getText());
			builder.append("\n");
		}
		createHolder.contentText.setMovementMethod(LinkMovementMethod.getInstance());
		createHolder.contentText.setText(builder);
		return view;
	}

	
	/**
	 * Turns each literal backslash-n pair into a real line break before rendering: the regex
	 * matches a backslash followed by n, and the replacement escapes a newline. Empty text appends
	 * nothing.
	 */
	private void appendText(SpannableStringBuilder builder, String text) {
		if (!CommonUtils.isEmpty(text)) {
			text = text.replaceAll("\\\\n", "\\\n");
			builder.append(TextRenderer.getInstance(getActivity()).render(text));
		}
	}
	
	/**
	 * onCreate reads the position back from fragment_position; toGongIndex maps only 0 through 9.
	 */
	public static LiuNianDetailFragment newInstance(int position) {
		LiuNianDetailFragment fragment = new LiuNianDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("fragment_position", position);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	/**
	 * 流年宫位: maps a detail position to an index of the palace name array.
	 */
	public static int toGongIndex(int position) {
		// Positions 0 through 9 map to ten distinct indexes; any other position returns -1.
		int gong = -1;
		switch (position) {
		case 0:
			gong = 0;
			break;
		case 1:
			gong = 2;
			break;
		case 2:
			gong = 8;
			break;
		case 3:
			gong = 4;
			break;
		case 4:
			gong = 6;
			break;
		case 5:
			gong = 9;
			break;
		case 6:
			gong = 5;
			break;
		case 7:
			gong = 7;
			break;
		case 8:
			gong = 11;
			break;
		case 9:
			gong = 3;
			break;
		default:
			break;
		}
		return gong;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.ziwei_plug_liunian_detail_item_container, null);
	}

	@Override
	public String getFragmentTitle() {
		return null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		contentContainer = (ViewGroup) view.findViewById(R.id.liunian_contain);

		Resources resources = getResources();
		String[] titles = resources.getStringArray(R.array.ziwei_plug_liu_nian_xiang_pi);
		String[] xgong = resources.getStringArray(R.array.ziwei_plug_xiantian_gong_name);
		// The item for this fragment's position comes first; position 5 adds items 8 and 9 below
		// it, in that order.
		View addView = createItemView(inflater, resources, titles, xgong, position);
		contentContainer.addView(addView);

		if(position == 5) {
			View addView1 = createItemView(inflater, resources, titles, xgong, 8);
			contentContainer.addView(addView1);
			contentContainer.addView(createItemView(inflater, resources, titles, xgong, 9));
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = this.getArguments();
		// activity and chart are taken from the host here, before onViewCreated runs, so the items
		// use the chart the host returns at creation time.
		this.activity = (LiuNianDetailActivity2015) this.getActivity();
		this.titleColor = this.getResources().getColor(R.color.ziwei_plug_result_title_font);
		// getArguments is read without a null check, so the fragment must be created through
		// newInstance.
		this.position = bundle.getInt("fragment_position");
		this.chart = ((LiuNianDetailActivity2015) this.getActivity()).getChart();
	}
	
}
