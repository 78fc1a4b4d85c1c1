package com.fenmevik.chinabluenews.car;

public class CarPresenter extends BasePresenter {
    private final CarListener listener;

    public CarPresenter(CarListener listener) {
        this.listener = listener;
    }

    /**
     * Passes null, which the listener treats as an empty list.
     */
    public void getCarList() {
        listener.getCarListSuccess(null);
    }

    public void delUserCar(int carId) {
    }

    public void setDefaultCar(int carId) {
    }
}
