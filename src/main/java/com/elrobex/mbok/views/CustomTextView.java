/*
 * Text view that is always blue and bold: each constructor calls applyStyle after super, so this
 * style overrides textColor or textStyle set in XML.
 */
package com.elrobex.mbok.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context) {
        super(context);
        applyStyle();
    }

    public CustomTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyStyle();
    }

    public CustomTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyle();
    }

    private void applyStyle() {
        setTextColor(Color.BLUE);
        // A null typeface with BOLD selects the default family's bold style.
        setTypeface(null, Typeface.BOLD);
    }

}
