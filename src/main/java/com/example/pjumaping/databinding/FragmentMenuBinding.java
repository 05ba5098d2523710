/*
 * Gives typed access to the views of the fragment_menu layout. Either inflate overload builds the
 * tree from R.layout.fragment_menu and passes its root to bind. bind looks up twelve child views
 * by ID in a fixed order, casts the root to CoordinatorLayout and hands everything to the private
 * constructor. Since bind is the only caller of that constructor, every public field of a returned
 * instance holds a view that was actually found in the tree. Callers keep the instance while the
 * view tree lives and reach the tree through getRoot.
 */
package com.example.pjumaping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pjumaping.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mapbox.maps.MapView;

public final class FragmentMenuBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton btnAddPendataan;

  @NonNull
  public final FloatingActionButton fabMyLocation;

  @NonNull
  public final TextView lblAlamatTemp;

  @NonNull
  public final MaterialCardView locationInfoCard;

  @NonNull
  public final ProgressBar mapProgressBar;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final MaterialCardView searchCard;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwitchMaterial switchMapStyle;

  @NonNull
  public final SwitchMaterial switchTampilLain;

  @NonNull
  public final TextView txtLat;

  @NonNull
  public final TextView txtLon;

  private FragmentMenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton btnAddPendataan,
      @NonNull FloatingActionButton fabMyLocation, @NonNull TextView lblAlamatTemp,
      @NonNull MaterialCardView locationInfoCard, @NonNull ProgressBar mapProgressBar,
      @NonNull MapView mapView, @NonNull MaterialCardView searchCard,
      @NonNull SearchView searchView, @NonNull SwitchMaterial switchMapStyle,
      @NonNull SwitchMaterial switchTampilLain, @NonNull TextView txtLat, @NonNull TextView txtLon) {
    this.rootView = rootView;
    this.btnAddPendataan = btnAddPendataan;
    this.fabMyLocation = fabMyLocation;
    this.lblAlamatTemp = lblAlamatTemp;
    this.locationInfoCard = locationInfoCard;
    this.mapProgressBar = mapProgressBar;
    this.mapView = mapView;
    this.searchCard = searchCard;
    this.searchView = searchView;
    this.switchMapStyle = switchMapStyle;
    this.switchTampilLain = switchTampilLain;
    this.txtLat = txtLat;
    this.txtLon = txtLon;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false so that inflater.inflate returns the
   * layout's own root rather than the parent, and bind needs that root. The parent is still passed
   * so the root receives layout params that match it. When attachToParent is true the root is
   * added afterwards, so parent must then be non-null.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its ID in id, so a break out of the labeled block leaves id naming
   * the first view that could not be found. Only when all twelve lookups succeed does the block
   * return a binding. The root must be a CoordinatorLayout, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnAddPendataan;
      // ViewBindings.findChildViewById searches beneath rootView only, so a view with this ID
      // elsewhere in the window is not picked up.
      ExtendedFloatingActionButton btnAddPendataan = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPendataan == null) {
        break missingId;
      }

      id = R.id.fabMyLocation;
      FloatingActionButton fabMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabMyLocation == null) {
        break missingId;
      }

      id = R.id.lblAlamatTemp;
      TextView lblAlamatTemp = ViewBindings.findChildViewById(rootView, id);
      if (lblAlamatTemp == null) {
        break missingId;
      }

      id = R.id.locationInfoCard;
      MaterialCardView locationInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoCard == null) {
        break missingId;
      }

      id = R.id.mapProgressBar;
      ProgressBar mapProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mapProgressBar == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.searchCard;
      MaterialCardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.switchMapStyle;
      SwitchMaterial switchMapStyle = ViewBindings.findChildViewById(rootView, id);
      if (switchMapStyle == null) {
        break missingId;
      }

      id = R.id.switchTampilLain;
      SwitchMaterial switchTampilLain = ViewBindings.findChildViewById(rootView, id);
      if (switchTampilLain == null) {
        break missingId;
      }

      id = R.id.txtLat;
      TextView txtLat = ViewBindings.findChildViewById(rootView, id);
      if (txtLat == null) {
        break missingId;
      }

      id = R.id.txtLon;
      TextView txtLon = ViewBindings.findChildViewById(rootView, id);
      if (txtLon == null) {
        break missingId;
      }

      return new FragmentMenuBinding((CoordinatorLayout) rootView, btnAddPendataan, fabMyLocation,
          lblAlamatTemp, locationInfoCard, mapProgressBar, mapView, searchCard, searchView,
          switchMapStyle, switchTampilLain, txtLat, txtLon);
    }
    // Turns the numeric ID into its full resource name for the message. For example, a missing
    // txtLat gives a message ending in ":id/txtLat" instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
