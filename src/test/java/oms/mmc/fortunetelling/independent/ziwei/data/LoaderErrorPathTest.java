/*
 * Runs each data loader against an application with no reading texts and checks the value each
 * gives back. Single texts come back null, lists come back empty, arrays hold nulls or empty
 * lists, and beans carry empty strings. Each loader is built fresh from the same Context, and no
 * test depends on another.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The reading texts are not shipped: every loader runs to its own error path and returns what it
 * documents for a missing text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoaderErrorPathTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void textLoadersReturnNull() {
        ChartTextReader reader = new ChartTextReader(context);
        assertNull(reader.getGongText(0, 1, "0"));
        // The reader is closed after its one lookup; only the ChartTextReader is closed here.
        reader.close();
        assertNull(new GongItemLoader(context).getGongItemText(0, 3));
        assertNull(new GongTextLoader(context).getGongText(0, "0"));
        assertNull(new GongSupplementLoader(context).getGongText(0, "0"));
        assertNull(new TianGanGongLoader(context).getTianGanGongText(0, "0", 2));
        assertNull(new DiZhiLoader(context).load(4));
        assertNull(new StarDetailLoader(context).loadStarDetail(0, 6));
        assertNull(new FangFaLoader(context).loadByStarId(2));
    }

    @Test
    public void listLoadersReturnEmptyLists() {
        List<String> ids = Arrays.asList("0", "6");
        assertTrue(new PalaceAdviceLoader(context).loadAdvice(ids).isEmpty());
        assertTrue(new ShiYueLoader(context).load(ids, "2").isEmpty());
        assertTrue(new GeJuLoader(context).load(Arrays.asList(0, 1)).isEmpty());
        assertTrue(new YearlyStarLoader(context).loadYearlyStars(2015, 0, 6).isEmpty());
        assertTrue(new LuckyLoader(context).loadLuckyItems().isEmpty());
        assertTrue(new YijiLoader(context).loadYijiList().isEmpty());
        assertTrue(new StarPositionLoader(context).loadStarPositions(ids).isEmpty());
        DashiZhenYanLoader dashi = new DashiZhenYanLoader(context);
        assertTrue(dashi.loadYanByIds(ids, 2).isEmpty());
        assertTrue(dashi.loadDizhiContent(2, 1, 2, 0, 6).isEmpty());
        // An array of two nulls: one slot each, and no text for either.
        assertArrayEquals(new String[2], dashi.loadJianyi(ids));
        // Every list in the returned array must be empty, whatever the array's length.
        for (List<DetailItem> list : new PalaceEntryLoader(context).loadEntries(true, 0, 6)) {
            assertTrue(list.isEmpty());
        }
        // Even with no texts, the array still has 10 slots.
        assertEquals(10, new StarEntryLoader(context).loadEntries(false, 0, 6).length);
    }

    // The fragments append these texts without a check, so a missing one is empty, not null.
    @Test
    public void beanLoadersReturnEmptyTexts() {
        PalaceText palaceText = new PalaceTextLoader(context).loadPalaceText(1, 0, 6);
        assertEquals("", palaceText.getName());
        assertEquals("", palaceText.getText());
        // The analysis is built from an Integer array holding the two ids.
        MingGongAnalysis analysis = new MingGongAnalyzer(context).analyze(new Integer[] {0, 6});
        assertEquals("", analysis.getTitle());
        assertEquals("", analysis.getAdvantage());
        assertEquals("", analysis.getDisadvantage());
    }
}
