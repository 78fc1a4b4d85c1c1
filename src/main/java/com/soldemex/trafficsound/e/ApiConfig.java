package com.soldemex.trafficsound.e;

/**
 * The same addresses as config.ApiConfig, under the name some screens import.
 */
public class ApiConfig extends com.soldemex.trafficsound.config.ApiConfig {
}
