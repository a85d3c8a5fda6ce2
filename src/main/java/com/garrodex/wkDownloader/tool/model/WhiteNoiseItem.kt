package com.garrodex.wkDownloader.tool.model

/** A white-noise sound: its icon, the sound file's URL and the colour the player card takes while it plays. */
data class WhiteNoiseItem(val id: Int, val name: String, val iconRes: Int, val soundUrl: String, val colorHex: String)
