/*
 * Entry point on the fragment component through which a MealVouchersFragment gets its fields
 * injected; Hilt_MealVouchersFragment.inject casts the component to this type and calls its single
 * method.
 */
package ro.pelvibex.app.ui.meal;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MealVouchersFragment.class
)
@GeneratedEntryPoint
public interface MealVouchersFragment_GeneratedInjector {
  void injectMealVouchersFragment(
      MealVouchersFragment mealVouchersFragment);
}
