package com.garrodex.wkDownloader.aiPhotos

import android.os.Parcel
import android.os.Parcelable

/** A chat model the user can choose; null means the service's default. */
class ChatModelV2Data(var model: String = "", var name: String = "")

/** The uploaded picture handed to CompletionsImageActivity (extra "model"). */
class CompletionsImageUploadModel(val url: String?, val imagePath: String?, val imageWidth: Int, val imageHeight: Int) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order must match createFromParcel's read order: url, imagePath, width, height.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(imagePath)
        dest.writeInt(imageWidth)
        dest.writeInt(imageHeight)
    }

    /**
     * Named CREATOR so that Android finds the static CREATOR field Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<CompletionsImageUploadModel> {
        override fun createFromParcel(source: Parcel) =
            CompletionsImageUploadModel(source.readString(), source.readString(), source.readInt(), source.readInt())

        override fun newArray(size: Int) = arrayOfNulls<CompletionsImageUploadModel>(size)
    }
}

/** The picture a chat message carries. */
class CompletionsImageModel {
    var url: String? = null
    var imagePath: String? = null
    var imageWidth: Int = 0
    var imageHeight: Int = 0
}

/** A chat message: its kind (itemType; ASK for the user's) and text. */
open class BaseMessageModel(var itemType: Int) {
    var msg: String? = null

    companion object {
        /**
         * itemType is compared with this value; other kinds need other numbers.
         */
        const val ASK = 100029
    }
}

/** A chat message with a parameter (such as its picture) and the time it was made. */
class ParamMessageModel<T>(itemType: Int) : BaseMessageModel(itemType) {
    var time: Long = 0
    var param: T? = null
}
