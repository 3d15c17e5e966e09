/*
 * Binder interface for reading flags. init passes in a wrapped object, and each typed getter takes
 * a key, a default value and an int source.
 */
package flags;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface FlagProvider extends IInterface {
  void init(IObjectWrapper wrapper);
  long getLongFlagValue(String key, long defaultValue, int source);
  int getIntFlagValue(String key, int defaultValue, int source);
  String getStringFlagValue(String key, String defaultValue, int source);
  boolean getBooleanFlagValue(String key, boolean defaultValue, int source);
}
