package app.injection;

import java.util.Map;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The view model component: a() gives the view model providers by class name, b() the assisted
 * view model factories.
 */
public abstract class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent,
    GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
  public abstract Map a();

  public abstract Map b();

  @Override
  @SuppressWarnings("unchecked")
  public Map getHiltViewModelMap() {
    return a();
  }

  @Override
  @SuppressWarnings("unchecked")
  public Map getHiltViewModelAssistedMap() {
    return b();
  }
}
