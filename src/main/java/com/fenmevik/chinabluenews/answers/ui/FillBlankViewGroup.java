/*
 * Renders a fill-in-the-blank question. Each "{n}" marker in the content becomes n boxes, and
 * answers are typed into a one-pixel edit field. setContent rewrites the markers into numbered
 * group tags. The tag handler of Html.fromHtml then attaches a CustomFillBlankSpan for each box
 * and files it in treeMap by group tag and span id. Tapping a box, through the custom movement
 * method, selects its group, loads the group's letters into the edit field and opens the keyboard.
 * Each later edit spreads the field's characters over the selected group, one per box, and losing
 * focus deselects every box.
 */
package com.fenmevik.chinabluenews.answers.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenmevik.chinabluenews.ui.verticaltablayout.util.DisplayUtil;
import com.zenbefen.android.chinablue.R;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.XMLReader;

/**
 * The text view is added after the edit field, so it is drawn above it and covers the one-pixel
 * field.
 */
public class FillBlankViewGroup extends FrameLayout {
    /**
     * Matches a brace pair holding only digits, such as "{3}", and captures the digits; "{}" also
     * matches, with an empty capture.
     */
    String ruler = "\\{(\\d*?)\\}";
    /**
     * Receives keyboard input for the selected group; its whole text is that group's answer, one
     * character per box.
     */
    private AppCompatEditText mEditText;
    private AppCompatTextView mTextView;

    //根据group id存储一个treeMap<id,CustomFillBlankSpan>
    private TreeMap<String, TreeMap<String, CustomFillBlankSpan>> treeMap = new TreeMap<String, TreeMap<String, CustomFillBlankSpan>>();
    /**
     * Read from the first styleable attribute. When false, no text watcher, focus listener or tap
     * handling is installed, so the boxes are display only.
     */
    private boolean mIsEnableEdit = true;
    private int mTextColor;
    private float mTextSize;
    private float mLineSpacingExtra;
    /**
     * After setContent, holds the content with its markers replaced by group tags; this is the
     * string given to Html.fromHtml.
     */
    String quesOptionAsksResult=null;

    /**
     * Constructor
     * will automatically execute
     * {@link FillBlankViewGroup#setup(Context, AttributeSet, int, int)}
     * {@link #initView()}
     *
     * @param context  {@link Context}
     * @param attrs    {@link AttributeSet}
     * @param defStyle default style attribute
     */
    public FillBlankViewGroup(Context context, AttributeSet attrs,
                              int defStyle) {
        // setup must run before initView, because initView applies the color, size and spacing
        // that setup reads.
        super(context, attrs, defStyle);
        setup(context, attrs, defStyle, 0);
        initView();
    }

    /**
     * @param context {@link Context}
     */
    public FillBlankViewGroup(Context context) {
        this(context, null);
    }

