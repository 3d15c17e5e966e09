// Stand-in for a Cast device and Google Play services' Cast module, which the host (Robolectric) lacks: a shadow of the Cast framework's CastButtonFactory.
package castdevice;

import android.content.Context;
import androidx.mediarouter.app.MediaRouteButton;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Gives a route button the shared CastContext's route selector, which finds no device here. */
@Implements(CastButtonFactory.class)
public class ShadowCastButtonFactory {
    @Implementation
    protected static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
        button.setRouteSelector(CastContext.getSharedInstance(context).getMergedSelector());
    }
}
