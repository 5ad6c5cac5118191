/*
 * Empty abstract subclass of AppCompatActivity that declares no members of its own.
 */
package com.obsavik.screen;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
}
