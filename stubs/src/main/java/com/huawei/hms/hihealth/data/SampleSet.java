// Stand-in for HUAWEI Health Kit (com.huawei.hms.hihealth) and its task type (com.huawei.hmf.tasks), which no registry here serves: a plain stand-in for a device SDK, only the members this app calls, written from its callers. There is no Health service here: every request fails.
package com.huawei.hms.hihealth.data;

import java.util.List;

public class SampleSet {
    private List<SamplePoint> samplePoints;

    public List<SamplePoint> getSamplePoints() {
        return samplePoints;
    }
}
