/*
 * Shows the hotStrings list of TalkWords in one of two ways. The first is as FlowLayout items that
 * show each word's name and toast it when tapped. The second is as a single TextView of "#name "
 * links that pass the tapped word to the caller's callback. setUpData does nothing when no
 * FlowLayout was passed in.
 */
package com.fenmevik.chinabluenews.talkword

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.xinlan.utilstools.ToastUtils
import com.soldemex.trafficsound.R

import top.onecity.lxh.framelibrary.flowlayout.FlowAdapter
import top.onecity.lxh.framelibrary.flowlayout.FlowLayout

class TalkSubjectUtils(var mContext: Context, private var flowLayout: FlowLayout?, var hotStrings: List<TalkWords>) {

    /**
     * 加载热门搜索词
     */
    fun setUpData() {
        flowLayout?.let { flowLayout ->
            flowLayout!!.setAdapter(object : FlowAdapter<TalkWords>(mContext, hotStrings) {
                // Fills the item's talk_text view with the word's name. A null word sets the text
                // to null and also passes a null message to the toast.
                override fun getView(text: TalkWords?, parent: View, position: Int) {
                    val tv = parent.findViewById<View>(R.id.talk_text) as TextView
                    tv.text = text?.name
                    tv.setOnClickListener {
                        ToastUtils.show(text?.name, this@TalkSubjectUtils.mContext)
                    }
                }

                override fun generateLayout(position: Int): Int {
                    return R.layout.talk_subject_item
                }
            })
        }

    }

    fun setUpData2(tv_text: TextView, onClick: (TalkWords) -> Unit) {
        // An empty list hides both the label and the FlowLayout, so no stale items or links stay
        // visible.
        if (hotStrings == null || hotStrings.isEmpty()) {
            tv_text.visibility = View.GONE
            flowLayout?.let { if (flowLayout != null) flowLayout!!.setVisibility(View.GONE) }
        } else {
            tv_text.visibility = View.VISIBLE
            val spanBuilder = SpannableStringBuilder("")
            for (words in hotStrings) {
                val spanString = SpannableString("#" + words.name)
                spanString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onClick.invoke(words)
                    }
                }, 0, words.name.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) //从start处开启span,到end为止
                spanBuilder.append(spanString).append(" ")
            }
            // ClickableSpan taps only reach onClick when LinkMovementMethod is set; without it the
            // text shows but ignores taps.
            tv_text!!.movementMethod = LinkMovementMethod.getInstance()
            tv_text?.text = spanBuilder
        }
    }

}
