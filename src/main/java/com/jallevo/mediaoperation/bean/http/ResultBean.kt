package com.jallevo.mediaoperation.bean.http

/**
 * 返回数据的泛型Bean，
 */

data class ResultBean<T>(val code: Int, val msg: String = "", val data: T? = null)
