/*
 * A plain holder for one fortune-improving method's name, title and content strings. Each setter
 * stores its value unchanged, and unset fields stay null.
 */
package oms.mmc.fortunetelling.independent.ziwei.model;

/**
 * 开运方法：名字、标题和内容（FangFaLoader 填写）。
 */
public class KaiYunInfo {

    private String name;
    private String title;
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String n) {
        this.name = n;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String t) {
        this.title = t;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String c) {
        this.content = c;
    }

}
