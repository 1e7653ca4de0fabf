/*
 * An empty Activity subclass that the app's screen classes extend.
 */
package com.milenor.lxtream;

import android.app.Activity;

public class BaseActivity extends Activity {
}
