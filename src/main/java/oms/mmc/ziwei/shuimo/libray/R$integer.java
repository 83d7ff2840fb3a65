package oms.mmc.ziwei.shuimo.libray;

/**
 * Each field is a compile-time constant, so classes compiled against it copy the value; changing a
 * number here needs every reader recompiled.
 */
public final class R$integer {
    public static final int abc_max_action_buttons = 2131492864;
    public static final int oms_mmc_lingji_category_blessing = 2131492866;
    public static final int oms_mmc_lingji_category_caiyun_guangyun = 2131492867;
    public static final int oms_mmc_lingji_category_divination = 2131492868;
    public static final int oms_mmc_lingji_category_hesperian_fate = 2131492869;
    public static final int oms_mmc_lingji_category_hexagramssign = 2131492870;
    public static final int oms_mmc_lingji_category_loverspair = 2131492871;
    public static final int oms_mmc_lingji_category_tools = 2131492872;
    public static final int oms_mmc_lingji_category_tradition_fate = 2131492873;
    public static final int oms_mmc_push_language = 2131492874;
    public static final int ziwei_xiao_xian = 2131492875;
}
