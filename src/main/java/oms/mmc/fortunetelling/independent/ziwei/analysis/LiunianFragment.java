/*
 * Shows the yearly fortune chart for one stored person, whose id arrives in the fragment
 * arguments. onCreate loads the person, builds the base chart data once and registers the pay
 * provider callback. onViewCreated then wraps the MingPanView in a ChartView adapter, wires the
 * year buttons and loads the starting year. Each year change goes through loadYear, which derives
 * that year's chart from the base data and refreshes the buttons. Detail pages open only after the
 * pay provider grants access, and the small listener classes in this package reach back into the
 * package-private fields here.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

import oms.mmc.fortunetelling.independent.ziwei.BaseYunChengFragment;
import oms.mmc.fortunetelling.independent.ziwei.LiuNianDetailActivity;
import oms.mmc.fortunetelling.independent.ziwei.LiuNianDetailActivity2015;
import oms.mmc.fortunetelling.independent.ziwei.MainPopupHelper;
import oms.mmc.fortunetelling.independent.ziwei.chart.ChartView;
import oms.mmc.fortunetelling.independent.ziwei.chart.MingPanCallback;
import oms.mmc.fortunetelling.independent.ziwei.chart2.Chart;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ChartData;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ZiweiChartFactory;
import oms.mmc.fortunetelling.independent.ziwei.provider.PayData;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonProvider;
import oms.mmc.fortunetelling.independent.ziwei.provider.ProductsCallback;
import oms.mmc.fortunetelling.independent.ziwei.provider.ZiweiPayProvider;
import oms.mmc.fortunetelling.independent.ziwei.view.MingPanView;
import oms.mmc.widget.MMCTopBarView;
import oms.mmc.widget.NewController;
import oms.mmc.ziwei.shuimo.libray.R;

/**
 * 流年盘
 */
public class LiunianFragment extends BaseYunChengFragment implements View.OnClickListener {

    /**
     * These four fields are package-private because CenterScrollListener, YearChangeListener and
     * LiunianShareRunnable read them directly.
     */
    ChartView mingPanAdapter;
    MingPanView mingPanView;
    View containerLayout;
    View buttonLayout;
    private View preYearButton;
    private View nextYearButton;
    private Button yunchengYearButton;
    private TextView yunchengYearText;

    private ChartData chartData;
    private ZiweiPayProvider liunianProvider;
    /**
     * The static array is initialised before any instance field, so this is safe, but the array
     * must hold at least three years.
     */
    int year = yunchengYears[2];
    PersonInfo personInfo;
    /**
     * Holds the birth year from the person's calendar, which updateYearButtons uses to compute the
     * age for the shown year.
     */
    private int birthIndex;
    private static final int[] yunchengYears = ZiweiPayProvider.LIUNIAN_YEARS;

    /**
     * The key must match the one read in onCreate, where missing arguments would fail.
     */
    public static Bundle createArguments(String personId) {
        Bundle args = new Bundle();
        args.putString("person_id_key", personId);
        return args;
    }

    private void initPanList() {
        GuideDialogFragment.showIfFirstTime(getActivity(), getFragmentManager(), "liunianpan_list_setup2.0.6", GuideDialogFragment.GROUP_4, false);
    }

    @Override
    public String getPageName() {
        return "ziwei_liunian";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that pay flows the provider started can finish and report back through
        // dataListener.
        liunianProvider.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getActivity().getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        // The flags are assigned rather than OR-ed, so any other flags already in these attributes
        // are replaced by the two fullscreen flags.
        params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

        setTopBarEnabled(true);
        setMenuVisibility(false);
        final Bundle args = getArguments();
        String personId = args.getString("person_id_key");

        liunianProvider = (ZiweiPayProvider) getUiProvider().getPayUiManager(getActivity());
        liunianProvider.init(savedInstanceState);
        // dataListener is set by its field initialiser during construction, so it is already
        // non-null here.
        liunianProvider.setItemsListener(dataListener);
        personInfo = PersonProvider.getPerson(getActivity(), personId);
        birthIndex = personInfo.getCalendar().get(Calendar.YEAR);
        initPanList();

        // Built once per fragment; every per-year chart in loadYear is derived from this, so it
        // must exist before onViewCreated.
        chartData = ZiweiChartFactory.getInstance(getActivity()).createChart(getActivity(), personInfo.getLunar(), personInfo.getGender());
    }

    private ProductsCallback dataListener = new PersonDataListener(this);
    private MingPanCallback yearListener = new YearChangeListener(this);

