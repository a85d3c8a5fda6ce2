/*
 * Wraps the parsed tool-category payload in a single data field.
 */
package com.garrodex.wkDownloader.tool.model

data class AppData(val data: AppDataContent)
