/*
 * Builds one feed entry view: a header with avatar, name, time and location, a body text, a
 * three-column image grid and a comment list, all inflated from one layout into this FrameLayout.
 * The constructor inflates the views, creates the image and comment lists, reads the current user
 * id, and then binds an adapter to each list. The adapters keep referring to those same list
 * objects, so later data arrives through setImageUrls and setCommentBean, which refill the lists
 * in place. setDataBean stores the entry and fills the header and body. Taps on the praise,
 * comment, all-comments and delete views, and the copy or delete menu on a long-pressed own
 * comment, go to the CommentActionListener along with the feed position given to setPosition, so
 * setListener must run before the user can tap.
 */
package com.soldemex.trafficsound.widget;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.yalantis.ucrop.entity.LocalMedia;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound._interface.CommentActionListener;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.modle.AnchorDynamicsBean;
import com.soldemex.trafficsound.utils.PopupList;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaseCommentView extends FrameLayout implements View.OnClickListener {
    private Context context;

    View rootView;

    RecyclerView imageRecycler;
    RecyclerView commentRecycler;

    ImageView avatarView;
    ImageView praiseIcon;
    ImageView commentIcon;

    TextView userNameView;
    TextView timeView;
    TextView locationView;
    TextView praiseCountView;
    TextView allCommentView;
    TextView commentContentView;
    ImageView moreCommentIcon;
    TextView deleteView;
    /**
     * Backing list of the image adapter; setImageUrls refills this list in place rather than
     * reassigning it.
     */
    List<LocalMedia> imageList;
    /**
     * Backing list of the comment adapter, refilled in place by setCommentBean for the same
     * reason.
     */
    List<AnchorDynamicsBean.DataBean.HostDymaicsBean.CommentsBean> commentList;
    CommentActionListener listener;
    AnchorDynamicsBean.DataBean.HostDymaicsBean dynamicsBean;

    private CommonAdapter<LocalMedia> imageAdapter;
    /**
     * Index of this entry in the enclosing feed, as given by setPosition; it is passed with every
     * listener call so the owner can tell which entry the action came from.
     */
    private int position;
    private float touchX;
    private float touchY;
    private List<String> popupItems = new ArrayList<>();
    private CommonAdapter<AnchorDynamicsBean.DataBean.HostDymaicsBean.CommentsBean> commentAdapter;
    /**
     * Id of the logged-in user, read once from SharedPrefs under "userid" at construction; it is
     * compared as text with each comment's user id.
     */
    private int userId;
    /**
     * Default picture-library settings, sent to the preview screen on every image tap.
     */
    FunctionConfig functionConfig = new FunctionConfig();


    public BaseCommentView(Context context) {
        this(context, null);
    }

    public BaseCommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Order matters: findViews must supply the RecyclerViews and initData must create the
        // lists before the two setup methods attach adapters to them.
        findViews();
        initData();
        setImageRecyc();
        initCommentList();
    }

    /**
     *  初始化评论列表，长按自己的评论可进行复制和删除操作
     */
    private void initCommentList() {

        // Each row shows the commenter's name and a colon inside a colored font tag, then three
        // spaces and the comment text; a null name or content becomes an empty string.
        commentAdapter = new CommonAdapter<AnchorDynamicsBean.DataBean.HostDymaicsBean.CommentsBean>(context, R.layout.item_recyclerview_item, commentList) {
        protected void convert(ViewHolder holder, AnchorDynamicsBean.DataBean.HostDymaicsBean.CommentsBean bean, int position) {
            String name = bean.getUserName() == null ? "" : bean.getUserName();
            String content = bean.getContent() == null ? "" : bean.getContent();
            TextView commentTv = holder.getView(R.id.tv_content);
            commentTv.setText(Html.fromHtml("<font color='#038def'>"+name+":</font>" + "   "+content));
        }
    };
        // The order of the menu entries fixes the indices checked in onPopupListClick: index 0 is
        // the first entry (copy) and index 1 is the second (delete).
        popupItems.add("复制");
        popupItems.add("删除");
        commentRecycler.setLayoutManager(new LinearLayoutManager(context));
        commentRecycler.setAdapter(commentAdapter);

        commentRecycler.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                touchX = v.getWidth()/2;
                touchY = v.getHeight()/2;
                // Returns false so the RecyclerView still receives the event for scrolling and
                // item clicks.
                return false;
            }
        });
        commentAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                int loc[] = new int[2];
                view.getLocationOnScreen(loc);
                PopupList list = new PopupList(context);
                // The row position is mapped into the bean's comment list from its end, so the
                // displayed rows run in reverse order of the bean's list. With 5 comments, row 0
                // checks index 4 and row 4 checks index 0. userId is turned into text so it can be
                // compared with the comment's string id.
                int comSize = dynamicsBean.getComments().size();
                // 仅当评论者是当前登录用户时才弹出菜单
                if (dynamicsBean.getComments().get(comSize - position - 1).getUserId()
                        .equals(userId + "")) {
                    // The popup is anchored at the row's horizontal center on screen and at the
                    // row's top plus list.dp2px(8).
                    list.showPopupListWindow(view, position, loc[0] + view.getWidth() / 2, loc[1] + list.dp2px(8), popupItems, new PopupList.PopupListListener() {
                        public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                            return true;
                        }

                        public void onPopupListClick(View view, int indexPath, int selectedItem) {
                            if (selectedItem == 1) {
                                // indexPath is the long-pressed comment row and the outer position
                                // is this entry's feed index; the view itself only reports the
                                // choice and does not copy or delete anything.
                                listener.onDeleteComment(view, indexPath, BaseCommentView.this.position);
                            } else if (selectedItem == 0) {
                                listener.onCopyComment(view, indexPath, BaseCommentView.this.position);
                            }
                        }
                    });
                }
                // Returning true consumes the long press even on other users' comments, where no
                // menu appears.
                return true;
            }
        });
    }

    private void findViews() {
        // Inflating with this as the root attaches the layout directly under this FrameLayout.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_recyclerview_dynamics, this);
        imageRecycler = (RecyclerView) rootView.findViewById(R.id.recycle_image);
        commentRecycler = (RecyclerView) rootView.findViewById(R.id.recycle_comment_list);
        avatarView = (ImageView) rootView.findViewById(R.id.iv_user_pic);
        praiseIcon = (ImageView) rootView.findViewById(R.id.iv_zan);
        commentIcon = (ImageView) rootView.findViewById(R.id.iv_comment);
        userNameView = (TextView) rootView.findViewById(R.id.tv_user_name);
        timeView = (TextView) rootView.findViewById(R.id.tv_time);
        locationView = (TextView) rootView.findViewById(R.id.tv_location);
        praiseCountView = (TextView) rootView.findViewById(R.id.tv_has_zan);
        allCommentView = (TextView) rootView.findViewById(R.id.tv_all_comment);
        moreCommentIcon = (ImageView) rootView.findViewById(R.id.iv_all_comment);
        commentContentView = (TextView) rootView.findViewById(R.id.comment_content_tv);
        deleteView = (TextView) rootView.findViewById(R.id.tv_delete);

        // This view is the click handler for all four views; onClick tells them apart by id.
        praiseIcon.setOnClickListener(this);
        commentIcon.setOnClickListener(this);
        allCommentView.setOnClickListener(this);
        deleteView.setOnClickListener(this);

    }

    private void initData() {
        imageList = new ArrayList<>();
        commentList = new ArrayList<>();
        userId = SharedPrefs.getInt("userid");
    }

    /**
     *  设置删除是否可见
     * @param visibility 0:不可见  其他：可见
     */
    public void setDeleteHide(int visibility) {
        // A value of 0 hides the delete view with GONE so it takes no space; any other value,
        // including negative ones, shows it.
        if (visibility == 0) {
            deleteView.setVisibility(View.GONE);
        } else {
            deleteView.setVisibility(View.VISIBLE);
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    public void setDataBean(AnchorDynamicsBean.DataBean.HostDymaicsBean dataBean) {
        this.dynamicsBean = dataBean;
        updateViews();
    }

    /**
     *  根据当前的bean更新View的内容
     */
    private void updateViews() {
        // A null bean leaves every view as it was.
        if (dynamicsBean != null) {
            String profileIcon = dynamicsBean.getHostImg() == null ? "" : dynamicsBean.getHostImg();
            String userName = dynamicsBean.getHostName() == null ? "" : dynamicsBean.getHostName();
            String content = dynamicsBean.getContent() == null ? "" : dynamicsBean.getContent();
            String praiseCount = dynamicsBean.getPraise() == null ? "" : dynamicsBean.getPraise();
            int isPraise = dynamicsBean.getIsPraise();
            String location = dynamicsBean.getLocation() == null ? "" : dynamicsBean.getLocation();
            String time = dynamicsBean.getCreateDate() == null ? "" : dynamicsBean.getCreateDate();
            // The all-comments link and its icon appear only when the entry has at least one
            // comment.
            allCommentView.setVisibility(dynamicsBean.getComments().size() > 0 ? View.VISIBLE : View.GONE);
            moreCommentIcon.setVisibility(dynamicsBean.getComments().size() > 0 ? View.VISIBLE : View.GONE);

            // Any exception is printed, and the setters after the failing call are skipped.
            try {
                // An isPraise of 1 shows the praised drawable; any other value shows the other
                // drawable.
                praiseIcon.setImageResource(isPraise==1?R.drawable.dz4:R.drawable.dz8);
                if(content.isEmpty()){
                    commentContentView.setVisibility(GONE);
                }else{
                    commentContentView.setVisibility(View.VISIBLE);
                }
                commentContentView.setText(content);
                locationView.setText(location);
                praiseCountView.setText(praiseCount);
                userNameView.setText(userName);
                timeView.setText(time);
                // An empty URL skips loading, so the avatar view keeps whatever image it already
                // had.
                if (!profileIcon.isEmpty()) {   //用户头像
                    Glide.with(context).load(profileIcon).into(avatarView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 设置图片的URL
     *
     * @param list
     */
    public void setImageUrls(List<LocalMedia> list) {
        // The list argument must not be null, because addAll would throw.
        imageList.clear();
        imageList.addAll(list);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     *  设置评论列表
     * @param list
     */
    public void setCommentBean(List<AnchorDynamicsBean.DataBean.HostDymaicsBean.CommentsBean> list) {
        commentList.clear();
        commentList.addAll(list);
        commentAdapter.notifyDataSetChanged();
    }

    /**
     *  设置图片的RecycleView
     */
    public void setImageRecyc() {
        imageAdapter = new CommonAdapter<LocalMedia>(context, R.layout.item_girdview, imageList) {
            protected void convert(ViewHolder holder, LocalMedia localMedia, int i) {
                // Each cell loads the media path with Glide into its image view.
                Glide.with(context).load(localMedia.getPath()).into((ImageView) holder.getView(R.id.image_view));
            }
        };
        imageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent();
                // The whole image list is passed as both the preview list and the selected list,
                // with the tapped index as the starting page; the cast works because imageList is
                // an ArrayList.
                intent.putExtra("previewList", (Serializable) imageList);//需要预览的图片
                intent.putExtra("previewSelectList", (Serializable) imageList);//选中的图片
                intent.putExtra("position", position);//当前点击的图片的位置
                intent.putExtra("bottom_preview", true);
                intent.putExtra("function_config", functionConfig);
                intent.putExtra("hide_bottom",true);
                intent.putExtra("save_image",true);
                intent.setClass(context, PicturePreviewActivity.class);
                context.startActivity(intent);
            }

            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Three columns, scrolling vertically.
        imageRecycler.setLayoutManager(new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false));
        imageRecycler.setAdapter(imageAdapter);
    }


    public void onClick(View view) {
        // Dispatches by view id to the listener with this entry's position; ids not listed here
        // are ignored.
        switch (view.getId()) {
            case R.id.iv_comment:   //评论
                listener.onCommentClick(view, position);
                break;
            case R.id.tv_all_comment:  //所有评论
                listener.onAllCommentClick(view, position);
                break;
            case R.id.iv_zan:   //点赞
                listener.onPraiseClick(view, position);
                break;
            case R.id.tv_delete:
                listener.onDeleteClick(view, position);
                break;
        }
    }
}
