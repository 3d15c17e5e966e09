/*
 * Builds pools by wrapping an h_2 of the requested size in ResettingPool. The wrapper creates
 * objects on demand through a Factory when the inner pool has none, runs a Resetter on every
 * returned object, and keeps the in-pool flag of Poolable objects up to date. createDefaultPool
 * gives a list pool of size 20 that clears lists when they come back.
 */
package pool;

import android.util.Log;

import g1.h_2;

import java.util.ArrayList;
import java.util.List;

public abstract class Pools {
    /**
     * Shared resetter for pools whose objects need no cleanup when returned.
     */
    private static final Resetter NO_OP_RESETTER = new Resetter() {
        @Override
        public void reset(Object obj) {
        }
    };

    public interface Factory {
        Object create();
    }

    public interface Resetter {
        void reset(Object obj);
    }

    private static g1.f_2 withNoOpResetter(g1.f_2 pool, Factory factory) {
        return wrapPool(pool, factory, getNoOpResetter());
    }

    private static g1.f_2 wrapPool(g1.f_2 pool, Factory factory, Resetter resetter) {
        return new ResettingPool(pool, factory, resetter);
    }

    private static Resetter getNoOpResetter() {
        return NO_OP_RESETTER;
    }

    /**
     * Builds a pool that hands back returned objects unchanged.
     */
    public static g1.f_2 createPool(int size, Factory factory) {
        return withNoOpResetter(new h_2(size), factory);
    }

    public static g1.f_2 createDefaultPool() {
        return createListPool(20);
    }

    /**
     * Returned lists are cleared, so the next borrower always gets an empty list.
     */
    public static g1.f_2 createListPool(int size) {
        return wrapPool(new h_2(size), new Factory() {
            @Override
            public List create() {
                return new ArrayList();
            }
        }, new Resetter() {
            public void reset(List list) {
                list.clear();
            }

            @Override
            public void reset(Object obj) {
                reset((List) obj);
            }
        });
    }

    private static final class ResettingPool implements g1.f_2 {
        private final g1.f_2 pool;
        private final Factory factory;
        private final Resetter resetter;

        ResettingPool(g1.f_2 pool, Factory factory, Resetter resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public boolean a(Object obj) {
            // Poolable objects are flagged as pooled before they are reset and handed to the inner
            // pool.
            if (obj instanceof Poolable) {
                ((Poolable) obj).getPoolState().setInPool(true);
            }
            // The reset runs before delegation, so it happens even if the inner pool then declines
            // the object and a() returns false.
            this.resetter.reset(obj);
            return this.pool.a(obj);
        }

        @Override
        public Object b() {
            Object item = this.pool.b();
            // When the inner pool yields null, the Factory builds a new object. The creation is
            // logged only if the FactoryPools tag is loggable at level 2, which is verbose.
            if (item == null) {
                item = this.factory.create();
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + item.getClass());
                }
            }
            // Both reused and newly built Poolable objects are flagged as out of the pool before
            // they are returned.
            if (item instanceof Poolable) {
                ((Poolable) item).getPoolState().setInPool(false);
            }
            return item;
        }
    }

    public interface Poolable {
        PoolState getPoolState();
    }
}
