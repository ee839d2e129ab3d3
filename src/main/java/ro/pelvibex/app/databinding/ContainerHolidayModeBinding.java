/*
 * Binds the container_holiday_mode layout, a LinearLayout root holding one Material
 * SwitchMaterial, so callers reach the switch through holidayModeSwitch. Inflation goes through
 * the three-argument inflate, which inflates without attaching, adds the root only when
 * attachToParent is true, and finishes in bind.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ro.pelvibex.app.R;

public final class ContainerHolidayModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial holidayModeSwitch;

  private ContainerHolidayModeBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial holidayModeSwitch) {
    this.rootView = rootView;
    this.holidayModeSwitch = holidayModeSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerHolidayModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerHolidayModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are resolved against it. Attaching is left to the
    // addView below, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.container_holiday_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerHolidayModeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.holidayModeSwitch;
      // The found view is cast on assignment, so a view with this id that is not a SwitchMaterial
      // fails with ClassCastException rather than the missing-view message.
      SwitchMaterial holidayModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (holidayModeSwitch == null) {
        break missingId;
      }

      return new ContainerHolidayModeBinding((LinearLayout) rootView, holidayModeSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
