package oms.mmc.fortunetelling.independent.ziwei.data;

import android.content.Context;

/**
 * 星曜化权在各宫位的文字 加载类: the same form as the 化禄 texts, in data set 5.
 */
public class GongSupplementLoader extends GongTextLoader {

    public GongSupplementLoader(Context context) {
        super(context, 5);
    }
}
