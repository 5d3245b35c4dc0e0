package com.elrobex.mbok.views;

import android.graphics.Color;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CustomTextViewTest {
    @Test
    public void textIsBlueAndBoldWhateverTheXmlSets() {
        CustomTextView view = new CustomTextView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textColor, "#FF0000")
                .addAttribute(android.R.attr.textStyle, "italic")
                .build());
        assertEquals(Color.BLUE, view.getCurrentTextColor());
        assertEquals(Typeface.BOLD, view.getTypeface().getStyle());
    }
}
