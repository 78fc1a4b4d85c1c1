/*
 * Collects an ApiClient through a chained setter and hands it to a new AppComponent on build. If
 * apiClient was never called, build passes null.
 */
package com.soldemex.trafficsound.component;

import com.soldemex.trafficsound.api.ApiClient;

/**
 * Builds the screens' AppComponent around the application's ApiClient.
 */
public class AppComponentBuilder {

    private ApiClient apiClient;

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    public AppComponentBuilder apiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
        return this;
    }

    public AppComponent build() {
        return new AppComponent(apiClient);
    }
}
