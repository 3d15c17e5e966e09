package app.util;

import collections.CollectionsKt;

import functions.Function1;

import id.Intrinsics;
import id.Lambda;

import text.StringsKt;

// Takes the trimmed part before the first "=" of an entry.
final class KeyExtractor extends Lambda implements Function1 {
  public static final KeyExtractor INSTANCE = new KeyExtractor();

  KeyExtractor() {
    super(1);
  }

  public final String extractKey(String it) {
    Intrinsics.h(it, "it");
    // For " a = b=c" the key is "a", with surrounding spaces trimmed.
    String key = (String)CollectionsKt.Y(StringsKt.C0(it, new String[] { "=" }, false, 0, 6, null));
    return (key != null) ? StringsKt.W0(key).toString() : null;
  }

  @Override
  public Object invoke(Object o) {
    return extractKey((String)o);
  }
}
