package com.fenmevik.chinabluenews.oldstruct.view.manager.soprts;

/**
 * One record of the MIUI step counter: a time span, the walking mode and the steps in it.
 */
public class Step {
    public final int mId;
    public final long mBeginTime;
    public final long mEndTime;
    public final int mMode;
    public final int mSteps;

    public Step(int id, long beginTime, long endTime, int mode, int steps) {
        mId = id;
        mBeginTime = beginTime;
        mEndTime = endTime;
        mMode = mode;
        mSteps = steps;
    }
}
