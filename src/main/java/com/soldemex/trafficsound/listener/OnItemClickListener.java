package com.soldemex.trafficsound.listener;

/**
 * The row click of the list adapters, under the name some screens use.
 */
public interface OnItemClickListener extends OnItemClickListener2 {
}
