package com.obnelia.bjyzapp.modle;

public class ThemeModle {
    public String getThemeFlag() {
        return themeFlag;
    }

    public void setThemeFlag(String themeFlag) {
        this.themeFlag = themeFlag;
    }

    /**
     * themeFlag is public, so callers can write it directly without going through setThemeFlag.
     */
    public String themeFlag;
}
