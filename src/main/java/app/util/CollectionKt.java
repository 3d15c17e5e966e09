/*
 * Adds a Kotlin extension check that is true only when a collection holds exactly one element.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

public abstract class CollectionKt {
  public static final boolean isSingleton(Collection $this$isSingleton) {
    Intrinsics.checkNotNullParameter($this$isSingleton, "<this>");
    return $this$isSingleton.size() == 1;
  }
}
