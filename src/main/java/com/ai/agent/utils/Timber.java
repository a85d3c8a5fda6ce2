package com.ai.agent.utils;

/**
 * The agent module's debug log: a format string and its arguments, handed on to Timber's planted trees.
 */
public class Timber {

    public static void d(String message, Object... args) {
        // Every line carries the tag AiAgent; args fill the placeholders of message.
        timber.log.Timber.tag("AiAgent").d(message, args);
    }
}
