/*
 * Holds one phone number's location details, deserialized by Gson, which fills each property from
 * the JSON key named in its SerializedName annotation.
 */
package com.ralverel.simple.model

import com.google.gson.annotations.SerializedName

/**
 * This is the nullable result field of PhoneLocationResponse. Each annotation key is matched
 * exactly as spelled, so renaming a property leaves its JSON mapping unchanged.
 */
data class PhoneLocationResult(
    @SerializedName("mobileprovice")
    val mobileProvince: String,
    @SerializedName("mobilearea")
    val mobileArea: String,
    @SerializedName("mobiletype")
    val mobileType: String,
    @SerializedName("areacode")
    val areaCode: String,
    @SerializedName("postcode")
    val postCode: String,
    @SerializedName("proviceid")
    val provinceId: String,
    @SerializedName("areaid")
    val areaId: String
)
