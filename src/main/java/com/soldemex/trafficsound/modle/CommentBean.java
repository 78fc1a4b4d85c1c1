/*
 * Adds no members to BaseBean, so it carries only what BaseBean defines.
 */
package com.soldemex.trafficsound.modle;

public class CommentBean extends BaseBean {
}
