/*
 * Empty class with no fields or methods, usable only as a common type.
 */
package com.soldemex.trafficsound.modle;

public class BaseBean {
}
