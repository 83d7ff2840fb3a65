package oms.mmc.ziwei.shuimo.libray;

public final class R$raw {
    /**
     * Compile-time constant; callers keep this number until recompiled.
     */
    public static final int ziwei_plug_share = 2131099648;
}
