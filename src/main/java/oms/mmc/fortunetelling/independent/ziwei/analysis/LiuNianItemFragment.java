/*
 * Builds one yearly-palace analysis page from a chart and per-position DetailItem lists that the
 * caller hands over through setData. onCreate reads the position and optional personId arguments.
 * onViewCreated builds the item for that position, plus items 8 and 9 after position 5. Each item
 * has a palace diagram, a summary of stars, year sihua, boshi and suiqian, and a body from its
 * DetailItem list. For positions 1, 2, 3 and 6 with a personId, a guide line ending in a
 * GuideLinkSpan is appended to the main item's content.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import oms.mmc.text.TextRenderer;
import oms.mmc.fortunetelling.independent.ziwei.ZiweiBaseFragment;
import oms.mmc.fortunetelling.independent.ziwei.chart2.Chart;
import oms.mmc.fortunetelling.independent.ziwei.chart2.Palace;
import oms.mmc.fortunetelling.independent.ziwei.chart2.Star;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ZiweiChartFactory;
import oms.mmc.fortunetelling.independent.ziwei.chart.DecadePalaceCell;
import oms.mmc.fortunetelling.independent.ziwei.data.DetailItem;
import oms.mmc.fortunetelling.independent.ziwei.view.MingPanView;
import oms.mmc.ziwei.shuimo.libray.R;
import oms.mmc.util.CommonUtils;
import oms.mmc.util.Log;

public class LiuNianItemFragment extends ZiweiBaseFragment {
	private int position;

	private ViewGroup contentContainer;
	/**
	 * Indexed by position and set only by setData. It is not kept in the arguments, so setData
	 * must run before onViewCreated, including after the fragment is recreated.
	 */
	private List<DetailItem>[] detailLists;
	private Chart chart;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.ziwei_plug_liunian_detail_item_container, null);
	}

	/**
	 * Read from fragment_personid; GuideLinkSpan hands it to PersonListFragment, and null turns
	 * the guide line off.
	 */
	String personId;

	@Override
	public String getFragmentTitle() {
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		// Without arguments, position stays 0 and personId stays null.
		if (bundle != null) {
			position = bundle.getInt("fragment_position");
			personId = bundle.getString("fragment_personid");
		}
	}

	/**
	 * The new DecadePalaceCell receives the fragment's position field rather than the item
	 * position, plus the resource colors.
	 */
	private LiuNianItemHolder createHolder(View container) {
		LiuNianItemHolder holder = new LiuNianItemHolder(this);
		holder.titleView = ((TextView) container.findViewById(R.id.liunian_top_title));
		holder.mingPan = ((MingPanView) container.findViewById(R.id.liunian_minggong));
		holder.rightText = ((TextView) container.findViewById(R.id.liunian_right_text));
		holder.contentText = ((TextView) container.findViewById(R.id.liunian_content_text));
		Resources resources = getResources();
		DecadePalaceCell mingAdapter = new DecadePalaceCell(getActivity(), null, holder.mingPan, position);
		mingAdapter.setHeaderColor(resources.getColor(R.color.ziwei_plug_gong_name_bg_color));
		mingAdapter.setTitleColor(resources.getColor(R.color.ziwei_plug_gong_sihua_bg_color));
		mingAdapter.setPrimaryColor(resources.getColor(R.color.ziwei_plug_gong_name_bg_color));
		holder.mingPan.setMingAdapter(mingAdapter);
		return holder;
	}

	private View createItemView(LayoutInflater inflater, Resources resources, String[] titles, String[] xgong, int position) {
		Chart chart2 = chart;
		// detailLists needs a list for every index shown, including 8 and 9 when position is 5.
		List<DetailItem> list = detailLists[position];
		int gongIndex = getGongIndex(chart2, position);

		View view = inflater.inflate(R.layout.ziwei_plug_liunian_detail_item_layout,
				null);

		LiuNianItemHolder createHolder = createHolder(view);
		createHolder.titleView.setText(titles[position]);

		DecadePalaceCell mingAdapter = (DecadePalaceCell) createHolder.mingPan.getMingAdapter();
		mingAdapter.setChartData(chart2);
		mingAdapter.setPalaceIndex(gongIndex);

		Palace gong = chart2.getPalace(gongIndex);
		
		// The debug dump lists the palace's star names, each followed by 、, so the logged line
		// ends with that mark.
		if (Log.debugEnabled) {
			List<Star> stars2 = gong.getStars();
			Log.debug("ZiWei", "流年宫位：" + gong.getName());
			StringBuffer sb = new StringBuffer();
			for (Star star : stars2) {
				sb.append(star.getName() + "、");
			}
			Log.debug("ZiWei", sb.toString());
		}
		
		// 命宫
		createHolder.rightText.setText(resources.getString(R.string.ziwei_plug_liunian_minggong, xgong[toGongIndex(position)]));
		// The first detail item's name follows the palace label; an empty list adds none.
		if (!list.isEmpty()) createHolder.rightText.append(list.get(0).getName());
		createHolder.rightText.append("\n");

		// 星曜
		List<Star> stars = gong.getStars();
		// Names are joined with 、; a palace without stars keeps star null, which skips the xingdi
		// line.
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

		// 四化
		star = null;
		Palace gong2 = chart2.getPalace(gongIndex);
		List<Star> stars2 = gong2.getStars();
		for (int i = 0; i < stars2.size(); i++) {
			Star star2 = stars2.get(i);
			// No chart star lookup is made here: the palace star's own name is used, and stars
			// without a year sihua are skipped.
			Star c = chart2.getLiunianSihua("sihua_" + star2.getId());
			if (c == null) {
				continue;
			}
			// substring(1) drops the sihua name's first character; for example, a three-character
			// sihua name adds its last two characters after the star name.
			String str = star2.getName() + c.getName().substring(1);
			if (star != null) {
				star = star + "、" + str;
			} else {
				star = str;
			}
		}
		if (star != null) {
			createHolder.rightText.append(resources.getString(R.string.ziwei_plug_liunian_shihua));
			createHolder.rightText.append(star);
			createHolder.rightText.append("\n");
		}

		// 博士 -、 岁前

		Star boshi= gong2.getBoshi();
		// Boshi and suiqian are appended for every item, whatever the star lists held.
		createHolder.rightText.append(getString(R.string.ziwei_plug_liunian_boshi));
		createHolder.rightText.append(boshi.getName());
		createHolder.rightText.append("\n");
		Star suiqian = gong2.getSuiqian();
		createHolder.rightText.append(getString(R.string.ziwei_plug_liunian_suiqian));
		createHolder.rightText.append(suiqian.getName());
		createHolder.rightText.append("\n");

        // Each DetailItem becomes a red title, then its content, gender text and extra text, each
        // indented by four spaces and ended by a newline. The content line is always started, even
        // when its text is empty, while empty gender and extra texts are skipped.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                builder.append("\n\n");
            }
            DetailItem item = list.get(i);
            SpannableString string = new SpannableString(item.getTitle());
            string.setSpan(new ForegroundColorSpan(Color.RED), 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(string);
            builder.append("\n");

            builder.append("    ");
            appendText(builder, item.getContent());
            builder.append("\n");
            String text = null;
            // Gender 0 (female) selects the female text; any other value selects the male text.
            if (chart2.getGender() == 0) {
                text = item.getFemaleText();
            } else {
                text = item.getMaleText();
            }
            if (!CommonUtils.isEmpty(text)) {
                builder.append("    ");
                appendText(builder, text);
                builder.append("\n");
            }

            String g = item.getExtraText();
            if (!CommonUtils.isEmpty(g)) {
                builder.append("    ");
                appendText(builder, g);
                builder.append("\n");
            }
        }
        createHolder.contentText.setMovementMethod(LinkMovementMethod.getInstance());
        createHolder.contentText.setText(builder);
        return view;
	}

	/**
	 * Converts literal backslash-n pairs into line breaks before rendering; empty text adds
	 * nothing, though callers still add their indent and newline.
	 */
	private void appendText(SpannableStringBuilder builder, String text) {
		if(!CommonUtils.isEmpty(text)){
            text = text.replaceAll("\\\\n", "\\\n");
			builder.append(TextRenderer.getInstance(getActivity()).render(text));
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		contentContainer = (ViewGroup) view.findViewById(R.id.liunian_contain);

		Resources resources = getResources();
		String[] titles = resources.getStringArray(R.array.ziwei_plug_liu_nian_xiang_pi);
		String[] xgong = resources.getStringArray(R.array.ziwei_plug_xiantian_gong_name);

		View addView = createItemView(inflater, resources, titles, xgong, position);
		contentContainer.addView(addView);
		Log.debug("ZiWei", "mPosition:" + this.position);
		// Extra items go after the main one; the guide line below goes only into the main item's
		// content text.
		if (position == 5) {
			contentContainer.addView(createItemView(inflater, resources, titles, xgong, 8));
			View zhinvItemView = createItemView(inflater, resources, titles, xgong, 9);
			contentContainer.addView(zhinvItemView);
		}
		
		
		// Positions 1, 2 and 3 pick the hunyin, shiye and caiyun guides; position 6 reaches the
		// final else and picks jiankang.
		if (personId != null&&(position == 1 || position == 2 || position == 3 || position == 6)) {
			int stringId = -1;
			if (position == 1) {
				stringId = R.string.ziwei_plug_liunian_guide_hunyin_text;
			} else if (position == 2) {
				stringId = R.string.ziwei_plug_liunian_guide_shiye_text;
			} else if (position == 3) {
				stringId = R.string.ziwei_plug_liunian_guide_caiyun_text;
			} else {
				stringId = R.string.ziwei_plug_liunian_guide_jiankang_text;
			}

			String firstText = getString(stringId);
			String secondText = getString(R.string.ziwei_plug_xiantian_view_text);

			String allText = firstText + secondText;
			SpannableString secondSpan = new SpannableString(allText);
			// The link covers only the trailing view text: with a 10-character guide and a
			// 4-character view text, the span runs from 10 to 14. INCLUSIVE_EXCLUSIVE makes text
			// inserted at its start join the link.
			secondSpan.setSpan(new GuideLinkSpan(this), secondSpan.length() - secondText.length(), secondSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

			// addView is the main item, so the guide follows its detail text rather than items 8
			// or 9.
			TextView contentText = (TextView) addView.findViewById(R.id.liunian_content_text);
			contentText.append("\n");
			contentText.append(secondSpan);
			contentText.append("\n");

		}
	}

	/**
	 * 流年宫位: maps a detail position to an index of the palace name array.
	 */
	private int toGongIndex(int position) {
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

	/**
	 * Passes the chart's year index minus the mapped index, with 12, to wrapModulo; position 0
	 * maps to 0, so its value is the year index alone.
	 */
	private int getGongIndex(Chart chart2, int position) {
		int toGongIndex = toGongIndex(position);
		return ZiweiChartFactory.wrapModulo(chart2.getYearIndex() - toGongIndex, 12);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Must be called before the view is created, since createItemView reads both fields without
	 * checks.
	 */
	public void setData(Chart chart2, List<DetailItem>[] details) {
		this.chart = chart2;
		this.detailLists = details;
	}

	/**
	 * personId may be null, which keeps the guide link off; the position is stored as
	 * fragment_position.
	 */
	public static LiuNianItemFragment newInstance(String personId, int position) {
		LiuNianItemFragment fragment = new LiuNianItemFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("fragment_position", position);
		bundle.putString("fragment_personid", personId);
		fragment.setArguments(bundle);
		return fragment;
	}

}
