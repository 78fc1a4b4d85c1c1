/*
 * Holds one parsed news item. isTopic treats type 2 as a topic and every other value as ordinary
 * news.
 */
package com.soldemex.trafficsound.modle.resp;

import java.util.List;

public class NewsInfo {
    public String newsTitle;

    public int id;

    public List<String> newsImg;

    public int showType;

    public List<String> newsLabel;

    public int type;

    public int topicId;

    public int readTimes;

    public String releaseDate;

    public boolean isTopic() {
        return type == 2; //type ==2 是专题
    }

}
