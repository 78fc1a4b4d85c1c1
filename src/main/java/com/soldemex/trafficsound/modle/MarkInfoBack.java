/*
 * Adds to BaseBean a list of MarkInfo results, which is null until setResult is called and is
 * stored by reference.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class MarkInfoBack extends BaseBean {

    private List<MarkInfo> result;

    public List<MarkInfo> getResult() {
        return result;
    }

    public void setResult(List<MarkInfo> result) {
        this.result = result;
    }
}
