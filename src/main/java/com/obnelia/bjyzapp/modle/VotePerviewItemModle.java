/*
 * Holds one vote option as an id and display name, both null until set, with no selection state.
 */
package com.obnelia.bjyzapp.modle;

public class VotePerviewItemModle {
    private String itemId;
    private String itemName;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
