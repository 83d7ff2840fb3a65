/*
 * Shows one person's fortune for a single day. loadPerson reads the person id and date from the
 * intent extras and builds a day chart from the birth chart through the yearly and monthly
 * fortunes. initViews then fills the header, builds the score and item rows, and restarts a loader
 * over that chart. When the loader delivers a ChartAnalyzer, renderData writes five scores with
 * their rating words, the colour, number and food rows, the dressing images and the star analysis.
 * onNewIntent repeats the same load-then-build sequence, and share changes the header for capture
 * and hands the old header text to a background runnable.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.List;

import oms.mmc.app.fragment.BaseMMCFragmentActivity;
import oms.mmc.fortunetelling.independent.ziwei.chart2.YearlyFortune;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ZiweiChart;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ChartData;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ZiweiChartFactory;
import oms.mmc.fortunetelling.independent.ziwei.util.ChartResult;
import oms.mmc.fortunetelling.independent.ziwei.util.PayPrefs;
import oms.mmc.fortunetelling.independent.ziwei.util.ChartAnalyzer;
import oms.mmc.fortunetelling.independent.ziwei.data.DayLuck;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonProvider;
import oms.mmc.fortunetelling.independent.ziwei.view.DayProgressBar;
import oms.mmc.fortunetelling.independent.ziwei.view.LoadingDialog;
import oms.mmc.numerology.CalendarUtils;
import oms.mmc.numerology.Lunar;
import oms.mmc.util.Log;
import oms.mmc.widget.MMCTopBarView;
import oms.mmc.ziwei.shuimo.libray.R;

/**
 * 每日运程
 * 
 * 
 */
public class DailyYunChengActivity extends BaseMMCFragmentActivity implements LoaderManager.LoaderCallbacks<ChartAnalyzer> {

    /**
     * Result of the last load; it is null until onLoadFinished runs and is reset to null by
     * onNewIntent, and renderData returns early while it is null.
     */
    private ChartAnalyzer dailyData;
    /**
     * One holder per score, in the order life, marriage, career, wealth, health that renderData
     * uses; initProgressHolders fills these slots.
     */
    private DailyProgressHolder[] progressHolders = new DailyProgressHolder[5];
    /**
     * Text rows for colour, number, food, favourable factor and unfavourable factor; addDayItems
     * fills these slots and renderData writes their text.
     */
    private DailyTextHolder[] dayItems = new DailyTextHolder[5];
    /**
     * Lunar form of cal, from which the day chart and the displayed lunar date are built.
     */
    Lunar calendar;
    /**
     * Holds the current time, or 01:00:00 of the requested day when all three date extras are
     * present.
     */
    Calendar cal;// 阳历时间
    private TextView analysisText;
    private TextView dressupText;
    /**
     * Created in loadPerson only when the person is found.
     */
    Handler handler;
    private ViewGroup dressupContainer;
    PersonInfo person;
    /**
     * Root view whose background share changes; it is a different view from the day data container
     * that initViews passes to addDayItems.
     */
    View container;
    TextView personInfoView;
    private LoadingDialog loadingDialog;
    /**
     * Day fortune chart built in loadPerson and handed to each new ChartLoader.
     */
    private ZiweiChart chart;

    /**
     * Maps a Calendar day-of-week to a position in the week string array: Monday to Saturday give
     * 1 to 6, and Sunday or any unmatched value keeps 0.
     */
    private int weekToIndex(int week) {// 传入1-7
        int index = 0;
        switch (week) {
        case Calendar.MONDAY:
            index = 1;
            break;
        case Calendar.TUESDAY:
            index = 2;
            break;
        case Calendar.WEDNESDAY:
            index = 3;
            break;
        case Calendar.THURSDAY:
            index = 4;
            break;
        case Calendar.FRIDAY:
            index = 5;
            break;
        case Calendar.SATURDAY:
            index = 6;
            break;
        }
        return index;
    }

    /**
     * Packs the extras that loadPerson reads; monthOfYear is 1-based, since loadPerson subtracts 1
     * before setting the Calendar.
     */
    public static Bundle buildArgs(String id, int year, int monthOfYear, int day) {
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("monthOfYear", monthOfYear);
        args.putInt("day", day);
        args.putString("person_id_key", id);
        return args;
    }

