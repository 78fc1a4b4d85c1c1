/*
 * Callbacks through which the car presenter hands each request's result back to the screen.
 */
package com.fenmevik.chinabluenews.car;

import java.util.List;

public interface CarListener {
    void getCarListSuccess(List<CarResponse.DataBean> list);
    void setDefaultCarSuccess(NormalResponse response );
    void delUserCarSuccess(NormalResponse response );
}
