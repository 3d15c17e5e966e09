/*
 * One-argument function that may throw IOException, as Iterations applies it.
 */
package iteration;

import java.io.IOException;

public interface ThrowingFunction {
  Object apply(Object input) throws IOException;
}
