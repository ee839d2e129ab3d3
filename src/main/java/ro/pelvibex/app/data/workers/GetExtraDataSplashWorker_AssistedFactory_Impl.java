/*
 * Implements the GetExtraDataSplashWorker assisted factory by forwarding each create call to the
 * GetExtraDataSplashWorker_Factory it holds. Both static methods wrap one new instance in an
 * InstanceFactory, so every request through the returned provider yields that same factory object.
 */
package ro.pelvibex.app.data.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class GetExtraDataSplashWorker_AssistedFactory_Impl implements GetExtraDataSplashWorker_AssistedFactory {
  private final GetExtraDataSplashWorker_Factory factory;

  GetExtraDataSplashWorker_AssistedFactory_Impl(GetExtraDataSplashWorker_Factory factory) {
    this.factory = factory;
  }

  public static Provider<GetExtraDataSplashWorker_AssistedFactory> createFactoryProvider(
      GetExtraDataSplashWorker_Factory factory) {
    return InstanceFactory.create(new GetExtraDataSplashWorker_AssistedFactory_Impl(factory));
  }

  @Override
  public GetExtraDataSplashWorker create(Context context, WorkerParameters params) {
    // The held factory both constructs the worker and injects both repositories.
    return factory.get(context, params);
  }

  /**
   * Identical to createFactoryProvider apart from returning the javax.inject.Provider type.
   */
  public static javax.inject.Provider<GetExtraDataSplashWorker_AssistedFactory> create(
      GetExtraDataSplashWorker_Factory factory) {
    return InstanceFactory.create(new GetExtraDataSplashWorker_AssistedFactory_Impl(factory));
  }
}
