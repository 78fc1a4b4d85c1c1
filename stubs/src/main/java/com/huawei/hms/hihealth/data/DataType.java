// Stand-in for HUAWEI Health Kit (com.huawei.hms.hihealth) and its task type (com.huawei.hmf.tasks), which no registry here serves: a plain stand-in for a device SDK, only the members this app calls, written from its callers. There is no Health service here: every request fails.
package com.huawei.hms.hihealth.data;

import java.util.Collections;
import java.util.List;

public class DataType {
    public static final DataType DT_CONTINUOUS_STEPS_DELTA = new DataType(Collections.singletonList(new Field("steps")));

    private final List<Field> fields;

    private DataType(List<Field> fields) {
        this.fields = fields;
    }

    public List<Field> getFields() {
        return fields;
    }
}