    /**
     * The buttons are refreshed from the field year while the chart uses toYear, so callers always
     * pass year to keep the two in step.
     */
    private void loadYear(int toYear) {
        updateYearButtons();
        updateYunchengButton();
        Chart chart = ZiweiChartFactory.getInstance(getActivity()).createLiuNianFortune(chartData, toYear);

        mingPanAdapter.setChartData(chart);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.ziwei_plug_liunian_layout, null);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        buttonLayout = view.findViewById(R.id.liunian_button_layout);
        containerLayout = view.findViewById(R.id.liunian_container_layout);
        mingPanView = (MingPanView) view.findViewById(R.id.liunian_view);
        // The adapter needs the chartData and personInfo set in onCreate.
        mingPanAdapter = new ChartView(getActivity(), mingPanView, chartData, personInfo);
        mingPanAdapter.setCallback(yearListener);
        
        Resources res = getResources();
        mingPanAdapter.setCenterBackground(res.getDrawable(R.drawable.ziwei_plug_mingpan_center_bg));
        mingPanAdapter.setShareLogo(res.getDrawable(R.drawable.ziwei_plug_lingji_share_logo));
        mingPanAdapter.setWatermark(res.getDrawable(R.drawable.ziwei_plug_watermark_logo));
        mingPanAdapter.setHeaderColor(res.getColor(R.color.ziwei_plug_gong_name_bg_color));
        mingPanAdapter.setGongLineColor(res.getColor(R.color.ziwei_plug_gong_line_color));
        mingPanAdapter.setSanFangLineColor(res.getColor(R.color.ziwei_plug_gong_sanfangsizheng_line_color));
        mingPanAdapter.setGongFocusColor(res.getColor(R.color.ziwei_plug_gong_bgfocus_color));
        mingPanAdapter.setTitleColor(res.getColor(R.color.ziwei_plug_gong_sihua_bg_color));
        mingPanAdapter.setPrimaryColor(getResources().getColor(R.color.ziwei_plug_gong_name_bg_color));

        mingPanView.setMingAdapter(mingPanAdapter);

        // Sizes are only known after layout, so centring waits for the first pre-draw, and the
        // listener then removes itself.
        mingPanView.getViewTreeObserver().addOnPreDrawListener(new CenterScrollListener(this, view));

        preYearButton = view.findViewById(R.id.pre_year_btn);
        preYearButton.setOnClickListener(this);
        nextYearButton = view.findViewById(R.id.next_year_btn);
        nextYearButton.setOnClickListener(this);

        yunchengYearButton = (Button) view.findViewById(R.id.yuncheng_year_btn);
        yunchengYearText = (TextView) view.findViewById(R.id.yuncheng_year_text);
        yunchengYearButton.setOnClickListener(this);

        // Starts on the third year of the fortune-year list.
        loadYear(year);
        // When the 2015 detail is already paid for, that page opens straight away each time this
        // view is created.
        if (personInfo.hasPaid("liunian_detail_2015")) {
            Bundle bundle = LiuNianDetailActivity2015.buildArgs(personInfo.getKey(), 2015);
            Intent intent = new Intent(getActivity(), LiuNianDetailActivity2015.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
    
    @Override
    protected void setTitle(TextView title) {
    	title.setText(R.string.ziwei_plug_liunian_title);
    }
    
    @Override
    protected void configureButton(Button button) {
    	
    }
    
    /**
     * Share mode is switched on and the top bar hidden before the capture thread starts.
     * LiunianShareRunnable switches share mode off again afterwards.
     */
    final void shareMingPan() {
        // The sound player is released by its completion listener once playback ends.
        MediaPlayer mediaPlayer = MediaPlayer.create(getActivity(), R.raw.ziwei_plug_share);
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        mediaPlayer.start();
        mingPanAdapter.setShareMode(true);
        setTopBarVisible(false);
        Toast.makeText(getActivity(), R.string.ziwei_plug_app_share_tips, Toast.LENGTH_SHORT).show();
        // 分享
        new Thread(new LiunianShareRunnable(this)).start();	
    }
    
    @Override
    protected void setupTopBar(MMCTopBarView topBar) {
        // The share button calls shareMingPan through LiunianShareClickListener.
        MainPopupHelper.addShareButton(getActivity(), topBar, new LiunianShareClickListener(this));
    	
    	topBar.getRightButton().setVisibility(View.VISIBLE);
    	topBar.setEnablePopupWindows(true);
    	View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.ziwei_plug_liunian_popup_layout, null);
    	PopupWindow pop = topBar.getPopupWindow();
    	Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.oms_mmc_popup_in);
        popupView.setAnimation(anim);
    	
        View.OnClickListener click = new PopupItemClickListener(this, pop);
    	
    	// The popup's 2013 item opens the 2014 detail and its 2014 item opens the 2015 detail, as
    	// PopupItemClickListener maps them.
    	popupView.findViewById(R.id.popup_2013_item).setOnClickListener(click);
    	popupView.findViewById(R.id.popup_2014_item).setOnClickListener(click);
    	topBar.setPopupContentView(popupView);
    	
    	// The top bar starts hidden; tapping the chart's centre toggles it through
    	// YearChangeListener.
    	setTopBarVisible(false);
    }

