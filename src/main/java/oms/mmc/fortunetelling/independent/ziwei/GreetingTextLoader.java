/*
 * Builds, off the main thread, the greeting text for the main screen: the person's name, a
 * greeting chosen by the current hour, the person's ming gong branch, and four percentage scores
 * from a ChartAnalyzer. onStartLoading forces a fresh load on every start, and loadInBackground
 * hands off to buildDetailText. buildDetailText calls getGreeting and spanColored to assemble the
 * SpannableStringBuilder it returns.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.util.Calendar;

import oms.mmc.fortunetelling.independent.ziwei.util.ChartAnalyzer;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.ziwei.shuimo.libray.R;

class GreetingTextLoader extends android.support.v4.content.AsyncTaskLoader {

	private PersonInfo person;

	public GreetingTextLoader(Context context, PersonInfo person) {
		super(context);
		this.person = person;
	}

	/**
	 * Wraps the text so that one foreground color span covers all of it, from index 0 to its
	 * length.
	 */
	private SpannableString spanColored(String text, int color) {
		SpannableString ss = new SpannableString(text);
		ss.setSpan(new ForegroundColorSpan(color), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return ss;
	}

	/**
	 * Picks one of nine greeting strings by the current hour of day. For example, hour 9 falls in
	 * the 8 to 10 band and gives entry 3, while hours 22, 23 and 0 all fall through to entry 8, so
	 * the resource array needs at least nine entries.
	 */
	private String getGreeting() {
		Calendar now = Calendar.getInstance();
		int hour = now.get(Calendar.HOUR_OF_DAY);
		String txt = "";

		String[] greetings = getContext().getResources().getStringArray(R.array.ziwei_plug_greetings);

		if (hour >= 1 && hour < 4) {
			txt = greetings[0];
		} else if (hour >= 4 && hour < 6) {
			txt = greetings[1];
		} else if (hour >= 6 && hour < 8) {
			txt = greetings[2];
		} else if (hour >= 8 && hour < 11) {
			txt = greetings[3];
		} else if (hour >= 11 && hour < 14) {
			txt = greetings[4];
		} else if (hour >= 14 && hour < 18) {
			txt = greetings[5];
		} else if (hour >= 18 && hour < 20) {
			txt = greetings[6];
		} else if (hour >= 20 && hour < 22) {
			txt = greetings[7];
		} else {
			txt = greetings[8];
		}

		return txt;
	}

	@Override
	public Object loadInBackground() {
		return this.buildDetailText();
	}

	@Override
	protected void onStartLoading() {
		// No result is cached, so every start rebuilds the text.
		forceLoad();
	}

	public SpannableStringBuilder buildDetailText() {

		Resources res = getContext().getResources();

		PersonInfo person = this.person;
		Calendar cal = Calendar.getInstance();
		// Only the hour is fixed at 1, so today's date reaches the analyzer while the minute and
		// second keep their current values.
		cal.set(Calendar.HOUR_OF_DAY, 1);

		ChartAnalyzer chartCtrl = new ChartAnalyzer(getContext(), person.getGender(), person.getLunar(), cal);
		// getMingGongIndex indexes the di zhi array directly, so it must be below that array's
		// length.
		String ming = res.getStringArray(R.array.oms_mmc_di_zhi)[chartCtrl.getChartData().getMingGongIndex()];
		String minggong = res.getString(R.string.ziwei_plug_main_minggong_info, ming);

		int qinqing = chartCtrl.getSiblingScore();
		int zinv = chartCtrl.getChildrenScore();
		int caibo = chartCtrl.getWealthScore();
		int jiankang = chartCtrl.getHealthScore();
		String qin = res.getString(R.string.ziwei_plug_yuncheng_notify_content2);
		String zi = res.getString(R.string.ziwei_plug_yuncheng_notify_content3);
		String cai = res.getString(R.string.ziwei_plug_yuncheng_notify_content4);
		String jian = res.getString(R.string.ziwei_plug_yuncheng_notify_content5);

		// Builds two lines of two scores each. With scores 80, 60, 70 and 90, the first line is
		// the sibling label followed by 80% ; then the children label followed by 60% and a
		// newline.
		StringBuilder detailBuilder = new StringBuilder();
		detailBuilder.append(qin).append(qinqing).append("% ; ");
		detailBuilder.append(zi).append(zinv).append("%\n");
		detailBuilder.append(cai).append(caibo).append("% ; ");
		detailBuilder.append(jian).append(jiankang).append("%\n");

		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(person.getName()).append(",");
		builder.append(getGreeting()).append("\n");
		builder.append(minggong).append("\n");
		// The whole score block gets a single color span, while the name, greeting and ming gong
		// lines stay unstyled.
		builder.append(spanColored(detailBuilder.toString(), 0xffd08311));

		return builder;
	}
}
