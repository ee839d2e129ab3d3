/*
 * Supplies ProductAnalyticsDelegate objects that wrap a single AnalyticsService dependency. The
 * dependency is typed as AnalyticsService rather than AnalyticsServiceImpl, so the delegate
 * receives whatever the graph binds to that type.
 */
package ro.pelvibex.app.data.services.analytics.delegates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.data.services.analytics.AnalyticsService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ProductAnalyticsDelegate_Factory implements Factory<ProductAnalyticsDelegate> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ProductAnalyticsDelegate_Factory(Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public ProductAnalyticsDelegate get() {
    // Each call does one lookup and returns a distinct delegate. If the AnalyticsService binding
    // is scoped, all delegates built here share that one service instance.
    return newInstance(analyticsServiceProvider.get());
  }

  public static ProductAnalyticsDelegate_Factory create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ProductAnalyticsDelegate_Factory(analyticsServiceProvider);
  }

  public static ProductAnalyticsDelegate newInstance(AnalyticsService analyticsService) {
    return new ProductAnalyticsDelegate(analyticsService);
  }
}
