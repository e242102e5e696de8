package com.zhy.autolayout.utils;

import android.view.View;

/**
 * Stand-in for the AutoLayout library, which no registry serves. The library scales a view from
 * the design size declared in the manifest; this app declares none and writes its rows in dp, so
 * the scale is 1 and the views keep their sizes.
 */
public class AutoUtils {
    public static void auto(View view) {
    }

    public static void autoSize(View view) {
    }
}
