/*
 * Entry-point interface in the FragmentComponent. Hilt_IntroBottomSheetDialogFragment casts its
 * component to this type and calls the method to populate the fragment's injected fields.
 */
package ro.pelvibex.app.ui.intro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IntroBottomSheetDialogFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface IntroBottomSheetDialogFragment_GeneratedInjector {
  void injectIntroBottomSheetDialogFragment(IntroBottomSheetDialogFragment introBottomSheetDialogFragment);
}
