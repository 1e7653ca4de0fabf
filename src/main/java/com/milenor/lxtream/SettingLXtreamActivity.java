/*
 * An empty screen class that extends BaseActivity and adds nothing.
 */
package com.milenor.lxtream;

public class SettingLXtreamActivity extends BaseActivity {
}
