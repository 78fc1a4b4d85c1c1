package com.fenmevik.chinabluenews.oldstruct.contract;

/**
 * The list of appointed programmes; a row is refreshed after its appointment changed.
 */
public interface MyProgramAppointExtraContract {

    interface View {
        void refreshProgramAppointView(int position);
    }
}
