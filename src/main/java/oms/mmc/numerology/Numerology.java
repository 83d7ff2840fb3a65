package oms.mmc.numerology;

import com.nlf.calendar.eightchar.DaYun;
import com.nlf.calendar.eightchar.Yun;
import com.nlf.calendar.util.LunarUtil;

/**
 * The 大运 (ten-year luck pillars) of a birth: eight pillars, each a cyclical number 0..59, and the
 * nominal age at which each starts. Gender 1 is male.
 */
public class Numerology {

	private static final int COUNT = 8;

	private final int[] ages = new int[COUNT];
	private final int[] cyclicals = new int[COUNT];

	public Numerology(Lunar lunar, int gender) {
		Yun yun = lunar.source.getEightChar().getYun(gender == 1 ? 1 : 0);
		// entry 0 is the time before the first pillar
		DaYun[] daYun = yun.getDaYun(COUNT + 1);
		for (int i = 0; i < COUNT; i++) {
			ages[i] = daYun[i + 1].getStartAge();
			cyclicals[i] = LunarUtil.getJiaZiIndex(daYun[i + 1].getGanZhi());
		}
	}

	public int[] getAges() {
		return ages;
	}

	public int[] getCyclicals() {
		return cyclicals;
	}
}
