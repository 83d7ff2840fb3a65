/*
 * Shows a list of PayItems as inflated rows, each with a lock or unlock icon, a price, an optional
 * lower price and a checkbox. Callers set the texts, icons, items and prices, then call show(),
 * which rebuilds every row from the current items before the dialog appears. Each checkbox change
 * writes back into its PayItem's checked flag and recomputes the button through updateButton. The
 * same getChosenItems filter decides both the button total and the list the listener receives.
 */
package oms.mmc.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.ziwei.shuimo.libray.R;

/**
 * The pay dialog: a message, a list of items (title, price, paid or locked) to choose from, the
 * total of the chosen ones on the button, and an optional tip. The button hands the chosen unpaid
 * items to the listener and closes the dialog. When every item is chosen the total is the price
 * set for all of them (setTotalPrice); otherwise it is the sum of the chosen items' prices.
 */
public class PayDialog extends Dialog {

	private final TextView titleText;
	private final TextView messageText;
	private final ViewGroup listLayout;
	private final TextView tipText;
	private final Button payButton;

	/**
	 * Kept by reference: checkbox changes write into these same PayItem objects, so the caller's
	 * list carries the user's choice afterwards.
	 */
	private List<PayItem> items = new ArrayList<PayItem>();
	private Drawable lockIcon;
	private Drawable unlockIcon;
	private float totalPrice;
	private String buttonText = "";
	/**
	 * A caller's format must take the amount as its first argument, since formatMoney fills %1$s
	 * with the number already formatted.
	 */
	private String moneyText = "%1$s";
	private OnPayListener payListener;

	public PayDialog(Activity activity) {
		super(activity);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.oms_mmc_multi_pay_layout);
		titleText = (TextView) findViewById(R.id.mmwidget_dialog_title_text);
		messageText = (TextView) findViewById(R.id.mmwidget_message_text);
		listLayout = (ViewGroup) findViewById(R.id.mmwidget_multi_pay_list);
		tipText = (TextView) findViewById(R.id.oms_mmc_multi_pay_title_er);
		payButton = (Button) findViewById(R.id.mmwidget_multi_pay_button);
		payButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<PayItem> chosen = getChosenItems();
				// With nothing chosen a press does nothing and the dialog stays open. Otherwise
				// the dialog is already dismissed when the listener runs.
				if (!chosen.isEmpty()) {
					dismiss();
					if (payListener != null) {
						payListener.onItemsSelected(chosen);
					}
				}
			}
		});
	}

	@Override
	public void setTitle(int titleId) {
		titleText.setText(titleId);
	}

	public void setTipText(int textId) {
		tipText.setText(textId);
	}

	public void setTipVisible(boolean visible) {
		tipText.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setContentText(CharSequence text) {
		messageText.setText(text);
	}

	public void setLockIcons(Drawable lock, Drawable unlock) {
		lockIcon = lock;
		unlockIcon = unlock;
	}

	public void setItems(List<PayItem> items) {
		this.items = items;
	}

	public void setTotalPrice(float totalPrice) {
		this.totalPrice = totalPrice;
	}

	public void setButtonText(String text) {
		buttonText = text;
	}

	/**
	 * @param text the format of a price, its one argument the amount
	 */
	public void setMoneyText(String text) {
		moneyText = text;
	}

	public void setOnPayListener(OnPayListener listener) {
		payListener = listener;
	}

	@Override
	public void show() {
		// Rows are rebuilt on each show(), so items or icons changed after show() appear only at
		// the next show().
		listLayout.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(getContext());
		for (final PayItem item : items) {
			View row = inflater.inflate(R.layout.oms_mmc_multi_pay_layout_item, listLayout, false);
			((ImageView) row.findViewById(R.id.mmwidget_multi_pay_flag_img)).setImageDrawable(item.paid ? unlockIcon : lockIcon);
			((TextView) row.findViewById(R.id.mmwidget_multi_pay_title_text)).setText(item.title);
			TextView moneyView = (TextView) row.findViewById(R.id.mmwidget_multi_pay_money_text);
			TextView discountView = (TextView) row.findViewById(R.id.mmwidget_multi_pay_discount_money_text);
			moneyView.setText(formatMoney(item.price));
			// A paid row hides its price and shows a fixed label in the discount slot. An unpaid
			// row sold below its price strikes through the full price and shows the sold price
			// beside it, so price 30 with discountPrice 18 shows a struck "30" and "18". Otherwise
			// the discount view is hidden.
			if (item.paid) {
				moneyView.setVisibility(View.GONE);
				discountView.setText(R.string.oms_mmc_pay_dialog_item_pay);
			} else if (item.discountPrice < item.price) {
				moneyView.setPaintFlags(moneyView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				discountView.setText(formatMoney(item.discountPrice));
			} else {
				discountView.setVisibility(View.GONE);
			}
			final CheckBox checkBox = (CheckBox) row.findViewById(R.id.mmwidget_multi_pay_checkbox);
			// The box is set before its listener is attached, so this initial state fires no
			// update. item.checked is left as it was, so a paid item, or an unselectable one that
			// starts checked, may keep its flag; getChosenItems still leaves it out.
			checkBox.setChecked(item.checked && !item.paid);
			checkBox.setEnabled(item.selectable && !item.paid);
			checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					item.checked = isChecked;
					updateButton();
				}
			});
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (checkBox.isEnabled()) {
						// toggle fires the checkbox listener, so tapping the row updates the item
						// and the button just as tapping the box does.
						checkBox.toggle();
					}
				}
			});
			listLayout.addView(row);
		}
		updateButton();
		super.show();
	}

	private List<PayItem> getChosenItems() {
		List<PayItem> chosen = new ArrayList<PayItem>();
		for (PayItem item : items) {
			// The checked flag alone is not enough, because the initial checkbox state never
			// clears it on paid or unselectable items.
			if (item.checked && !item.paid && item.selectable) {
				chosen.add(item);
			}
		}
		return chosen;
	}

	private void updateButton() {
		List<PayItem> chosen = getChosenItems();
		float total = 0;
		for (PayItem item : chosen) {
			total += item.discountPrice;
		}
		// Chosen items are summed by discountPrice, not price, and when every item is chosen the
		// set total replaces the sum. Paid items are never chosen, so this happens only when none
		// is paid. Example: items sold for 6, 9 and 12 with a total of 20 give 15 for two chosen
		// and 20 for all three. With an empty list both sizes are 0, but the button then shows
		// buttonText alone.
		if (chosen.size() == items.size()) {
			total = totalPrice;
		}
		payButton.setEnabled(!chosen.isEmpty());
		payButton.setText(chosen.isEmpty() ? buttonText : buttonText + " " + formatMoney(total));
	}

	private String formatMoney(float money) {
		// "0.##" drops trailing zeros and keeps at most two decimals: 15.0 becomes "15" and 15.5
		// becomes "15.5".
		return String.format(moneyText, new DecimalFormat("0.##").format(money));
	}
}
