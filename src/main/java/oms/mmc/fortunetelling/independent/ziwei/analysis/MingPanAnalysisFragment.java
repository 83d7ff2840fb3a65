/*
 * Builds and shows the analysis page for one palace of a Ziwei chart, chosen by a menu position
 * counted from the Ming palace. onCreate turns the arguments into a chart index and a palace
 * offset and reads whether the paid section for that offset is unlocked; onViewCreated binds the
 * views and hands an AnalysisThread to the activity. buildAnalysis gathers the stars of the
 * palace, its opposite palace and its two sanfang palaces, scores them, looks up texts from
 * several loaders and assembles styled text, but it never touches a view. Every finished piece
 * goes to handler as a message, and handleMessage fills the views. The palace offset selects extra
 * sections: 0 adds Ming palace and pattern text, 2 marriage, 4 wealth with caibo and tianzai
 * blocks, 8 shiyue and 10 star details.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oms.mmc.fortunetelling.independent.ziwei.MingPanAnalysisDetailActivity;
import oms.mmc.fortunetelling.independent.ziwei.ZiweiBaseFragment;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ChartData;
import oms.mmc.fortunetelling.independent.ziwei.chart2.Palace;
import oms.mmc.fortunetelling.independent.ziwei.chart2.Star;
import oms.mmc.fortunetelling.independent.ziwei.util.PayPrefs;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ZiweiChartFactory;
import oms.mmc.fortunetelling.independent.ziwei.chart.PalaceCell;
import oms.mmc.fortunetelling.independent.ziwei.data.ChartTextReader;
import oms.mmc.fortunetelling.independent.ziwei.data.DiZhiLoader;
import oms.mmc.fortunetelling.independent.ziwei.data.GeJuEntry;
import oms.mmc.fortunetelling.independent.ziwei.data.GeJuLoader;
import oms.mmc.fortunetelling.independent.ziwei.data.GongItemLoader;
import oms.mmc.fortunetelling.independent.ziwei.data.GongSupplementLoader;
import oms.mmc.fortunetelling.independent.ziwei.data.GongTextLoader;
import oms.mmc.fortunetelling.independent.ziwei.data.MingGongAnalysis;
import oms.mmc.fortunetelling.independent.ziwei.data.MingGongAnalyzer;
import oms.mmc.fortunetelling.independent.ziwei.data.PalaceAdvice;
import oms.mmc.fortunetelling.independent.ziwei.data.PalaceAdviceLoader;
import oms.mmc.fortunetelling.independent.ziwei.data.PalaceText;
import oms.mmc.fortunetelling.independent.ziwei.data.PalaceTextLoader;
import oms.mmc.fortunetelling.independent.ziwei.data.ShiYueItem;
import oms.mmc.fortunetelling.independent.ziwei.data.ShiYueLoader;
import oms.mmc.fortunetelling.independent.ziwei.data.StarDetail;
import oms.mmc.fortunetelling.independent.ziwei.data.StarDetailLoader;
import oms.mmc.fortunetelling.independent.ziwei.data.TianGanGongLoader;
import oms.mmc.fortunetelling.independent.ziwei.model.DaShiSectionInfo;
import oms.mmc.fortunetelling.independent.ziwei.model.GeJuPanDuan;
import oms.mmc.fortunetelling.independent.ziwei.model.ResultInfo;
import oms.mmc.fortunetelling.independent.ziwei.model.SpannablePair;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.view.MingPanView;
import oms.mmc.util.CommonUtils;
import oms.mmc.util.Log;
import oms.mmc.ziwei.shuimo.libray.R;

/**
 * Implements Handler.Callback so that handler, built with this as its callback, delivers every
 * result message to handleMessage. The click listener serves only the pay button inflated in the
 * unpaid case.
 */
public class MingPanAnalysisFragment extends ZiweiBaseFragment implements Handler.Callback, View.OnClickListener {

    /**
     * Kept across onCreateView calls so a recreated view hierarchy reuses the same inflated tree
     * and the text already set on it.
     */
    private View rootView;
    private TextView dataText;

    private LinearLayout analysisTextLayout;

    /**
     * Created in onCreate without a Looper argument, so it is bound to the looper of the thread
     * that runs onCreate, and handleMessage runs there as well.
     */
    Handler handler;
    private MingPanAnalysisDetailActivity activity;
    /**
     * Taken from the hosting activity in onCreate and read by every analysis step. It is set to
     * null in onDestroy.
     */
    private ChartData chart;
    /**
     * Read from the arguments in onCreate. The caibo loop in buildAnalysis also writes scratch
     * heading text into it.
     */
    private String menuTitle;
    /**
     * Chart index of the palace under analysis. onCreate computes it from the Ming palace index
     * and the menu position, and every opposite or sanfang index is derived from it.
     */
    private int palacePosition;
    /**
     * Headings from the activity for this palace offset: entry 0 goes on the page title in
     * onViewCreated and entry 1 above the second result part in handleMessage.
     */
    private String[] titles;
    PersonInfo dataProvider;

    /**
     * Maps each xuetang string to a Segment. It is filled by initXueTangMap in onCreate and
     * emptied in onDestroy.
     */
    HashMap<String, Segment> xueTangMap = null;

    /**
     * Created on the first buildAnalysis call and reused afterwards. Its fields are overwritten
     * and the same object is posted again with message 10.
     */
    private ResultInfo resultInfo;

    /**结果的第二部分**/
    private TextView resultPart2;
    private TextView tipsPart2;
    private TextView gongWeiText;
    private TextView zuXingText;
    private TextView jiXingText;
    private TextView xiongXingText;
    private TextView gongWeiJiXiongText;
    private TextView yinDaoText;
    /**
     * Colour values resolved once in onCreate so the static span helpers can be passed plain ints.
     */
    private int warningColor;

    private int tipsColor;
    private int titleColor;

    /**
     * Starts as true, so any palace offset other than 2, 4, 5 and 8 shows its full analysis
     * without a payment check.
     */
    private boolean isPaid = true;

    //命宫无主星时借用对宫主星
    private boolean useFallbackStars = false;

    private boolean spareFlag = false;

    /**
     * Builds the argument bundle that onCreate reads back through the same three keys.
     */
    public static Bundle newArguments(String personId, int menuPosition, String title) {
        Bundle args = new Bundle();
        args.putString("person_id_key", personId);
        args.putInt("menu_position", menuPosition);
        args.putString("menu_title", title);
        return args;
    }

