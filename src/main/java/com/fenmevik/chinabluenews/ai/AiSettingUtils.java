/*
 * Builds and drives a right-side drawer panel for an AI assistant: user name and icon, a paged
 * list of past conversations grouped by time, a voice picker, and buttons for a new conversation,
 * search and a user agreement. One shared instance is set up by init, which inflates and binds the
 * panel, wires its controls and registers a drawer listener that rebinds the header on every
 * opening. Conversation data is read from the TimeGroupingManager singleton, and new, switch and
 * delete actions are handed to callbacks the host registers. The chosen voice id is persisted
 * through KVUtils under AI_VOICE_NAME. init must run before open, close or either bindData, since
 * those use the drawer and binding without null checks.
 */
package com.fenmevik.chinabluenews.ai;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmevik.chinabluenews.ai.talk.TimeGroupingManager;
import com.fenmevik.chinabluenews.ai.talk.beans.TalkDataItem;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluehotranklist.CustomImageSpan;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.ui.CustomDrawerConsumer;
import com.fenmevik.chinabluenews.ui.XDrawerLayout;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.zenbefen.android.chinablue.databinding.ActivityAiSettingBinding;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import top.onecity.lxh.baselibrary.utils.CompatStatusBarUtils;
import top.onecity.lxh.baselibrary.utils.KVUtils;

/**
 * Holds the panel view, its binding and the list adapters as instance state of one shared object,
 * so every caller sees the same drawer and selection.
 */
public class AiSettingUtils {
    View mRightMenu;
    BaseActivity mBaseActivity;
    BaseQuickAdapter mBaseQuickAdapter;
    /**
     * Set in initRightSlide by binding the inflated panel; every list, button and label update
     * goes through it.
     */
    private ActivityAiSettingBinding _binding;


    private boolean isExitsTopItem = false;

    private boolean mNeedNew = false;


    /**
     * The instance is created once, on the first call, by the holder class's static initializer.
     */
    public static final AiSettingUtils getInstance() {
        return RightSlideUtilsHolder.INSTANCE;
    }

    /**
     * Optional; open, close and setHandlePosition skip it when null while still acting on the
     * drawer layout.
     */
    CustomDrawerConsumer mDrawerConsumer;
    XDrawerLayout mDrawerLayout;

    /**
     * Called by the new-talk button without a null check, so it must be registered before the
     * panel is shown.
     */
    View.OnClickListener mAddNewTalkCallback;

    /**
     * Called on a row tap without a null check, after the tapped item has been made current in
     * TimeGroupingManager.
     */
    View.OnClickListener mChangeTalkCallback;
/**
 * Receives the delete button view tagged with its TalkDataItem, so the handler reads the item with
 * getTag; skipped when null.
 */
View.OnClickListener mOnDelTalkCallback;
    /**
     * Closes the optional consumer first, then animates the right drawer shut.
     */
    public void close() {
        if (mDrawerConsumer != null) {
            mDrawerConsumer.close(true);
        }
        mDrawerLayout.closeDrawer(Gravity.RIGHT, true);
    }

    /**
     * Each entry is id, hyphen, label; setUpRightMenu splits on "-", so "sicheng-..." gives id
     * sicheng, and index 0 is the default voice.
     */
    List<String> mVoices = Arrays.asList("sijia-标准女声"
            , "sicheng-标准男声"
            , "aiying-软萌童声"
            , "dahu-东北话男声"
            , "shanshan-粤语女声"
            , "aixiang-磁性男声"
            , "yina-浙普女声"
            , "ruoxi-温柔女声"
            , "zhimi_emo-多种情感女声"
            , "zhifeng_emo-多种情感男声"
    );


    /**
     * 从记录列表中移除该条对话并刷新列表
     *
     * @param curTalkData 要移除的对话
     */
    public void updateLogList(TalkDataItem curTalkData) {
        // Removes by equals on TalkDataItem; an item not in the list leaves it unchanged, but the
        // whole list is still redrawn. The adapter must already exist, which only
        // bindData(TimeGroupingManager) ensures.
        mBaseQuickAdapter.getData().remove(curTalkData);
        mBaseQuickAdapter.notifyDataSetChanged();
    }

    public void open() {
        if (mDrawerConsumer != null) {
            mDrawerConsumer.open(true, 2);
        }
        mDrawerLayout.openDrawer(Gravity.RIGHT, true);
    }


    /**
     * Forwards the handle position to whichever of the consumer and drawer layout is present.
     */
    public void setHandlePosition(int handlePosition) {
        if (mDrawerConsumer != null) {
            mDrawerConsumer.setHandlePosition(handlePosition);
        }
        if (mDrawerLayout != null) {
            mDrawerLayout.setHandlePosition(handlePosition);
        }
    }

