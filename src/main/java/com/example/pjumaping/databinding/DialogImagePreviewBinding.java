/*
 * Binds the dialog_image_preview layout, whose root is a FrameLayout holding a close ImageButton
 * and an ImageView. backgroundLayout is not looked up: bind assigns it the root itself, so it and
 * getRoot() are the same object. inflate passes the freshly inflated root to bind, which finds the
 * two children or throws a NullPointerException naming the missing id.
 */
package com.example.pjumaping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pjumaping.R;

public final class DialogImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout backgroundLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView fullscreenImage;

  private DialogImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backgroundLayout, @NonNull ImageButton closeButton,
      @NonNull ImageView fullscreenImage) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.closeButton = closeButton;
    this.fullscreenImage = fullscreenImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attachToParent true requires a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImagePreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any missing id can be reported.
      FrameLayout backgroundLayout = (FrameLayout) rootView;

      // close_button is checked before fullscreen_image, so if both are missing the message names
      // close_button.
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fullscreen_image;
      ImageView fullscreenImage = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenImage == null) {
        break missingId;
      }

      return new DialogImagePreviewBinding((FrameLayout) rootView, backgroundLayout, closeButton,
          fullscreenImage);
    }
    // Reached only through a break, with id holding the child that was not found; the message
    // gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
