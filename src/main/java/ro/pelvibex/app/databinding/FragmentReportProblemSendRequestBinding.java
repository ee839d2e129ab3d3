/*
 * Gives typed access to the fifteen views of the fragment_report_problem_send_request layout.
 * inflate builds the view tree and hands its root to bind. bind checks each required descendant by
 * id in a fixed order and creates the holder only when all are present. A missing view stops
 * binding with a NullPointerException naming its resource, so a returned instance never holds a
 * null field. The public final fields are read directly by callers, and getRoot supplies the view
 * to display.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ro.pelvibex.app.R;

public final class FragmentReportProblemSendRequestBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the inflated root to RelativeLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public fields mirror the layout ids of the same names and are all non-null after a successful
   * bind.
   */
  @NonNull
  public final AppCompatButton btChat;

  @NonNull
  public final AppCompatButton btnSendReport;

  @NonNull
  public final EditText etAdditionalInfo;

  /**
   * Typed as the Material TextInputEditText, unlike etAdditionalInfo, which is a plain EditText.
   * If the layout element's type does not match the field type, the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final TextInputEditText etReason;

  @NonNull
  public final TextInputEditText etType;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * tilReason and tilType are bound as TextInputLayout, separately from the two TextInputEditText
   * fields. The lookup searches every level below the root, so a view nested inside another is
   * still found.
   */
  @NonNull
  public final TextInputLayout tilReason;

  @NonNull
  public final TextInputLayout tilType;

  @NonNull
  public final TextView tvAdditionalInfo;

  @NonNull
  public final TextView tvReportProblemReason;

  @NonNull
  public final TextView tvReportProblemType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vToolbarBottom;

  /**
   * Private, so the only way to get an instance is bind, after all fifteen lookups have succeeded.
   */
  private FragmentReportProblemSendRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btChat, @NonNull AppCompatButton btnSendReport,
      @NonNull EditText etAdditionalInfo, @NonNull TextInputEditText etReason,
      @NonNull TextInputEditText etType, @NonNull ImageView ivBack, @NonNull RecyclerView rvContent,
      @NonNull NestedScrollView scroll, @NonNull TextInputLayout tilReason,
      @NonNull TextInputLayout tilType, @NonNull TextView tvAdditionalInfo,
      @NonNull TextView tvReportProblemReason, @NonNull TextView tvReportProblemType,
      @NonNull TextView tvTitle, @NonNull View vToolbarBottom) {
    this.rootView = rootView;
    this.btChat = btChat;
    this.btnSendReport = btnSendReport;
    this.etAdditionalInfo = etAdditionalInfo;
    this.etReason = etReason;
    this.etType = etType;
    this.ivBack = ivBack;
    this.rvContent = rvContent;
    this.scroll = scroll;
    this.tilReason = tilReason;
    this.tilType = tilType;
    this.tvAdditionalInfo = tvAdditionalInfo;
    this.tvReportProblemReason = tvReportProblemReason;
    this.tvReportProblemType = tvReportProblemType;
    this.tvTitle = tvTitle;
    this.vToolbarBottom = vToolbarBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportProblemSendRequestBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportProblemSendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed to false keeps bind working on the new root itself. The
    // parent still supplies layout params, and it must be non-null when the caller asks for
    // attachment, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_report_problem_send_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportProblemSendRequestBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id for the error message.
    int id;
    // Any failed lookup breaks out of this block to the shared error path below, carrying its id.
    // Lookups follow field order, so with both etType and tvTitle absent the reported view is
    // etType.
    missingId: {
      id = R.id.btChat;
      AppCompatButton btChat = ViewBindings.findChildViewById(rootView, id);
      if (btChat == null) {
        break missingId;
      }

      id = R.id.btnSendReport;
      AppCompatButton btnSendReport = ViewBindings.findChildViewById(rootView, id);
      if (btnSendReport == null) {
        break missingId;
      }

      id = R.id.etAdditionalInfo;
      EditText etAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (etAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.etReason;
      TextInputEditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.etType;
      TextInputEditText etType = ViewBindings.findChildViewById(rootView, id);
      if (etType == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tilReason;
      TextInputLayout tilReason = ViewBindings.findChildViewById(rootView, id);
      if (tilReason == null) {
        break missingId;
      }

      id = R.id.tilType;
      TextInputLayout tilType = ViewBindings.findChildViewById(rootView, id);
      if (tilType == null) {
        break missingId;
      }

      id = R.id.tvAdditionalInfo;
      TextView tvAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.tvReportProblemReason;
      TextView tvReportProblemReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReportProblemReason == null) {
        break missingId;
      }

      id = R.id.tvReportProblemType;
      TextView tvReportProblemType = ViewBindings.findChildViewById(rootView, id);
      if (tvReportProblemType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vToolbarBottom;
      View vToolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarBottom == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found; a root that is not a RelativeLayout fails
      // the cast here with ClassCastException.
      return new FragmentReportProblemSendRequestBinding((RelativeLayout) rootView, btChat,
          btnSendReport, etAdditionalInfo, etReason, etType, ivBack, rvContent, scroll, tilReason,
          tilType, tvAdditionalInfo, tvReportProblemReason, tvReportProblemType, tvTitle,
          vToolbarBottom);
    }
    // Runs only after a break. The message carries the full resource name, e.g.
    // "ro.pelvibex.app:id/tilType" if tilType was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, and so also from both inflate overloads, as soon as one required view is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
