package common

import javax.inject.Inject

/** The main screen's mini player handle that the activity component injects into MainActivity. */
class MiniPlayerController @Inject constructor()
