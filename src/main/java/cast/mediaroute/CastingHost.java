package cast.mediaroute;

import app.ui.CastDevice;

import android.content.Context;

import androidx.lifecycle.m_2;

import java.util.List;

import web.session.CreatorCookieStore;
import wd.D_2;
import wd.N_2;
import wd.e_2;

public interface CastingHost {
    e_2 castSession();

    /**
     * Callers wanting the defaults for readonlyFlow and z can use
     * CastingDefaults.initCasting$default with mask bits 32 and 64.
     */
    void initCasting(
            CastDevice castDevice,
            Context context,
            m_2 lifecycleOwner,
            CreatorCookieStore creatorCookieStore,
            List list,
            D_2 readonlyFlow,
            boolean z,
            N_2 stateFlow);
}
