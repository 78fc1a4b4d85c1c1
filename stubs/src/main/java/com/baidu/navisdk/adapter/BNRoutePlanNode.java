// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.adapter), which no registry here serves: a plain stand-in for a navigation engine, only the members this app calls, written from its callers. The engine never initialises and route planning reports failure.
package com.baidu.navisdk.adapter;

public class BNRoutePlanNode {
    private final double latitude;
    private final double longitude;
    private final String name;
    private final String description;
    private final int coordinateType;

    BNRoutePlanNode(double latitude, double longitude, String name, String description, int coordinateType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.description = description;
        this.coordinateType = coordinateType;
    }

    public static class Builder {
        private double latitude;
        private double longitude;
        private String name;
        private String description;
        private int coordinateType;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder coordinateType(int coordinateType) {
            this.coordinateType = coordinateType;
            return this;
        }

        public BNRoutePlanNode build() {
            return new BNRoutePlanNode(latitude, longitude, name, description, coordinateType);
        }
    }
}
