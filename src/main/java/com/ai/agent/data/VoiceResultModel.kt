package com.ai.agent.data

/**
 * A piece of text read aloud and the address of its audio.
 */
data class VoiceResultModel(val text: String, val url: String)