    final void toggleButtonLayout() {
        setTopBarVisible(getTopBar().getVisibility() != View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pre_year_btn) {
            // There is no range check here, because updateYearButtons hides either button once its
            // limit is reached.
            year--;
            loadYear(year);
        } else if (id == R.id.next_year_btn) {
            year++;
            loadYear(year);
        } else if (id == R.id.yuncheng_year_btn) {
            // For a fortune year the detail opens; for any other year the chart jumps to the first
            // fortune year, and the button is pressed again to open it.
            for (int i = 0; i < yunchengYears.length; i++) {
                if (yunchengYears[i] == year) {
                    openDetail(year);
                    return;
                }
            }
            year = yunchengYears[0];
            loadYear(year);
        }
    }

    void openDetail2015(final int year) {
        Bundle args;
        Intent intent;
        // When access is not granted nothing is launched, yet the 2015 new-marker is still marked
        // as clicked.
        if (liunianProvider.checkLiuNianAccess(getActivity(), personInfo, year)) {
            args = LiuNianDetailActivity2015.buildArgs(personInfo.getKey(), year);
            intent = new Intent(getActivity(), LiuNianDetailActivity2015.class);
            intent.putExtras(args);
            startActivity(intent);
        }

        if (year == 2015) {
            NewController.markClicked(getActivity(), "2015_liunian");
        }
    }

    void openDetail(final int year) {
        // 2015 uses a separate detail activity, so it is routed to openDetail2015.
        if (year == 2015) {
            openDetail2015(year);
            return;
        }
        Bundle args;
        Intent intent;
        if (liunianProvider.checkLiuNianAccess(getActivity(), personInfo, year)) {
            args = LiuNianDetailActivity.buildArgs(personInfo.getKey(), year);
            intent = new Intent(getActivity(), LiuNianDetailActivity.class);
            intent.putExtras(args);
            startActivity(intent);
        }

        if (year == 2014) {
            NewController.markClicked(getActivity(), "2014_liunian");
        }
    }

    private void updateYunchengButton() {
        boolean isYunchengYear = false;
        for (int i = 0; i < yunchengYears.length; i++) {
            if (year == yunchengYears[i]) {
                isYunchengYear = true;
                break;
            }
        }
        // The button shows only for fortune years, and 2013 also needs the GM fortune code to be
        // paid; otherwise a plain year label takes its place.
        if (!isYunchengYear || (year == 2013 && !personInfo.hasPaid(PayData.LIUNIAN_YUNCHENG_GM_CODE))) {
            yunchengYearButton.setVisibility(View.GONE);
            yunchengYearText.setVisibility(View.VISIBLE);
            yunchengYearText.setText(getString(R.string.ziwei_plug_liunian_years, year));
        } else {
            yunchengYearButton.setVisibility(View.VISIBLE);
            yunchengYearButton.setText(getString(R.string.ziwei_plug_liunian_year_yuncheng, year));

            yunchengYearText.setVisibility(View.GONE);
        }
    }

    private void updateYearButtons() {
    	int yearAge = ZiweiChartFactory.yearAge(birthIndex, year);
        // Previous stays usable while the age is above 1: the year before the birth year has no
        // chart. INVISIBLE keeps the button's space, so the layout does not shift.
        if (yearAge > 1) {
            preYearButton.setVisibility(View.VISIBLE);

        } else {
            preYearButton.setVisibility(View.INVISIBLE);
        }
        // For year 2047 the next button stays visible, since 2048 < 2049, but at 2048 it hides, so
        // 2048 is the last reachable year.
        if (year + 1 < 2049) {
            nextYearButton.setVisibility(View.VISIBLE);

        } else {
            nextYearButton.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the provider's items so they do not outlive this fragment.
        liunianProvider.clearItems();
    }
}
