package player

/** The player the playback service holds, as its binder hands it out. */
typealias VideoPlayer = app.cast.playback2.Player
