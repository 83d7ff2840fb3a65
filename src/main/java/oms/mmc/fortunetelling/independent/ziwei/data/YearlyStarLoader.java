/*
 * Reads per-year star texts from data set 43. loadYearlyStars finds every liunianData element
 * whose id equals the year. Beneath it, each starData element whose id equals the sorted key built
 * from ids becomes a StarInfo.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oms.mmc.util.Log;

/**
 * 每年流年星曜详情   加载类
 */
public class YearlyStarLoader extends ZiweiDataSource {

    public YearlyStarLoader(Context context) {
        super(context);
    }

    public List<StarInfo> loadYearlyStars(int year, Integer... ids) {

        List<StarInfo> starList = new ArrayList<StarInfo>();
        List<String> starIds = new ArrayList<String>();
        String idsStr = joinIds(ids);
        // The list only ever holds this one joined key, so the outer loop below runs once. A null
        // key matches no starData id and gives an empty list.
        starIds.add(idsStr);

        InputStream stream = null;

        try {
            stream = openDataStream(43);
            Document document = parseDocument(stream);
            Element rootElement = document.getDocumentElement();
            NodeList yearNodeList = rootElement.getElementsByTagName("liunianData");
            for (int i = 0; i < yearNodeList.getLength(); i++) {
                Element yearNode = (Element) yearNodeList.item(i);
                // Compared as decimal text, so year 7 matches only id "7", not "07".
                if (yearNode.getAttribute("id").equals(String.valueOf(year))) {
                    // getElementsByTagName searches all descendants, not only direct children.
                    NodeList starNodeList = yearNode.getElementsByTagName("starData");
                    for (int k = 0; k < starIds.size(); k++) {
	                    for (int j = 0; j < starNodeList.getLength(); j++) {
	                        Element starDetailNode = (Element) starNodeList.item(j);
	                        String id = starDetailNode.getAttribute("id");
	                        if (id.equals(starIds.get(k))) {
	                            StarInfo starInfo = new StarInfo();
	                            starInfo.setId(id);
	                            starInfo.setName(starDetailNode.getAttribute("name"));
	                            starInfo.setTitle(starDetailNode.getAttribute("title"));
	                            // getTextContent joins every descendant text node and leaves
	                            // surrounding whitespace untrimmed.
	                            starInfo.setText(starDetailNode.getTextContent());
	                            starList.add(starInfo);
	                        }
	                    }
                    }
                }
            }
        } catch (Exception e) {
            Log.logException(e.getMessage(), e);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return starList;
    }
}
