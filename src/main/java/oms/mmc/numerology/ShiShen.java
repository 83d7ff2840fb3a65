package oms.mmc.numerology;

import android.content.res.Resources;

import com.nlf.calendar.util.LunarUtil;

/**
 * 十神: what a heavenly stem is to the day stem (比肩, 劫财, 食神 ...). Stems are 0..9, 0 = 甲.
 */
public class ShiShen {

	public static String getName(Resources resources, int dayStem, int stem) {
		return LunarUtil.SHI_SHEN_GAN.get(LunarUtil.GAN[dayStem + 1] + LunarUtil.GAN[stem + 1]);
	}
}
