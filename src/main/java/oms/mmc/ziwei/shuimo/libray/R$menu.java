package oms.mmc.ziwei.shuimo.libray;

public final class R$menu {
    /**
     * Compile-time constant; callers keep this number until recompiled.
     */
    public static final int oms_mmc_main = 2131689472;
}
