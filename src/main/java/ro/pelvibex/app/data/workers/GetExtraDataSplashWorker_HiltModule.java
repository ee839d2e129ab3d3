/*
 * Adds the GetExtraDataSplashWorker assisted factory to the singleton component's map of worker
 * factories, keyed by a string.
 */
package ro.pelvibex.app.data.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = GetExtraDataSplashWorker.class
)
public interface GetExtraDataSplashWorker_HiltModule {
  /**
   * The key equals the worker's fully qualified class name, which is how a lookup by class name
   * finds this factory; renaming or moving the class without changing the string leaves it
   * unmatched.
   */
  @Binds
  @IntoMap
  @StringKey("ro.pelvibex.app.data.workers.GetExtraDataSplashWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      GetExtraDataSplashWorker_AssistedFactory factory);
}
