/*
 * Supplies the key half of the query parser as a single shared function object.
 */
package app.util;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

// Takes the trimmed part before the first "=" of an entry.
final class KeyExtractor extends Lambda implements Function1 {
  public static final KeyExtractor INSTANCE = new KeyExtractor();

  KeyExtractor() {
    super(1);
  }

  public final String extractKey(String it) {
    Intrinsics.checkNotNullParameter(it, "it");
    // Splitting "a = b" on "=" gives "a " and " b", so the key is "a". An entry with no "=" splits
    // into one piece, and the whole trimmed entry becomes the key.
    String key = (String)CollectionsKt.firstOrNull(StringsKt.split(it, new String[] { "=" }, false, 0));
    return (key != null) ? StringsKt.trim(key).toString() : null;
  }

  @Override
  public Object invoke(Object o) {
    return extractKey((String)o);
  }
}
