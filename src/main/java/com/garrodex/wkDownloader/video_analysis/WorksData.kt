package com.garrodex.wkDownloader.video_analysis

/** One post of a user's home page, as the home-page function lists it (read with Gson). */
data class WorksData(val id: String = "", val medias: List<Media> = emptyList()) {
    /** mediaType "video" (resourceUrl the video, previewUrl its cover) or "image". */
    data class Media(val mediaType: String = "", val resourceUrl: String = "", val previewUrl: String = "")
}
