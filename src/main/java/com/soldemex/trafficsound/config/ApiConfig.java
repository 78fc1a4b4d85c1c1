package com.soldemex.trafficsound.config;

/**
 * Server addresses of the older app. API paths ("v1/...") go after the API base, page paths
 * ("traffic/...html") after the web base; both can be set with the system properties
 * trafficsound.api and trafficsound.web. The other names are the ones older screens use for the
 * same two bases.
 */
public class ApiConfig {

    public static final String BASE_URL = System.getProperty("trafficsound.api", "https://api.radio-app.example/");
    public static final String WEB_URL = System.getProperty("trafficsound.web", "http://web.radio-app.example/");

    public static final String baseUrl = BASE_URL;
    public static final String API_URL = BASE_URL;
    public static final String apiUrl = BASE_URL;
    public static final String apiBaseUrl = BASE_URL;
    public static final String BASE_API_URL = BASE_URL;
    public static final String QUERY_BASE_URL = BASE_URL;
    public static final String ACTION_BASE_URL = BASE_URL;
    public static final String ACTIVITY_URL = BASE_URL;
    public static final String HOST_URL = BASE_URL;
    public static final String HOST_BASE_URL = BASE_URL;
    public static final String NEWS_URL = BASE_URL;
    public static final String NEWS_BASE_URL = BASE_URL;
    public static final String REPLY_BASE_URL = BASE_URL;
    public static final String ACCOUNT_BASE_URL = BASE_URL;
    public static final String accountBaseUrl = BASE_URL;
    public static final String commentBaseUrl = BASE_URL;
    public static final String praiseBaseUrl = BASE_URL;
    public static final String serverUrl = BASE_URL;

    public static final String webUrl = WEB_URL;
    public static final String webBaseUrl = WEB_URL;
    public static final String BASE_WEB_URL = WEB_URL;
    public static final String H5_BASE_URL = WEB_URL;
}
