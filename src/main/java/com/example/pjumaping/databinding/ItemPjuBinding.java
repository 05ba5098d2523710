/*
 * Provides typed access to the views of the item_pju layout, whose root is a CardView. inflate
 * builds the tree from R.layout.item_pju and passes it to bind. bind fetches six child views by ID
 * and constructs the binding. A failed lookup ends in a NullPointerException naming the missing
 * ID, so each instance carries all six views.
 */
package com.example.pjumaping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pjumaping.R;
import com.google.android.material.chip.Chip;

public final class ItemPjuBinding implements ViewBinding {
  /**
   * Root card of the layout, handed out by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Chip chipKondisi;

  @NonNull
  public final ImageView imageViewFoto1;

  @NonNull
  public final LinearLayout layoutItemPju;

  @NonNull
  public final TextView textViewAlamat;

  @NonNull
  public final TextView textViewIdpel;

  @NonNull
  public final TextView txtViewKoordinat;

  private ItemPjuBinding(@NonNull CardView rootView, @NonNull Chip chipKondisi,
      @NonNull ImageView imageViewFoto1, @NonNull LinearLayout layoutItemPju,
      @NonNull TextView textViewAlamat, @NonNull TextView textViewIdpel,
      @NonNull TextView txtViewKoordinat) {
    this.rootView = rootView;
    this.chipKondisi = chipKondisi;
    this.imageViewFoto1 = imageViewFoto1;
    this.layoutItemPju = layoutItemPju;
    this.textViewAlamat = textViewAlamat;
    this.textViewIdpel = textViewIdpel;
    this.txtViewKoordinat = txtViewKoordinat;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPjuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the call returns the card itself and not the parent. An
   * attachToParent value of true then adds the card to parent, which must be non-null in that
   * case.
   */
  @NonNull
  public static ItemPjuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pju, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the six IDs in order inside the labeled block. id is updated before each lookup, so a
   * break leaves it pointing at the first absent view. For example, if textViewAlamat is missing,
   * chipKondisi, imageViewFoto1 and layoutItemPju are found, the fourth lookup breaks, and the
   * error names textViewAlamat.
   */
  @NonNull
  public static ItemPjuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.chipKondisi;
      Chip chipKondisi = ViewBindings.findChildViewById(rootView, id);
      if (chipKondisi == null) {
        break missingId;
      }

      id = R.id.imageViewFoto1;
      ImageView imageViewFoto1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFoto1 == null) {
        break missingId;
      }

      id = R.id.layoutItemPju;
      LinearLayout layoutItemPju = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemPju == null) {
        break missingId;
      }

      id = R.id.textViewAlamat;
      TextView textViewAlamat = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlamat == null) {
        break missingId;
      }

      id = R.id.textViewIdpel;
      TextView textViewIdpel = ViewBindings.findChildViewById(rootView, id);
      if (textViewIdpel == null) {
        break missingId;
      }

      id = R.id.txtViewKoordinat;
      TextView txtViewKoordinat = ViewBindings.findChildViewById(rootView, id);
      if (txtViewKoordinat == null) {
        break missingId;
      }

      // The root passed in must be a CardView, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new ItemPjuBinding((CardView) rootView, chipKondisi, imageViewFoto1, layoutItemPju,
          textViewAlamat, textViewIdpel, txtViewKoordinat);
    }
    // Produces the full resource name of the failing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
