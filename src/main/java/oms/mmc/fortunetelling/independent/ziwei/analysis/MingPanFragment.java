/*
 * Shows a person's chart. onCreate loads the PersonInfo for the "person_id_key" argument and
 * builds ChartData, and onViewCreated binds both to MingPanView through a BaseChartView set up
 * with drawables and colours. A MenuController given through setListener receives open and close
 * requests from the on-chart analysis button and from the top bar's right button. Without a
 * listener those calls do nothing, and isMenuOpen reports false. Palace selections come back
 * through MingPanListener, and MingPanPreDrawListener places the analysis button once the view has
 * a size. Sharing plays a sound, hides the top bar and captures the chart on a separate thread.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import oms.mmc.fortunetelling.independent.ziwei.BaseYunChengFragment;
import oms.mmc.fortunetelling.independent.ziwei.MainPopupHelper;
import oms.mmc.fortunetelling.independent.ziwei.chart.BaseChartView;
import oms.mmc.fortunetelling.independent.ziwei.chart.MingPanCallback;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ChartData;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ZiweiChartFactory;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonProvider;
import oms.mmc.fortunetelling.independent.ziwei.view.MingPanView;
import oms.mmc.widget.MMCTopBarView;
import oms.mmc.ziwei.shuimo.libray.R;

public class MingPanFragment extends BaseYunChengFragment implements View.OnClickListener {

	/**
	 * These three fields are package-visible because MingPanListener, MingPanPreDrawListener and
	 * ShareRunnable read them directly.
	 */
	MingPanView mingPanView = null;
	Button analysisButton;
	BaseChartView adapter;
	private ChartData chartData;
	private MenuController listener;
	private PersonInfo personInfo;

	@Override
	public String getPageName() {
		return "ziwei_mingpan";
	}

	/**
	 * onCreate reads the key back from the arguments, so a fragment built without this factory has
	 * no person to load.
	 */
	public static MingPanFragment newInstance(String key) {
		MingPanFragment fragment = new MingPanFragment();
		Bundle args = new Bundle();
		args.putString("person_id_key", key);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		// The top bar starts hidden; togglePanel and MingPanListener show it later.
		setTopBarVisible(false);
		super.onCreate(savedInstanceState);
		String key = getArguments().getString("person_id_key");
		personInfo = PersonProvider.getPerson(getActivity(), key);
		// The chart is built once per fragment creation, from the person's lunar birth data and
		// gender.
		chartData = ZiweiChartFactory.getInstance(getActivity()).createChart(getActivity(), personInfo.getLunar(), personInfo.getGender());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		mingPanView = (MingPanView) view.findViewById(R.id.mingpan_view);
		
		analysisButton = (Button) view.findViewById(R.id.mingpan_analysis_btn);
		analysisButton.setOnClickListener(this); 
		
		Resources res = getResources();
		
		adapter = new BaseChartView(getActivity(), mingPanView, chartData, personInfo);
		adapter.setCallback(adapterListener);
		adapter.setCenterBackground(res.getDrawable(R.drawable.ziwei_plug_mingpan_center_bg));
		adapter.setShareLogo(res.getDrawable(R.drawable.ziwei_plug_lingji_share_logo));
		adapter.setWatermark(res.getDrawable(R.drawable.ziwei_plug_watermark_logo));

		adapter.setHeaderColor(res.getColor(R.color.ziwei_plug_gong_name_bg_color));
		adapter.setGongLineColor(res.getColor(R.color.ziwei_plug_gong_line_color));
		adapter.setSanFangLineColor(res.getColor(R.color.ziwei_plug_gong_sanfangsizheng_line_color));
		adapter.setGongFocusColor(res.getColor(R.color.ziwei_plug_gong_bgfocus_color));
		adapter.setTitleColor(res.getColor(R.color.ziwei_plug_gong_sihua_bg_color));

		mingPanView.setMingAdapter(adapter);
		
		// Keeps repositioning the analysis button on each pre-draw until its place is stable; the
		// listener then removes itself.
		mingPanView.getViewTreeObserver().addOnPreDrawListener(new MingPanPreDrawListener(this));
	}
	
	

	/**
	 * Created when the fragment is constructed, so it already exists when onViewCreated passes it
	 * to setCallback.
	 */
	private MingPanCallback adapterListener = new MingPanListener(this);

	
	@Override
	protected void setTitle(TextView titleView) {
		super.setTitle(titleView);
		titleView.setText(R.string.ziwei_plug_app_name);
	}

	public void setListener(MenuController listener) {
		this.listener = listener;
	}
	
	@Override
	public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ziwei_plug_mingpan_app, null);
		return view;
	}

	/**
	 * The left button goes back and the right button toggles the menu. The bar is hidden again
	 * after setup, so it shows only when togglePanel or MingPanListener turns it on.
	 */
	@Override
	protected void setupTopBar(MMCTopBarView top) {

		MainPopupHelper.showMainPopup(getActivity(), top, getUiProvider());
		MainPopupHelper.addShareButton(getActivity(), top, new ShareClickListener(this));
		
		top.getLeftButton().setOnClickListener(new BackClickListener(this));
		
		Button analysisPerson = top.getRightButton();
		analysisPerson.setText(R.string.ziwei_plug_analysis_btn);
		analysisPerson.setBackgroundResource(R.drawable.ziwei_plug_button2);
		analysisPerson.setVisibility(View.VISIBLE);
		analysisPerson.setOnClickListener(new AnalysisClickListener(this));

		setTopBarVisible(false);
	}



	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.mingpan_analysis_btn) {
			showMenu();
		}
	}

	private void showMenu() {
		if (listener != null) {
			listener.openMenu();
		}
	}

	private void hideMenu() {
		if (listener != null) {
			listener.closeMenu();
		}
	}

	/**
	 * Reports false when no MenuController has been set.
	 */
	final boolean isMenuOpen() {
		return listener != null ? listener.isMenuOpen() : false;
	}


	/**
	 * The menu's own state decides the action, so repeated taps open and close it in turn.
	 */
	final void toggleMenu() {
		if (isMenuOpen()) {
			hideMenu();
		} else {
			showMenu();
		}
	}

	
	/**
	 * Shows the top bar when it is currently hidden and hides it when it is currently visible.
	 */
	final void togglePanel() {
		View panelView = getTopBar();


		boolean showPanel = panelView.getVisibility() != View.VISIBLE;
		setTopBarVisible(showPanel);
	}

	/**
	 * The sound player is released by PlayerReleaseListener when playback ends. The top bar is
	 * hidden before the capture thread starts.
	 */
	final void shareMingPan() {
		MediaPlayer mp = MediaPlayer.create(getActivity(), R.raw.ziwei_plug_share);
		mp.setOnCompletionListener(new PlayerReleaseListener(this));
		mp.start();

		Toast.makeText(getActivity(), R.string.ziwei_plug_app_share_tips, Toast.LENGTH_SHORT).show();

		setTopBarVisible(false);
		Thread t = new Thread(new ShareRunnable(this));
		t.start();
	}
}