    /**
     * Converts the Calendar's zero-based month to 1-based; for example, a March date has MONTH 2
     * and is stored as 3.
     */
    public static Bundle buildArgs(String id, Calendar calendar) {
        return DailyYunChengActivity.buildArgs(id, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Pairs the progress bar and caption found by id into a holder stored at index, which
     * renderData later addresses by the same index.
     */
    private void initProgressHolder(int index, int controlId, int textId) {
        DayProgressBar progressbar = (DayProgressBar) findViewById(controlId);
        TextView textView = (TextView) findViewById(textId);
        DailyProgressHolder holder = new DailyProgressHolder(this);
        holder.progressBar = progressbar;
        holder.dayText = textView;
        progressHolders[index] = holder;
    }

    /**
     * 播放音效并分享当天运程。
     */
    final void share() {
        // The player releases itself when playback ends, so no reference to it is kept.
        MediaPlayer oMediaPlayer = MediaPlayer.create(getActivity(), R.raw.ziwei_plug_share);
        oMediaPlayer.setOnCompletionListener(MediaPlayer::release);
        oMediaPlayer.start();

        // The current header text is saved before the name-only text replaces it, and it is passed
        // to the share runnable.
        CharSequence personViewText = personInfoView.getText();
        // The opaque background and the name-only header are set before the share thread starts.
        container.setBackgroundColor(0xfff0e9d6);
        personInfoView.setText(person.getName());
        Toast.makeText(getActivity(), R.string.ziwei_plug_app_share_tips, Toast.LENGTH_SHORT).show();
        new Thread(new DailyShareRunnable(this, personViewText)).start();
    }

    private void initProgressHolders() {
        initProgressHolder(0, R.id.day_progressbar1, R.id.day_jixiong_text1);
        initProgressHolder(1, R.id.day_progressbar2, R.id.day_jixiong_text2);
        initProgressHolder(2, R.id.day_progressbar3, R.id.day_jixiong_text3);
        initProgressHolder(3, R.id.day_progressbar4, R.id.day_jixiong_text4);
        initProgressHolder(4, R.id.day_progressbar5, R.id.day_jixiong_text5);
    }

    /**
     * Relies on initViews having filled progressHolders and dayItems; onLoadFinished calls it only
     * after initViews has started the loader.
     */
    private void renderData() {
        if (dailyData == null) {
            return;
        }

        // The order of the scores here decides which progress bar and title each value goes to.
        int[] jixiongs = new int[] { dailyData.getLifeScore(), dailyData.getMarriageScore(),
                dailyData.getCareerScore(), dailyData.getWealthScore(),
                dailyData.getHealthScore() };

        int[] titleIds = new int[] { R.string.ziwei_plug_day_complex_analysis,
                R.string.ziwei_plug_day_marriage_analysis, R.string.ziwei_plug_day_career_analysis,
                R.string.ziwei_plug_day_wealth_analysis, R.string.ziwei_plug_day_health_analysis };

        for (int i = 0; i < jixiongs.length; i++) {
            int value = jixiongs[i];
            DailyProgressHolder holder = progressHolders[i];
            holder.progressBar.setScore(value);
            String title = getString(titleIds[i]);
            String xingxiang = "";
            // The bands pick the rating word: for example, 65 falls in 60 to 79 and gets
            // xingxiang_3, while values above 100 or below 20 fall through to xingxiang_0.
            if ((value >= 80 && value <= 100)) {
                xingxiang = getString(R.string.ziwei_plug_day_xingxiang_4);
            } else if ((value >= 60 && value <= 79)) {
                xingxiang = getString(R.string.ziwei_plug_day_xingxiang_3);
            } else if ((value >= 40 && value <= 59)) {
                xingxiang = getString(R.string.ziwei_plug_day_xingxiang_2);
            } else if ((value >= 20 && value <= 39)) {
                xingxiang = getString(R.string.ziwei_plug_day_xingxiang_1);
            } else {
                xingxiang = getString(R.string.ziwei_plug_day_xingxiang_0);
            }

            // Only the rating part after the title is coloured black; the title keeps the view's
            // own text colour.
            SpannableString spannable = new SpannableString(title + xingxiang);
            spannable.setSpan(new ForegroundColorSpan(Color.BLACK), title.length(), spannable.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.dayText.setText(spannable);
        }

        String[] stars = dailyData.getStarNames();

        // The order must match the rows built in addDayItems: colour, number, food, favourable
        // factor, unfavourable factor. getStarNames() must return at least two entries.
        String[] items = new String[] { "", "", "", stars[0], stars[1] };

        // Each entry adds to the colour, number and food lists, and adds one dressing image and
        // one description paragraph.
        List<DayLuck> luckList = dailyData.getStarResults();

        StringBuilder dressupSbf = new StringBuilder();

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Cleared first so that a repeated render does not stack images from the previous load.
        dressupContainer.removeAllViews();

        for (DayLuck luck : luckList) {
            // Values are joined with 、, so names red and then blue give red、blue.
            if ("".equals(items[0])) {
                items[0] += luck.getName();
            } else {
                items[0] += "、" + luck.getName();
            }

            if ("".equals(items[1])) {
                items[1] += luck.getNumber();
            } else {
                items[1] += "、" + luck.getNumber();
            }

            if ("".equals(items[2])) {
                items[2] += luck.getFood();
            } else {
                items[2] += "、" + luck.getFood();
            }

            // The drawable is looked up by name from the entry's key; getIdentifier returns 0 when
            // no drawable of that name exists.
            ImageView imageView = (ImageView) inflater.inflate(R.layout.ziwei_plug_day_dressup_imageview, null);
            imageView.setImageResource(getResources().getIdentifier("ziwei_plug_day_dressup_" + luck.getKey(),
                    "drawable", getActivity().getPackageName()));
            dressupContainer.addView(imageView);
            // Paragraphs are separated by a newline, and each is indented with two full-width
            // spaces.
            if (dressupSbf.length() != 0) {
                dressupSbf.append("\n");
            }
            dressupSbf.append("　　").append(luck.getDescription());
        }

        // Writes items into the rows by index, relying on addDayItems having created all five
        // rows.
        for (int i = 0; i < dayItems.length; i++) {
            dayItems[i].text.setText(items[i]);
        }

        dressupText.setText(dressupSbf);

        // Each main-star text becomes an indented ◎ paragraph followed by a blank line.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        ChartResult result = dailyData.getChartResult();
        String[] desps = result.getMainStars();
        for (String d : desps) {
            builder.append("　　").append("◎").append(d).append("\n\n");
        }
        desps = result.getAuxStars();
        // The red caution heading and the auxiliary-star paragraphs are added only when there is
        // at least one auxiliary entry.
        if (desps != null && desps.length > 0) {
            SpannableString sp = new SpannableString(getString(R.string.ziwei_plug_yuncheng_zhuyi));
            sp.setSpan(new ForegroundColorSpan(Color.RED), 0, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(sp).append("\n");
            desps = result.getAuxStars();
            for (String d : desps) {
                builder.append("　　").append("◎").append(d).append("\n\n");
            }
        }
        analysisText.setText(builder);

    }

    /**
     * Sets the row's icon and title from resources, and keeps its text view in the holder so
     * renderData can fill it later.
     */
    private void bindDayItem(View view, DailyTextHolder holder, int iconId, int titleId) {
        ImageView iconView = (ImageView) view.findViewById(R.id.day_item_icon);
        TextView titleView = (TextView) view.findViewById(R.id.day_item_title);
        TextView textView = (TextView) view.findViewById(R.id.day_item_text);

        titleView.setText(titleId);
        iconView.setImageResource(iconId);

        holder.text = textView;
    }

    /**
     * Builds the five rows in the fixed order colour, number, food, favourable, unfavourable,
     * which the items array in renderData must follow. Existing children are removed first, so a
     * rebuild after onNewIntent leaves exactly five rows.
     */
    private void addDayItems(ViewGroup container) {
        int[] iconIds = new int[] { R.drawable.ziwei_plug_day_item_color_icon,
                R.drawable.ziwei_plug_day_item_number_icon, R.drawable.ziwei_plug_day_item_food_icon,
                R.drawable.ziwei_plug_day_item_yi_icon, R.drawable.ziwei_plug_day_item_ji_icon };

        int[] titleIds = new int[] { R.string.ziwei_plug_day_color_analysis,
                R.string.ziwei_plug_day_number_analysis, R.string.ziwei_plug_day_food_analysis,
                R.string.ziwei_plug_day_adantage_factor, R.string.ziwei_plug_day_disadantage_factor };

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = null;
        DailyTextHolder holder = null;
        container.removeAllViews();

        for (int i = 0; i < iconIds.length; i++) {
            view = inflater.inflate(R.layout.ziwei_plug_daily_yuncheng_item2, null);
            holder = new DailyTextHolder(this);
            bindDayItem(view, holder, iconIds[i], titleIds[i]);
            container.addView(view);
            dayItems[i] = holder;
        }
    }

    /**
     * Shows the loading dialog and builds the loader from the current chart field, so loadPerson
     * must have run first.
     */
    @Override
    public Loader<ChartAnalyzer> onCreateLoader(int id, Bundle args) {
        loadingDialog.showLoading();
        return new ChartLoader(getActivity(), chart);
    }

    @Override
    public void onLoaderReset(Loader<ChartAnalyzer> loader) {
    }

    /**
     * Stores the analysis and renders it, then dismisses the dialog that onCreateLoader showed.
     */
    @Override
    public void onLoadFinished(Loader<ChartAnalyzer> loader, ChartAnalyzer dailyData) {
        Log.debug("-->onLoadFinished");
        this.dailyData = dailyData;
        renderData();
        loadingDialog.dismissLoading();
    }

    @Override
    protected void setupTitle(TextView titleView) {
        titleView.setText(R.string.ziwei_plug_day_title);
    }

    @Override
    protected void setupTopBar(MMCTopBarView topBar) {
        // The share button's click listener receives this activity.
        MainPopupHelper.addShareButton(getActivity(), topBar, new DailyMenuClickListener(this));
    }

    /**
     * Whether ads show follows PayPrefs. An unknown person id sends the user back and leaves chart
     * and loadingDialog unset, and initViews guards against that through person.
     */
    public void loadPerson() {
        Bundle args = getIntent().getExtras();
        setAdEnabled(!PayPrefs.isHeideAd(getActivity()));

        String id = args.getString("person_id_key");
        person = PersonProvider.getPerson(getActivity(), id);
        if (person == null) {
            getActivity().onBackPressed();
        } else {
            handler = new Handler();

            cal = Calendar.getInstance();
            int year = args.getInt("year", -1);
            int monthOfYear = args.getInt("monthOfYear", -1);
            int day = args.getInt("day", -1);
            // If any date extra is missing, the current time is kept; otherwise the hour is fixed
            // at 1:00:00.
            if (year != -1 && monthOfYear != -1 && day != -1) {
                cal.set(year, monthOfYear - 1, day, 1, 0, 0);
            }
            calendar = CalendarUtils.toLunar(cal);

            ZiweiChartFactory factory = ZiweiChartFactory.getInstance(getActivity());

            // The chain runs from the birth chart to the yearly fortune for the lunar year of the
            // chosen day, then the monthly fortune, then the day fortune stored in chart.
            ChartData baseChart = factory.createChart(getActivity(),
                    person.getLunar(), person.getGender());

            int lunarYear = calendar.getLunarYear();
            YearlyFortune yearChart = factory.createLiuNianFortune(baseChart, lunarYear);
            chart = factory.createDayFortune(factory.createMonthFortune(yearChart, calendar), calendar);

            // Back cannot cancel the dialog, so it stays up until onLoadFinished dismisses it.
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.setBackCancelable(false);

        }
    }

    /**
     * Requires loadPerson to have set person, calendar and chart; an unknown person is leaving
     * the screen, so nothing is shown. It ends by starting the chart loader.
     */
    public void initViews() {
        if (person == null) {
            return;
        }
        container = findViewById(R.id.container);
        ImageView personIconView = (ImageView) findViewById(R.id.day_person_icon);
        TextView personInfoView = (TextView) findViewById(R.id.day_person_info);
        TextView solarTodayDateView = (TextView) findViewById(R.id.day_solar_today_date);
        TextView lunarTodayDateView = (TextView) findViewById(R.id.day_lunar_today_date);
        TextView weekView = (TextView) findViewById(R.id.day_week);
        TextView minggongView = (TextView) findViewById(R.id.day_minggong_info);
        // This local data container shadows the container field, which keeps the root view that
        // share recolours.
        ViewGroup container = (ViewGroup) findViewById(R.id.day_data_container);

        // Kept in the field so that share can swap the header text.
        this.personInfoView = personInfoView;
        dressupContainer = (ViewGroup) findViewById(R.id.day_dressup_container);
        dressupText = (TextView) findViewById(R.id.day_dressup_textview);
        analysisText = (TextView) findViewById(R.id.day_fenxi_textview);

        int solarYear = calendar.getSolarYear();
        // getSolarMonth is treated as zero-based and shown 1-based.
        int solarMonth = calendar.getSolarMonth() + 1;
        int solarDay = calendar.getSolarDay();

        // 0 为女，1 为男
        if (person.getGender() == 0) {
            personIconView.setImageResource(R.drawable.ziwei_plug_female_avatar);
        } else {
            personIconView.setImageResource(R.drawable.ziwei_plug_male_avatar);
        }

        String personName = person.getName();
        // The gender word uses a different test from the avatar: 1 is male, and any other value is
        // female.
        String gender = getString(person.getGender() == 1 ? R.string.ziwei_plug_gender_male
                : R.string.ziwei_plug_gender_female);
        String dateTypeString = "";

        // Date type 0 shows the solar birth date with its 时辰; any other value shows the lunar
        // date and time.
        if (person.getDateType() == 0) {
            Calendar cal = person.getCalendar();
            dateTypeString = getString(R.string.ziwei_plug_person_list_calendar_date_format, cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE),
                    Lunar.getLunarTimeString(getActivity(), person.getLunarTime(), true));
        } else {
            Lunar lunar = person.getLunar();
            dateTypeString = getString(R.string.ziwei_plug_person_list_lunar_date_format,
                    Lunar.getLunarDateString(getActivity(), lunar),
                    Lunar.getLunarTimeString(getActivity(), lunar.getLunarTime(), true));
        }

        // Index 0 is read for Sunday, and 1 to 6 for Monday to Saturday.
        int weekIndex = weekToIndex(cal.get(Calendar.DAY_OF_WEEK));// 1-7
        String weekString = getResources().getStringArray(R.array.ziwei_plug_week2)[weekIndex];
        // getMingGongIndex() is used directly as an index into the earthly-branch array.
        String minggongString = getResources().getStringArray(R.array.oms_mmc_di_zhi)[chart.getMingGongIndex()];

        personInfoView.setText(getString(R.string.ziwei_plug_day_info, personName, gender, dateTypeString));

        solarTodayDateView.setText(getString(R.string.ziwei_plug_day_solar_day_date, solarYear, solarMonth, solarDay));
        // The lunar line is made of the cyclical year name, the year character, and then the lunar
        // month and day strings.
        lunarTodayDateView.setText(Lunar.getCyclicalString(this, calendar.getCyclicalYear()) + getString(R.string.oms_mmc_year)
                + Lunar.getLunarMonthString(this, calendar)
                + Lunar.getLunarDayString(this, calendar));
        weekView.setText(weekString);
        minggongView.setText(minggongString);

        TextView tipsView = (TextView) findViewById(R.id.day_tips_textview);
        // LinkMovementMethod is needed for the clickable span to receive taps.
        tipsView.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString sp = new SpannableString(getString(R.string.ziwei_plug_yuncheng_tips));
        // The last 7 characters of the tips string become the link, whatever text they hold.
        sp.setSpan(new DailyLinkSpan(this), sp.length() - 7, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tipsView.setText(sp);

        findViewById(R.id.day_liuri_paipan).setOnClickListener(new DailyLiuRiClickListener(this));

        // The holders and rows must exist before the loader can deliver data to renderData.
        initProgressHolders();
        addDayItems(container);

        // restartLoader discards any loader with id 0 and creates a new one, so a new chart after
        // onNewIntent is loaded rather than a result being reused.
        getSupportLoaderManager().restartLoader(0, null, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before loadPerson and initViews look up views.
        setContentView(R.layout.ziwei_plug_dailyyuncheng_fragment);
        loadPerson();
        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new extras that loadPerson reads.
        setIntent(intent);
        dailyData = null;
        loadPerson();
        initViews();
    }
}
