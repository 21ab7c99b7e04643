package com.jalnotra.lib_service.constant

/**
 * Server addresses. They come from the system properties `app.host` and `app.story.host`, so a run
 * points the app at the backend it starts; the story host falls back to the main host.
 */
object URLConfig {
    val HOST: String = System.getProperty("app.host", "http://127.0.0.1:8080/")
    val STORY_HOST: String = System.getProperty("app.story.host", HOST)
}
