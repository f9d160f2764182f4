package com.jallevo.mediaoperation.bean.http.material

import com.google.gson.annotations.SerializedName

/**
 * 用户素材
 */
data class UserMaterial constructor(
    @SerializedName("4")
    val pip: List<MaterialBean>?,
    @SerializedName("1")
    val filter: List<MaterialBean>?,
    @SerializedName("5")
    val font: List<MaterialBean>?
)
