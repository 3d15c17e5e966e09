package app.media.usecase

/** The kind of media a playback report is for: videos report watch times, audios play times. */
enum class PlayerMediaType { Video, Audio }
