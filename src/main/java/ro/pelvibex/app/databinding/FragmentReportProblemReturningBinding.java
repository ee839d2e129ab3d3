/*
 * Gives typed access to the views of the fragment_report_problem_returning layout. The inflate
 * overloads build the view tree and pass its root to bind. bind can also be called on a tree
 * inflated elsewhere. It looks up each required child by id and constructs the holder only if
 * every lookup succeeds. Otherwise it throws a NullPointerException naming the first absent id, so
 * a returned instance has all twelve fields set. Callers read the public final fields and use
 * getRoot as the view to display.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import ro.pelvibex.app.R;

public final class FragmentReportProblemReturningBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which ViewBinding requires; its type matches the
   * layout's top element, since bind casts the root to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the descendant whose layout id has the same name; all are final and
   * non-null once bind returns.
   */
  @NonNull
  public final AppCompatButton btnCancelOrder;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBackground;

  @NonNull
  public final View vShadowCancelOrder;

  @NonNull
  public final View vToolbarBottom;

  /**
   * Private, so instances come only from bind after every lookup has passed.
   */
  private FragmentReportProblemReturningBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCancelOrder, @NonNull ImageView ivBack, @NonNull ImageView ivIcon,
      @NonNull RecyclerView rvContent, @NonNull NestedScrollView scroll, @NonNull TextView tvInfo,
      @NonNull TextView tvInfoTitle, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull View vBackground, @NonNull View vShadowCancelOrder, @NonNull View vToolbarBottom) {
    this.rootView = rootView;
    this.btnCancelOrder = btnCancelOrder;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.rvContent = rvContent;
    this.scroll = scroll;
    this.tvInfo = tvInfo;
    this.tvInfoTitle = tvInfoTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vBackground = vBackground;
    this.vShadowCancelOrder = vShadowCancelOrder;
    this.vToolbarBottom = vToolbarBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportProblemReturningBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportProblemReturningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attaching is left to the next step, so
    // inflation is identical either way. With attachToParent true the parent must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_report_problem_returning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportProblemReturningBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id for the error message.
    int id;
    // The labelled block sends every failed lookup to one shared error path, with id still holding
    // the failing identifier. Checks run in a fixed order, so if ivBack and tvTitle are both
    // absent the error names ivBack.
    missingId: {
      id = R.id.btnCancelOrder;
      AppCompatButton btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBackground;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      id = R.id.vShadowCancelOrder;
      View vShadowCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (vShadowCancelOrder == null) {
        break missingId;
      }

      id = R.id.vToolbarBottom;
      View vToolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarBottom == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root given to bind is not a RelativeLayout.
      return new FragmentReportProblemReturningBinding((RelativeLayout) rootView, btnCancelOrder,
          ivBack, ivIcon, rvContent, scroll, tvInfo, tvInfoTitle, tvSubTitle, tvTitle, vBackground,
          vShadowCancelOrder, vToolbarBottom);
    }
    // Only reached through a break. The name has the form package:type/entry, e.g.
    // "ro.pelvibex.app:id/ivBack" when ivBack is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also escapes both inflate overloads, so a layout that lacks a required view
    // fails at inflation rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
