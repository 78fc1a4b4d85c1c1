/*
 * Holds public query fields for paging, location, topic and user. Dagger builds it empty through
 * the @Inject constructor, and callers fill the fields afterwards.
 */
package com.soldemex.trafficsound.modle.req;

import javax.inject.Inject;

public class ReqNews {
    public String flag;
    public String province;
    public String city;
    public int currPage;
    public int pageSize;
    public int topicId;
    public int userId;

    @Inject
    public ReqNews() {
    }
}
