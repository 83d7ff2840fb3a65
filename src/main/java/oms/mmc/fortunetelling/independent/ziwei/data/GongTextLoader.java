/*
 * Looks up a palace text by a string id in an XML data set, set 4 by default; a subclass can name
 * another set of the same shape through the protected constructor. getGongText parses that set and
 * takes the first xingdi element whose id attribute matches. It returns the text of the item at
 * itemIndex under that element's first gong child.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oms.mmc.util.Log;

public class GongTextLoader extends ZiweiDataSource {

    /**
     * Set number passed to openDataStream on every lookup; it is fixed for the life of the
     * instance.
     */
    private final int dataSet;

    public GongTextLoader(Context context) {
        this(context, 4);
    }

    /**
     * Reads the palace texts of another data set of the same form.
     */
    protected GongTextLoader(Context context, int dataSet) {
        super(context);
        this.dataSet = dataSet;
    }

    /**
     * 查找星曜宫位的文字
     * 
     * @param itemIndex 指数
     * @param id 节点 id
     * @return 宫位文字，找不到或出错时为 null
     */
    public String getGongText(int itemIndex, String id) {
        String text = null;

        // 读取
        InputStream is = null;
        try {
            is = openDataStream(dataSet);
            Document document = parseDocument(is);
            Element root = document.getDocumentElement();
            NodeList nodeItems = root.getElementsByTagName("xingdi");
            for (int i = 0; i < nodeItems.getLength(); i++) {
                Element e = (Element) nodeItems.item(i);
                String d = e.getAttribute("id");// id
                // A null id throws here, and the catch block turns that into a null result.
                if (id.equals(d)) {
                    NodeList gongs = e.getElementsByTagName("gong");
                    Element element = (Element) gongs.item(0);
                    // itemIndex counts from 0, so 2 reads the third item child, and only that
                    // child's first text node is returned.
                    text = element.getElementsByTagName("item").item(itemIndex).getFirstChild()
                            .getNodeValue();// 内容
                    break;
                }
            }
        } catch (Exception e) {
            Log.logException(e.getMessage(), e);
            // Discards any partial result, so callers see null both for "not found" and for
            // "error".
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
