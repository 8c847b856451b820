/*
 * Lets a closing fragment pass back content, code, titles and itself.
 */
package com.obnelia.bjyzapp.inter;

import androidx.fragment.app.Fragment;

public interface AddresListener {
    void onFragmentClosed(String content, String code, String title, String finishTitle, Fragment fragment);
}
