package app.network.remote

/** A video watch-time report; a null [seconds] clears the stored watch time. */
data class WatchTimeRequest(val postId: String, val seconds: Int?) {
    val endTime: Int? get() = seconds
}

/** A video watch time sent when playback ended. */
data class WatchTimeFinishedRequest(val postId: String, val seconds: Int)

/** An audio play-time report; a null [seconds] clears the stored play time. */
data class PlayTimeRequest(val postId: String, val seconds: Int?) {
    val endTime: Int? get() = seconds
}

/** An audio play time sent when playback ended. */
data class PlayTimeFinishedRequest(val postId: String, val seconds: Int)

typealias WatchTimeIntent = WatchTimeRequest
typealias WatchTimeEvent = WatchTimeFinishedRequest
typealias SubscriptionIntent = PlayTimeRequest
typealias SubscriptionEvent = PlayTimeFinishedRequest

/** A query parameter name of the watch/play-time endpoints. */
typealias EndointParam = String
