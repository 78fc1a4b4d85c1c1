// Stand-in for HUAWEI Health Kit (com.huawei.hms.hihealth) and its task type (com.huawei.hmf.tasks), which no registry here serves: a plain stand-in for a device SDK, only the members this app calls, written from its callers. There is no Health service here: every request fails.
package com.huawei.hms.hihealth.data;

import java.util.Map;

public class ScopeLangItem {
    private Map<String, String> url2Desc;

    public Map<String, String> getUrl2Desc() {
        return url2Desc;
    }
}
