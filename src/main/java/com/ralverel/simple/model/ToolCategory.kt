package com.ralverel.simple.model

/** A category of the tools tab and its tools, in display order. */
data class ToolCategory(val name: String, val tools: List<ToolItem>)
