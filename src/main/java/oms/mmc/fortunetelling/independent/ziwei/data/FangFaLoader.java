/*
 * Looks up the kai yun method for one star in data set 26. It parses the whole document, scans the
 * fangfa elements for an id equal to the star id, and copies name, title and text into a new
 * KaiYunInfo. Errors are logged and give null.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oms.mmc.fortunetelling.independent.ziwei.model.KaiYunInfo;
import oms.mmc.util.Log;

/**
 * 开运方法 加载类
 */
public class FangFaLoader extends ZiweiDataSource {

    public FangFaLoader(Context context) {
        super(context);
    }

    /**
     * Returns the kai yun method of the first fangfa element whose id equals the star id, or null
     * when none matches or reading fails.
     */
    public KaiYunInfo loadByStarId(int starId) {
        KaiYunInfo info = null;
        // Ids are compared as decimal strings, so an attribute written "07" does not match star 7.
        String id = String.valueOf(starId);

        // 读取
        InputStream is = null;
        try {
            is = openDataStream(26);
            Document document = parseDocument(is);
            NodeList nodeItems = document.getDocumentElement().getElementsByTagName("fangfa");
            for (int i = 0; i < nodeItems.getLength(); i++) {
                Element e = (Element) nodeItems.item(i);
                if (id.equals(e.getAttribute("id"))) {
                    info = new KaiYunInfo();
                    info.setName(e.getAttribute("name"));
                    info.setTitle(e.getAttribute("title"));
                    info.setContent(e.getTextContent());
                    // Stops at the first match; any later element with the same id is ignored.
                    break;
                }
            }
        } catch (Exception e) {
            Log.logException(e.getMessage(), e);
            // A failure after a match was built still returns null, never a half-filled info.
            info = null;
        } finally {
            // The stream is closed whether parsing worked or not; a failed close is only printed.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return info;
    }

}
