/*
 * Binds the bottom_sheet_pju_detail layout, exposing one MaterialButton and two TextViews as final
 * fields on a LinearLayout root. inflate creates the view hierarchy and passes its root to bind.
 * bind looks up the three ids in order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.example.pjumaping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pjumaping.R;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetPjuDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGotoDetail;

  @NonNull
  public final TextView detailAlamat;

  @NonNull
  public final TextView detailKoordinat;

  private BottomSheetPjuDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnGotoDetail, @NonNull TextView detailAlamat,
      @NonNull TextView detailKoordinat) {
    this.rootView = rootView;
    this.btnGotoDetail = btnGotoDetail;
    this.detailAlamat = detailAlamat;
    this.detailKoordinat = detailKoordinat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPjuDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment; the caller adds getRoot()
    // where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPjuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets this layout's root rather than the parent; attachToParent
    // true requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_pju_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPjuDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The order is btn_goto_detail, detail_alamat, detail_koordinat, so if the button and
      // detail_koordinat are both missing, the error names btn_goto_detail.
      id = R.id.btn_goto_detail;
      MaterialButton btnGotoDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoDetail == null) {
        break missingId;
      }

      id = R.id.detail_alamat;
      TextView detailAlamat = ViewBindings.findChildViewById(rootView, id);
      if (detailAlamat == null) {
        break missingId;
      }

      id = R.id.detail_koordinat;
      TextView detailKoordinat = ViewBindings.findChildViewById(rootView, id);
      if (detailKoordinat == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new BottomSheetPjuDetailBinding((LinearLayout) rootView, btnGotoDetail, detailAlamat,
          detailKoordinat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
