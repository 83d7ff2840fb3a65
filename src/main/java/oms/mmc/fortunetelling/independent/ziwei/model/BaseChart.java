package oms.mmc.fortunetelling.independent.ziwei.model;

import oms.mmc.numerology.Lunar;

/**
 * The birth data every chart is cast from.
 */
public abstract class BaseChart {

	public abstract Lunar getLunar();

	/**
	 * 1 为男，0 为女
	 */
	public abstract int getGender();
}
