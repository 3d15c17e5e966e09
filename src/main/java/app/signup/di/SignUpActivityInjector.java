package app.signup.di;

import com.ixlator.wla.android.signup.SignUpActivity;

/**
 * Entry point that the activity component implements to inject SignUpActivity.
 */
public interface SignUpActivityInjector {
  void inject(SignUpActivity signUpActivity);
}
