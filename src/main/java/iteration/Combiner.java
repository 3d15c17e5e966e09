/*
 * Merges an input with its output into the next input; Iterations stops when this returns null.
 */
package iteration;

public interface Combiner {
  Object combine(Object input, Object output);
}
