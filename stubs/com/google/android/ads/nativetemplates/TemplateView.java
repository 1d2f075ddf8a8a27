/*
 * Stand-in for Google's native ad templates (TemplateView), which no package registry serves.
 * The app only names the type, so this is an empty FrameLayout.
 */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Lacks the real (Context, AttributeSet) constructor, so layout XML cannot inflate it.
 */
public class TemplateView extends FrameLayout {
    public TemplateView(Context context) {
        super(context);
    }
}