    /**
     * @param context {@link Context}
     * @param attrs   {@link AttributeSet}
     */
    public FillBlankViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads attributes by their position in the FillBlankViewGroup styleable array, not by name,
     * and falls back to the given defaults when an attribute is absent.
     */
    private void setup(Context context, AttributeSet attrs, int defStyle,
                       int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FillBlankViewGroup,
                defStyle, defStyleRes);
        mIsEnableEdit = a.getBoolean(0, true);
        mTextColor = a.getColor(2, 0xFF000000);
        // getDimension returns pixels and initView applies the value with COMPLEX_UNIT_PX, so the
        // default of 12 means 12 pixels.
        mTextSize = a.getDimension(3, 12.0F);
        mLineSpacingExtra = a.getDimension(1, 0);
        a.recycle();
    }

    /**
     * 添加两种View
     * 作用 mTextView 主要用户放置文本
     * mEditText:主要用来监听
     */
    private void initView() {
        // Clearing the children first keeps a repeated call from adding the views twice; the
        // existing views are reused.
        removeAllViews();
        if (mTextView == null)
            mTextView = new AppCompatTextView(getContext());
        if (mEditText == null)
            mEditText = new AppCompatEditText(getContext());

        // At one pixel square the edit field is practically invisible but can still take focus and
        // receive input.
        LayoutParams lp22 = new LayoutParams(1, 1);
        LayoutParams lp1 = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTextView.setClickable(true);
        mTextView.setTextColor(mTextColor);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        // The extra spacing is added in pixels with a multiplier of 1, so normal line height is
        // kept.
        mTextView.setLineSpacing(mLineSpacingExtra, 1);
        if (mIsEnableEdit) {
            mEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (mEditText == null || mTextView == null)
                        return;
                    // Only the group holding a selected box is updated. With nothing selected, as
                    // after missFocusable, an edit leaves every box alone.
                    TreeMap<String, CustomFillBlankSpan> groupMap = getCurrentSelectedGroup();
                    if (groupMap == null || groupMap.size() == 0)
                        return;
                    int len = s.length();
                    //判断当前已经超出
                    int moveIndex = len >= groupMap.size() ? groupMap.size() - 1 : len;
                    int index = 0;
                    for (Map.Entry<String, CustomFillBlankSpan> item : groupMap.entrySet()) {
                        CustomFillBlankSpan span = item.getValue();
                        // Boxes past the end of the text are emptied, so the boxes always mirror
                        // the field's text starting from the first box.
                        if (s.length() > index) {
                            span.setmText(s.charAt(index) + "");
                        } else {
                            // 由多个字符覆盖变成单个字符则需取现相应的数据
                            span.setmText(null);
                        }
                        span.setSelected(moveIndex == index);
                        index++;
                    }

                    //更新UI
                    mTextView.invalidate();
                    // Fires after the boxes have been updated, so the listener can read the new
                    // values through getAnswersData.
                    if (mListener != null) {
                        mListener.OnTextChanged();
                    }
                }
            });
            mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Losing focus ends the editing session: every box is deselected and the field
                    // is cleared.
                    if (!hasFocus) {
                        missFocusable();
                    }
                }
            });
        }

        //添加到当前的组件上
        addView(mEditText, lp22);
        addView(mTextView, lp1);

    }

    /**
     * 设置填空题的内容
     * 匹配空白区域个数{n}
     * 通过 fromHtml 值标签handle handler 修改Html标签段
     */
    public void setContent(final String quesOptionAsksResult) {
        if (mTextView == null) return;
        // Groups from earlier content are dropped; the tag handler below rebuilds them.
        treeMap.clear();
        this.quesOptionAsksResult=quesOptionAsksResult;
        //目前只支持点击事件
        if (mIsEnableEdit) {
            // This movement method is what sends taps on boxes to handlerClick; without it no box
            // can be selected.
            mTextView.setMovementMethod(Method);
        }

        Pattern pat = Pattern.compile(ruler);
        Matcher mat = pat.matcher(quesOptionAsksResult);
        int i=0;
        try {
            // find() walks the original string while replaceFirst edits the copy, so each
            // replacement hits the i-th marker. Example: "a{2}b{1}" becomes
            // "a&nbsp;<group0>&nbsp;<group0>b&nbsp;<group1>".
            while (mat.find()) {
                // For "{}" the capture is empty and valueOf throws. The catch below then ends the
                // loop, so that marker and any later ones stay in the text unchanged. A count of 0
                // removes its marker but still uses up a group number.
                int caozuoInt = Integer.valueOf(mat.group(1)).intValue();
                String caozuoString = "";
                for (int j = 0; j < caozuoInt; j++) {
                    // The &nbsp; gives the following tag a character to cover. The span is set on
                    // output.length()-1, which is that space.
                    caozuoString += "&nbsp;<group"+i+">";
                }
                i++;
                this.quesOptionAsksResult = this.quesOptionAsksResult.replaceFirst(ruler, caozuoString);
            }
        } catch (Exception e) {}

        Spanned spannedText = Html
                .fromHtml(this.quesOptionAsksResult, null, new Html.TagHandler() {
                    @Override
                    public void handleTag(boolean opening, String tag,
                                          Editable output, XMLReader xmlReader) {
                        // Only opening events create a box, so each <groupN> yields one box even
                        // if a closing event is also reported.
                        if (tag.contains("group") && opening) {
                            if (mTextView == null) return;
                            TextPaint paint = new TextPaint(mTextView.getPaint());
                            CustomFillBlankSpan fillBlankSpan = new CustomFillBlankSpan(getContext(),
                                    paint, com.soldemex.trafficsound.R.drawable.fill_blank_square, 33);
                            // The output length at this point is just past the space, so each box
                            // gets a distinct id, and the ids grow in text order.
                            fillBlankSpan.id = output.length();
                            fillBlankSpan.groupId = tag;
                            TreeMap map = null;
                            // Only the first box of a group gets an 8dp left margin, while every
                            // box gets an 8dp right margin. This spaces a group's boxes apart and
                            // sets off the group's start.
                            if (treeMap.containsKey(tag)) {
                                map = treeMap.get(tag);
                            } else {
                                map = new TreeMap<String, CustomFillBlankSpan>();
                                fillBlankSpan.setmMarginLeft(DisplayUtil.dp2px(getContext(), 8));
                            }
                            map.put(fillBlankSpan.id, fillBlankSpan);
                            treeMap.put(tag, map);
                            fillBlankSpan.setmMarginRight(DisplayUtil.dp2px(getContext(), 8));
                            // EXCLUSIVE_EXCLUSIVE keeps text inserted next to the space from being
                            // drawn into the span.
                            output.setSpan(fillBlankSpan, output.length() - 1, output.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                });
        mTextView.setText(spannedText);
    }

    /**
     * Plain text replaces the shown content and its box spans. treeMap keeps the groups from the
     * last setContent, so getAnswersData and isFullData still report them.
     */
    public void setText(String s) {
        if (mTextView != null)
            mTextView.setText(s);
    }

    /**
     * 判断该group下的值是否为空
     * 为空的话将该值背景处高亮显示
     * 非空的话outputText是该组重新读取文本
     */
    private void handlerClick(CustomFillBlankSpan span) {
        // Runs on a tap over a box. It deselects every other group and selects the clicked group's
        // first empty box, or its last box when the group is full. It also gathers the group's
        // filled letters in order. Writing them into the edit field runs afterTextChanged, which
        // finds this group selected and redistributes the letters. For example, boxes a, empty, c
        // give "ac", which becomes a, c, empty with the third box selected.
        if (span == null || treeMap == null || !treeMap.containsKey(span.groupId))
            return;
        if (mTextView == null || mEditText == null)
            return;
        StringBuilder outputSb = new StringBuilder();
        for (Map.Entry<String, TreeMap<String, CustomFillBlankSpan>> pre : treeMap.entrySet()) {
            TreeMap<String, CustomFillBlankSpan> m = treeMap.get(pre.getKey());
            if (TextUtils.equals(span.groupId, pre.getKey())) {
                int index = 0;
                boolean isHasFoucs = false;
                for (Map.Entry<String, CustomFillBlankSpan> e : m.entrySet()) {
                    CustomFillBlankSpan innerSpan = e.getValue();
                    if (innerSpan.isEmptyContent()) {
                        if (!isHasFoucs) {
                            innerSpan.setSelected(true);
                            isHasFoucs = true;
                        }
                    } else if (!innerSpan.isEmptyContent()) {
                        outputSb.append(innerSpan.getmText());
                        if (index == m.size() - 1) {
                            innerSpan.setSelected(true);
                        }
                    }
                    index++;
                }
            } else {
                for (Map.Entry<String, CustomFillBlankSpan> e : m.entrySet()) {
                    CustomFillBlankSpan innerSpan = e.getValue();
                    innerSpan.setSelected(false);
                }
            }
        }
        mTextView.invalidate();
        showInput();
        //输入光标位置定位到当前
        mEditText.setText(outputSb.toString());
        // Puts the cursor after the last letter, so typing appends and backspace clears the last
        // filled box.
        mEditText.setSelection(outputSb.length());
    }

    /**
     * 显示输入框
     */
    public void showInput() {
        // Focuses the hidden field and asks the input method service to show the keyboard for it,
        // so keystrokes reach the text watcher.
        if (mEditText == null) return;
        mEditText.setFocusableInTouchMode(true);
        mEditText.setFocusable(true);
        mEditText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * A single callback, replaced by setOnCallBack; when it is null, no notification is sent.
     */
    public OnCallBackListener mListener;
    /**
     * 点击填空区域时处理
     */
    private LinkMovementMethod Method = new LinkMovementMethod() {
        @Override
        public boolean onTouchEvent(final TextView widget, Spannable buffer,
                                    MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // The touch point is moved into the text layout's frame by removing padding and
                // adding scroll, so the line and offset lookups find the character under the
                // finger.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                CustomFillBlankSpan[] spans = buffer.getSpans(off, off,
                        CustomFillBlankSpan.class);
                // DOWN and UP over a box are both reported as handled, but only UP selects the
                // box. Touches outside boxes return false without the base link handling.
                if (spans.length != 0) {
                    if (action == MotionEvent.ACTION_UP)
                        handlerClick(spans[0]);
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * 获取当前焦点下的分组
     */
    private TreeMap<String, CustomFillBlankSpan> getCurrentSelectedGroup() {
        // Returns the first group, in tag-name order, that has any selected box, or null when
        // nothing is selected. handlerClick and missFocusable leave at most one group with
        // selected boxes.
        for (Map.Entry<String, TreeMap<String, CustomFillBlankSpan>> pre : treeMap.entrySet()) {
            TreeMap<String, CustomFillBlankSpan> m = treeMap.get(pre.getKey());
            for (Map.Entry<String, CustomFillBlankSpan> e : m.entrySet()) {
                CustomFillBlankSpan span = e.getValue();
                if (span.isSelected())
                    return m;
            }
        }
        return null;
    }


    /**
     * 获取所有空的
     */
    public TreeMap<String, String> getAnswersData() {
        // Maps each group tag to its filled letters joined in box order, skipping empty boxes. An
        // untouched group maps to "", and boxes a, empty, c give "ac".
        TreeMap<String, String> map = new TreeMap<String, String>();
        for (Map.Entry<String, TreeMap<String, CustomFillBlankSpan>> pre : treeMap.entrySet()) {
            TreeMap<String, CustomFillBlankSpan> m = treeMap.get(pre.getKey());
            for (Map.Entry<String, CustomFillBlankSpan> e : m.entrySet()) {
                String innerGroup = pre.getKey();
                CustomFillBlankSpan span = e.getValue();
                String outPutString = map.containsKey(innerGroup) ? map.get(innerGroup) : "";
                outPutString += span.isEmptyContent() ? "" : span.getmText();
                map.put(innerGroup, outPutString);
            }
        }
        return map;
    }

    /**
     * 判断填空题是否填满
     */
    public boolean isFullData() {
        // Having no groups counts as not full; otherwise any empty box makes the result false.
        if (treeMap == null || treeMap.size() == 0)
            return false;
        for (Map.Entry<String, TreeMap<String, CustomFillBlankSpan>> pre : treeMap.entrySet()) {
            TreeMap<String, CustomFillBlankSpan> m = treeMap.get(pre.getKey());
            for (Map.Entry<String, CustomFillBlankSpan> e : m.entrySet()) {
                CustomFillBlankSpan span = e.getValue();
                if (span.isEmptyContent())
                    return false;
            }
        }
        return true;
    }

    /**
     * Fills groups in ascending tag-name order, giving list entry i to the i-th group, one
     * character per box. Characters are removed from the caller's builders as they are used, so
     * the list is consumed. Boxes beyond a short entry keep their old text, and extra characters
     * or extra entries are ignored.
     */
    public void setAnswersData(List<StringBuilder> mDataList) {
        if (treeMap == null || mDataList == null || mDataList.size() == 0)
            return;
        int listIndex = 0;
        for (Iterator<Entry<String, TreeMap<String, CustomFillBlankSpan>>> it = treeMap.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, TreeMap<String, CustomFillBlankSpan>> pre = it.next();
            TreeMap<String, CustomFillBlankSpan> m = treeMap.get(pre.getKey());
            if (mDataList.size() <= listIndex)
                break;
            StringBuilder builder = mDataList.get(listIndex);
            for (Iterator<Entry<String, CustomFillBlankSpan>> innerIt = m.entrySet().iterator(); innerIt.hasNext(); ) {
                Map.Entry<String, CustomFillBlankSpan> e = innerIt.next();
                CustomFillBlankSpan span = e.getValue();
                if (mDataList.size() <= listIndex)
                    break;
                if (builder.length() > 0) {
                    String s = builder.charAt(0) + "";
                    span.setmText(s);
                    builder.delete(0, 1);
                }
            }
            listIndex++;
        }

        if (mTextView != null)
            mTextView.invalidate();

    }

    /**
     * 失去焦点
     */
    public void missFocusable() {
        // Deselecting must come before clearing the field. The clear fires afterTextChanged, which
        // returns early when no group is selected, so the boxes keep their letters; otherwise the
        // empty text would blank the selected group.
        if (treeMap == null || treeMap.size() == 0)
            return;
        for (Iterator<Entry<String, TreeMap<String, CustomFillBlankSpan>>> it = treeMap.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, TreeMap<String, CustomFillBlankSpan>> pre = it.next();
            TreeMap<String, CustomFillBlankSpan> m = treeMap.get(pre.getKey());
            for (Iterator<Entry<String, CustomFillBlankSpan>> innerIt = m.entrySet().iterator(); innerIt.hasNext(); ) {
                Map.Entry<String, CustomFillBlankSpan> e = innerIt.next();
                CustomFillBlankSpan span = e.getValue();
                span.setSelected(false);
            }
        }
        if (mEditText != null)
            mEditText.getText().clear();
        if (mTextView != null) {
            //更新UI
            mTextView.invalidate();
        }
    }

    /**
     * 当editText输入变化时回调
     */
    public void setOnCallBack(OnCallBackListener listener)
    {
        this.mListener=listener;
    }
    /**
     * Notified after each edit of the hidden field has been spread over the selected group's
     * boxes.
     */
    public interface OnCallBackListener
    {
        public void OnTextChanged();
    }




}
