/*
 * Shows a person's dashi analysis page. onCreate reads the person key and hidetopview flag from
 * the arguments built by newArguments, loads the person, and works out whether the page is
 * unlocked. It also builds the chart data. onViewCreated then takes one of two paths. A locked
 * page fills and shows the pay view. An unlocked page shows the progress bar, then either submits
 * a DaShiThread to the host activity or draws a restored DaShiZhenYan at once. showZhenYan renders
 * one row per section plus an optional kai-yun block, then hides the progress bar.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import oms.mmc.fortunetelling.independent.ziwei.MingPanAnalysisDetailActivity;
import oms.mmc.fortunetelling.independent.ziwei.ZiweiBaseFragment;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ChartData;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ZiweiChartFactory;
import oms.mmc.fortunetelling.independent.ziwei.model.DaShiSectionInfo;
import oms.mmc.fortunetelling.independent.ziwei.model.DaShiZhenYan;
import oms.mmc.fortunetelling.independent.ziwei.model.GongWeiInfo;
import oms.mmc.fortunetelling.independent.ziwei.model.KaiYunInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonProvider;
import oms.mmc.fortunetelling.independent.ziwei.provider.ProductsCallback;
import oms.mmc.util.CommonUtils;
import oms.mmc.ziwei.shuimo.libray.R;

public class DaShiAnalysisFragment extends ZiweiBaseFragment {
	PersonInfo person;
	/**
	 * Analysis result to draw; restored from saved state in onCreate. While null, onViewCreated
	 * submits a DaShiThread instead of drawing.
	 */
	DaShiZhenYan zhenYan;
	/**
	 * Chart computed in onCreate from the person's lunar data and gender.
	 */
	ChartData analysisData;

	/**
	 * Section icons, picked by each section's index in getAllDaShiInfo(); the 13 entries cover
	 * section indexes 0 to 12.
	 */
	private int[] menuIcons = new int[]{R.drawable.ziwei_plug_menu_00, R.drawable.ziwei_plug_menu_10, R.drawable.ziwei_plug_menu_02, R.drawable.ziwei_plug_menu_03,
		R.drawable.ziwei_plug_menu_11, R.drawable.ziwei_plug_menu_09, R.drawable.ziwei_plug_menu_01, R.drawable.ziwei_plug_menu_08,
		R.drawable.ziwei_plug_menu_04, R.drawable.ziwei_plug_menu_07, R.drawable.ziwei_plug_menu_05, R.drawable.ziwei_plug_menu_06, R.drawable.ziwei_plug_menu_06};

	/**
	 * Decides in onViewCreated between the pay view and the analysis content.
	 */
	private boolean unlocked = false;
	boolean hideTopView = false;

	/**
	 * The keys written here must match the ones onCreate reads back ("person_id_key",
	 * "hidetopview").
	 */
	public static Bundle newArguments(String personKey, String menuTitle, boolean hideTopView) {
		Bundle args = new Bundle();
		args.putString("person_id_key", personKey);
		args.putString("menu_title", menuTitle);
		args.putBoolean("hidetopview", hideTopView);
		return args;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.ziwei_plug_activity_mingpan_dashi, null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requires arguments from newArguments; with no arguments set, getArguments() is null and
		// this line throws.
		String personKey = getArguments().getString("person_id_key");
		hideTopView = getArguments().getBoolean("hidetopview");

		if (savedInstanceState != null) {
			// Reuses a result held in the saved state under the person key, so a recreated
			// fragment can skip the background task.
			zhenYan = (DaShiZhenYan) savedInstanceState.getSerializable(String.valueOf(personKey));
		}

		person = PersonProvider.getPerson(getActivity(), personKey);
		// Either a paid "dashi_zengyan" item or unlock-all is enough to unlock the page.
		unlocked = person.hasPaid("dashi_zengyan");
		if (person.isUnlockAll()) {
			unlocked = true;
		}
		analysisData = ZiweiChartFactory.getInstance(getActivity()).createChart(getActivity(), person.getLunar(), person.getGender());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		View payView = view.findViewById(R.id.ziwei_plug_pay_view_id);
		// The host must be MingPanAnalysisDetailActivity, which supplies the pay tips and runs the
		// background task; any other host makes this cast throw.
		MingPanAnalysisDetailActivity context = (MingPanAnalysisDetailActivity) getActivity();

		Button payButton = (Button) view.findViewById(R.id.ziwei_plug_analysis_pay);
		// The pay button listener is attached whether or not the page is locked.
		payButton.setOnClickListener(new PayClickListener(this, context));
		if (!unlocked) {
			LinearLayout tipContainer = (LinearLayout) payView.findViewById(R.id.ziwei_pay_tip_container);
			String[] tips = context.getTips(4);
			String[] contents = context.getContents(4);
			// The loop runs over contents.length but also indexes tips, so tips needs at least as
			// many entries as contents.
			for (int index = 0; index < contents.length; index++) {
				View tipView = LayoutInflater.from(getActivity()).inflate(R.layout.ziwei_plug_pay_tips_item, null);
				TextView t = (TextView) tipView.findViewById(R.id.ziwei_pay_tips_title);
				TextView c = (TextView) tipView.findViewById(R.id.ziwei_pay_tips_content);
				t.setText(tips[index]);
				c.setText(contents[index]);
				tipContainer.addView(tipView);
			}
			payView.setVisibility(View.VISIBLE);
		} else {
			payView.setVisibility(View.GONE);
			// Shown here and hidden again at the end of showZhenYan.
			findViewById(R.id.progressBar1).setVisibility(View.VISIBLE);
			// With no restored result, the activity runs DaShiThread; otherwise the cached result
			// is drawn straight away.
			if (zhenYan == null) {
				context.submitTask(new DaShiThread(this));
			} else {
				showZhenYan(zhenYan);
			}
		}
	}

	/**
	 * Both are created when the fragment is constructed and each holds this fragment.
	 */
	public Handler handler = new DaShiHandler(this);

	public ProductsCallback dataListener = new AnalysisCallback(this);

	public void showZhenYan(DaShiZhenYan zhenYan) {
		LinearLayout container = (LinearLayout) findViewById(R.id.ziwei_plug_dashi_container);
		List<DaShiSectionInfo> gongList = zhenYan.getAllDaShiInfo();
		LayoutInflater inflater = getActivity().getLayoutInflater();
		Resources res = getResources();
		// The row index also picks the icon: section 0 gets ziwei_plug_menu_00 and section 1 gets
		// ziwei_plug_menu_10.
		for (int index = 0; index < gongList.size(); index++) {
			DaShiSectionInfo daShiInfo = gongList.get(index);
			View itemView = inflater.inflate(R.layout.ziwei_plug_dashi_zhenyan_item, null);
			ImageView menu = (ImageView) itemView.findViewById(R.id.ziwei_plug_dashi_title_img);
			TextView titleText = (TextView) itemView.findViewById(R.id.ziwei_plug_dashi_title);
			TextView dashiText = (TextView) itemView.findViewById(R.id.ziwei_plug_dashi_content);
			TextView tipsText = (TextView) itemView.findViewById(R.id.ziwei_plug_tiedian_content);
			TextView suggestText = (TextView) itemView.findViewById(R.id.ziwei_plug_dashi_jianyi_content);

			menu.setImageResource(menuIcons[index]);

			titleText.setText(daShiInfo.getTitle());
			GongWeiInfo zhuxing = daShiInfo.getGongWei();
			StringBuilder builder = new StringBuilder();
			// Three lines: the main star, then the ji and xiong stars joined by "、" (ji "A" and
			// xiong "B" give "A、B"), then the getZhonghefen value.
			builder.append(res.getString(R.string.ziwei_plug_dashi_zhuxing, zhuxing.getMainStar())).append("\n");
			builder.append(res.getString(R.string.ziwei_plug_dashi_fuxing, (zhuxing.getJiStar() + "、" + zhuxing.getXiongStar()))).append("\n");
			builder.append(daShiInfo.getZhonghefen());
			dashiText.setText(builder.toString());

			// Stored text marks breaks with the literal "/n", which becomes a real newline, so
			// "a/nb" shows as two lines.
			String content = daShiInfo.getContent().toString().replace("/n", "\n");
			tipsText.setText(content);
			// The ming gong's advice is null when its text is missing; the block is then hidden.
			String jianyi = CommonUtils.isEmpty(daShiInfo.getJianyi()) ? "" : daShiInfo.getJianyi().trim().replace("/n", "\n");
			suggestText.setText(jianyi);

			// Hides the feature block when its text is empty; the advice block below is hidden the
			// same way.
			if (CommonUtils.isEmpty(content)) {
				itemView.findViewById(R.id.ziwei_plug_dashitedian).setVisibility(View.GONE);
			}
			if (CommonUtils.isEmpty(jianyi)) {
				itemView.findViewById(R.id.ziwei_plug_dashijianyi).setVisibility(View.GONE);
			}
			container.addView(itemView);
		}
		// The kai-yun block is optional and goes after all sections. When present, its content
		// must be non-null, since replace is called on it.
		KaiYunInfo kaiYunfangfa = zhenYan.getKaiYunFangFa();
		if (kaiYunfangfa != null) {
			View itemView = inflater.inflate(R.layout.ziwei_plug_dashi_kaiyun_item, null);
			TextView titleText = (TextView) itemView.findViewById(R.id.ziwei_plug_dashi_name);
			TextView subTitleText = (TextView) itemView.findViewById(R.id.ziwei_plug_dashi_title);
			TextView tipsText = (TextView) itemView.findViewById(R.id.ziwei_plug_dashi_content);

			String name = kaiYunfangfa.getName();
			String title = kaiYunfangfa.getTitle();
			String content = kaiYunfangfa.getContent();

			titleText.setText(name);
			subTitleText.setText(title);
			String replace = content.replace("/n", "\n");

			tipsText.setText(replace);
			container.addView(itemView);
		}
		findViewById(R.id.progressBar1).setVisibility(View.GONE);
	}

	@Override
	public String getPageName() {
		return "ziwei_analysis_dashi";
	}

}
