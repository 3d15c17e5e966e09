package app.util;

import collections.CollectionsKt;

import functions.Function1;

import id.Intrinsics;
import id.Lambda;

import text.StringsKt;

// Takes the trimmed part after the last "=" of an entry.
final class ValueExtractor extends Lambda implements Function1 {
  public static final ValueExtractor INSTANCE = new ValueExtractor();

  ValueExtractor() {
    super(1);
  }

  public final String extractValue(String it) {
    Intrinsics.h(it, "it");
    // For "a=b=c" the value is "c", not "b=c", so a value cannot itself contain "=".
    String value = (String)CollectionsKt.h0(StringsKt.C0(it, new String[] { "=" }, false, 0, 6, null));
    return (value != null) ? StringsKt.W0(value).toString() : null;
  }

  @Override
  public Object invoke(Object o) {
    return extractValue((String)o);
  }
}
