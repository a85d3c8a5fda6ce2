package com.ralverel.simple.model

/** A tool of the tools tab: its title (the key ItemOnClick2 routes by), a line about it and its icon. */
data class ToolItem(val title: String, val description: String, val iconResId: Int)
