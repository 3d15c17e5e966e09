/*
 * Applies a function repeatedly, feeding each output back through a Combiner until it returns null
 * or attempts run out, and returns the last output.
 */
package iteration;

import java.io.IOException;

public abstract class Iterations {
  public static Object iterateUntilNull(int attempts, Object input, ThrowingFunction function, Combiner combiner) throws IOException {
    if(attempts < 1) {
      return function.apply(input);
    } else {
      Object outputPrevious;
      do {
        outputPrevious = function.apply(input);
        input = combiner.combine(input, outputPrevious);
      } while (input != null && --attempts >= 1);

      return outputPrevious;
    }
  }
}
