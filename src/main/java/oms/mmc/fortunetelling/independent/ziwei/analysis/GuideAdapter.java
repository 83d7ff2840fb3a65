/*
 * Supplies the guide pages to GuideDialogFragment's ViewFlow. Each position maps through the
 * dialog's showItems to an index into its guideImages, and only the last page shows the close
 * button. It reads both arrays from the dialog on every call, so they must be set before the
 * adapter is used.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import oms.mmc.ziwei.shuimo.libray.R;

class GuideAdapter extends BaseAdapter {
    final GuideDialogFragment owner;
    private LayoutInflater inflater;
    private View.OnClickListener buttonListener;

    public GuideAdapter(GuideDialogFragment owner, Context context) {
        this.owner = owner;
        inflater = LayoutInflater.from(context);
    }

    public Integer getItemValue(int position) {
        // Returns the image index for this position. For example, with showItems GROUP_1_2,
        // position 1 gives 2. A position outside showItems throws ArrayIndexOutOfBoundsException.
        return owner.showItems[position];
    }

    public void setButtonListener(View.OnClickListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    @Override
    public int getCount() {
        return owner.showItems.length;
    }

    @Override
    public Object getItem(int position) {
        return getItemValue(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GuideViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ziwei_plug_guide_layout, null);
            holder = new GuideViewHolder(this);
            holder.guideImage = (ImageView) convertView.findViewById(R.id.guide_img);
            holder.guideButton = (Button) convertView.findViewById(R.id.guide_button);
            // The listener is attached only when a page is first inflated, so setButtonListener
            // must be called before any view is requested; recycled pages keep the listener they
            // got then.
            holder.guideButton.setOnClickListener(buttonListener);
            convertView.setTag(holder);

        } else {
            holder = (GuideViewHolder) convertView.getTag();
        }

        int index = getItemValue(position);
        holder.guideImage.setBackgroundResource(owner.guideImages[index]);

        // Visibility is set on every bind because pages are recycled. With three items, only
        // position 2 shows the button.
        if (position == getCount() - 1) {
            holder.guideButton.setVisibility(View.VISIBLE);
        } else {
            holder.guideButton.setVisibility(View.GONE);
        }

        return convertView;
    }
}
