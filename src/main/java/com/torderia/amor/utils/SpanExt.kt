/*
 * Styles the first match of a given text inside a SpannableStringBuilder with a size or colour
 * span, and appends labels to a builder that may be null. The styling functions all go through
 * useOn, which finds the match ignoring case and passes its start and end offsets to a callback.
 * Each function returns the builder, so calls can be chained.
 */
package com.torderia.amor.utils

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import java.util.Locale

/**
 * The true flag makes size a value in dp rather than pixels.
 */
fun SpannableStringBuilder.useSize(text: CharSequence, size: Int) = this.apply {
    useOn(text.toString()) { start, end ->
        setSpan(
            AbsoluteSizeSpan(size, true),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

fun SpannableStringBuilder.useTextColor(text: CharSequence, color: Int) = this.apply {
    useOn(text.toString()) { start, end ->
        setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

fun SpannableStringBuilder.useTextColor(text: CharSequence, color: String) = this.apply {
    useOn(text.toString()) { start, end ->
        setSpan(
            ForegroundColorSpan(Color.parseColor(color)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

private fun SpannableStringBuilder.useOn(
    target: String,
    ignoreCase: Boolean = true,
    on: (start: Int, end: Int) -> Unit
) {
    // Both sides are uppercased with the default locale, so "vip" matches "VIP"; only the first
    // match is styled, and nothing happens when there is none.
    val fullText = if (ignoreCase) this.toString().uppercase(Locale.getDefault()) else this.toString()
    val searchTarget = if (ignoreCase) target.uppercase(Locale.getDefault()) else target
    val index = fullText.indexOf(searchTarget)
    if (index != -1) {
        val start = index
        // End is exclusive: in "Price 99" the target "99" gives start 6 and end 8.
        val end = start + searchTarget.length
        on(start, end)
    }
}

fun SpannableStringBuilder?.addLabel(text: CharSequence): SpannableStringBuilder {
    // A null receiver gets a new builder, so the result is never null.
    return (this ?: SpannableStringBuilder()).append(text)
}
