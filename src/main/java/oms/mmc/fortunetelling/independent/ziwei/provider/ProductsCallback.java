package oms.mmc.fortunetelling.independent.ziwei.provider;

/**
 * 商品选择完成回调
 */
public interface ProductsCallback {

    /**
     * 商品选择完成回调
     * @param products 商品列表
     */
    void onProductsChosen(String[] products);

}
