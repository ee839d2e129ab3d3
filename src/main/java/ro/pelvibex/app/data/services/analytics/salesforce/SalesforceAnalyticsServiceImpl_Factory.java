/*
 * Supplies SalesforceAnalyticsServiceImpl objects, which take no constructor arguments. Each get()
 * builds a new service, so the factory does no caching itself.
 */
package ro.pelvibex.app.data.services.analytics.salesforce;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SalesforceAnalyticsServiceImpl_Factory implements Factory<SalesforceAnalyticsServiceImpl> {
  @Override
  public SalesforceAnalyticsServiceImpl get() {
    return newInstance();
  }

  public static SalesforceAnalyticsServiceImpl_Factory create() {
    // Returns the same holder-initialized factory on every call, because the factory has no state
    // that could differ between callers.
    return InstanceHolder.INSTANCE;
  }

  public static SalesforceAnalyticsServiceImpl newInstance() {
    return new SalesforceAnalyticsServiceImpl();
  }

  private static final class InstanceHolder {
    private static final SalesforceAnalyticsServiceImpl_Factory INSTANCE = new SalesforceAnalyticsServiceImpl_Factory();
  }
}
