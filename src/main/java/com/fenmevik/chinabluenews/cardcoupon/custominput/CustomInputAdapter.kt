/*
 * Binds one editable row per custom field: a fixed-width label, the worn_kuang view shown per
 * item, and an EditText whose edits are written back into the item's value. Each bind swaps the
 * TextWatcher kept in the EditText's tag, which is attached only while the field has focus. After
 * each write, the optional listener is notified.
 */
package com.fenmevik.chinabluenews.cardcoupon.custominput

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil
import com.soldemex.trafficsound.R

class CustomInputAdapter(layoutResId: Int, data: List<CustomInputExtraBean.CustomFieldBean>) : BaseQuickAdapter<CustomInputExtraBean.CustomFieldBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: CustomInputExtraBean.CustomFieldBean?) {
        val label = helper.getView<View>(R.id.keyId) as TextView
        // Width is 0 before the first layout, so only a view that has not yet been laid out gets
        // new params; a recycled row keeps the width it already has.
        if (label.width == 0) {
            // Label width fits five characters so all labels line up
            val w = label.paint.measureText("一二三四五").toInt() + DisplayUtil.dip2px(mContext, 2f)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.width = w
            layoutParams.marginEnd = DisplayUtil.dip2px(mContext, 10f)
            label.layoutParams = layoutParams
        }
        helper.setText(R.id.keyId, item?.label)
        // If the item or its flag is null, the !! throws NullPointerException; past this line the
        // item counts as non-null.
        helper.setVisible(R.id.worn_kuangId, item?.customIsShowWornKuang!!)
        val editText = helper.getView<View>(R.id.valueId) as EditText
        (editText.getTag(R.id.valueId) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        editText.setText(item.value)

        // A new watcher is made for each bind and bound to this item. The previous bind's watcher
        // is kept in the view tag and removed above before the text is set.
        val contentWatchers = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                item.value = s.toString()
                listener?.afterTextChanged()
            }
        }
        editText.setTag(R.id.valueId, contentWatchers)
        // A row rebound while it holds focus gets no focus-change callback, so its watcher is
        // attached here instead.
        if (editText.hasFocus()) {
            editText.addTextChangedListener(contentWatchers)
        }
        // Only the focused field listens, so recycled views don't write into other items
        editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                editText.addTextChangedListener(contentWatchers)
            } else {
                editText.removeTextChangedListener(contentWatchers)
            }
        }
    }

    fun setOnAfterTextChanged(onAfterTextChanged: OnAfterTextChanged) {
        listener = onAfterTextChanged
    }

    /**
     * Stays null until set, and then edits notify no one.
     */
    var listener: OnAfterTextChanged? = null

    interface OnAfterTextChanged {
        fun afterTextChanged()
    }
}
