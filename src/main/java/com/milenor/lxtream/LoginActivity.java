/*
 * An empty BaseActivity subclass with no behavior of its own.
 */
package com.milenor.lxtream;

public class LoginActivity extends BaseActivity {
}
