/*
 * Holds the main and auxiliary star texts that ChartAnalyzer.getChartResult fills in.
 */
package oms.mmc.fortunetelling.independent.ziwei.util;

public class ChartResult
{
    /**
     * Set directly by ChartAnalyzer in the same package; null until set.
     */
    String[] mainStars;
    
    String[] auxStars;

    public String[] getMainStars()
    {
        return mainStars;
    }

    public String[] getAuxStars()
    {
        return auxStars;
    }
}
