/*
 * Exposes the views of the bottom_sheet_other_pju_detail layout as final fields: three TextViews
 * and one ShapeableImageView. inflate inflates the layout and passes its root to bind, and bind
 * looks up each of the four ids before calling the private constructor. The result is either a
 * binding with no null fields or a NullPointerException naming the first missing id. The root must
 * be a LinearLayout, and getRoot returns it.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class BottomSheetOtherPjuDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otherDetailAlamat;

  @NonNull
  public final ShapeableImageView otherDetailFoto;

  @NonNull
  public final TextView otherDetailKoordinat;

  @NonNull
  public final TextView otherDetailPetugas;

  /**
   * Only bind calls this, with four non-null views it has already found; nothing is looked up
   * here.
   */
  private BottomSheetOtherPjuDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView otherDetailAlamat, @NonNull ShapeableImageView otherDetailFoto,
      @NonNull TextView otherDetailKoordinat, @NonNull TextView otherDetailPetugas) {
    this.rootView = rootView;
    this.otherDetailAlamat = otherDetailAlamat;
    this.otherDetailFoto = otherDetailFoto;
    this.otherDetailKoordinat = otherDetailKoordinat;
    this.otherDetailPetugas = otherDetailPetugas;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOtherPjuDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, no container layout params apply, and the caller must
    // add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOtherPjuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root that bind expects;
    // attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_other_pju_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOtherPjuDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The lookups run alamat, foto, koordinat, petugas, so if both other_detail_foto and
      // other_detail_petugas are missing, the message names other_detail_foto.
      id = R.id.other_detail_alamat;
      TextView otherDetailAlamat = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailAlamat == null) {
        break missingId;
      }

      id = R.id.other_detail_foto;
      ShapeableImageView otherDetailFoto = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailFoto == null) {
        break missingId;
      }

      id = R.id.other_detail_koordinat;
      TextView otherDetailKoordinat = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailKoordinat == null) {
        break missingId;
      }

      id = R.id.other_detail_petugas;
      TextView otherDetailPetugas = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailPetugas == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass, so a non-LinearLayout root with every
      // id present fails here with ClassCastException.
      return new BottomSheetOtherPjuDetailBinding((LinearLayout) rootView, otherDetailAlamat,
          otherDetailFoto, otherDetailKoordinat, otherDetailPetugas);
    }
    // Resolves the id reached at the break into its resource name, so the message names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