    /**
     * Changed only by the drawer listener's opened and closed events, so a drawer mid-drag still
     * reports its last settled state.
     */
    private boolean mIsOpen;

    /**
     * Order matters: initRightSlide sets _binding, which bindData() needs, before the listener
     * that calls checkData on later openings is registered.
     */
    public void init(final BaseActivity pBaseActivity, XDrawerLayout pDrawerLayout) {
        mBaseActivity = pBaseActivity;
        mDrawerLayout = pDrawerLayout;
        mRightMenu = LayoutInflater.from(pBaseActivity).inflate(R.layout.activity_ai_setting, null);
        initRightSlide(mRightMenu, mBaseActivity);
        bindData();
        XDrawerLayout.setCustomRightEdgeSize(mDrawerLayout, 0.1f);
        mDrawerLayout.addDrawerListener(new XDrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // On each opening the status text colour is switched, the header and load-more
                // handler are rebound, and playback is paused.
                CompatStatusBarUtils.setStatusTextColor(true, pBaseActivity);
                AiSettingUtils.getInstance().checkData();
                mIsOpen = true;
                AppPlayerManager.getInstance().pause();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Restores the status text colour used while the drawer is closed.
                CompatStatusBarUtils.setStatusTextColor(false, pBaseActivity);
                mIsOpen = false;
            }
        });
    }

    public boolean isOpen() {
        return mIsOpen;
    }


    /**
     * Layout position of the one row whose delete button is visible; -1 means none. Set by long
     * press, cleared by delete and by rebuilding the adapter.
     */
    int selectPos = -1;

    /**
     * Reads the list from the TimeGroupingManager singleton and builds a fresh adapter each call,
     * so row selection starts cleared.
     */
    public void bindData(TimeGroupingManager pManager) {
        List<TalkDataItem> talkTypeList = TimeGroupingManager.getInstance().getAllGroupsData();
        // With 12 or more conversations the load-more button shows; with 11 it is hidden.
        if (talkTypeList.size() >= 12) {
            _binding.moreTalk.setVisibility(View.VISIBLE);
        } else {
            _binding.moreTalk.setVisibility(View.GONE);
        }
        selectPos = -1;
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(mBaseActivity);
        _binding.questionRecordList.setLayoutManager(linearLayoutManager);
        mBaseQuickAdapter = new BaseQuickAdapter<TalkDataItem, BaseViewHolder>(R.layout.item_new_talk, talkTypeList) {

            @Override
            protected void convert(BaseViewHolder helper, TalkDataItem curItem) {
                // Shows the day header on the first row and on any row whose group differs from
                // the row above; rows Today, Today, Yesterday get headers at positions 0 and 2.
                int curLayoutPosition = helper.getLayoutPosition();
                TalkDataItem preItem = null;
                if (curLayoutPosition > 0) {
                    preItem = getData().get(curLayoutPosition - 1);
                }
                helper.setGone(R.id.top_type_days, preItem == null || !TextUtils.equals(preItem.getGroupName().getDisplayName(), curItem.getGroupType().getDisplayName()));
                helper.setText(R.id.top_type_days, curItem.getGroupType().getDisplayName());
                helper.setText(R.id.question_text, curItem.getSubTitle());
                // Only the long-pressed row shows its delete button.
                if (selectPos == helper.getLayoutPosition()) {
                    helper.setGone(R.id.del_talk, true);
                } else {
                    helper.setGone(R.id.del_talk, false);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The current talk is set before the callback runs so the host can read
                        // it, then all rows redraw.
                        TimeGroupingManager.getInstance().setCurTalkData(curItem);
                        mChangeTalkCallback.onClick(v);
                        notifyDataSetChanged();
                    }
                });
                // The adapter data is not changed here; removing the row is left to the delete
                // callback, for example through updateLogList.
                helper.setOnClickListener(R.id.del_talk, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mOnDelTalkCallback !=null){
                            v.setTag(curItem);
                            mOnDelTalkCallback.onClick(v);
                        }
                        selectPos = -1;
                        notifyDataSetChanged();
                    }
                });
                // Returning true consumes the long press so the row's click does not also fire.
                helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        selectPos = helper.getLayoutPosition();
                        notifyDataSetChanged();
                        return true;
                    }
                });
            }
        };
        _binding.questionRecordList.setAdapter(mBaseQuickAdapter);
    }

    /**
     * Resets the button to its "down" state, lets the list wrap its content again and rewinds
     * paging in the manager before rebinding, so bindData reads the first page.
     */
    public void goToFirstPage() {
        _binding.moreTalk.setTag("down");
        _binding.moreTalk.setImageResource(R.drawable.ic_ai_logs_down);
        _binding.questionRecordList.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        _binding.questionRecordList.setOnlyScrollYourSelf(false);
        _binding.moreTalk.setOnlyScrollYourSelf(false);
        TimeGroupingManager.getInstance().setPageNum();
        TimeGroupingManager.getInstance().goToFirstPage();
        bindData(null);

    }

    /**
     * Binds only the header and the load-more handler; the conversation list itself is built by
     * bindData(TimeGroupingManager).
     */
    public void bindData() {
        _binding.userName.setText(NewsApplication.getSname());
        _binding.userIcon.loadImageForYourSelf(true);
        _binding.moreTalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                //加载往期记录
                String tag = (String) v.getTag();
                // A tag of "up" means older pages are already shown, so a tap collapses back to
                // the first page instead of loading more.
                if ("up".equals(tag)) {
                    goToFirstPage();
                    return;
                }
                TimeGroupingManager.getInstance().loadMoreTalk(new CztvHttpRequest.SimpleResponse() {
                    @Override
                    public boolean success() {
                        _binding.questionRecordList.setOnlyScrollYourSelf(true);
                        _binding.moreTalk.setOnlyScrollYourSelf(true);
                        // For status "0" the list is rebuilt, then sized to fill from its top on
                        // screen to the root's height minus the button and 18dp; root 2000, top
                        // 600, button 100, 18dp as 54 gives 1246, then it scrolls to the last row.
                        if ("0".equals(getStatus())) {
                            bindData(null);
                            int[] location = new int[2];
                            _binding.questionRecordList.getLocationOnScreen(location);
                            int y = location[1];
                            int height = _binding.rootId.getHeight() - y - _binding.moreTalk.getHeight()
                                    - DisplayUtil.dip2px(v.getContext(), 18);
                            _binding.questionRecordList.getLayoutParams().height = height;
                            _binding.questionRecordList.scrollToPosition(mBaseQuickAdapter.getItemCount() - 1);
                        } else if ("1".equals(getStatus()) && TimeGroupingManager.getInstance().getPageNum() > 1) {
                            _binding.moreTalk.setTag("up");
                            _binding.moreTalk.setImageResource(R.drawable.ic_ai_logs_up);
                        }
                        return true;
                    }
                });
            }
        });

    }


    private static class RightSlideUtilsHolder {
        private static final AiSettingUtils INSTANCE = new AiSettingUtils();
    }

    /**
     * Gray mode is applied to the view before binding, and the controls are wired only once the
     * binding exists.
     */
    public void initRightSlide(View view, BaseActivity baseActivity) {
        com.fenmevik.chinabluenews.utils.Utils.setGrayModel(view);
        _binding = DataBindingUtil.bind(view);
        mBaseActivity = baseActivity;
        setUpRightMenu(view);
    }

    public void setAddNewTalkCallback(View.OnClickListener pAddNewTalkCallback) {
        mAddNewTalkCallback = pAddNewTalkCallback;
    }

    public void changeTalkCallback(View.OnClickListener pChangeTalkCallback) {
        mChangeTalkCallback = pChangeTalkCallback;
    }
    public void onDelTalkCallback(View.OnClickListener pOnDelTalkCallback) {
        mOnDelTalkCallback = pOnDelTalkCallback;
    }

    /**
     * Index into mVoices of the checked voice; starts at 0 and is moved to the stored voice when
     * one matches.
     */
    int mSelectedPosition = 0;

    private void setUpRightMenu(View view) {
        _binding.showSelList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the voice list and swaps the arrow icon to match.
                if (_binding.voiceList.getVisibility() == View.VISIBLE) {
                    _binding.voiceList.setVisibility(View.GONE);
                    _binding.showSelList.setImageResource(R.mipmap.ic_show_voice_down);
                } else {
                    _binding.voiceList.setVisibility(View.VISIBLE);
                    _binding.showSelList.setImageResource(R.mipmap.ic_show_voice_up);
                }
            }
        });


        // The two leading spaces give room for the icon: the span replaces the first character and
        // the second keeps a gap before the text.
        SpannableString spannableString = new SpannableString("  新建对话");
        CustomImageSpan why = new CustomImageSpan(view.getContext(), R.mipmap.ic_new_talk, 33);
        spannableString.setSpan(why, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // 将最前面的图片设置到 TextView
        _binding.newTalk.setText(spannableString);
        _binding.newTalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAddNewTalkCallback.onClick(v);
            }
        });
        _binding.goServiceDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/news/web_activity").withString("url", "http://agreement.example/protocol/bgf/AIAssistantUserAgreement").navigation();
            }
        });
        List<AiVoiceData> voiceData = new ArrayList<>(mVoices.size());
        // When no stored id matches an entry, mSelectedPosition keeps its current value and curSel
        // is only filled in later by the adapter.
        String aiVoiceName = KVUtils.get().getString("AI_VOICE_NAME");
        for (int i = 0; i < mVoices.size(); i++) {
            AiVoiceData aiVoiceData = new AiVoiceData();
            String str = mVoices.get(i);
            String[] split = str.split("-");
            aiVoiceData.setName(split[1]);
            aiVoiceData.setId(split[0]);
            // Only the first entry is flagged selected; the radio buttons follow
            // mSelectedPosition, not this flag.
            if (i == 0) {
                aiVoiceData.setSelected(true);
            } else {
                aiVoiceData.setSelected(false);
            }
            // A stored id of "dahu" selects position 3 and shows its label at once.
            if (split[0].equals(aiVoiceName)) {
                mSelectedPosition = i;
                _binding.curSel.setText(split[1]);
            }
            voiceData.add(aiVoiceData);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
        _binding.voiceList.setLayoutManager(linearLayoutManager);

        _binding.voiceList.setAdapter(new RecyclerView.Adapter<RadioViewHolder>() {
            @NonNull
            @Override
            public RadioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_choice_ai, parent, false);
                return new RadioViewHolder(inflate);
            }

            @Override
            public void onBindViewHolder(@NonNull RadioViewHolder holder, @SuppressLint("RecyclerView") int position) {
                holder.textView.setText(voiceData.get(position).getName());
                // Binding the checked row also refreshes the current-voice label, so it follows
                // the selection.
                if (position == mSelectedPosition) {
                    _binding.curSel.setText(voiceData.get(position).getName());
                    holder.radioButton.setChecked(true);
                } else {
                    holder.radioButton.setChecked(false);
                }
                // The captured bind position becomes the selection, its id is persisted, and a
                // full redraw unchecks every other row.
                holder.radioButton.setOnClickListener(view1 -> {
                    mSelectedPosition = position;
                    KVUtils.get().putString("AI_VOICE_NAME", voiceData.get(mSelectedPosition).getId());
                    notifyDataSetChanged();  // 更新列表，确保其他项取消选中状态
                });
            }

            @Override
            public int getItemCount() {
                return voiceData.size();
            }
        });

        // Starts collapsed; the arrow toggle above shows it.
        _binding.voiceList.setVisibility(View.GONE);

        _binding.searchAiHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/news/ai_search_activity").withInt("position", 0).navigation(v.getContext());
            }
        });

    }

    /**
     * Caches the question text and day header views found by id in a conversation row.
     */
    public static class ItemTalkViewHolder extends RecyclerView.ViewHolder {
        TextView questionText, dayTypeTextView;

        public ItemTalkViewHolder(View pItemView) {
            super(pItemView);
            questionText = pItemView.findViewById(R.id.question_text);
            dayTypeTextView = pItemView.findViewById(R.id.top_type_days);
        }
    }

    /**
     * Caches the label and radio button of a voice row for onBindViewHolder.
     */
    public static class RadioViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        RadioButton radioButton;

        public RadioViewHolder(View pItemView) {
            super(pItemView);
            textView = pItemView.findViewById(R.id.textView);
            radioButton = pItemView.findViewById(R.id.radioButton);
        }
    }


    /**
     * Estimates the full height as the first laid-out child's height times the item count plus
     * vertical padding; 10 rows of 48px with 8px top and bottom give 496. Returns early without an
     * adapter, items or a laid-out child.
     */
    private void adjustRecyclerViewHeight(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }

        int itemCount = adapter.getItemCount();
        if (itemCount == 0) {
            return;
        }

// 假设每个 item 的高度相同，计算总高度
        View child = recyclerView.getChildAt(0);
        if (child == null) {
            // ViewHolder 还未创建
            return;
        }
        int itemHeight = child.getHeight();
        int totalHeight = itemHeight * itemCount;

// 考虑 padding
        int paddingTop = recyclerView.getPaddingTop();
        int paddingBottom = recyclerView.getPaddingBottom();
        totalHeight += paddingTop + paddingBottom;

// 设置 RecyclerView 的高度
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.height = totalHeight;
        recyclerView.setLayoutParams(layoutParams);
    }

    private DividerItemDecoration findDividerDecoration(RecyclerView recyclerView) {
        return null;
    }

    public void refresh() {


    }

    /**
     * Called on each drawer opening; re-runs the header and load-more binding.
     */
    public void checkData() {
        bindData();
    }
}
