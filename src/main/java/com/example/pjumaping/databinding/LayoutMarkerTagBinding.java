/*
 * Provides typed access to the views of the layout_marker_tag layout, whose root is a
 * MaterialCardView. inflate creates the tree from R.layout.layout_marker_tag and hands it to bind.
 * bind finds six child views by ID and uses the root itself as markerTagLayout. Any missing child
 * ends binding with a NullPointerException that names its ID.
 */
package com.example.pjumaping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pjumaping.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutMarkerTagBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView btnCloseTag;

  /**
   * Holds the same object as rootView: bind fills it with the cast root rather than with a lookup,
   * so it and getRoot return one view.
   */
  @NonNull
  public final MaterialCardView markerTagLayout;

  @NonNull
  public final TextView tagAlamat;

  @NonNull
  public final TextView tagDetailLink;

  @NonNull
  public final ImageView tagFoto;

  @NonNull
  public final TextView tagIdpel;

  @NonNull
  public final TextView tagKondisi;

  private LayoutMarkerTagBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView btnCloseTag, @NonNull MaterialCardView markerTagLayout,
      @NonNull TextView tagAlamat, @NonNull TextView tagDetailLink, @NonNull ImageView tagFoto,
      @NonNull TextView tagIdpel, @NonNull TextView tagKondisi) {
    this.rootView = rootView;
    this.btnCloseTag = btnCloseTag;
    this.markerTagLayout = markerTagLayout;
    this.tagAlamat = tagAlamat;
    this.tagDetailLink = tagDetailLink;
    this.tagFoto = tagFoto;
    this.tagIdpel = tagIdpel;
    this.tagKondisi = tagKondisi;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkerTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is inflated unattached so that the card root comes back; when attachToParent is true
   * it is then added to parent, which must be non-null.
   */
  @NonNull
  public static LayoutMarkerTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_marker_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in order inside the labeled block, with id set before each one, so a break leaves
   * id naming the first missing view. The root cast happens between the first and second lookups:
   * a missing btnCloseTag is reported as a missing ID, while a root that is not a MaterialCardView
   * fails with ClassCastException before the tag_ lookups run.
   */
  @NonNull
  public static LayoutMarkerTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnCloseTag;
      ImageView btnCloseTag = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseTag == null) {
        break missingId;
      }

      // The root's own ID is not looked up, because findChildViewById searches only beneath
      // rootView; the root is taken directly by casting it.
      MaterialCardView markerTagLayout = (MaterialCardView) rootView;

      id = R.id.tag_alamat;
      TextView tagAlamat = ViewBindings.findChildViewById(rootView, id);
      if (tagAlamat == null) {
        break missingId;
      }

      id = R.id.tag_detail_link;
      TextView tagDetailLink = ViewBindings.findChildViewById(rootView, id);
      if (tagDetailLink == null) {
        break missingId;
      }

      id = R.id.tag_foto;
      ImageView tagFoto = ViewBindings.findChildViewById(rootView, id);
      if (tagFoto == null) {
        break missingId;
      }

      id = R.id.tag_idpel;
      TextView tagIdpel = ViewBindings.findChildViewById(rootView, id);
      if (tagIdpel == null) {
        break missingId;
      }

      id = R.id.tag_kondisi;
      TextView tagKondisi = ViewBindings.findChildViewById(rootView, id);
      if (tagKondisi == null) {
        break missingId;
      }

      return new LayoutMarkerTagBinding((MaterialCardView) rootView, btnCloseTag, markerTagLayout,
          tagAlamat, tagDetailLink, tagFoto, tagIdpel, tagKondisi);
    }
    // Turns the failing ID into its resource name, for example one ending in ":id/tag_foto", for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
