/*
 * Describes one estate paired with a matter type, holding both the type code and its display name
 * as strings; nothing here checks that the two correspond. All four fields are null until set.
 */
package com.obnelia.bjyzapp.modle;

public class NewAddListModle {
    private String id;//小区ID
    private String name;//小区名称
    private String matterDict;//事项类型
    private String matterDictName;//事项类型名称

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMatterDict() {
        return matterDict;
    }

    public void setMatterDict(String matterDict) {
        this.matterDict = matterDict;
    }

    public String getMatterDictName() {
        return matterDictName;
    }

    public void setMatterDictName(String matterDictName) {
        this.matterDictName = matterDictName;
    }
}
