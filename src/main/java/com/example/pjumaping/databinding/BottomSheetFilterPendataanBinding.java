/*
 * Holds typed references to the views of the bottom_sheet_filter_pendataan layout, so callers can
 * reach its buttons, text fields, input layouts and radio buttons without repeated lookups. An
 * instance comes from inflate, which inflates the layout and passes the new root to bind, or from
 * bind directly on an already inflated view. The private constructor is reached only through bind.
 * bind either fills every field or throws, so a returned instance holds no null view. The root
 * must be a LinearLayout, and layoutMainFilterPendataan refers to that same root object.
 */
package com.example.pjumaping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pjumaping.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BottomSheetFilterPendataanBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as layoutMainFilterPendataan, because bind passes the
   * root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnFilterPendataan2;

  @NonNull
  public final MaterialButton btnTerapkan;

  @NonNull
  public final CardView cardMainFilterPendataan;

  @NonNull
  public final TextInputEditText etDariMulai;

  @NonNull
  public final TextInputEditText etIdpelSpesifik;

  @NonNull
  public final TextInputEditText etSampai;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it and getRoot() always return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutMainFilterPendataan;

  @NonNull
  public final RadioGroup radioGroupFilter;

  @NonNull
  public final RadioButton radioHariIni;

  @NonNull
  public final RadioButton radioIdpelKosong;

  @NonNull
  public final RadioButton radioKeseluruhan;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextInputLayout tilDariMulai;

  @NonNull
  public final TextInputLayout tilIdpelSpesifik;

  @NonNull
  public final TextInputLayout tilSampai;

  @NonNull
  public final TextView tvIdpelSpesifik;

  @NonNull
  public final TextView tvTanggalSpesifik;

  /**
   * Called only from bind after every lookup has succeeded, so each argument is non-null; it
   * stores references and does no lookups of its own.
   */
  private BottomSheetFilterPendataanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnFilterPendataan2, @NonNull MaterialButton btnTerapkan,
      @NonNull CardView cardMainFilterPendataan, @NonNull TextInputEditText etDariMulai,
      @NonNull TextInputEditText etIdpelSpesifik, @NonNull TextInputEditText etSampai,
      @NonNull LinearLayout layoutMainFilterPendataan, @NonNull RadioGroup radioGroupFilter,
      @NonNull RadioButton radioHariIni, @NonNull RadioButton radioIdpelKosong,
      @NonNull RadioButton radioKeseluruhan, @NonNull TextView textView3,
      @NonNull TextInputLayout tilDariMulai, @NonNull TextInputLayout tilIdpelSpesifik,
      @NonNull TextInputLayout tilSampai, @NonNull TextView tvIdpelSpesifik,
      @NonNull TextView tvTanggalSpesifik) {
    this.rootView = rootView;
    this.btnFilterPendataan2 = btnFilterPendataan2;
    this.btnTerapkan = btnTerapkan;
    this.cardMainFilterPendataan = cardMainFilterPendataan;
    this.etDariMulai = etDariMulai;
    this.etIdpelSpesifik = etIdpelSpesifik;
    this.etSampai = etSampai;
    this.layoutMainFilterPendataan = layoutMainFilterPendataan;
    this.radioGroupFilter = radioGroupFilter;
    this.radioHariIni = radioHariIni;
    this.radioIdpelKosong = radioIdpelKosong;
    this.radioKeseluruhan = radioKeseluruhan;
    this.textView3 = textView3;
    this.tilDariMulai = tilDariMulai;
    this.tilIdpelSpesifik = tilIdpelSpesifik;
    this.tilSampai = tilSampai;
    this.tvIdpelSpesifik = tvIdpelSpesifik;
    this.tvTanggalSpesifik = tvTanggalSpesifik;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFilterPendataanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflater has no container to build layout params from, and the root is
    // never attached; the caller must add getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFilterPendataanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterwards, so bind always receives
    // the layout's own root rather than the parent, while a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.bottom_sheet_filter_pendataan, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it; the view is
    // added before bind runs, so a missing child still throws after the root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked in a fixed order, so when several are missing the message names the
   * earliest one. For example, if both etSampai and tilSampai are absent, the message reports
   * etSampai.
   */
  @NonNull
  public static BottomSheetFilterPendataanBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    // A break from this labeled block skips the return and falls to the error path, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.btnFilterPendataan2;
      // findChildViewById searches beneath rootView and returns null when the id is absent; its
      // generic result is cast to the declared type, so a view of another class with this id would
      // throw ClassCastException.
      ImageButton btnFilterPendataan2 = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterPendataan2 == null) {
        break missingId;
      }

      id = R.id.btnTerapkan;
      MaterialButton btnTerapkan = ViewBindings.findChildViewById(rootView, id);
      if (btnTerapkan == null) {
        break missingId;
      }

      id = R.id.cardMainFilterPendataan;
      CardView cardMainFilterPendataan = ViewBindings.findChildViewById(rootView, id);
      if (cardMainFilterPendataan == null) {
        break missingId;
      }

      id = R.id.etDariMulai;
      TextInputEditText etDariMulai = ViewBindings.findChildViewById(rootView, id);
      if (etDariMulai == null) {
        break missingId;
      }

      id = R.id.etIdpelSpesifik;
      TextInputEditText etIdpelSpesifik = ViewBindings.findChildViewById(rootView, id);
      if (etIdpelSpesifik == null) {
        break missingId;
      }

      id = R.id.etSampai;
      TextInputEditText etSampai = ViewBindings.findChildViewById(rootView, id);
      if (etSampai == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it has no missing-id case. If rootView is
      // not a LinearLayout and the six earlier lookups passed, this cast throws
      // ClassCastException.
      LinearLayout layoutMainFilterPendataan = (LinearLayout) rootView;

      id = R.id.radioGroupFilter;
      RadioGroup radioGroupFilter = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupFilter == null) {
        break missingId;
      }

      id = R.id.radioHariIni;
      RadioButton radioHariIni = ViewBindings.findChildViewById(rootView, id);
      if (radioHariIni == null) {
        break missingId;
      }

      id = R.id.radioIdpelKosong;
      RadioButton radioIdpelKosong = ViewBindings.findChildViewById(rootView, id);
      if (radioIdpelKosong == null) {
        break missingId;
      }

      id = R.id.radioKeseluruhan;
      RadioButton radioKeseluruhan = ViewBindings.findChildViewById(rootView, id);
      if (radioKeseluruhan == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tilDariMulai;
      TextInputLayout tilDariMulai = ViewBindings.findChildViewById(rootView, id);
      if (tilDariMulai == null) {
        break missingId;
      }

      id = R.id.tilIdpelSpesifik;
      TextInputLayout tilIdpelSpesifik = ViewBindings.findChildViewById(rootView, id);
      if (tilIdpelSpesifik == null) {
        break missingId;
      }

      id = R.id.tilSampai;
      TextInputLayout tilSampai = ViewBindings.findChildViewById(rootView, id);
      if (tilSampai == null) {
        break missingId;
      }

      id = R.id.tvIdpelSpesifik;
      TextView tvIdpelSpesifik = ViewBindings.findChildViewById(rootView, id);
      if (tvIdpelSpesifik == null) {
        break missingId;
      }

      id = R.id.tvTanggalSpesifik;
      TextView tvTanggalSpesifik = ViewBindings.findChildViewById(rootView, id);
      if (tvTanggalSpesifik == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have succeeded.
      return new BottomSheetFilterPendataanBinding((LinearLayout) rootView, btnFilterPendataan2,
          btnTerapkan, cardMainFilterPendataan, etDariMulai, etIdpelSpesifik, etSampai,
          layoutMainFilterPendataan, radioGroupFilter, radioHariIni, radioIdpelKosong,
          radioKeseluruhan, textView3, tilDariMulai, tilIdpelSpesifik, tilSampai, tvIdpelSpesifik,
          tvTanggalSpesifik);
    }
    // Turns the numeric id into its full resource name for a readable message, in the form
    // com.example.pjumaping:id/tilSampai.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at bind time with this exception, instead of surfacing later as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
