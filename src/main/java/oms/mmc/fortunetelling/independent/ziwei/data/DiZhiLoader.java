package oms.mmc.fortunetelling.independent.ziwei.data;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oms.mmc.util.Log;

/**
 * 身宫所在宫位的解释 加载类
 */
public class DiZhiLoader extends ZiweiDataSource {

    public DiZhiLoader(Context context) {
        super(context);
    }

    /**
     * Returns the text of the first xingdi whose dizhi attribute equals the offset of the shen
     * gong from the ming gong (0..11) as a decimal string, or null when none matches or reading
     * fails.
     */
    public String load(int shenGong) {
        String text = null;
        String dizhiStr = String.valueOf(shenGong);

        // 读取
        InputStream is = null;
        try {
            is = openDataStream(3);
            Document document = parseDocument(is);
            Element root = document.getDocumentElement();
            NodeList nodeItems = root.getElementsByTagName("xingdi");
            for (int i = 0; i < nodeItems.getLength(); i++) {
                Element e = (Element) nodeItems.item(i);
                if (dizhiStr.equals(e.getAttribute("dizhi"))) {
                    text = e.getTextContent();// 内容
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
