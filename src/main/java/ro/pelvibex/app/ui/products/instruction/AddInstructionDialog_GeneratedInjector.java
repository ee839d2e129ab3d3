/*
 * Declares the Hilt entry point, installed in the fragment component, through which an
 * AddInstructionDialog instance gets its fields injected by calling injectAddInstructionDialog.
 */
package ro.pelvibex.app.ui.products.instruction;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddInstructionDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddInstructionDialog_GeneratedInjector {
  void injectAddInstructionDialog(AddInstructionDialog addInstructionDialog);
}
