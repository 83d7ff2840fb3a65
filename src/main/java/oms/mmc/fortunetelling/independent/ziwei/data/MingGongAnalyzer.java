/*
 * Finds the analysis for the ming palace's main-star combination in data set 1. analyze joins the
 * star ids into one key, parses the document and fills a MingGongAnalysis from the xingdi whose id
 * equals that key. A reading failure is logged rather than thrown, and the result keeps whatever
 * it held at that point.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import oms.mmc.util.Log;

/**
 * 命宫主星分析 加载类
 */
public class MingGongAnalyzer extends ZiweiDataSource {

    public MingGongAnalyzer(Context context) {
        super(context);
    }

    /**
     * Reads the first xingdi whose id equals the joined main-star ids: its name attribute and its
     * youshi and lieshi children. When none matches or reading fails, the analysis keeps its empty
     * texts, so callers may append them without a check.
     */
    public MingGongAnalysis analyze(Integer[] starIds) {
        MingGongAnalysis analysis = new MingGongAnalysis();
        // The joined key is compared as one whole string with each id attribute.
        String idTemp = joinIds(starIds);

        // 读取
        InputStream is = null;
        try {
            is = openDataStream(1);
            Document document = parseDocument(is);

            Element root = document.getDocumentElement();
            NodeList nodeItems = root.getElementsByTagName("xingdi");
            for (int i = 0; i < nodeItems.getLength(); i++) {
                Element e = (Element) nodeItems.item(i);
                if (e.getAttribute("id").equals(idTemp)) {
                    analysis.name = e.getAttribute("name");// 标题
                    NodeList childNodeItems = e.getChildNodes();
                    for (int j = 0; j < childNodeItems.getLength(); j++) {
                        Node node = childNodeItems.item(j);
                        // Only element children count; text and comment nodes between them are
                        // skipped.
                        if (node.getNodeType() == Node.ELEMENT_NODE) {
                            String key = node.getNodeName();
                            // The text is trimmed so that indentation in the XML does not reach
                            // the display.
                            String value = node.getTextContent().trim();
                            // Children with other names are ignored; if youshi or lieshi appears
                            // twice, the last one wins.
                            if ("youshi".equals(key)) {
                                analysis.youshi = value;
                            } else if ("lieshi".equals(key)) {
                                analysis.lieshi = value;
                            }
                        }
                    }
                    // Only the first matching xingdi is used.
                    break;
                }
            }
        } catch (Exception e) {
            // A failure partway leaves what was already set, so a result may hold only the name
            // and empty advantage and disadvantage texts.
            Log.logException(e.getMessage(), e);
        } finally {
            // The stream is closed on every path; a failed close is only printed.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return analysis;
    }

}
