/*
 * A function object that builds a new TTS instance on each call.
 */
package com.ai.agent.fragment

import com.ai.agent.tts.TTS

internal object TtsFactory : () -> TTS {
    override fun invoke(): TTS {
        return TTS()
    }
}
