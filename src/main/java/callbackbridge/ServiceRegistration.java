/*
 * Registers a HandlerService keyed by the ServiceHandler class, with a fixed priority of 2 and
 * settings taken from SessionFactoryKt.createSessionConfig; the class holds no fields.
 */
package callbackbridge;

import app.core2.HandlerService;
import app.response.ResponseOptions;
import app.session.SessionFactoryKt;

import handler.ServiceHandler;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ServiceRegistration implements HandlerService {

    @Override
    public KClass getKey() {
        return Reflection.b(ServiceHandler.class);
    }

    @Override
    public int getPriority() {
        return 2;
    }

    @Override
    public ResponseOptions.Builder getSettings() {
        return SessionFactoryKt.createSessionConfig();
    }

}
