package flags;

import android.os.IInterface;

import E8.a_2;

/**
 * Binder interface. Each typed getter takes a key, a default of that type, and an int source.
 */
public interface FlagProvider extends IInterface {
  void init(a_2 wrapper);
  long getLongFlagValue(String key, long defaultValue, int source);
  int getIntFlagValue(String key, int defaultValue, int source);
  String getStringFlagValue(String key, String defaultValue, int source);
  boolean getBooleanFlagValue(String key, boolean defaultValue, int source);
}
