/*
 * Plain data holder for one news row: the fields are filled through setters and read back by the
 * list adapters, and there is no logic of its own. getItemType is the hook that the
 * BaseQuickAdapter library's multi-type adapters call for each row to pick a layout. itemType
 * therefore has to be set before the entity is handed to such an adapter. Left unset, it reads 0,
 * which is outside each range the class comment lists.
 */
package com.soldemex.trafficsound.ui.news.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One row of the news lists (column pages, search, reviewer messages). itemType picks the row
 * layout: 1-7 for top items, 8-14 for list items, 1-4 for reviewer messages.
 */
public class NewsListEntity implements MultiItemEntity {

    private int id;
    private int itemType;
    private int type;
    /**
     * The list is stored as passed, not copied, so later changes the caller makes to it show
     * through here.
     */
    private List<String> imgList;
    private String name;
    private String releaseDate;
    /**
     * showPlayCount, videoLength and releaseDate are strings shown as given; nothing here parses
     * or formats them.
     */
    private String showPlayCount;
    private String imageH5url;
    private String detailH5url;
    private String packageH5url;
    private String videoLength;
    private String videoUrl;
    private int approveId;
    private int userMessageId;
    private String checkH5url;
    private String editor;
    private int editorUserId;
    /**
     * A raw int that is 0 when never set; this class gives its values no meaning.
     */
    private int readStatus;

    /**
     * The adapter calls this on every bind, so a new itemType takes effect only once the adapter
     * is told the row changed and binds it again.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getShowPlayCount() {
        return showPlayCount;
    }

    public void setShowPlayCount(String showPlayCount) {
        this.showPlayCount = showPlayCount;
    }

    public String getImageH5url() {
        return imageH5url;
    }

    public void setImageH5url(String imageH5url) {
        this.imageH5url = imageH5url;
    }

    public String getDetailH5url() {
        return detailH5url;
    }

    public void setDetailH5url(String detailH5url) {
        this.detailH5url = detailH5url;
    }

    public String getPackageH5url() {
        return packageH5url;
    }

    public void setPackageH5url(String packageH5url) {
        this.packageH5url = packageH5url;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(String videoLength) {
        this.videoLength = videoLength;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getApproveId() {
        return approveId;
    }

    public void setApproveId(int approveId) {
        this.approveId = approveId;
    }

    public int getUserMessageId() {
        return userMessageId;
    }

    public void setUserMessageId(int userMessageId) {
        this.userMessageId = userMessageId;
    }

    public String getCheckH5url() {
        return checkH5url;
    }

    public void setCheckH5url(String checkH5url) {
        this.checkH5url = checkH5url;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public void setEditorUserId(int editorUserId) {
        this.editorUserId = editorUserId;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }
}
