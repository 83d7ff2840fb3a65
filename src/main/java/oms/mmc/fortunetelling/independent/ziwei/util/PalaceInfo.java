package oms.mmc.fortunetelling.independent.ziwei.util;

import java.util.ArrayList;
import java.util.List;

/**
 * One palace's lucky and unlucky star ids, its own and those borrowed from the palaces facing it,
 * and the scores ChartAnalyzer computes from them.
 */
class PalaceInfo
{
    int score;

    int jiScore;

    int xiongScore;

    List<Integer> jiStars = new ArrayList<Integer>();

    List<Integer> xiongStars = new ArrayList<Integer>();

    List<Integer> borrowedJiStars = new ArrayList<Integer>();

    List<Integer> borrowedXiongStars = new ArrayList<Integer>();
}
