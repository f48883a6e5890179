/*
 * Common root activity type; it extends the support-library FragmentActivity without adding
 * behavior.
 */
package com.zeus.app.base;

import android.support.v4.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
}
