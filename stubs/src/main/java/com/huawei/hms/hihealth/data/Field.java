// Stand-in for HUAWEI Health Kit (com.huawei.hms.hihealth) and its task type (com.huawei.hmf.tasks), which no registry here serves: a plain stand-in for a device SDK, only the members this app calls, written from its callers. There is no Health service here: every request fails.
package com.huawei.hms.hihealth.data;

public class Field {
    private final String name;

    Field(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
