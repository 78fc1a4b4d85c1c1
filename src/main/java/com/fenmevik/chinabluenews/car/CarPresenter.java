/*
 * Sends the three car requests (list, delete, set default) through the HTTP helper and passes each
 * parsed result to the listener given at construction. Only the list request reports failures; the
 * delete and set-default callbacks override success alone, so the listener hears nothing when
 * those fail.
 */
package com.fenmevik.chinabluenews.car;

import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;

public class CarPresenter extends BasePresenter {
    private final CarListener listener;

    public CarPresenter(CarListener listener) {
        this.listener = listener;
    }

    /**
     * The user's cars from the server. A failed call passes null, which the listener treats as an
     * empty list.
     */
    public void getCarList() {
        CztvHttpRequest.getUserCarList(new JsonCallback<CarResponse>() {
            @Override
            public void onSuccess(Response<CarResponse> response) {
                // A success whose body did not parse yields null here too, the same as the error
                // path, instead of throwing.
                listener.getCarListSuccess(response.body() == null ? null : response.body().getData());
            }

            @Override
            public void onError(Response<CarResponse> response) {
                super.onError(response);
                listener.getCarListSuccess(null);
            }
        });
    }

    public void delUserCar(int carId) {
        CztvHttpRequest.delUserCar(carId, new JsonCallback<NormalResponse>() {
            @Override
            public void onSuccess(Response<NormalResponse> response) {
                // The body may be null; the listener gets it unchecked.
                listener.delUserCarSuccess(response.body());
            }
        });
    }

    public void setDefaultCar(int carId) {
        CztvHttpRequest.setDefaultCar(carId, new JsonCallback<NormalResponse>() {
            @Override
            public void onSuccess(Response<NormalResponse> response) {
                listener.setDefaultCarSuccess(response.body());
            }
        });
    }
}
