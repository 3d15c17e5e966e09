package cast

/** The current player, local or cast. */
typealias VideoPlayer = app.cast.playback2.Player
