/*
 * Shows no content; it opens the Main activity at once and closes itself.
 */
package com.obsavik;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class SplashScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, Main.class));
        // Finishing removes this activity from the back stack, so Back from Main skips it.
        finish();
    }
}