    public MingPanAnalysisFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only once; later calls return the stored tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.ziwei_plug_activity_mingpan_analysis, null);
        }
        // A View can have only one parent, and returning a tree still attached to an old container
        // would make the framework throw when it adds it again, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public String getPageName() {
        return "ziwei_analysis";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must hold the keys written by newArguments, and the hosting activity must
        // be a MingPanAnalysisDetailActivity, or the cast on the next line fails.
        Bundle args = getArguments();
        activity = (MingPanAnalysisDetailActivity) getActivity();
        int position = args.getInt("menu_position");
        String personId = args.getString("person_id_key");
        Log.debug("position:" + position + "person_id:" + personId);
        menuTitle = args.getString("menu_title");
        chart = activity.getChart();

        // Steps back from the Ming palace by the menu position. For Ming index 3 and position 5
        // this gives -2, which the single +12 turns into 10; with both values in 0..11 one
        // addition is always enough.
        palacePosition = chart.getMingGongIndex() - position;
        if (palacePosition < 0) {
            palacePosition += 12;
        }
        // The handler must exist before onViewCreated submits the analysis task, because
        // buildAnalysis posts every result through it.
        handler = new Handler(this);

        warningColor = getResources().getColor(R.color.oms_mmc_red);
        tipsColor = getResources().getColor(R.color.ziwei_plug_result_tips_color);
        titleColor = getResources().getColor(R.color.ziwei_plug_result_title_font);

        // Runs here because it needs getResources and has to be done before the page is used. It
        // fills xueTangMap from four string arrays.
        initXueTangMap();

        //获取宫位
        int positionGong = getPalaceOffset(chart.getMingGongIndex(), palacePosition);
        titles = this.activity.getResultParts(positionGong);
        dataProvider = null;
        // The person record supplies payment state here and the gender used by the text lookups
        // later.
        dataProvider = activity.loadPerson(personId);

        Log.debug("gong_position:" + positionGong);
        // Only offsets 2, 8, 4 and 5 are gated. Each one reads its own payment key and sets
        // payType, which picks the tip arrays shown on the pay view in handleMessage.
        if (positionGong == 2) {
            isPaid = dataProvider.hasPaid("hunyin_ganqing");
            payType = 0;
        } else if (positionGong == 8) {
            isPaid = dataProvider.hasPaid("shiye_fazhan");
            payType = 1;
        } else if (positionGong == 4) {
            isPaid = dataProvider.hasPaid("caiyun_zhuangkuang");
            payType = 2;
        } else if (positionGong == 5) {
            isPaid = dataProvider.hasPaid("jiankang_zhuyi");
            payType = 3;
        }
    }

    /**
     * Index into the activity's tip arrays for the pay view. It stays 0 for offsets that are not
     * gated.
     */
    private int payType = 0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        dataText = (TextView) view.findViewById(R.id.analysis_info_data_txt);
        // LinkMovementMethod makes link-style spans inside the text respond to taps and lets the
        // text scroll.
        dataText.setMovementMethod(LinkMovementMethod.getInstance());

        analysisTextLayout = (LinearLayout) view.findViewById(R.id.analysis_text_layout);

        gongWeiText = (TextView) findViewById(R.id.ziwei_tv_analysis_gongwei);
        zuXingText = (TextView) findViewById(R.id.ziwei_tv_analysis_zuxing);
        jiXingText = (TextView) findViewById(R.id.ziwei_tv_plug_analysis_jixing);
        xiongXingText = (TextView) findViewById(R.id.ziwei_tv_plug_analysis_xongxing);
        gongWeiJiXiongText = (TextView) findViewById(R.id.ziwei_tv_plug_analysis_gongweijixong);
        yinDaoText = (TextView) findViewById(R.id.ziwei_tv_yindao);


        resultPart2 = (TextView) findViewById(R.id.ziwei_plug_result_part2);
        resultPart2.setMovementMethod(LinkMovementMethod.getInstance());
        tipsPart2 = (TextView) findViewById(R.id.ziwei_plug_tips_part2);
        TextView titleTxt = (TextView) findViewById(R.id.title_txt);
        // titles must have been filled by onCreate. The analysis task is submitted only after all
        // view fields are bound, because the messages it posts write to those views.
        titleTxt.setText(titles[0]);
        ((MingPanAnalysisDetailActivity) getActivity()).submitTask(new AnalysisThread(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the lookup map and the chart and person references when the fragment is destroyed.
        // Messages that arrive later are filtered by the isAdded check in handleMessage.
        if (xueTangMap != null) {
            xueTangMap.clear();
        }
        xueTangMap = null;
        chart = null;
        dataProvider = null;
    }

    @Override
    public void onClick(View view) {
        // Only the pay button inflated for message 6 is wired to this listener. A tap records an
        // analytics event and asks the activity to reload the person, which is where the new
        // payment state is read.
        if (view.getId() == R.id.ziwei_plug_analysis_pay) {
            com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "show_pay_dialog");
            activity.reloadPerson();
        }
    }

    private SpannableString createGoLiuRiTip() {
        String s = getString(R.string.ziwei_plug_analysis_tips_goLiuRi);
        SpannableString spannableString = new SpannableString(s);
        DetailSpan span = new DetailSpan(this);
        // The last seven characters get a DetailSpan and the rest is coloured red, so the tip
        // string must be at least seven characters long or setSpan throws.
        spannableString.setSpan(span, s.length() - 7, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, s.length() - 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private int getMingIndex() {
        // wrapModulo keeps each index in 0..11. For palacePosition 10: the opposite palace is 16
        // -> 4, the left sanfang 6 and the right sanfang 14 -> 2.
        return ZiweiChartFactory.wrapModulo(palacePosition, 12);
    }

    private int getDuiZhaoIndex() {
        return ZiweiChartFactory.wrapModulo(palacePosition + 6, 12);
    }

    private int getLeftSanFangIndex() {
        return ZiweiChartFactory.wrapModulo(palacePosition - 4, 12);
    }

    private int getRightSanFangIndex() {
        return ZiweiChartFactory.wrapModulo(palacePosition + 4, 12);
    }

    /**
     * 本宫、对宫及两个三方宫在命盘中的位置与标记图
     */
    final List<Coordinate> getMingPanCoordinates() {
        // Four entries in a fixed order: the own palace with no centre image (-1), the opposite
        // palace with the zhao image, then the left and right sanfang palaces with the hui image.
        // handleMessage for message 9 reads exactly four.
        int mingIndex = palacePosition;
        int duiZhaoIndex = ZiweiChartFactory.wrapModulo(palacePosition + 6, 12);
        int leftIndex = ZiweiChartFactory.wrapModulo(palacePosition - 4, 12);
        int rightIndex = ZiweiChartFactory.wrapModulo(palacePosition + 4, 12);
        Log.debug("duizhaoid:" + mingIndex);
        List<Coordinate> list = new ArrayList<>();
        list.add(new Coordinate(this, mingIndex, -1));
        list.add(new Coordinate(this, duiZhaoIndex, R.drawable.ziwei_plug_zhao));
        list.add(new Coordinate(this, leftIndex, R.drawable.ziwei_plug_hui));
        list.add(new Coordinate(this, rightIndex, R.drawable.ziwei_plug_hui));
        return list;
    }

    final void buildAnalysis() {
        // On a repeated run the previous ResultInfo is posted first, so the views keep the earlier
        // values until the new ones are posted at the end of the scoring part.
        if (resultInfo == null) {
            resultInfo = new ResultInfo();
        } else {
            handler.obtainMessage(10, resultInfo).sendToTarget();
        }

        Resources resources = getResources();

        // Indexed by the palace offset at the end of scoring, so it needs one entry for every
        // offset 0..11.
        String[] yinDaoYu = resources.getStringArray(R.array.zeiwei_yindao);

        SpannableStringBuilder result = new SpannableStringBuilder();
        SpannableStringBuilder mark = new SpannableStringBuilder();

        Palace mingGong = chart.getPalace(palacePosition);
        Log.debug("宫名" + mingGong.getName() + "pos :" + getPalaceOffset(chart.getMingGongIndex(), palacePosition));
        int positionGong = getPalaceOffset(chart.getMingGongIndex(), palacePosition);

        // The opposite palace and the two sanfang palaces, four and eight steps away, are the
        // palaces whose stars take part in every list below.
        Palace duiZhao = chart.getPalace(getDuiZhaoIndex());
        Palace jiaHui1 = chart.getPalace(getLeftSanFangIndex());
        Palace jiaHui2 = chart.getPalace(getRightSanFangIndex());

        List<Star> mingGongStars = mingGong.getStars();
        List<Star> duiZhaoStars = duiZhao.getStars();
        List<Star> jiaHui1Stars = jiaHui1.getStars();
        List<Star> jiaHui2Stars = jiaHui2.getStars();

        String mingGongName = mingGong.getName();


        // Main stars are those at level 0 or 1. Their names fill the zhuXing line and their ids
        // key the text lookups.
        List<Star> mainStars = filterMainStars(mingGongStars);
        StringBuffer mainStarBuf = new StringBuffer();


        Palace baseDataPalace = mingGong;

        // With no main star in the own palace, the opposite palace supplies them. A tip heading
        // naming both palaces is put at the top of the result, and baseDataPalace switches to the
        // opposite palace.
        if (mainStars.isEmpty()) {//命宫没有主星时借对宫主星
            useFallbackStars = true;
            int zhaoIndex = ZiweiChartFactory.wrapModulo(palacePosition + 6, 12);
            Palace zhaoGong = chart.getPalace(zhaoIndex);
            mainStars = filterMainStars(duiZhaoStars);
            String tipHeadTitle = getString(R.string.ziwei_plug_analysis_info_tip, new Object[]{mingGong.getName(), zhaoGong.getName()});
            result.append(createHuaHuaIcon(resources));
            result.append(createSizedColorSpan(tipHeadTitle, titleColor, 20)).append("\n\n");
            baseDataPalace = zhaoGong;
        }
        // Ids in main-star order. Its length (1 or 2) decides later whether single-star or pair
        // texts are added.
        Integer[] starsIndex = toStarIndexArray(mainStars);


        // Only the Ming palace itself (offset 0) gets the MingGongAnalyzer summary with advantage
        // and disadvantage lines.
        if (positionGong == 0) {
            MingGongAnalysis minggong = new MingGongAnalyzer(getActivity()).analyze(starsIndex);
            result.append(createHuaHuaIcon(resources));

            String headTitle = resources.getString(R.string.ziwei_plug_analysis_info_data_minggong_title, minggong.getTitle());
            result.append(createSizedColorSpan(headTitle, titleColor, 20)).append("\n");

            result.append(resources.getString(R.string.ziwei_plug_analysis_info_title_advantage));
            result.append(minggong.getAdvantage()).append("\n");

            result.append(resources.getString(R.string.ziwei_plug_analysis_info_title_disadvantage));
            result.append(minggong.getDisadvantage()).append("\n\n");
        }


        // The palace's earthly-branch index picks both the branch name for the heading and the
        // offset-specific palace text.
        String[] dizhis = getResources().getStringArray(R.array.oms_mmc_di_zhi);
        int dizhi = mingGong.getDiZhiIndex();
        GongItemLoader loader = new GongItemLoader(getActivity());
        String text = loader.getGongItemText(positionGong, dizhi);
        String gongWeiHead = getString(R.string.ziwei_plug_analysis_info_title_gongwei, new Object[]{mingGong.getName(), dizhis[dizhi]});
        // The palace text is null when it is missing; the heading then stands alone.
        resultInfo.setGongWei(text == null ? gongWeiHead : gongWeiHead + text);

        Iterator<Star> it = mainStars.iterator();

        ChartTextReader chartTextReader = new ChartTextReader(getActivity());

        // Stars from all four palaces picked by collectSihuaStars. Besides feeding the jiXing
        // line, this list drives the positive score.
        List<Star> changedStars = new ArrayList<>();
        changedStars.addAll(collectSihuaStars(mingGongStars));
        changedStars.addAll(collectSihuaStars(duiZhaoStars));
        changedStars.addAll(collectSihuaStars(jiaHui1Stars));
        changedStars.addAll(collectSihuaStars(jiaHui2Stars));

        StringBuffer jixingBUff = new StringBuffer();


        for (Iterator<Star> inter = changedStars.iterator(); inter.hasNext(); ) {
            Star star = inter.next();

            int index = star.getPalaceIndex();
            String name = star.getName();
            Star temHua = star.getHua();
            // A star whose hua is present and not id 31 is listed by the display name that
            // collectSihuaStars set, which joins the star and hua names.
            if (temHua != null && temHua.getId() != 31) {
                name = star.getDisplayName();
            }


            // Labels depend on position: own palace, opposite palace or a sanfang palace. Stars
            // elsewhere keep the bare name. The same three-way pattern is repeated for every list
            // below.
            if (index == palacePosition) {//在命宫
                name = getString(R.string.ziwei_plug_analysis_info_title_in_minggong, new Object[]{name, mingGongName});
            } else if (index == getDuiZhaoIndex()) {//对宫
                name = getString(R.string.ziwei_plug_analysis_duizhao, new Object[]{name});
            } else if (index == getLeftSanFangIndex() || index == getRightSanFangIndex()) {//三方
                name = getString(R.string.ziwei_plug_analysis_jiahui, new Object[]{name});
            }
            jixingBUff.append(name);
            if (inter.hasNext()) {
                jixingBUff.append("、");
            }
        }
        // jixingBUff is never null here; the check only replaces an empty list with the
        // no-main-star text.
        if (jixingBUff == null || jixingBUff.length() == 0) {
            jixingBUff.append(getString(R.string.ziwei_plug_analysis_wu_mainstar));
        }

        resultInfo.setJiXing(getString(R.string.ziwei_plug_analysis_jixing, new Object[]{jixingBUff}));

        // it was taken from mainStars before the fallback could be read, but mainStars is not
        // reassigned after that, so it walks the final list, joining names with "、".
        while (it.hasNext()) {
            mainStarBuf.append(it.next().getName());
            if (it.hasNext()) {
                mainStarBuf.append("、");
            }
        }
        // The borrowed-star wording is used when the names come from the opposite palace.
        if (useFallbackStars) {
            resultInfo.setZhuXing(getString(R.string.ziwei_plug_analysis_jiexing, new Object[]{mainStarBuf}));
        } else {
            resultInfo.setZhuXing(getString(R.string.ziwei_plug_analysis_mainstar, new Object[]{mainStarBuf}));
        }


        StringBuffer xingBuff = new StringBuffer();
        List<Star> xiongXings = new ArrayList<>();
        // The negative list: level-3 role-7 stars plus hua objects of id 31. Hua objects are added
        // themselves, so their own palace index and name are used below.
        xiongXings.addAll(collectSihuaTargets(mingGongStars));
        xiongXings.addAll(collectSihuaTargets(duiZhaoStars));
        xiongXings.addAll(collectSihuaTargets(jiaHui1Stars));
        xiongXings.addAll(collectSihuaTargets(jiaHui2Stars));

        for (Iterator<Star> inter = xiongXings.iterator(); inter.hasNext(); ) {
            Star star = inter.next();
            String name = star.getName();
            int index = star.getPalaceIndex();
            Star temHua = star.getHua();

            // For an id-31 hua, the hua's display name is appended to its name.
            if (temHua != null && temHua.getId() == 31) {
                name += temHua.getDisplayName();
            }

            if (index == palacePosition) {//在命宫
                name = getString(R.string.ziwei_plug_analysis_info_title_in_minggong, new Object[]{name, mingGongName});
            } else if (index == getDuiZhaoIndex()) {//对宫
                name = getString(R.string.ziwei_plug_analysis_duizhao, new Object[]{name});
            } else if (index == getLeftSanFangIndex() || index == getRightSanFangIndex()) {//三方
                name = getString(R.string.ziwei_plug_analysis_jiahui, new Object[]{name});
            }
            xingBuff.append(name);
            if (inter.hasNext()) {
                xingBuff.append("、");
            }
        }

        // Negative score: each pair of combined stars gives 3, each other star gives 2 in the own
        // palace and 1 elsewhere.
        int xiong_bingxian_score = 0;


        int xiong_same_php = 0;
        int xiong_other_php = 0;
        List<Star> doubleStar1 = new ArrayList<>();
        // A star is combined when another entry in the same list has its target id. The flag is
        // reset first because the same Star objects are flagged again for the positive list below.
        for (int i1 = 0; i1 < xiongXings.size(); i1++) {
            Star star = xiongXings.get(i1);
            star.setCombined(false);
            if (hasMatchingHuaTarget(star, xiongXings)) {
                star.setCombined(true);//是组合星
                doubleStar1.add(star);
            }
        }
        // Integer division counts pairs: 3 combined stars give 3 / 2 = 1 pair and 3 points, and a
        // single combined star gives none.
        int doubleStarsSize2 = doubleStar1.size();
        doubleStarsSize2 = doubleStarsSize2 / 2;
        int zuhePoint2 = 3 * doubleStarsSize2;

        xiong_bingxian_score += zuhePoint2;//加上组合凶星
        // Combined stars were scored as pairs above, so they are skipped here; this loop must run
        // before the flags are recomputed for the positive list.
        for (int i1 = 0; i1 < xiongXings.size(); i1++) {
            Star star = xiongXings.get(i1);
            //组合星的分数已经加过
            if (star.isCombined()) {
                continue;
            }
            int index = star.getPalaceIndex();

            if (positionGong == 2) {
                Log.debug("index:" + index + " mingIndex:" + getMingIndex() + star.getName());
            }

            if (index == getMingIndex()) {//在命宫凶星
                xiong_same_php++;
            } else {
                xiong_other_php++;
            }
        }

        // Example: one combined pair (3), one star in the own palace (2) and two elsewhere (2)
        // give a negative score of 7.
        xiong_bingxian_score += (xiong_same_php * 2);//同宫凶星
        xiong_bingxian_score += xiong_other_php;//凶星

        // xingBuff is never null; an empty list becomes the no-sha-star text.
        if (xingBuff == null || xingBuff.length() == 0) {
            xingBuff.append(getString(R.string.ziwei_plug_analysis_wu_shaxing));
        }

        resultInfo.setXiongXing(getString(R.string.ziwei_plug_analysis_xongxing, new Object[]{xingBuff}));


        int same_mingPalace_bingXian = 0;
        int other_mingPalace_bingXian = 0;
        List<Star> doubleStar = new ArrayList<>();
        // Recomputes the combined flag on the positive list. Stars that appear in both lists lose
        // their negative-list flag here, which is why the negative scoring loop already ran.
        for (int i1 = 0; i1 < changedStars.size(); i1++) {
            Star star = changedStars.get(i1);
            star.setCombined(false);
            if (hasMatchingHuaTarget(star, changedStars)) {
                star.setCombined(true);//是组合星
                doubleStar.add(star);
            }
        }
        int doubleStarsSize = doubleStar.size();
        doubleStarsSize = doubleStarsSize / 2;
        int zuhePoint = 3 * doubleStarsSize;

        // Counts stars whose hua is present and not id 31. One such star scores 2 in the own
        // palace and 1 elsewhere, two score 3, three score 6, and any other count scores 0.
        List<Star> changedLinkedStar = filterLinkedStars(changedStars);
        int changedStarsSize = changedLinkedStar.size();

        int linkStarPoint = 0;
        if (changedStarsSize == 1) {
            Star changeStar = changedLinkedStar.get(0);
            if (changeStar.getPalaceIndex() == getMingIndex()) {
                linkStarPoint = 2;
            } else {
                linkStarPoint = 1;
            }
        } else if (changedStarsSize == 2) {
            linkStarPoint = 3;
        } else if (changedStarsSize == 3) {
            linkStarPoint = 6;
        }


        int zhuhuabingxianScore = 0;
        // Counts only stars that are not at level 0 or 1, not id 15 and not combined: 2 points in
        // the own palace, 1 elsewhere.
        for (int i1 = 0; i1 < changedStars.size(); i1++) {
            Star star1 = changedStars.get(i1);
            int index = star1.getPalaceIndex();
            int brightness = star1.getLevel();
            int sihua = brightness;
            if (sihua == 1) {
                continue;
            }
            if (sihua == 0) {
                continue;
            }
            if (star1.getId() == 15) {
                continue;
            }

            if (star1.isCombined()) {
                continue;
            }
            if (index == getMingIndex()) {//在命宫
                same_mingPalace_bingXian++;
            } else {
                other_mingPalace_bingXian++;
            }
        }
        if (positionGong == 2) {
            Log.debug("");
        }
        // Example: one star in the own palace (2), linked-star points 3, two stars elsewhere (2)
        // and one combined pair (3) give a positive score of 10.
        zhuhuabingxianScore += (same_mingPalace_bingXian * 2);//同宫
        zhuhuabingxianScore += linkStarPoint;//四化分
        zhuhuabingxianScore += other_mingPalace_bingXian;
        zhuhuabingxianScore += zuhePoint;//组合分

        String[] xingxiang = getResources().getStringArray(R.array.ziwei_plug_xingxiang);
        // The first element is a percentage that is printed and passed to the pattern lookup; the
        // second is cast to an int index into the xingxiang array.
        float[] result3 = PayPrefs.computeStarRatio(zhuhuabingxianScore, xiong_bingxian_score);
        // Rounds to two decimals: 66.6666 becomes round(6666.66) = 6667, and 6667 / 100 = 66.67.
        result3[0] = Math.round(result3[0] * 100) / ((float) 100);

        Log.debug("socre", "凶星： 同宫分：" + xiong_same_php * 2 + " 加会分：" + xiong_other_php + " 组合分：" + zuhePoint2 + " 凶星总分：" + xiong_bingxian_score);
        Log.debug("socre", mingGong.getName() + " 总分：" + zhuhuabingxianScore + " 四化分：" + linkStarPoint + " 同宫分：" + same_mingPalace_bingXian * 2 + " 对照分:" + other_mingPalace_bingXian + " 组合分：" + zuhePoint + "总分：" + result3[0]);

        List<GeJuEntry> danGeJu = null;
        int total = 0;
        // Patterns are only computed for the Ming palace. total stays 0 for every other offset,
        // which later decides whether the warning tail is added.
        if (positionGong == 0) {
            long start = System.currentTimeMillis();
            List<Integer> geJuIndex = new GeJuPanDuan(chart).getGeJuIndex(result3[0]);
            GeJuLoader geJuLoader = new GeJuLoader(getActivity());
            danGeJu = geJuLoader.load(geJuIndex);
            total = danGeJu.size();
            if (total != 0) {

                String[] geJuName = resources.getStringArray(R.array.ziwei_plug_geju);
                SpannableStringBuilder gejuReault = new SpannableStringBuilder();
                StringBuilder jiJuSb = new StringBuilder();
                StringBuilder xiongJuSb = new StringBuilder();
                DaShiSectionInfo daShiSectionInfo = new DaShiSectionInfo();

                for (int i2 = 0; i2 < total; i2++) {
                    GeJuEntry g = danGeJu.get(i2);
                    // Entries with score up to 50 are listed as ji patterns and higher scores as
                    // xiong patterns; every entry also adds a heading and its content to the
                    // pattern text.
                    if (g.score <= 50) {
                        jiJuSb.append(g.name);
                        if (i2 != total - 1) {
                            jiJuSb.append("、");
                        }
                    } else {
                        xiongJuSb.append(g.name);
                        if (i2 != total - 1) {
                            xiongJuSb.append("、");
                        }
                    }
                    String head = getString(R.string.ziwei_plug_analysis_info_data_title, new Object[]{g.name});
                    gejuReault.append(createHuaHuaIcon(resources));
                    gejuReault.append(createSizedColorSpan(head, titleColor, 20)).append("\n");
                    gejuReault.append(g.content).append("\n\n");
                }

                // The pattern text ends with the liu-ri tip and the warning, like the other result
                // blocks.
                appendWarningTail(gejuReault);

                String wu = getString(R.string.ziwei_plug_geju_wu);
                String jiju = null;
                if (jiJuSb.length() == 0) {
                    jiju = getString(R.string.ziwei_plug_geju_jiju, new Object[]{wu});
                } else {
                    jiju = getString(R.string.ziwei_plug_geju_jiju, new Object[]{jiJuSb});
                }

                daShiSectionInfo.setContent(gejuReault);

                String xiongju = null;
                if (xiongJuSb.length() == 0) {
                    xiongju = getString(R.string.ziwei_plug_geju_xiong, new Object[]{wu});
                } else {
                    xiongju = getString(R.string.ziwei_plug_geju_xiong, new Object[]{xiongJuSb});
                }

                daShiSectionInfo.setContent(gejuReault);

                // The section object's fields carry the ji list, the xiong list and the level
                // text, which handleMessage for message 12 puts into three separate views.
                daShiSectionInfo.setTitle(jiju);
                daShiSectionInfo.setZhonghefen(xiongju);
                // The same two scores that gave the percentage also pick the level text from the
                // geju array.
                int index = PayPrefs.computeStarLevel(zhuhuabingxianScore, xiong_bingxian_score);
                daShiSectionInfo.setJianyi(geJuName[index]);


                // Posted only when at least one pattern was found; otherwise the pattern views are
                // left as they are.
                handler.obtainMessage(12, daShiSectionInfo).sendToTarget();
            }


            if (Log.debugEnabled) {
                for (GeJuEntry g : danGeJu) {
                    StringBuilder gb = new StringBuilder();
                    gb.append("格局类型：").append(g.type).append("\n");
                    gb.append("格局名：").append(g.name).append("\n");
                    gb.append("格局内容：").append(g.content).append("\n");
                    Log.debug(gb.toString());
                }
            }

            long end = System.currentTimeMillis();
            Log.debug("结束，用时：" + (end - start));
        }

        // Formats the rounded percentage, e.g. "66.67%", with the xingxiang text chosen by the
        // ratio's second value.
        resultInfo.setGongweiJixong(getString(R.string.ziwei_plug_analysis_gongwei_jixong, new Object[]{result3[0] + "%", xingxiang[(int) result3[1]]}));
        resultInfo.setYinDaoYu(createColorSpan(yinDaoYu[positionGong], tipsColor));
        // This post carries all scored lines. Messages on one handler are handled in the order
        // they are sent, so it replaces the earlier post of the same object.
        handler.obtainMessage(10, resultInfo).sendToTarget();


        /**
         * 付款 逻辑
         */
        Log.debug("宫名" + mingGong.getName() + "ispay:" + isPaid);
        // An unpaid page gets only the pay view (message 6). Everything after this point,
        // including the detailed texts, is built only when isPaid holds.
        if (!isPaid) {
            handler.sendEmptyMessage(6);
        } else {
            // Message 16 empties the extra container before messages 15, 3 and 11 add items to it,
            // and queue order keeps that sequence.
            handler.sendEmptyMessage(16);

            changedStars.addAll(filterUnboundStars(mainStars));
            changedStars.addAll(xiongXings);


            // Stars that get detailed text: the own palace's main or hua-carrying stars, plus
            // hua-carrying stars from the opposite and sanfang palaces. When stars are borrowed,
            // the own and opposite palaces swap roles.
            List<Star> assistanceStars = new ArrayList<>();
            if (useFallbackStars) {
                assistanceStars.addAll(filterBoundStars(duiZhaoStars));
                assistanceStars.addAll(filterLinkedStars(mingGongStars));
            } else {
                assistanceStars.addAll(filterBoundStars(mingGongStars));
                assistanceStars.addAll(filterLinkedStars(duiZhaoStars));
            }
            assistanceStars.addAll(filterLinkedStars(jiaHui1Stars));
            assistanceStars.addAll(filterLinkedStars(jiaHui2Stars));

            /**所有的四化星**/
            List<Star> allHuaStar = new ArrayList<>();
            // Every star with role 6 or 7 from the four palaces, so each entry of this list has
            // one of those two roles.
            allHuaStar.addAll(collectSihuaSources(mingGongStars));
            allHuaStar.addAll(collectSihuaSources(duiZhaoStars));
            allHuaStar.addAll(collectSihuaSources(jiaHui1Stars));
            allHuaStar.addAll(collectSihuaSources(jiaHui2Stars));

            // Offsets 10 and 4 use their own loaders below; every other offset reads its texts
            // from the ChartTextReader keyed by offset, gender and star id.
            if (positionGong != 10 && positionGong != 4) {
                for (Iterator<Star> it2 = assistanceStars.iterator(); it2.hasNext(); ) {
                    Star elemant2 = it2.next();
                    int index = elemant2.getPalaceIndex();
                    String starName = elemant2.getName();
                    int level = elemant2.getLevel();
                    Star elemant2_try = elemant2.getHua();
                    // Stars with a hua other than id 31 get the hua name appended to their display
                    // name.
                    if (elemant2_try != null && elemant2_try.getId() != 31) {
                        elemant2.setDisplayName(elemant2.getName() + elemant2_try.getName());
                    }

                    // The own-palace case covers stars in the analysed palace and, when stars are
                    // borrowed, level 0 or 1 stars in the opposite palace. Everything else gets an
                    // opposite or sanfang prefix.
                    if (!(index == palacePosition || (useFallbackStars && (index == getDuiZhaoIndex() && (level == 1 || level == 0))))) {//不是本宫
                        if (index == getDuiZhaoIndex()) {//对宫
                            starName = getString(R.string.ziwei_plug_analysis_duizhao, new Object[]{starName});
                        } else if (index == getLeftSanFangIndex() || index == getRightSanFangIndex()) {//三方
                            starName = getString(R.string.ziwei_plug_analysis_jiahui, new Object[]{starName});
                        }
                    } else {//本宫
                        starName = getString(R.string.ziwei_plug_analysis_info_title_in_minggong, new Object[]{starName, mingGongName});
                    }

                    if (index == palacePosition || (useFallbackStars && (index == getDuiZhaoIndex() && (level == 1 || level == 0)))) {

                        // When the reader has no text for the star, continue skips the rest of the
                        // loop body, including the hua detail below.
                        String body = chartTextReader.getGongText(positionGong, dataProvider.getGender(), String.valueOf(elemant2.getId()));
                        if (CommonUtils.isEmpty(body)) {
                            continue;
                        }
                        String starStatus = getString(R.string.ziwei_plug_analysis_info_data_title, new Object[]{starName});
                        result.append(createHuaHuaIcon(getResources()));
                        result.append(createSizedColorSpan(starStatus, titleColor, 20));
                        result.append("\n");
                        appendParagraph(result, body);
                    }
                    // addStarDetail requires a non-null hua, and this check supplies that.
                    if (elemant2_try != null) {
                        addStarDetail(elemant2, positionGong, result, mingGong);
                    }

                }


                // Collects combined stars so a later star that is the target of one of them can be
                // written up under a joint heading.
                List<Star> double2 = new ArrayList<>();
                for (Iterator<Star> it2 = allHuaStar.iterator(); it2.hasNext(); ) {
                    Star elemant2 = it2.next();

                    int sihua = elemant2.getLevel();
                    int status = elemant2.getRole();
                    String starName = buildStarLabel(elemant2, mingGongStars, mingGongName);

                    // Every non-combined entry takes the else branch, because all entries of
                    // allHuaStar have role 6 or 7.
                    if (hasMatchingHuaTarget(elemant2, allHuaStar)) {//组合星
                        addStarIfNotConflict(double2, elemant2, starName);
                    } else if (status == 6 || status == 7 || (sihua == 1 || sihua == 0)) {
                        String body = chartTextReader.getGongText(positionGong, dataProvider.getGender(), String.valueOf(elemant2.getId()));
                        if (CommonUtils.isEmpty(body)) {
                            continue;
                        }
                        String starStatus = getString(R.string.ziwei_plug_analysis_info_data_title, new Object[]{starName});
                        mark.append(createHuaHuaIcon(getResources()));
                        mark.append(createSizedColorSpan(starStatus, titleColor, 20));
                        mark.append("\n");
                        mark.append(body);
                        mark.append("\n\n");
                    }

                    // Scans every combined star collected so far, including ones added in earlier
                    // iterations. A match makes a heading of the stored label plus the current
                    // label; starName grows on each match, so two matches give "B、A、label".
                    for (Iterator<Star> star2It = double2.iterator(); star2It.hasNext(); ) {
                        Star star2 = star2It.next();
                        if (star2.getTargetId() == elemant2.getId()) {
                            String body = chartTextReader.getGongText(positionGong, dataProvider.getGender(), String.valueOf(elemant2.getId()));
                            if (!CommonUtils.isEmpty(body)) {
                                starName = star2.getDisplayName() + "、" + starName;
                                String starStatus = getString(R.string.ziwei_plug_analysis_info_data_title, new Object[]{starName});
                                mark.append(createHuaHuaIcon(getResources()));
                                mark.append(createSizedColorSpan(starStatus, titleColor, 20));
                                mark.append("\n");
                                appendParagraph(mark, body);
                            }
                        }
                    }
                }

                // total is non-zero only for the Ming palace with patterns found, where the
                // pattern block already ends with the tail; offsets 8 and 2 get their tail in
                // their own sections.
                if (total == 0 && positionGong != 8 && positionGong != 2) {
                    appendWarningTail(mark);
                }
                handler.obtainMessage(14, mark).sendToTarget();
            }

            // The reader is closed once the ChartTextReader loops above are done. No later step
            // uses it.
            chartTextReader.close();
            if (positionGong == 0) {
                // Offset of the Shen palace from the Ming palace, wrapped once: Ming 3 and Shen 7
                // give -4 + 12 = 8, which keys DiZhiLoader.
                int shenGong = chart.getMingGongIndex() - chart.getShenGongIndex();
                if (shenGong < 0)
                    shenGong += 12;
                DiZhiLoader shenGongLoader = new DiZhiLoader(getActivity());
                String shenGong_message = shenGongLoader.load(shenGong);
                if (!CommonUtils.isEmpty(shenGong_message)) {
                    Palace eachPlace = chart.getPalace(chart.getShenGongIndex());
                    result.append(createColorSpan(getString(R.string.ziwei_plug_analysis_info_data_dot, new Object[]{eachPlace.getName()}), warningColor));
                    result.append(shenGong_message).append("\n\n");
                }
            }

            // The star-detail path: each own-palace star gets its StarDetail text, hua stars get
            // addStarDetail, and a two-star palace adds the pair text.
            if (positionGong == 10) {
                StarDetailLoader loader1 = new StarDetailLoader(getActivity());
                for (Iterator<Star> it2 = assistanceStars.iterator(); it2.hasNext(); ) {
                    Star elemant2 = it2.next();
                    Star single_star2 = elemant2.getHua();
                    int index = elemant2.getPalaceIndex();
                    if (single_star2 != null) {
                        elemant2.setDisplayName(elemant2.getName() + single_star2.getName());
                    }
                    // With borrowed stars, stars in the opposite palace count as own-palace stars
                    // here.
                    if (index == getMingIndex() || (useFallbackStars && index == getDuiZhaoIndex())) {
                        String starStatus = buildStarLabel(elemant2, mingGongStars, mingGongName);
                        result.append(createHuaHuaIcon(resources));
                        result.append(createSizedColorSpan(getString(R.string.ziwei_plug_analysis_info_data_title, new Object[]{starStatus}), titleColor, 20));
                        result.append("\n");
                        // One id is passed, so appendStarTexts adds no heading of its own; the
                        // heading was written just above.
                        appendStarTexts(mainStars, loader1, baseDataPalace, result, starsIndex, new Integer[]{elemant2.getId()});
                    }
                    if (elemant2.getHua() != null) {
                        addStarDetail(elemant2, positionGong, result, mingGong);
                    }
                }

                // Two main stars also get their combined pair text, which carries its own heading
                // from the StarDetail title.
                if (starsIndex.length == 2) {//双星
                    appendStarTexts(mainStars, loader1, baseDataPalace, result, starsIndex, starsIndex);
                }

                // The main text is posted before the hua part is built, because the loop below
                // writes only into mark.
                handler.obtainMessage(1, result).sendToTarget();


                List<Star> double4 = new ArrayList<>();

                for (Iterator<Star> it2 = allHuaStar.iterator(); it2.hasNext(); ) {
                    Star elemant2 = it2.next();
                    int status = elemant2.getRole();
                    int sihua = elemant2.getLevel();

                    String starName = buildStarLabel(elemant2, mingGongStars, mingGongName);

                    // The same combined-star pairing as in the general path, but texts come from
                    // StarDetailLoader and each match uses a fresh combinedName, so prefixes do
                    // not pile up.
                    if (hasMatchingHuaTarget(elemant2, allHuaStar)) {
                        addStarIfNotConflict(double4, elemant2, starName);
                    } else if (status == 6 || status == 7 || (sihua == 1 || sihua == 0)) {
                        String starStatus = getString(R.string.ziwei_plug_analysis_info_data_title, new Object[]{starName});
                        mark.append(createHuaHuaIcon(resources));
                        mark.append(createSizedColorSpan(starStatus, titleColor, 20));
                        mark.append("\n");
                        appendStarTexts(mainStars, loader1, baseDataPalace, mark, starsIndex, new Integer[]{elemant2.getId()});
                    }

                    for (Iterator<Star> star2It = double4.iterator(); star2It.hasNext(); ) {
                        Star star2 = star2It.next();
                        if (star2.getTargetId() == elemant2.getId()) {
                            String combinedName = star2.getDisplayName() + "、" + starName;
                            String starStatus = getString(R.string.ziwei_plug_analysis_info_data_title, new Object[]{combinedName});
                            mark.append(createHuaHuaIcon(resources));
                            mark.append(createSizedColorSpan(starStatus, titleColor, 20));
                            mark.append("\n");
                            appendStarTexts(mainStars, loader1, baseDataPalace, mark, starsIndex, new Integer[]{elemant2.getId()});
                        }
                    }
                }
                // This path always ends its second part with the liu-ri tip and warning.
                appendWarningTail(mark);
                handler.obtainMessage(14, mark).sendToTarget();
            }

            // The wealth path: type-1 palace texts for the own palace, then two extra blocks built
            // around the right sanfang palace (caibo) and the palace three steps from the Ming
            // palace (tianzai).
            if (positionGong == 4) {
                PalaceTextLoader loaderMingGong2 = new PalaceTextLoader(getActivity());
                for (Iterator<Star> it2 = assistanceStars.iterator(); it2.hasNext(); ) {
                    Star star = it2.next();
                    Star single_star2 = star.getHua();
                    int index = star.getPalaceIndex();
                    if (single_star2 != null) {
                        star.setDisplayName(star.getName() + single_star2.getName());
                    }

                    if (index == getMingIndex() || (useFallbackStars && index == getDuiZhaoIndex())) {
                        String starStatus = buildStarLabel(star, mingGongStars, mingGongName);

                        result.append(createHuaHuaIcon(resources));
                        result.append(createSizedColorSpan(getString(R.string.ziwei_plug_analysis_info_data_title, new Object[]{starStatus}), titleColor, 20));
                        result.append("\n");
                        // Type 1 texts are keyed by one star id; in the two-star case below they
                        // are keyed by both ids.
                        result.append(loaderMingGong2.loadPalaceText(1, new Integer[]{star.getId()}).getText());
                        result.append("\n\n");
                    }

                    if (star.getHua() != null) {
                        addStarDetail(star, positionGong, result, mingGong);
                    }
                }

                if (starsIndex.length == 2) {//双星
                    result.append(createHuaHuaIcon(resources));
                    PalaceText dataGongWei2 = loaderMingGong2.loadPalaceText(1, starsIndex);
                    result.append(createSizedColorSpan(getString(R.string.ziwei_plug_analysis_info_data_title, new Object[]{dataGongWei2.getName()}), titleColor, 20));
                    result.append("\n");
                    result.append(dataGongWei2.getText());
                    result.append("\n\n");
                }

                // Posted as message 2, which handleMessage treats the same as message 1, so the
                // main text goes to the same view.
                handler.obtainMessage(2, result).sendToTarget();


                List<Star> double5 = new ArrayList<>();

                for (Iterator<Star> it2 = allHuaStar.iterator(); it2.hasNext(); ) {
                    Star elemant2 = it2.next();

                    int status = elemant2.getRole();
                    int sihua = elemant2.getLevel();

                    String starName = buildStarLabel(elemant2, mingGongStars, mingGongName);

                    if (hasMatchingHuaTarget(elemant2, allHuaStar)) {
                        addStarIfNotConflict(double5, elemant2, starName);
                    } else if ((status == 6 || status == 7) && sihua != 1 && sihua != 0) {
                        String starStatus = getString(R.string.ziwei_plug_analysis_info_data_title, new Object[]{starName});
                        mark.append(createHuaHuaIcon(resources));
                        mark.append(createSizedColorSpan(starStatus, titleColor, 20));
                        mark.append("\n");
                        mark.append(loaderMingGong2.loadPalaceText(1, new Integer[]{elemant2.getId()}).getText());
                        mark.append("\n\n");
                    }

                    for (Iterator<Star> star2It = double5.iterator(); star2It.hasNext(); ) {
                        Star star2 = star2It.next();
                        if (star2.getTargetId() == elemant2.getId()) {
                            String combinedName = star2.getDisplayName() + "、" + starName;
                            String starStatus = getString(R.string.ziwei_plug_analysis_info_data_title, new Object[]{combinedName});
                            mark.append(createHuaHuaIcon(resources));
                            mark.append(createSizedColorSpan(starStatus, titleColor, 20));
                            mark.append("\n");
                            mark.append(loaderMingGong2.loadPalaceText(1, new Integer[]{elemant2.getId()}).getText());
                            mark.append("\n\n");
                        }
                    }
                }

                handler.obtainMessage(14, mark).sendToTarget();

                // 以右三方宫为本宫的分析
                List<Star> caiBoStars = new ArrayList<>();
                List<Star> caiBoHuaStars = new ArrayList<>();
                // The palaces around jiaHui2 are taken at +6 and ±4 from caiBoOffset, which is
                // jiaHui2's own chart index.
                int caiBoOffset = jiaHui2.getDiZhiIndex();
                // The opposite and sanfang palaces of the caibo palace use the same +6 and ±4
                // steps as the analysed palace.
                int caiBoDuiZhaoIndex = ZiweiChartFactory.wrapModulo(caiBoOffset + 6, 12);
                int caiBoJiaHuiIndex1 = ZiweiChartFactory.wrapModulo(caiBoOffset + 4, 12);
                int caiBoJiaHuiIndex2 = ZiweiChartFactory.wrapModulo(caiBoOffset - 4, 12);
                Palace caiBoDuiZhao = chart.getPalace(caiBoDuiZhaoIndex);
                Palace caiBoJiaHui1 = chart.getPalace(caiBoJiaHuiIndex1);
                Palace caiBoJiaHui2 = chart.getPalace(caiBoJiaHuiIndex2);
                Log.debug("jiahui2" + jiaHui2.getName() + " 对照：" + caiBoDuiZhao.getName() + " jiahui:" + caiBoJiaHui1.getName() + " jiahu2"
                        + caiBoJiaHui2.getName());

                List<Star> caiBoMainStars = filterMainStars(jiaHui2.getStars());
                // A separate list used only for the emptiness checks below, which decide whether
                // opposite-palace stars count as caibo-palace stars.
                List<Star> caiBoMainStarsCopy = new ArrayList<>();
                caiBoMainStarsCopy.addAll(caiBoMainStars);
                // Same fallback as for the analysed palace: with no main star, the opposite palace
                // supplies bound stars and the caibo palace only its hua-carrying stars.
                if (caiBoMainStars.isEmpty()) {
                    filterMainStars(caiBoDuiZhao.getStars());
                    caiBoStars.addAll(filterBoundStars(caiBoDuiZhao.getStars()));
                    caiBoStars.addAll(filterLinkedStars(jiaHui2.getStars()));
                } else {
                    caiBoStars.addAll(filterBoundStars(jiaHui2.getStars()));
                    caiBoStars.addAll(filterLinkedStars(caiBoDuiZhao.getStars()));
                }
                caiBoStars.addAll(filterLinkedStars(caiBoJiaHui1.getStars()));
                caiBoStars.addAll(filterLinkedStars(caiBoJiaHui2.getStars()));
                // collectSihuaAndTargets joins both lists, so a star that meets both tests appears
                // twice.
                caiBoHuaStars.addAll(collectSihuaAndTargets(jiaHui2.getStars()));
                caiBoHuaStars.addAll(collectSihuaAndTargets(caiBoJiaHui1.getStars()));
                caiBoHuaStars.addAll(collectSihuaAndTargets(caiBoJiaHui2.getStars()));
                caiBoHuaStars.addAll(collectSihuaAndTargets(caiBoDuiZhao.getStars()));

                SpannableStringBuilder sunLoveMove = new SpannableStringBuilder();
                SpannableStringBuilder sunLoveMoveWarnning = new SpannableStringBuilder();
                List<SpannablePair> spannableStringBuilderList = new ArrayList<>();

                for (Iterator<Star> it2 = caiBoStars.iterator(); it2.hasNext(); ) {
                    Star jiahuiStar = it2.next();
                    Star elemant2_try = jiahuiStar.getHua();
                    int index = jiahuiStar.getPalaceIndex();
                    int status = jiahuiStar.getLevel();

                    if (elemant2_try != null) {
                        jiahuiStar.setDisplayName(new StringBuilder().append(jiahuiStar.getName()).append(elemant2_try.getName()).toString());
                    }

                    // Own-palace text (type 3) is added only for level 0 or 1 stars in the caibo
                    // palace, or in its opposite palace when the caibo palace has no main star.
                    if ((index == jiaHui2.getDiZhiIndex() || (caiBoMainStarsCopy.isEmpty() && index == caiBoDuiZhao.getDiZhiIndex())) && (status == 1 || status == 0)) {
                        menuTitle = getString(R.string.ziwei_plug_analysis_info_title_in_minggong, new Object[]{jiahuiStar.getName(), jiaHui2.getName()});
                        sunLoveMove.append(createHuaHuaIcon(resources));
                        menuTitle = getString(R.string.ziwei_plug_analysis_info_data_title, new Object[]{menuTitle});
                        sunLoveMove.append(createSizedColorSpan(menuTitle, titleColor, 20));
                        sunLoveMove.append("\n");
                        sunLoveMove.append(loaderMingGong2.loadPalaceText(3, new Integer[]{jiahuiStar.getId()}).getText());
                        sunLoveMove.append("\n\n");
                    }

                    if (jiahuiStar.getHua() != null) {
                        // Here the position argument is the branch index of the star's own palace,
                        // not the palace offset.
                        addStarDetail(jiahuiStar, chart.getPalace(jiahuiStar.getPalaceIndex()).getDiZhiIndex(), sunLoveMove, mingGong);
                    }
                }


                List<Star> double6 = new ArrayList<>();

                for (Iterator<Star> it2 = caiBoHuaStars.iterator(); it2.hasNext(); ) {
                    Star jiahuiStar = it2.next();
                    int status = jiahuiStar.getRole();
                    int sihua = jiahuiStar.getLevel();
                    int index = jiahuiStar.getPalaceIndex();
                    String jiahuistarName_star = jiahuiStar.getName();

                    // Location labels are taken relative to the caibo palace. When it has no main
                    // star, opposite-palace stars are labelled as if inside it.
                    if (index != jiaHui2.getDiZhiIndex() && (!caiBoMainStarsCopy.isEmpty() || index != caiBoDuiZhaoIndex)) {
                        if (index == caiBoDuiZhaoIndex) {
                            jiahuistarName_star = getString(R.string.ziwei_plug_analysis_duizhao, new Object[]{jiahuistarName_star});
                        } else if (index == caiBoJiaHuiIndex1 || index == caiBoJiaHuiIndex2) {
                            jiahuistarName_star = getString(R.string.ziwei_plug_analysis_jiahui, new Object[]{jiahuistarName_star});
                        }
                    } else {
                        jiahuistarName_star = getString(R.string.ziwei_plug_analysis_info_title_in_minggong, new Object[]{jiahuistarName_star, jiaHui2.getName()});
                    }

                    // Non-combined stars need role 6 or 7 and a level other than 0 or 1. The
                    // warning text uses the bare label as heading, without the data-title format.
                    if (hasMatchingHuaTarget(jiahuiStar, caiBoHuaStars)) {
                        addStarIfNotConflict(double6, jiahuiStar, jiahuistarName_star);
                    } else if ((status == 6 || status == 7) && sihua != 1 && sihua != 0) {
                        sunLoveMoveWarnning.append(createHuaHuaIcon(resources));
                        sunLoveMoveWarnning.append(createSizedColorSpan(jiahuistarName_star, titleColor, 20));
                        sunLoveMoveWarnning.append("\n");
                        sunLoveMoveWarnning.append(loaderMingGong2.loadPalaceText(3, new Integer[]{jiahuiStar.getId()}).getText());
                        sunLoveMoveWarnning.append("\n\n");
                    }

                    for (Iterator<Star> star2It = double6.iterator(); star2It.hasNext(); ) {
                        Star star2 = star2It.next();
                        if (star2.getTargetId() == jiahuiStar.getId()) {
                            jiahuistarName_star = new StringBuilder().append(star2.getDisplayName()).append("、").append(jiahuistarName_star).toString();
                            sunLoveMoveWarnning.append(createHuaHuaIcon(resources));
                            sunLoveMoveWarnning.append(createSizedColorSpan(jiahuistarName_star, titleColor, 20));
                            sunLoveMoveWarnning.append("\n");
                            sunLoveMoveWarnning.append(loaderMingGong2.loadPalaceText(3, new Integer[]{jiahuiStar.getId()}).getText());
                            sunLoveMoveWarnning.append("\n\n");
                        }
                    }
                }
                // The caibo pair must be added first: handleMessage titles item 0 as caibo and
                // item 1 as tianzai.
                spannableStringBuilderList.add(new SpannablePair(sunLoveMove, sunLoveMoveWarnning));

                // 天宅
                SpannableStringBuilder moonLoveMove = new SpannableStringBuilder();
                SpannableStringBuilder moonWarnning = new SpannableStringBuilder();
                // tianZaiIndex is wrapped into 0..11, so the comparisons below with a star's palace
                // index can match.
                int tianZaiIndex = ZiweiChartFactory.wrapModulo(chart.getMingGongIndex() + 3, 12);
                Log.debug("tian", "tianZaiIndex:" + tianZaiIndex);
                Palace tianZai = chart.getPalace(ZiweiChartFactory.wrapModulo(tianZaiIndex, 12));
                // The tianzai palace's opposite and sanfang indices, with the same +6 and ±4
                // steps.
                int tianzaiDuiGongIndex = ZiweiChartFactory.wrapModulo(tianZaiIndex + 6, 12);
                int tianzaiJiaHuiIndex1 = ZiweiChartFactory.wrapModulo(tianZaiIndex + 4, 12);
                int tianzaiJiaHuiIndex2 = ZiweiChartFactory.wrapModulo(tianZaiIndex - 4, 12);
                Palace tianzai_dui_gong = chart.getPalace(tianzaiDuiGongIndex);
                Palace tianzai_jiahui1 = chart.getPalace(tianzaiJiaHuiIndex1);
                Palace tianzai_jiahui2 = chart.getPalace(tianzaiJiaHuiIndex2);
                Log.debug("tianMingData" + tianZai.getName());

                List<Star> starsTianZai1 = filterMainStars(tianZai.getStars());

                List<Star> duiZhaoStars6 = new ArrayList<>();

                List<Star> huastars6 = new ArrayList<>();


                boolean tianzai_same;
                // tianzai_same records the fallback: with no main star in the tianzai palace,
                // opposite-palace stars are treated as its own for text and labels.
                if (starsTianZai1.isEmpty()) {
                    duiZhaoStars6.addAll(filterBoundStars(tianzai_dui_gong.getStars()));
                    duiZhaoStars6.addAll(filterLinkedStars(tianZai.getStars()));
                    tianzai_same = true;
                } else {
                    duiZhaoStars6.addAll(filterBoundStars(tianZai.getStars()));
                    duiZhaoStars6.addAll(filterLinkedStars(tianzai_dui_gong.getStars()));
                    tianzai_same = false;
                }


                duiZhaoStars6.addAll(filterLinkedStars(tianzai_jiahui1.getStars()));
                duiZhaoStars6.addAll(filterLinkedStars(tianzai_jiahui2.getStars()));

                huastars6.addAll(collectSihuaAndTargets(tianZai.getStars()));
                huastars6.addAll(collectSihuaAndTargets(tianzai_dui_gong.getStars()));
                huastars6.addAll(collectSihuaAndTargets(tianzai_jiahui1.getStars()));
                huastars6.addAll(collectSihuaAndTargets(tianzai_jiahui2.getStars()));

                for (Iterator<Star> it2 = duiZhaoStars6.iterator(); it2.hasNext(); ) {
                    Star jiahuiStar = it2.next();
                    Star elemant2_try = jiahuiStar.getHua();
                    int index = jiahuiStar.getPalaceIndex();
                    int status = jiahuiStar.getLevel();

                    if (elemant2_try != null) {
                        jiahuiStar.setDisplayName(new StringBuilder().append(jiahuiStar.getName()).append(elemant2_try.getName()).toString());
                    }

                    // Type-2 own-palace text. Stars in the tianzai palace pass at any level;
                    // opposite-palace stars pass only in the fallback case and only at level 0 or
                    // 1.
                    if (index == tianZaiIndex || (tianzai_same && index == tianzai_dui_gong.getDiZhiIndex() && (status == 1 || status == 0))) {
                        String starTitle2 = getString(R.string.ziwei_plug_analysis_info_title_in_minggong, new Object[]{jiahuiStar.getName(), tianZai.getName()});
                        moonLoveMove.append(createHuaHuaIcon(resources));
                        moonLoveMove.append(createSizedColorSpan(getString(R.string.ziwei_plug_analysis_info_data_title, new Object[]{starTitle2}), titleColor, 20));
                        moonLoveMove.append("\n");
                        moonLoveMove.append(loaderMingGong2.loadPalaceText(2, new Integer[]{jiahuiStar.getId()}).getText());
                        moonLoveMove.append("\n\n");
                    }

                    if (jiahuiStar.getHua() != null) {
                        Palace zhuHua = chart.getPalace(jiahuiStar.getPalaceIndex());
                        // The star's own palace is passed as the last argument, so for hua id 30
                        // the heavenly-stem index comes from that palace, not from the analysed
                        // one.
                        addStarDetail(jiahuiStar, zhuHua.getDiZhiIndex(), moonLoveMove, zhuHua);
                    }
                }

                Integer[] mainStarTianZai_index = toStarIndexArray(starsTianZai1);

                // A two-main-star tianzai palace adds the pair text with the name returned by the
                // loader as heading.
                if (mainStarTianZai_index.length == 2) {//双星解析
                    PalaceText dataGongWei2 = loaderMingGong2.loadPalaceText(2, mainStarTianZai_index);
                    moonLoveMove.append(createHuaHuaIcon(resources));
                    moonLoveMove.append(createSizedColorSpan(getString(R.string.ziwei_plug_analysis_info_data_title, new Object[]{dataGongWei2.getName()}), titleColor, 20));
                    moonLoveMove.append("\n");
                    moonLoveMove.append(dataGongWei2.getText());
                    moonLoveMove.append("\n\n");
                }


                List<Star> double7 = new ArrayList<>();
                for (Iterator<Star> it2 = huastars6.iterator(); it2.hasNext(); ) {
                    Star jiahuiStar = it2.next();
                    int status = jiahuiStar.getRole();
                    int sihua = jiahuiStar.getLevel();
                    String jiahuistarName_star = jiahuiStar.getName();
                    int index = jiahuiStar.getPalaceIndex();

                    // Stars inside the tianzai palace, or in its opposite palace under the
                    // fallback, get the in-palace label; others get an opposite or sanfang prefix.
                    if (index != tianZaiIndex && (!tianzai_same || index != tianzaiDuiGongIndex)) {
                        if (index == tianzaiDuiGongIndex) {
                            jiahuistarName_star = getString(R.string.ziwei_plug_analysis_duizhao, new Object[]{jiahuistarName_star});
                        } else if (index == tianzaiJiaHuiIndex1 || index == tianzaiJiaHuiIndex2) {
                            jiahuistarName_star = getString(R.string.ziwei_plug_analysis_jiahui, new Object[]{jiahuistarName_star});
                        }
                    } else {
                        jiahuistarName_star = getString(R.string.ziwei_plug_analysis_info_title_in_minggong, new Object[]{jiahuistarName_star, tianZai.getName()});
                    }

                    if (hasMatchingHuaTarget(jiahuiStar, huastars6)) {
                        addStarIfNotConflict(double7, jiahuiStar, jiahuistarName_star);
                    } else if ((status == 6 || status == 7) && sihua != 1 && sihua != 0) {
                        moonWarnning.append(createHuaHuaIcon(resources));
                        moonWarnning.append(createSizedColorSpan(jiahuistarName_star, titleColor, 20));
                        moonWarnning.append("\n");
                        moonWarnning.append(loaderMingGong2.loadPalaceText(2, new Integer[]{jiahuiStar.getId()}).getText());
                        moonWarnning.append("\n\n");
                    }

                    for (Iterator<Star> star2It = double7.iterator(); star2It.hasNext(); ) {
                        Star star2 = star2It.next();
                        if (star2.getTargetId() == jiahuiStar.getId()) {
                            String combinedName = new StringBuilder().append(star2.getDisplayName()).append("、").append(jiahuistarName_star).toString();
                            String starStatus = getString(R.string.ziwei_plug_analysis_info_data_title, new Object[]{combinedName});
                            moonWarnning.append(createHuaHuaIcon(resources));
                            moonWarnning.append(createSizedColorSpan(starStatus, titleColor, 20));
                            moonWarnning.append("\n");
                            moonWarnning.append(loaderMingGong2.loadPalaceText(2, new Integer[]{jiahuiStar.getId()}).getText());
                            moonWarnning.append("\n\n");
                        }
                    }
                }

                // Only the tianzai warning part gets the tail, so it closes the last block shown
                // in the extra container.
                appendWarningTail(moonWarnning);
                spannableStringBuilderList.add(new SpannablePair(moonLoveMove, moonWarnning));

                // Both blocks go in one message; handleMessage 15 inflates one item per pair into
                // the extra container.
                handler.obtainMessage(15, spannableStringBuilderList).sendToTarget();
            }

            // For other offsets the main text is posted only here, after the Shen palace paragraph
            // for offset 0 has been appended.
            if (positionGong != 10 && positionGong != 4) {
                handler.obtainMessage(2, result).sendToTarget();
            }

            // Marriage analysis needs no data from this run; the message only triggers
            // showMarriageAnalysis.
            if (positionGong == 2) {
                handler.sendEmptyMessage(3);
            }


            // The main-star list goes as the message object and the palace's branch index as arg1;
            // showShiYueAnalysis uses both as lookup keys.
            if (positionGong == 8) {
                Message msg = handler.obtainMessage(11, mainStars);
                msg.arg1 = mingGong.getDiZhiIndex();
                msg.sendToTarget();
            }
        }
    }

    /**
     * The placeholder text gives the ImageSpan something to replace. Drawable bounds must be set,
     * because an ImageSpan draws the drawable at its bounds and would otherwise draw it with zero
     * size.
     */
    public static SpannableString createHuaHuaIcon(Resources resources) {
        SpannableString spannableString = new SpannableString("[image] ");
        Drawable drawable = resources.getDrawable(R.drawable.ziwei_plug_icon_huahua);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
        // The span covers the seven characters of "[image]", so the trailing space stays visible
        // as a gap before the heading.
        spannableString.setSpan(span, 0, "[image] ".length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Bold-italic over the whole string; the start and end are fixed, so an empty string gets a
     * zero-length span.
     */
    public static SpannableString createStyledSpan(String c) {
        SpannableString s = new SpannableString(c);
        StyleSpan span = new StyleSpan(Typeface.BOLD_ITALIC);
        s.setSpan(span, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    public static SpannableString createColorSpan(String c, int color) {
        SpannableString ss = new SpannableString(c);
        ss.setSpan(new ForegroundColorSpan(color), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * The true flag makes the size count in density-independent pixels, so the 20 passed by
     * callers is 20dp.
     */
    public static SpannableString createSizedColorSpan(String c, int color, int size) {
        SpannableString ss = new SpannableString(c);
        ss.setSpan(new ForegroundColorSpan(color), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(size, true), 0, c.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }


    /**
     * palaceStars is the full star list of the analysed palace. Checks run in order: own palace
     * (or borrowed main star in the opposite palace), opposite palace, sanfang palaces, and
     * anything else keeps its bare name.
     */
    private String buildStarLabel(Star star, List<Star> palaceStars, String mingGongName) {
        int index = star.getPalaceIndex();
        int status = star.getLevel();
        String name = star.getName();

        if (index == getMingIndex() || (index == getDuiZhaoIndex() && (useFallbackStars && (status == 1 || status == 0)))) {
            return getString(R.string.ziwei_plug_analysis_info_title_in_minggong, new Object[]{name, mingGongName});
        }

        // An opposite-palace star gets the zhao prefix only when the analysed palace has at least
        // one star; otherwise it falls through to the sanfang check and then to its bare name.
        if (index == getDuiZhaoIndex() && !palaceStars.isEmpty()) {
            return getString(R.string.ziwei_plug_analysis_duizhao, new Object[]{name});
        }

        if (index == getLeftSanFangIndex() || index == getRightSanFangIndex()) {
            return getString(R.string.ziwei_plug_analysis_jiahui, new Object[]{name});
        }

        return name;
    }


    /**
     * Keeps stars whose hua is present and is not id 31, in the input order, in a new list.
     */
    public static List<Star> filterLinkedStars(List<Star> linkedStars) {
        List<Star> changedLinkedStar = new ArrayList<>();
        for (Iterator<Star> it = linkedStars.iterator(); it.hasNext(); ) {
            Star temstar = it.next();
            Star temHua = temstar.getHua();
            if (temHua != null && temHua.getId() != 31) {
                changedLinkedStar.add(temstar);
            }
        }
        return changedLinkedStar;
    }


    /**
     * Callers must pass a star whose getHua() is not null. The hua takes the host's display name,
     * and the hua's own name is appended unless that name is already contained. Hua ids 28, 29 and
     * 30 each pick a different text source. Any other id adds nothing. position is a palace offset
     * from some callers and a chart position from others.
     */
    public void addStarDetail(Star star, int position, SpannableStringBuilder fenxi, Palace mingGong) {
        // The null check lives with the callers; each call site here tests getHua first.
        Star hua = star.getHua();
        int id = hua.getId();
        hua.setDisplayName(star.getDisplayName());
        String singleNorStarStr = star.getDisplayName();
        String singleStarStr = hua.getDisplayName();
        String singleStarStrb = hua.getName();

        if (singleStarStr != null && singleStarStrb != null && !singleStarStr.contains(singleStarStrb)) {
            hua.setDisplayName(singleNorStarStr + singleStarStrb);
        }

        if (id == 28) {
            GongTextLoader dataLoader = new GongTextLoader(getActivity());
            String ss = dataLoader.getGongText(position, String.valueOf(star.getId()));
            if (!CommonUtils.isEmpty(ss)) {
                String starName = getString(R.string.ziwei_plug_analysis_info_data_title, new Object[]{hua.getDisplayName()});
                fenxi.append(createHuaHuaIcon(getResources()));
                fenxi.append(createSizedColorSpan(starName, titleColor, 20)).append("\n");
                appendParagraph(fenxi, ss);
            }
        }

        if (id == 29) {
            GongSupplementLoader dataLoader = new GongSupplementLoader(getActivity());
            String singleStarDetail = dataLoader.getGongText(position, String.valueOf(star.getId()));
            if (!CommonUtils.isEmpty(singleStarDetail)) {
                String starName2 = getString(R.string.ziwei_plug_analysis_info_data_title, new Object[]{hua.getDisplayName()});
                fenxi.append(createHuaHuaIcon(getResources()));
                fenxi.append(createSizedColorSpan(starName2, titleColor, 20)).append("\n");
                appendParagraph(fenxi, singleStarDetail);
            }
        }

        if (id == 30) {
            TianGanGongLoader tianGanGongLoader = new TianGanGongLoader(getActivity());
            // The stem index of the palace passed in completes the lookup key for the id-30 text.
            String qishaLuanJi = tianGanGongLoader.getTianGanGongText(position, String.valueOf(star.getId()), mingGong.getTianGanIndex());
            if (!CommonUtils.isEmpty(qishaLuanJi)) {
                fenxi.append(createHuaHuaIcon(getResources()));
                String starName3 = getString(R.string.ziwei_plug_analysis_info_data_title, new Object[]{hua.getDisplayName()});
                fenxi.append(createSizedColorSpan(starName3, titleColor, 20)).append("\n");
                appendParagraph(fenxi, qishaLuanJi);
            }
        }


    }

    /**
     * index is the id key for the StarDetail lookup: one id for a single star, two ids for a pair.
     * mainStarsIndex and mainStars describe the palace's main stars and only matter for the
     * single-main-star brightness text.
     */
    private void appendStarTexts(List<Star> mainStars,
                                 StarDetailLoader loaderMingGong2,
                                 Palace mingGong,
                                 SpannableStringBuilder fenxi,
                                 Integer[] mainStarsIndex,
                                 Integer... index) {

        // A missing detail adds nothing, not even a heading.
        StarDetail dataGongWei2 = loaderMingGong2.loadStarDetail(index);
        if (dataGongWei2 == null) {// 没有匹配的星曜解释
            return;
        }

        // Only pair lookups write a heading here; single-star callers write the heading before the
        // call.
        if (index.length == 2) {
            fenxi.append(createHuaHuaIcon(getResources()));
            fenxi.append(createSizedColorSpan(getString(R.string.ziwei_plug_analysis_info_data_title, new Object[]{dataGongWei2.getTitle()}), titleColor, 20)).append("\n");
        }
        // Gender 0 takes the primary text for ids 14..27 and the secondary text otherwise, e.g. id
        // 20 primary and id 5 secondary; any other gender always takes the primary text.
        if (dataProvider.getGender() == 0) {
            if (index[0] > 13 && 28 > index[0]) {
                appendParagraph(fenxi, dataGongWei2.getPrimaryText());
            } else {
                appendParagraph(fenxi, dataGongWei2.getSecondaryText());
            }
        } else {
            appendParagraph(fenxi, dataGongWei2.getPrimaryText());
        }

        if (!CommonUtils.isEmpty(dataGongWei2.getNote())) {
            appendParagraph(fenxi, dataGongWei2.getNote());
        }


        // With one main star, its brightness picks an extra text: 0 or 1 the strong text, 4 or 7
        // the weak text, and other values none.
        if (mainStarsIndex.length == 1) {//只有一颗主星
            Star mainStar = mainStars.get(0);
            String brightnessText = null;
            int status = mainStar.getBrightness();
            if (status == 0 || status == 1) {
                brightnessText = dataGongWei2.getStrongText();
            } else if (status == 4 || status == 7) {
                brightnessText = dataGongWei2.getWeakText();
            }

            if (!CommonUtils.isEmpty(brightnessText)) {
                appendParagraph(fenxi, brightnessText);
            }
        }
    }


    /**
     * 学堂
     */

    private void initXueTangItems(String[] datas, int type) {
        // Each string is a key; a duplicate string replaces the earlier Segment, so the last array
        // holding it decides its type and position.
        for (int i1 = 0; i1 < datas.length; i1++) {
            xueTangMap.put(datas[i1], new Segment(this, datas[i1], type, i1));
        }

    }

    /**
     * Types follow the array order: 0 base, 1 zhuxing, 2 fuxing, 3 yixing.
     */
    private void initXueTangMap() {
        xueTangMap = new HashMap<>();
        Resources resources = getResources();

        String[] zhu_datas = resources.getStringArray(R.array.ziwei_plug_xuetang_child_base);
        String[] zixu_datas = resources.getStringArray(R.array.ziwei_plug_xuetang_child_zhuxing);
        String[] fuxu_datas = resources.getStringArray(R.array.ziwei_plug_xuetang_child_fuxing);
        String[] yixu_datas = resources.getStringArray(R.array.ziwei_plug_xuetang_child_yixing);

        initXueTangItems(zhu_datas, 0);
        // Entries 14 and 17 of the base array are removed right after that array is added, so the
        // base array needs at least 18 entries. A later array holding the same strings would add
        // them again.
        xueTangMap.remove(zhu_datas[14]);
        xueTangMap.remove(zhu_datas[17]);

        initXueTangItems(zixu_datas, 1);
        initXueTangItems(fuxu_datas, 2);
        initXueTangItems(yixu_datas, 3);
    }

    /**
     * shengongposition minus mingongposition, wrapped once: 3 and 10 give -7 + 12 = 5. Inputs in
     * 0..11 always yield 0..11.
     */
    public static int getPalaceOffset(int shengongposition, int mingongposition) {
        int gongweiry = shengongposition - mingongposition;

        if (gongweiry < 0) {
            gongweiry += 12;
        }

        return gongweiry;
    }

    /**
     * True as soon as any star in the list has e's target id; an empty list gives false. Used to
     * mark combined stars.
     */
    public static boolean hasMatchingHuaTarget(Star e, List<Star> star1) {
        boolean change = false;
        for (Iterator<Star> iterator2 = star1.iterator(); iterator2.hasNext(); ) {
            Star star2 = iterator2.next();
            if (star2.getId() == e.getTargetId()) {
                change = true;
                break;
            }
        }
        return change;
    }

    /**
     * Returns each star's id as a string, in list order, for the loaders that take string keys.
     */
    public static List<String> toStarNameList(List<Star> stars) {
        List<String> match = new ArrayList<>();
        for (Iterator<Star> iterator = stars.iterator(); iterator.hasNext(); ) {
            match.add(String.valueOf(iterator.next().getId()));
        }
        return match;
    }

    /**
     * Keeps level 0 and 1 stars in their original order in a new list; the input list is not
     * changed.
     */
    public static List<Star> filterMainStars(List<Star> stars) {
        List<Star> durlist = new ArrayList<>();
        for (Iterator<Star> it = stars.iterator(); it.hasNext(); ) {
            Star e = it.next();
            if (e.getLevel() != 0 && e.getLevel() != 1) {
                continue;
            }
            durlist.add(e);//获取主星
        }
        return durlist;
    }

    /**
     * Sets the display name of both the star and its hua to the star name plus hua name. These are
     * the shared Star objects, so later readers of getDisplayName see the change.
     */
    public static List<Star> collectSihuaStars(List<Star> stars) {
        Iterator<Star> iterator = stars.iterator();

        List<Star> uncruse = new ArrayList<>();

        while (iterator.hasNext()) {
            Star star = iterator.next();
            Star forin = star.getHua();

            int state = star.getLevel();
            int type = star.getRole();

            boolean added = false;


            // A star with a hua counts only when its own id is below 32 and the hua is not id 31.
            // The added flag keeps a level-3 role-6 star with such a hua from being added twice.
            if (forin != null && star.getId() < 32 && forin.getId() != 31) {
                added = true;
                forin.setDisplayName(star.getName() + forin.getName());
                star.setDisplayName(star.getName() + forin.getName());
                uncruse.add(star);
            }


            if (state == 3 && type == 6 && !added) {
                uncruse.add(star);
            }
        }
        return uncruse;
    }

    /**
     * Returns two kinds of entry: level-3 role-7 stars themselves, and the hua object (not its
     * host) when the hua is id 31. One host can therefore contribute both.
     */
    public static List<Star> collectSihuaTargets(List<Star> stars) {
        Iterator<Star> iterator = stars.iterator();
        List<Star> uncruse = new ArrayList<>();
        while (iterator.hasNext()) {
            Star star = iterator.next();

            int state = star.getLevel();
            int type = star.getRole();

            if (state == 3 && type == 7) {
                uncruse.add(star);
            }

            Star single_star2 = star.getHua();
            if (single_star2 != null && single_star2.getId() == 31) {
                uncruse.add(single_star2);
            }
        }
        return uncruse;
    }

    /**
     * Ids in list order; an empty list gives an empty array, which the length checks treat as
     * neither one nor two main stars.
     */
    public static Integer[] toStarIndexArray(List<Star> mainStars) {
        Integer[] starsIndex = new Integer[mainStars.size()];

        for (int i1 = 0; i1 < mainStars.size(); i1++) {
            Star e = mainStars.get(i1);
            int index = e.getId();
            starsIndex[i1] = index;
        }

        return starsIndex;
    }

    /**
     * Keeps stars that carry a hua or are main stars (level 0 or 1).
     */
    private List<Star> filterBoundStars(List<Star> mingGongStars) {
        Iterator<Star> iterator;
        List<Star> duringlist = new ArrayList<>();
        for (iterator = mingGongStars.iterator(); iterator.hasNext(); ) {
            Star star = iterator.next();

            //主星或者有四化的星
            if (star.getHua() != null || (star.getLevel() == 0 || star.getLevel() == 1)) {
                duringlist.add(star);
            }
        }
        return duringlist;
    }

    /**
     * Keeps stars with no hua, the complement of the hua test in filterBoundStars.
     */
    private List<Star> filterUnboundStars(List<Star> mainStars) {
        Iterator<Star> iterator;
        List<Star> duringlist = new ArrayList<>();
        for (iterator = mainStars.iterator(); iterator.hasNext(); ) {
            Star star = iterator.next();

            if (star.getHua() == null) {
                duringlist.add(star);
            }
        }
        return duringlist;
    }

    /**
     * Appends the liu-ri tip and then the warning, each followed by a blank line, and returns the
     * same builder.
     */
    public SpannableStringBuilder appendWarningTail(SpannableStringBuilder mark) {
        mark.append(createGoLiuRiTip());
        mark.append("\n\n");
        mark.append(createColorSpan(getString(R.string.ziwei_plug_analysis_info_warning), warningColor));
        mark.append("\n\n");
        return mark;
    }

    private void appendParagraph(SpannableStringBuilder mark, String body) {
        // The regex matches a stored backslash followed by n, and the replacement yields a real
        // newline, so escaped line breaks in loader text display as breaks. body must not be null.
        body = body.replaceAll("\\\\n", "\\\n");
        mark.append(new SpannableString(body));
        mark.append("\n\n");
    }

    /**
     * Hua-carrying stars first, then target stars.
     */
    public List<Star> collectSihuaAndTargets(List<Star> stars) {
        List<Star> huastars = new ArrayList<>();
        huastars.addAll(collectSihuaStars(stars));
        huastars.addAll(collectSihuaTargets(stars));
        return huastars;
    }

    /**
     * Keeps role 6 and 7 stars.
     */
    public List<Star> collectSihuaSources(List<Star> stars) {
        Iterator<Star> iterator = stars.iterator();
        List<Star> wei_jiashui = new ArrayList<>();
        while (iterator.hasNext()) {
            Star star = iterator.next();
            int type = star.getRole();
            if (type == 6 || type == 7) {
                wei_jiashui.add(star);
            }
        }
        return wei_jiashui;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Messages can arrive after the fragment has left its activity; they are dropped then, but
        // true is still returned, as it is for every message.
        if (isAdded() && !isDetached()) {
            // Second result part, with the second title heading.
            if (msg.what == 14) {
                SpannableStringBuilder fenxi = (SpannableStringBuilder) msg.obj;
                TextView weiJiTv = (TextView) findViewById(R.id.ziwei_plug_result_part2);
                TextView duigongTitle = (TextView) findViewById(R.id.ziwei_plug_yingxiang_title);
                duigongTitle.setText(titles[1]);
                weiJiTv.setText(fenxi);
            } else if (msg.what == 13) {
                tipsPart2.setText(msg.obj.toString());
            } else if (msg.what == 10) {
                ResultInfo resultInfo = (ResultInfo) msg.obj;
                gongWeiText.setText(resultInfo.getGongWei());
                gongWeiJiXiongText.setText(resultInfo.getGongweiJixong());
                jiXingText.setText(resultInfo.getJiXing());
                xiongXingText.setText(resultInfo.getXiongXing());
                yinDaoText.setText(resultInfo.getYinDaoYu());
                zuXingText.setText(resultInfo.getZhuXing());


            } else if (msg.what == 11) {//十岳
                // The star list and branch index were packed by buildAnalysis for offset 8.
                showShiYueAnalysis((List<Star>) msg.obj, msg.arg1);
            } else if (msg.what == 3) {//婚恋
                // Marriage analysis reads the chart directly and adds its own item to the extra
                // container.
                showMarriageAnalysis();
            } else if (msg.what == 12) {//格局
                // Reveals the pattern views and fills them: title holds the ji list, zhonghefen
                // the xiong list, jianyi the level text, and content the pattern details.
                DaShiSectionInfo info = (DaShiSectionInfo) msg.obj;
                findViewById(R.id.ziwei_plug_geju).setVisibility(View.VISIBLE);
                findViewById(R.id.ziwei_plug_geju_linelayout).setVisibility(View.VISIBLE);
                TextView jiJuTv = (TextView) findViewById(R.id.ziwei_plug_geju_jiju);
                TextView xiongJuTv = (TextView) findViewById(R.id.ziwei_plug_geju_xiongju);
                TextView zhongHeFenTv = (TextView) findViewById(R.id.ziwei_plug_geju_tips);

                jiJuTv.setText(info.getTitle());
                xiongJuTv.setText(info.getZhonghefen());
                zhongHeFenTv.setText(info.getJianyi());

                TextView geJuText = (TextView) findViewById(R.id.ziwei_plug_geju_text);
                geJuText.setMovementMethod(LinkMovementMethod.getInstance());
                geJuText.setText(info.getContent());
            } else if (msg.what == 9) {//宫位信息
                // Inflates one chart view per coordinate. Exactly four are read, matching the list
                // built by getMingPanCoordinates.
                List<Coordinate> coordinates = (List<Coordinate>) msg.obj;
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                LinearLayout rootview = (LinearLayout) findViewById(R.id.contain_view);
                Resources resources = getResources();
                // The reused root view may hold the charts of an earlier load.
                rootview.removeAllViews();

                for (int i1 = 0; i1 < 4; i1++) {
                    View view = inflater.inflate(R.layout.ziwei_plug_mingpan_layout, null);
                    MingPanView mingPanView = (MingPanView) view.findViewById(R.id.minggong_view);
                    mingPanView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                    Coordinate c = coordinates.get(i1);
                    PalaceCell cell = new PalaceCell(getActivity(), chart, mingPanView, c.palaceIndex, c.centerImgRes);
                    cell.setBackground(resources.getDrawable(R.drawable.ziwei_plug_mingpan_center_bg));
                    cell.setHeaderColor(resources.getColor(R.color.ziwei_plug_gong_name_bg_color));
                    cell.setLightBlue(resources.getColor(R.color.ziwei_plug_gong_line_color));
                    cell.setTranslucentBlack(resources.getColor(R.color.ziwei_plug_gong_sanfangsizheng_line_color));
                    cell.setTranslucentGray(resources.getColor(R.color.ziwei_plug_gong_bgfocus_color));
                    cell.setTitleColor(resources.getColor(R.color.ziwei_plug_gong_sihua_bg_color));
                    mingPanView.setMingAdapter(cell);
                    rootview.addView(view);
                }

            } else if (msg.what == 15) {
                // Item 0 gets the caibo title and tip, any later item the tianzai ones, following
                // the order in which buildAnalysis added the pairs.
                List<SpannablePair> info = (List<SpannablePair>) msg.obj;
                LinearLayout otherContainer = (LinearLayout) findViewById(R.id.ziwei_plug_other_contair);
                otherContainer.setVisibility(View.VISIBLE);
                for (int i1 = 0; i1 < info.size(); i1++) {
                    SpannablePair spannPair = info.get(i1);

                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.ziwei_plug_reslut_item, null);
                    TextView moveTv = (TextView) view.findViewById(R.id.analysis_info_data_txt);
                    TextView moveWarnning = (TextView) view.findViewById(R.id.ziwei_plug_result_part2);
                    TextView moveTitle = (TextView) view.findViewById(R.id.title_txt);
                    TextView yindao = (TextView) view.findViewById(R.id.ziwei_tv_yindao);
                    if (i1 == 0) {
                        moveTitle.setText(R.string.ziwei_plug_analysis_titile_sheng_caibo);
                        yindao.setText(R.string.ziwei_plug_analysis_tips_in_caibo);
                    } else {
                        moveTitle.setText(R.string.ziwei_plug_analysis_titile_sheng_tianzai);
                        yindao.setText(R.string.ziwei_plug_analysis_tips_in_minggong);
                    }
                    moveTv.setText(spannPair.getFirst());
                    moveWarnning.setText(spannPair.getSecond());
                    otherContainer.addView(view);
                }

            } else if (msg.what == 4) {//财帛分析
                // Adds a titled bar for a caibo text; message 5 below does the same with the
                // tianzai title.
                SpannableStringBuilder s = (SpannableStringBuilder) msg.obj;
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.ziwei_plug_analysis_bar_layout, null);
                analysisTextLayout.addView(view);
                TextView t = (TextView) view.findViewById(R.id.title_txt);
                TextView c = (TextView) view.findViewById(R.id.data_txt);
                c.setMovementMethod(LinkMovementMethod.getInstance());
                t.setText(getString(R.string.ziwei_plug_analysis_titile_sheng_caibo));
                c.setText(s);
            } else if (msg.what == 5) {//田宅分析
                SpannableStringBuilder s = (SpannableStringBuilder) msg.obj;
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.ziwei_plug_analysis_bar_layout, null);
                analysisTextLayout.addView(view);
                TextView t = (TextView) view.findViewById(R.id.title_txt);
                TextView c = (TextView) view.findViewById(R.id.data_txt);
                c.setMovementMethod(LinkMovementMethod.getInstance());
                t.setText(getString(R.string.ziwei_plug_analysis_titile_sheng_tianzai));
                c.setText(s);
            } else if (msg.what == 2 || msg.what == 1) {//分析
                // Messages 1 and 2 both set the main result text.
                SpannableStringBuilder s = (SpannableStringBuilder) msg.obj;
                dataText.setText(s);
            } else if (msg.what == 16) {
                // Clears and hides the extra container before the paid sections add to it.
                LinearLayout ll = (LinearLayout) findViewById(R.id.ziwei_plug_other_contair);
                ll.removeAllViews();
                ll.setVisibility(View.GONE);
            } else if (msg.what == 6) {
                LinearLayout ll = (LinearLayout) findViewById(R.id.ziwei_plug_other_contair);
                ll.setVisibility(View.VISIBLE);

                // Shows the pay view in the extra container and hides the title and guide views of
                // the result.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.ziwei_plug_pay_view, null);
                Button b = (Button) view.findViewById(R.id.ziwei_plug_analysis_pay);
                b.setOnClickListener(this);


                LinearLayout root = (LinearLayout) view.findViewById(R.id.ziwei_pay_tip_container);
                // The local titles shadows the field. The title view of each row gets the getTips
                // entry and the content view the getContents entry; the loop runs over the
                // getContents length, so the tips array must be at least that long.
                String[] contents = activity.getTips(payType);
                String[] titles = activity.getContents(payType);
                for (int i1 = 0; i1 < titles.length; i1++) {
                    View v = LayoutInflater.from(getActivity()).inflate(R.layout.ziwei_plug_pay_tips_item, null);
                    TextView t = (TextView) v.findViewById(R.id.ziwei_pay_tips_title);
                    TextView c = (TextView) v.findViewById(R.id.ziwei_pay_tips_content);

                    t.setText(contents[i1]);
                    c.setText(titles[i1]);

                    root.addView(v);
                }


                // Hiding these views leaves only the pay prompt visible for an unpaid page.
                findViewById(R.id.analysis_info_title_view).setVisibility(View.GONE);
                findViewById(R.id.analysis_info_titile_yindao_view).setVisibility(View.GONE);
                ll.addView(view);
            }
        }

        return true;
    }


    /**
     * Builds the marriage section from advice keyed by the Ming palace's main stars, whatever
     * palace is under analysis.
     */
    private void showMarriageAnalysis() {
        String tipsTitle = getString(R.string.ziwei_plug_analysis_info_tips);
        LinearLayout item = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.ziwei_plug_result_item_one, null);
        LinearLayout container = (LinearLayout) findViewById(R.id.ziwei_plug_other_contair);
        container.setVisibility(View.VISIBLE);


        TextView titleTxt = (TextView) item.findViewById(R.id.ziwei_plug_title_1);
        TextView tipsTxt = (TextView) item.findViewById(R.id.ziwei_tv_yindao);
        TextView contentTxt = (TextView) item.findViewById(R.id.analysis_info_data_txt);
        contentTxt.setMovementMethod(LinkMovementMethod.getInstance());
        tipsTxt.setText(tipsTitle);
        titleTxt.setText(R.string.ziwei_plug_fuqi_fenxi);

        // Uses the chart's Ming palace, falling back to its opposite palace's main stars when it
        // has none, the same rule buildAnalysis applies to the analysed palace.
        List<Star> startsList = filterMainStars(chart.getPalace(chart.getMingGongIndex()).getStars());
        if (startsList.isEmpty()) {
            int duiZhao = ZiweiChartFactory.wrapModulo(chart.getMingGongIndex() + 6, 12);
            startsList = filterMainStars(chart.getPalace(duiZhao).getStars());
        }
        List<String> indexs = new ArrayList<>();
        for (Iterator<Star> it = startsList.iterator(); it.hasNext(); ) {
            indexs.add(String.valueOf(it.next().getId()));
        }


        SpannableString warnning = createColorSpan(getString(R.string.ziwei_plug_analysis_info_warning), warningColor);
        // Ids go to the loader as strings; each returned entry becomes one block.
        List<PalaceAdvice> advinces = new PalaceAdviceLoader(getActivity()).loadAdvice(indexs);

        SpannableStringBuilder fenxi = new SpannableStringBuilder();
        Resources resources = getResources();

        for (Iterator<PalaceAdvice> iterator = advinces.iterator(); iterator.hasNext(); ) {
            PalaceAdvice qianguanGong = iterator.next();

            fenxi.append(createHuaHuaIcon(resources));
            fenxi.append(createSizedColorSpan(qianguanGong.getTitle(), titleColor, 20));
            fenxi.append("\n");


            fenxi.append(createColorSpan(getString(R.string.ziwei_plug_analysis_info_title_aiqingguan), warningColor));
            appendParagraph(fenxi, qianguanGong.getLoveView());
            // Brightness is read from the chart's star with the advice's id.
            int gongLevel = chart.getStar(qianguanGong.getId()).getBrightness();

            // The star's brightness 0 or 1 (庙, 旺) gets the strong text. Every other value gets the
            // weak text.
            if (gongLevel == 0 || gongLevel == 1) {
                fenxi.append(qianguanGong.getStrongText());
                fenxi.append("\n\n");
            } else {
                fenxi.append(qianguanGong.getWeakText());
                fenxi.append("\n\n");
            }



            fenxi.append(createColorSpan(getString(R.string.ziwei_plug_analysis_info_title_jianyi), warningColor));
            appendParagraph(fenxi, qianguanGong.getAdvice());

            fenxi.append(createColorSpan(getString(R.string.ziwei_plug_analysis_info_title_duixiang), warningColor));
            appendParagraph(fenxi, qianguanGong.getPartner());

            // The tail goes after the last block only; an empty advice list leaves the content
            // empty with no tail.
            if (!iterator.hasNext()) {
                appendWarningTail(fenxi);
            }


        }
        contentTxt.setText(fenxi);
        container.addView(item);
    }

    /**
     * startsList and position come from message 11: the analysed palace's main stars and its
     * branch index.
     */
    private void showShiYueAnalysis(List<Star> startsList, int position) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        List<String> shiYueStarIndex = toStarNameList(startsList);
        // Keys are the main-star ids as strings and the branch index as a string.
        List<ShiYueItem> shiYues = new ShiYueLoader(getActivity()).load(shiYueStarIndex, String.valueOf(position));
        Iterator<ShiYueItem> iterator = shiYues.iterator();

        SpannableString warn = createColorSpan(getString(R.string.ziwei_plug_analysis_info_warning), warningColor);
        LinearLayout oContainer = (LinearLayout) findViewById(R.id.ziwei_plug_other_contair);
        LinearLayout item = (LinearLayout) inflater.inflate(R.layout.ziwei_plug_result_item_one, null);
        oContainer.setVisibility(View.VISIBLE);
        item.findViewById(R.id.ziwei_plug_tips_view).setVisibility(View.GONE);

        //title
        TextView titleTxt = (TextView) item.findViewById(R.id.ziwei_plug_title_1);
        titleTxt.setText(R.string.ziwei_plug_shiyue_fenxi);


        TextView contentTxt = (TextView) item.findViewById(R.id.analysis_info_data_txt);
        contentTxt.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableStringBuilder fenxi = new SpannableStringBuilder();
        ShiYueItem shiYueItem = null;

        // Each item adds a heading and role, career, summary and advice lines, each with a
        // coloured label.
        while (iterator.hasNext()) {
            shiYueItem = iterator.next();

            fenxi.append(createHuaHuaIcon(getResources()));
            fenxi.append(createSizedColorSpan(shiYueItem.getTitle(), titleColor, 20)).append("\n");

            fenxi.append(createColorSpan(getString(R.string.ziwei_plug_analysis_info_title_juese), tipsColor));
            fenxi.append(shiYueItem.getRole()).append("\n");


            fenxi.append(createColorSpan(getString(R.string.ziwei_plug_analysis_info_title_zhiye), tipsColor));
            fenxi.append(shiYueItem.getCareer()).append("\n\n");


            fenxi.append(createColorSpan(getString(R.string.ziwei_plug_analysis_info_title_zongping), tipsColor));
            fenxi.append(shiYueItem.getSummary()).append("\n\n");

            fenxi.append(createColorSpan(getString(R.string.ziwei_plug_analysis_info_title_jianyi), tipsColor));
            fenxi.append(shiYueItem.getAdvice()).append("\n\n");

            // After the last item, the mijue of the first item is added once if it is not null,
            // then the tail.
            if (!iterator.hasNext()) {
                String mingjui = shiYues.get(0).getMiJue();
                if (mingjui != null) {

                    fenxi.append(createColorSpan(getString(R.string.ziwei_plug_analysis_mijui), tipsColor));
                    fenxi.append(mingjui).append("\n\n");
                }
                appendWarningTail(fenxi);
            }

        }


        contentTxt.setText(fenxi);
        oContainer.addView(item);
    }

    /**
     * Adds e, with name stored as its display name, unless the list already has entries and every
     * one of them conflicts with e. An empty list always takes it.
     */
    private void addStarIfNotConflict(List<Star> result, Star e, String name) {
        if (!result.isEmpty()) {
            for (int i = 0; i < result.size(); i++) {
                Star s = result.get(i);
                // A conflict is an entry whose target is e or which has e's id. For [A(id 5,
                // target 9)] a star with id 9 conflicts and is skipped; adding B(id 2, target 4)
                // first would let it in.
                if (!(e.getId() == s.getTargetId() || s.getId() == e.getId())) {
                    e.setDisplayName(name);
                    result.add(e);
                    break;
                }
            }
        } else {
            e.setDisplayName(name);
            result.add(e);
        }
    }
}
