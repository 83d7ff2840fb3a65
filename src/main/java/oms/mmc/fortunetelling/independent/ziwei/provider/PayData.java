/*
 * Holds only static tables linking paid items, their bit codes and the products sold.
 * PAY_KEY_ITEMS, PAY_KEY_CODE and PAY_KEY_MASK are parallel: index i names an item, gives its bit
 * when choosing, and gives the bit to test in a product id. The static block fills PRODUCT_ID and
 * PRODUCT_CODE in parallel as well.
 */
package oms.mmc.fortunetelling.independent.ziwei.provider;

/**
 * 付费项目与商品数据。
 * <p>
 * 每个付费项目（PAY_KEY_ITEMS，其键即 MenuFragment.MENU_KEYS 中的菜单键或流年详批键，人物以
 * hasPaid(键) 查询）占一位：PAY_KEY_CODE 是选购时该项的编码，PAY_KEY_MASK 从商品编号中取出该项。
 * 一个商品（PRODUCT_CODE）的编号（PRODUCT_ID）是它所含项目编码的或。
 */
public class PayData {

    /** 流年详批 2014、2015 的项目编码 */
    public static final int LIUNIAN_2014_KEY_CODE = 1 << 5;
    public static final int LIUNIAN_2015_KEY_CODE = 1 << 6;

    /**
     * 前五项是命盘分析的付费项目，下标即 ZiweiPayProvider 的价格下标（ITEM_ORDER 给出显示次序）。
     */
    public static final String[] PAY_KEY_ITEMS = new String[] {
            "dashi_zengyan",
            "hunyin_ganqing",
            "shiye_fazhan",
            "jiankang_zhuyi",
            "caiyun_zhuangkuang",
            "liunian_detail_2014",
            "liunian_detail_2015",
    };

    /**
     * Codes and masks are the same bits 0 to 6. Keep these three arrays the same length and order.
     */
    public static final int[] PAY_KEY_CODE = new int[] { 1, 1 << 1, 1 << 2, 1 << 3, 1 << 4, LIUNIAN_2014_KEY_CODE, LIUNIAN_2015_KEY_CODE };

    public static final int[] PAY_KEY_MASK = new int[] { 1, 1 << 1, 1 << 2, 1 << 3, 1 << 4, LIUNIAN_2014_KEY_CODE, LIUNIAN_2015_KEY_CODE };

    /** 旧版的流年运程商品码（2013、2014），现已不再出售，已购者仍可查看 */
    public static final String LIUNIAN_YUNCHENG_GM_CODE = "liunianyuncheng";
    public static final String LIUNIAN_YUNCHENG_GM_CODE_2014 = "liunianyuncheng_2014";

    /** 旧版的合购商品，及其所含的旧商品码 */
    public static final String[] TEMP_OLD_PAYCODE_GROUP = new String[] { "liunianyuncheng_2013_2014" };
    public static final String[][] TEMP_OLD_PAYCODE = new String[][] { { LIUNIAN_YUNCHENG_GM_CODE, LIUNIAN_YUNCHENG_GM_CODE_2014 } };

    /**
     * 命盘分析五项的每一种组合（编号 1 至 31）各是一个商品，另有流年详批 2014、2015 及两年合购。
     */
    public static final int[] PRODUCT_ID = new int[34];
    public static final String[] PRODUCT_CODE = new String[34];

    static {
        // Ids 1 to 31 cover every nonempty subset of the five chart bits, each stored at index
        // id-1. For example, id 5 = 1|4 sits at index 4 as ziwei_mingpan_5 and holds dashi_zengyan
        // and shiye_fazhan.
        for (int id = 1; id < 32; id++) {
            PRODUCT_ID[id - 1] = id;
            PRODUCT_CODE[id - 1] = "ziwei_mingpan_" + id;
        }
        PRODUCT_ID[31] = LIUNIAN_2014_KEY_CODE;
        PRODUCT_CODE[31] = "liunianyuncheng2014";
        PRODUCT_ID[32] = LIUNIAN_2015_KEY_CODE;
        PRODUCT_CODE[32] = "liunianyuncheng2015";
        // The two-year bundle has id 32|64 = 96, so masking it with either yearly code unlocks
        // that year.
        PRODUCT_ID[33] = LIUNIAN_2014_KEY_CODE | LIUNIAN_2015_KEY_CODE;
        PRODUCT_CODE[33] = "liunianyuncheng2014_2015";
    }
}
