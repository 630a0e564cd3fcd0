/*
 * A fluent builder that appends text parts to one SpannableStringBuilder. Each part gets a colour
 * span over exactly its own range, and optionally a size span as well. build returns that same
 * builder object, so appending after build still changes text already handed out. A static helper
 * makes one part of a TextView's text a coloured, clickable link without an underline.
 */
package com.zenrevex.c.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Builds text from parts, each with its own size (a dimen resource) and colour (a colour resource).
 */
public class SpannableBuilder {
    private final Context context;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    private SpannableBuilder(Context context) {
        this.context = context;
    }

    public static SpannableBuilder create(Context context) {
        return new SpannableBuilder(context);
    }

    /**
     * Records where this part starts, lets the colour overload append the text and colour it, then
     * lays a pixel-size span over the same range.
     */
    public SpannableBuilder append(String text, int dimenRes, int colorRes) {
        int start = builder.length();
        append(text, colorRes);
        // The size span ends at builder.length() after the append, so it covers exactly this part.
        // EXCLUSIVE_EXCLUSIVE keeps it from spreading into later appends.
        builder.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(dimenRes)),
                start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableBuilder append(String text, int colorRes) {
        int start = builder.length();
        // Null text is appended as "", which leaves a span of zero length.
        builder.append(text == null ? "" : text);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
                start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder build() {
        return builder;
    }

    /**
     * Shows text in textView with the characters from start to end in color and clickable.
     */
    public static void setPartText(String text, int start, int end, int color, TextView textView,
                                   final OnPartListerner listener) {
        SpannableString spannable = new SpannableString(text);
        // Clamps end to the text length and start to end. For example, with text of length 10,
        // start 8 and end 15 become 8..10. Start 12 and end 15 become 10..10, an empty span.
        end = Math.min(end, text.length());
        start = Math.min(start, end);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onPartClick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The colour here is a colour int, not a resource id as in append.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public interface OnPartListerner {
        void onPartClick();
    }
}
