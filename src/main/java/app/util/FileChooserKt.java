/*
 * Turns a WebView file chooser's accept types into MIME types by treating each entry as a file
 * extension.
 */
package app.util;

import android.webkit.MimeTypeMap;
import android.webkit.WebChromeClient;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.util.ArrayList;

public abstract class FileChooserKt {
  public static final String[] getMimeTypes(WebChromeClient.FileChooserParams $this$mimeTypes) {
    Intrinsics.checkNotNullParameter($this$mimeTypes, "<this>");
    String[] acceptTypes = $this$mimeTypes.getAcceptTypes();
    Intrinsics.checkNotNullExpressionValue(acceptTypes, "getAcceptTypes(...)");
    ArrayList<CharSequence> result = new ArrayList<>();
    for (String str : acceptTypes) {
      String str2;
      MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
      if (str != null) {
        Intrinsics.checkNotNull(str);
        // A leading dot is stripped, so ".pdf" is looked up as "pdf". Entries with no known
        // mapping are dropped, so the result can be shorter than the input or empty.
        str2 = StringsKt.removePrefix(str, ".");
      } else {
        str2 = null;
      } 
      String mimeType = mimeTypeMap.getMimeTypeFromExtension(str2);
      if (mimeType != null)
        result.add(mimeType); 
    } 
    return (String[])result.toArray(new String[0]);
  }
}
