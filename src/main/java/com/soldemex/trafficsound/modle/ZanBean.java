/*
 * Declares an empty class with no fields, methods or explicit constructor.
 */
package com.soldemex.trafficsound.modle;

public class ZanBean {
}
