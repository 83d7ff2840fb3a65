package oms.mmc.fortunetelling.independent.ziwei.data;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import oms.mmc.fortunetelling.independent.ziwei.chart2.Star;
import oms.mmc.ziwei.core.R;

/**
 * Builds the star templates the chart factory places, keyed by the star id as a decimal string.
 * The names come from the resource array ziwei_plug_star_name, indexed by id; an empty name is an
 * id no chart uses and gets no star.
 */
public class StarMapLoader {

    /*
     * { 星曜ID, 星曜ID }: 左辅右弼、文昌文曲、天魁天钺、擎羊陀罗、火星铃星、地空地劫
     */
    private static final int[][] PAIRS = new int[][] { { 18, 19 }, { 17, 16 }, { 20, 21 }, { 22, 23 }, { 24, 25 },
            { 26, 27 } };

    private Context context;

    public StarMapLoader(Context context) {
        this.context = context;
    }

    public Map<String, Star> loadStars() {
        String[] names = context.getResources().getStringArray(R.array.ziwei_plug_star_name);
        Map<String, Star> stars = new HashMap<String, Star>();
        for (int id = 0; id < names.length; id++) {
            if (names[id].length() == 0) {
                continue;
            }
            stars.put(String.valueOf(id), new Star(id, names[id], getLevel(id), getRole(id), getTargetId(id)));
        }
        return stars;
    }

    /**
     * 0 紫微系主星 (0-5), 1 天府系主星 (6-13), 3 辅星 (14-27), 2 四化 (28-31), 4 其余杂曜与流曜。
     */
    private static int getLevel(int id) {
        if (id <= 5) {
            return 0;
        } else if (id <= 13) {
            return 1;
        } else if (id <= 27) {
            return 3;
        } else if (id <= 31) {
            return 2;
        }
        return 4;
    }

    /**
     * 6 吉星 (禄存、天马与六吉), 7 凶星 (六煞), 0 其他。
     */
    private static int getRole(int id) {
        if (id >= 14 && id <= 21) {
            return 6;
        } else if (id >= 22 && id <= 27) {
            return 7;
        }
        return 0;
    }

    private static int getTargetId(int id) {
        for (int[] pair : PAIRS) {
            if (pair[0] == id) {
                return pair[1];
            } else if (pair[1] == id) {
                return pair[0];
            }
        }
        return -1;
    }
}
