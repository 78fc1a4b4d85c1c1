package com.fenmevik.chinabluenews.talkword

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.fenmevik.chinabluenews.talkword.ui.DynamicEditText

/**
 * Shows post text whose "#topic" mentions can be tapped.
 */
class ContentShowUtil {

    companion object {

        /**
         * Every "#name" of the given topics in text is drawn in the view's mention colour (without
         * underline) and calls onClick with its topic when tapped.
         */
        fun setClickUserTextView(
            text: String,
            topics: List<TalkWords>,
            view: DynamicEditText,
            curTalkWordId: String?,
            onClick: (TalkWords) -> Unit
        ) {
            val spannable = SpannableString(text)
            for (topic in topics) {
                val mention = "#" + topic.name
                var start = text.indexOf(mention)
                while (start >= 0) {
                    spannable.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            onClick(topic)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = view.getTIMMentionTextColor()
                            ds.isUnderlineText = false
                        }
                    }, start, start + mention.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    start = text.indexOf(mention, start + mention.length)
                }
            }
            view.setText(spannable)
        }
    }
}
