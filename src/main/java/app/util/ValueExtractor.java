/*
 * Supplies the value half of the query parser as a single shared function object.
 */
package app.util;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

// Takes the trimmed part after the last "=" of an entry.
final class ValueExtractor extends Lambda implements Function1 {
  public static final ValueExtractor INSTANCE = new ValueExtractor();

  ValueExtractor() {
    super(1);
  }

  public final String extractValue(String it) {
    Intrinsics.checkNotNullParameter(it, "it");
    // With "a=b=c" the last piece "c" is taken. With "a=" the value is the empty string, and with
    // no "=" it is the whole trimmed entry.
    String value = (String)CollectionsKt.lastOrNull(StringsKt.split(it, new String[] { "=" }, false, 0));
    return (value != null) ? StringsKt.trim(value).toString() : null;
  }

  @Override
  public Object invoke(Object o) {
    return extractValue((String)o);
  }
}
