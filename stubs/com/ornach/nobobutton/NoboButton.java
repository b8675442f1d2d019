package com.ornach.nobobutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for the styled button library: the framework's Button.
 */
public class NoboButton extends Button {
    public NoboButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
