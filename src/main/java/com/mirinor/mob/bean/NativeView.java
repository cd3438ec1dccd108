package com.mirinor.mob.bean;

import android.view.View;

/**
 * A feed or native ad object and the view it was rendered into, kept for destroy.
 */
public class NativeView {
    public Object data;
    public View view;
}
