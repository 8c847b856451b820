/*
 * Hosts the message list in its container, showing one MessageFragment titled "消息" when the
 * activity is created.
 */
package com.obnelia.bjyzapp.ui.message;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obnelia.bjyzapp.R;

public class MessageActivity extends AppCompatActivity{

    private MessageFragment messageFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        loadFragment();
    }

    private void loadFragment() {
        // Creates the fragment only when the field is empty, so a repeat call reuses the same
        // instance.
        if (null == messageFragment) {
            messageFragment = MessageFragment.newInstance("消息");
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tr = fm.beginTransaction();
        // replace removes whatever fragment was in the container first, so only one message list
        // is ever shown there.
        tr.replace(R.id.fr_message_container, messageFragment);
        tr.commit();
    }
}
