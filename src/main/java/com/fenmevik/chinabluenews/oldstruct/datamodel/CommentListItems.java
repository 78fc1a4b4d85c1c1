/*
 * Declares an empty serializable type with no fields or methods.
 */
package com.fenmevik.chinabluenews.oldstruct.datamodel;

import java.io.Serializable;

public class CommentListItems implements Serializable {
}
