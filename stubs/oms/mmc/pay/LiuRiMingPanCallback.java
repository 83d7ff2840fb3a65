package oms.mmc.pay;

/**
 * Stand-in for the maker's billing SDK: told what the order server answered to an order recovery
 * (see BottomBarListener).
 */
public interface LiuRiMingPanCallback<T> {

	void onRecoverData(T data);
}
