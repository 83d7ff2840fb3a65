package oms.mmc.widget;

/**
 * One item of the pay dialog (PayDialog): its title, its price and the price it is sold
 * for, whether it is paid already, and its code (the tag). A paid item cannot be chosen.
 */
public class PayItem {

	final String title;
	final float price;
	float discountPrice;
	boolean paid;
	final Object tag;
	boolean selectable = true;
	boolean checked;

	public PayItem(String title, float price, boolean paid, int code) {
		this(title, price, price, paid, code, false);
	}

	public PayItem(String title, float price, float discountPrice, boolean paid, int code) {
		this(title, price, discountPrice, paid, code, false);
	}

	/**
	 * @param checked whether the item starts chosen
	 */
	public PayItem(String title, float price, float discountPrice, boolean paid, int code, boolean checked) {
		this.title = title;
		this.price = price;
		this.discountPrice = discountPrice;
		this.paid = paid;
		this.tag = code;
		this.checked = checked;
	}

	public void setDiscountPrice(float discountPrice) {
		this.discountPrice = discountPrice;
	}

	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	public String getTitle() {
		return title;
	}

	public Object getTag() {
		return tag;
	}
}
