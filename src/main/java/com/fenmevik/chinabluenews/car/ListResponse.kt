/*
 * One page of list results together with its paging counters and total.
 */
package com.fenmevik.chinabluenews.car

data class ListResponse<out T>(
	val pageNum : Int,
	val pageSize : Int,
	val size : Int,
	val total : Int,
	val pages : Int,
	val data : List<T>
)
