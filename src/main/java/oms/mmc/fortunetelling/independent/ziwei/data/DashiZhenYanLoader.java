/*
 * Looks up texts in XML data sets that are opened and parsed through ZiweiDataSource; each method
 * scans its elements for matching id attributes and collects name/text pairs. loadYanByIds and
 * loadDizhiContent search dashizhenyan elements, in data set 24 and in a set chosen from biao
 * respectively. loadJianyi joins all ids into one key with joinIds and matches a single
 * dashijianyi element in data set 25. Errors inside the parsing block are printed, not thrown, so
 * callers get an empty or partial list, or an array with null slots.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oms.mmc.util.Log;

public class DashiZhenYanLoader extends ZiweiDataSource {

    public DashiZhenYanLoader(Context context) {
        super(context);
    }

    /**
     * For each id, in the order given, finds every dashizhenyan element whose id attribute equals
     * it as a string, and adds a {name, text} pair for each of its content children whose numeric
     * id equals index. Output follows ids first, then document order, so a repeated id yields its
     * pairs twice.
     */
    public List<String[]> loadYanByIds(List<String> ids, int index) {
        List<String[]> splits = new ArrayList<String[]>();
        try {
            Document document = parseDocument(openDataStream(24));
            NodeList dashizhenyans = document.getDocumentElement().getElementsByTagName("dashizhenyan");

            int length = dashizhenyans.getLength();
            for (int i = 0; i < ids.size(); i++) {
                String id = ids.get(i);
                for (int j = 0; j < length; j++) {
                    Element e1 = (Element) dashizhenyans.item(j);
                    String id1 = e1.getAttribute("id");
                    if (id1.equals(id)) {
                        NodeList ls = e1.getElementsByTagName("content");
                        int l = ls.getLength();
                        for (int k = 0; k < l; k++) {
                            Element e2 = (Element) ls.item(k);
                            String id2 = e2.getAttribute("id");
                            // A content id that is not an integer throws NumberFormatException,
                            // which ends the whole search; pairs added before that are still
                            // returned.
                            if (Integer.parseInt(id2) == index) {
                                String name = e2.getAttribute("name");
                                String content = e2.getTextContent();
                                splits.add(new String[] { name, content });
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return splits;
    }

    /**
     * The data set number is biao + 30, so biao 2 opens set 32. Each dizhi child of a matching
     * element whose id equals jiazi adds one pair: the dashizhenyan name and the text of the
     * content child whose id equals index.
     */
    public List<String[]> loadDizhiContent(int jiazi, int index, int biao, Integer... ids) {
        List<String[]> splits = new ArrayList<String[]>();
        try {
            Log.debug("数据文件索引：" + (biao + 30));
            Document document = parseDocument(openDataStream(biao + 30));
            NodeList dashizhenyans = document.getDocumentElement().getElementsByTagName("dashizhenyan");
            int length = dashizhenyans.getLength();
            for (int i = 0; i < ids.length; i++) {
                int id = ids[i];
                for (int j = 0; j < length; j++) {
                    Element dashizhenyan = (Element) dashizhenyans.item(j);
                    String idStr = dashizhenyan.getAttribute("id");
                    // Ids are compared as integers here, unlike loadYanByIds, so an attribute such
                    // as "07" matches 7.
                    if (Integer.parseInt(idStr) == id) {
                        NodeList ll = dashizhenyan.getElementsByTagName("dizhi");
                        int len = ll.getLength();
                        for (int k = 0; k < len; k++) {
                            Element ew = (Element) ll.item(k);
                            int id2 = Integer.parseInt(ew.getAttribute("id"));
                            if (id2 == jiazi) {
                                String name = dashizhenyan.getAttribute("name");
                                // Stays null when no content child has the wanted index, yet the
                                // pair is still added, so callers can get a name with null text.
                                String content = null;
                                NodeList nk = ew.getElementsByTagName("content");
                                int wlen = nk.getLength();
                                for (int l = 0; l < wlen; l++) {
                                    Element e = (Element) nk.item(l);
                                    if (Integer.parseInt(e.getAttribute("id")) == index) {
                                        content = e.getTextContent();
                                    }
                                }
                                splits.add(new String[] { name, content });
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return splits;
    }

    /**
     * Every string must parse as an integer; otherwise NumberFormatException is thrown before the
     * try block and reaches the caller.
     */
    public String[] loadJianyi(List<String> ids) {
        Integer[] intIds = new Integer[ids.size()];
        for (int i = 0; i < intIds.length; i++) {
            intIds[i] = Integer.parseInt(ids.get(i));
        }
        String id = joinIds(intIds);
        String[] splits = new String[2];
        try {
            Document document = parseDocument(openDataStream(25));
            NodeList dashizhenyans = document.getDocumentElement().getElementsByTagName("dashijianyi");
            int length = dashizhenyans.getLength();
            for (int i = 0; i < length; i++) {
                Element dashizhenyan = (Element) dashizhenyans.item(i);
                String id1 = dashizhenyan.getAttribute("id");
                if (id1.equals(id)) {
                    String name = dashizhenyan.getAttribute("name");
                    // Only the first child node is read, so an element with no children throws,
                    // the error is printed, and both slots stay null.
                    String content = dashizhenyan.getFirstChild().getNodeValue();
                    splits[0] = name;
                    splits[1] = content;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return splits;
    }
}
