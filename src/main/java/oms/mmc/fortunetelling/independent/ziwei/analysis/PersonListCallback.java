package oms.mmc.fortunetelling.independent.ziwei.analysis;

/**
 * <h3>人物列表回调接口</h3>
 */

public interface PersonListCallback {
	/**
	 * 隐藏面板
	 */
	void hidePanel();

	/**
	 * 是否繁忙
	 * @return 繁忙返回true，反之返回false
	 */
	boolean isBusy();

	/**
	 * 通知所点击的项
	 * @param selectedElement 点击项的指示
	 */
	void trackPageAction(String selectedElement);
}
