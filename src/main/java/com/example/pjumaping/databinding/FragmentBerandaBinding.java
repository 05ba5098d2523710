/*
 * Binds the fragment_beranda layout, whose root is a CoordinatorLayout, exposing a MaterialButton,
 * a ProgressBar, a RecyclerView and three TextViews as final fields. Callers use inflate to create
 * the hierarchy, or bind on an existing root. bind checks the six ids in order and either
 * constructs the binding, where every field is non-null, or throws a NullPointerException naming
 * the first id it could not find. getRoot returns the CoordinatorLayout.
 */
package com.example.pjumaping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pjumaping.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentBerandaBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnFilterPendataan;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewPju;

  @NonNull
  public final TextView textViewNoData;

  @NonNull
  public final TextView txtJmlPendataan;

  @NonNull
  public final TextView txtPersenKontribusi;

  /**
   * Only bind calls this, after every lookup has passed; it just keeps the references.
   */
  private FragmentBerandaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnFilterPendataan, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewPju, @NonNull TextView textViewNoData,
      @NonNull TextView txtJmlPendataan, @NonNull TextView txtPersenKontribusi) {
    this.rootView = rootView;
    this.btnFilterPendataan = btnFilterPendataan;
    this.progressBar = progressBar;
    this.recyclerViewPju = recyclerViewPju;
    this.textViewNoData = textViewNoData;
    this.txtJmlPendataan = txtJmlPendataan;
    this.txtPersenKontribusi = txtPersenKontribusi;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBerandaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with a null parent, so no container layout params apply and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBerandaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns this layout's root, which bind
    // needs, rather than the parent. When attachToParent is true, parent must be non-null because
    // addView is called on it, and the root is attached before bind runs.
    View root = inflater.inflate(R.layout.fragment_beranda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBerandaBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    // A break leaves this labeled block with id set to the lookup that failed, skipping the
    // return.
    missingId: {
      // The order is btnFilterPendataan, progressBar, recyclerViewPju, textViewNoData,
      // txtJmlPendataan, txtPersenKontribusi. For example, if both progressBar and
      // txtPersenKontribusi are missing, the message names progressBar.
      id = R.id.btnFilterPendataan;
      MaterialButton btnFilterPendataan = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterPendataan == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewPju;
      // The search covers views beneath rootView; a view with this id that is not a RecyclerView
      // would throw ClassCastException instead of returning null.
      RecyclerView recyclerViewPju = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPju == null) {
        break missingId;
      }

      id = R.id.textViewNoData;
      TextView textViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoData == null) {
        break missingId;
      }

      id = R.id.txtJmlPendataan;
      TextView txtJmlPendataan = ViewBindings.findChildViewById(rootView, id);
      if (txtJmlPendataan == null) {
        break missingId;
      }

      id = R.id.txtPersenKontribusi;
      TextView txtPersenKontribusi = ViewBindings.findChildViewById(rootView, id);
      if (txtPersenKontribusi == null) {
        break missingId;
      }

      // The cast happens only after all six lookups pass, so a root that is not a
      // CoordinatorLayout but holds every id throws ClassCastException here.
      return new FragmentBerandaBinding((CoordinatorLayout) rootView, btnFilterPendataan,
          progressBar, recyclerViewPju, textViewNoData, txtJmlPendataan, txtPersenKontribusi);
    }
    // Converts the id into its resource name, in the form com.example.pjumaping:id/progressBar, so
    // the failure names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
