/*
 * An empty screen class that extends BaseActivity and adds nothing.
 */
package com.milenor.lxtream;

public class FavoriteActivity extends BaseActivity {
}
