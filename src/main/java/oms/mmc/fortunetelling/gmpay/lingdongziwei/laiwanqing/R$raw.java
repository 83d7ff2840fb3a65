package oms.mmc.fortunetelling.gmpay.lingdongziwei.laiwanqing;

/**
 * Raw resource IDs. Type byte 0x06 marks raw files here.
 */
public final class R$raw {
    /**
     * Entry 0 is the only raw file.
     */
    public static final int ziwei_plug_share = 0x7f060000;
}
