/*
 * Shows one string resource as a full-screen TextView; subclasses swap the protected text id in an
 * instance initializer, which runs before onCreate reads it.
 */
package com.ixvovel.ixvovel;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the app's name and version.
 */
public class AboutActivity extends Activity {
    protected int text = R.string.about_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
