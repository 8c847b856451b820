/* Stand-in for SimpleArcLoader (com.leo.simplearcloader): what a SimpleArcDialog shows beside its spinner. */
package com.leo.simplearcloader;

import android.content.Context;

public class ArcConfiguration {

    private String text;

    public ArcConfiguration(Context context) {
    }

    /** Line of text shown under the spinner. */
    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
