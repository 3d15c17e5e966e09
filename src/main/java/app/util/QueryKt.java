/*
 * Parses a semicolon-separated parameter string into a map, using the shared key and value
 * extractors on each non-blank entry.
 */
package app.util;

import app.core.MapBuildersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public abstract class QueryKt {
  // Splits "key=value;key=value" into a map, skipping blank entries.
  public static final Map<String, String> parseParams(String $this$parseParams) {
    Intrinsics.checkNotNullParameter($this$parseParams, "<this>");
    Iterable $this$filterNot$iv = (Iterable)StringsKt.split($this$parseParams, new String[] { ";" }, false, 0);
    Collection<Object> destination$iv$iv = new ArrayList<Object>();
    for (Object element$iv$iv : $this$filterNot$iv) {
      String it = (String)element$iv$iv;
      if (!StringsKt.isBlank(it))
        destination$iv$iv.add(element$iv$iv); 
    } 
    // Keys come from before the first "=" and values from after the last one, so "a=b=c" maps "a"
    // to "c". An entry "flag" with no "=" maps "flag" to itself.
    return MapBuildersKt.associateNotNull(destination$iv$iv, KeyExtractor.INSTANCE, ValueExtractor.INSTANCE);
  }
}
