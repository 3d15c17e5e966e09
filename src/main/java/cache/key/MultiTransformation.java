package cache.key;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public class MultiTransformation implements Transformation {
    private final Collection transformations;

    /**
     * An empty argument list throws. The argument order is the order used by both transform and
     * the digest.
     */
    public MultiTransformation(Transformation... transformationArr) {
        if (transformationArr.length != 0) {
            this.transformations = Arrays.asList(transformationArr);
            return;
        }
        throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
    }

    @Override // cache.key.Key
    public void updateDigest(MessageDigest messageDigest) {
        // The digest follows list order, so the same transformations in another order are hashed
        // in a different sequence.
        for (Transformation transformation : (Collection<Transformation>) this.transformations) {
            transformation.updateDigest(messageDigest);
        }
    }

    @Override // cache.key.Transformation
    public Resource transform(Context context, Resource input, int i, int i2) {
        Resource current = input;
        Iterator it = this.transformations.iterator();
        while (it.hasNext()) {
            Resource transform = ((Transformation) it.next()).transform(context, current, i, i2);
            // Release intermediate results that are neither the input nor the new output
            if (current != null && !current.equals(input) && !current.equals(transform)) {
                current.recycle();
            }
            current = transform;
        }
        return current;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj instanceof MultiTransformation) {
            // List.equals compares element by element, so equality depends on order.
            return this.transformations.equals(((MultiTransformation) obj).transformations);
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.transformations.hashCode();
    }
}
