/*
 * Holds the car-list reply the list request parses into: a list of car entries, each with an id,
 * creation date, plate number, default flag and problem-car flag. It overrides the base response's
 * data getter so the list is read from this class's own field.
 */
package com.fenmevik.chinabluenews.car;

import java.util.List;

public class CarResponse extends BaseResponse<List<CarResponse.DataBean>> {

    private List<DataBean> data;

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public List<DataBean> getData() {
        return data;
    }

    /**
     * A non-static inner class, so each entry is tied to an enclosing response instance; its id is
     * what the delete and set-default requests send.
     */
    public class DataBean {

        private int id;
        private String createDate;
        private String plateNumber;
        /**
         * 1 marks the default car; the adapter shows the badge only for 1.
         */
        private int defaultFlag;

        private int isProblemCar;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public int getDefaultFlag() {
            return defaultFlag;
        }

        public void setDefaultFlag(int defaultFlag) {
            this.defaultFlag = defaultFlag;
        }

        public int getIsProblemCar() {
            return isProblemCar;
        }

        public void setIsProblemCar(int isProblemCar) {
            this.isProblemCar = isProblemCar;
        }
    }
}
