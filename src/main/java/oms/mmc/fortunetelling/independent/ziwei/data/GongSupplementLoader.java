package oms.mmc.fortunetelling.independent.ziwei.data;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oms.mmc.util.Log;

/**
 * 星曜化权在各宫位的文字 加载类
 */
public class GongSupplementLoader extends ZiweiDataSource {

    public GongSupplementLoader(Context context) {
        super(context);
    }

    /**
     * 查找星曜化权后在宫位的文字
     *
     * @param itemIndex 宫位偏移（命宫为 0）
     * @param id 星曜 id
     * @return 宫位文字，找不到或出错时为 null
     */
    public String load(int itemIndex, String id) {
        String text = null;

        // 读取
        InputStream is = null;
        try {
            is = openDataStream(5);
            Document document = parseDocument(is);
            Element root = document.getDocumentElement();
            NodeList nodeItems = root.getElementsByTagName("xingdi");
            for (int i = 0; i < nodeItems.getLength(); i++) {
                Element e = (Element) nodeItems.item(i);
                if (id.equals(e.getAttribute("id"))) {
                    NodeList gongs = e.getElementsByTagName("gong");
                    Element element = (Element) gongs.item(0);
                    text = element.getElementsByTagName("item").item(itemIndex).getFirstChild()
                            .getNodeValue();// 内容
                    break;
                }
            }
        } catch (Exception e) {
            Log.logException(e.getMessage(), e);
            text = null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return text;
    }

}
