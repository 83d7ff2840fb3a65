package oms.mmc.fortunetelling.gmpay.lingdongziwei.laiwanqing;

/**
 * Menu resource IDs. Type byte 0x0f marks menus in this build.
 */
public final class R$menu {
    /**
     * Entry 0 is the only menu.
     */
    public static final int oms_mmc_main = 0x7f0f0000;
}
