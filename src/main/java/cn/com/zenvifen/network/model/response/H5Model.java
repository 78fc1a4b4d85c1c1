/*
 * Holds one media item: an int id, type, showPlayCount and officialNumberId, a name, a head URL,
 * HTML content, and three fields typed as Object. Unlike the other response classes here, it does
 * not extend BaseResponse, and it has no logic beyond plain accessors.
 */
package cn.com.zenvifen.network.model.response;

public class H5Model {

    /**
     * id : 18
     * name : 声音
     * type : 3
     * showPlayCount : 0
     * videoUrl : null
     * videoLength : null
     * officialNumberId : 0
     * headUrl : null
     * screen : null
     * content : HTML fragment with a <video> element
     */

    private int id;
    private String name;
    private int type;
    private int showPlayCount;
    /**
     * videoUrl, videoLength and screen are declared as Object, so a caller must expect null and
     * check the runtime type, for example with instanceof String or instanceof Number, before
     * using them.
     */
    private Object videoUrl;
    private Object videoLength;
    private int officialNumberId;
    private String headUrl;
    private Object screen;
    /**
     * content is kept as raw markup text; this class does not parse or escape it.
     */
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getShowPlayCount() {
        return showPlayCount;
    }

    public void setShowPlayCount(int showPlayCount) {
        this.showPlayCount = showPlayCount;
    }

    public Object getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(Object videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Object getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(Object videoLength) {
        this.videoLength = videoLength;
    }

    public int getOfficialNumberId() {
        return officialNumberId;
    }

    public void setOfficialNumberId(int officialNumberId) {
        this.officialNumberId = officialNumberId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public Object getScreen() {
        return screen;
    }

    public void setScreen(Object screen) {
        this.screen = screen;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
