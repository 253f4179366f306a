package com.obvaria.cfds.base;

import android.app.Activity;

/**
 * The activities of the app extend this.
 */
public class BaseActivity extends Activity {
}
