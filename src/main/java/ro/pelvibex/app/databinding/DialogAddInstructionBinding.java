/*
 * Binds the dialog_add_instruction layout into typed fields: an apply button, a
 * delivery-instruction text field, a close icon and a title, under a ConstraintLayout root.
 * inflate builds the tree and passes it to bind. bind looks up the four ids in order and either
 * constructs the binding or throws, naming the first absent view.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class DialogAddInstructionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btApply;

  @NonNull
  public final EditText etDeliveryInstruction;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  private DialogAddInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btApply, @NonNull EditText etDeliveryInstruction,
      @NonNull ImageView ivClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btApply = btApply;
    this.etDeliveryInstruction = etDeliveryInstruction;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation when non-null, and it receives addView only
   * when attachToParent is true, so in that case it must be non-null.
   */
  @NonNull
  public static DialogAddInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing id: if btApply and etDeliveryInstruction are present but ivClose is
   * not, the break leaves id at R.id.ivClose and the exception names it.
   */
  @NonNull
  public static DialogAddInstructionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btApply;
      AppCompatButton btApply = ViewBindings.findChildViewById(rootView, id);
      if (btApply == null) {
        break missingId;
      }

      id = R.id.etDeliveryInstruction;
      EditText etDeliveryInstruction = ViewBindings.findChildViewById(rootView, id);
      if (etDeliveryInstruction == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires rootView to be a
      // ConstraintLayout.
      return new DialogAddInstructionBinding((ConstraintLayout) rootView, btApply,
          etDeliveryInstruction, ivClose, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
