/*
 * Holds typed references to the views of the activity_edit_profile layout. Both inflate methods
 * inflate that layout and pass its root to bind. bind looks up each required child by id and then
 * builds the binding through the private constructor. getRoot returns the layout root for
 * setContentView. If any of the five ids is missing, bind throws, so a broken layout fails at
 * binding time rather than at first use of a field.
 */
package com.example.pjumaping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pjumaping.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Typed handles to the views of activity_edit_profile. All children are required.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * The root is cast from the view given to bind. It must be a LinearLayout, or bind fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpdatePetugas;

  @NonNull
  public final Toolbar toolbarEditProfile;

  @NonNull
  public final TextInputEditText txtIdPetugasEdit;

  @NonNull
  public final TextInputEditText txtNamaPenggunaEdit;

  @NonNull
  public final TextInputEditText txtPasswordEdit;

  private ActivityEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnUpdatePetugas, @NonNull Toolbar toolbarEditProfile,
      @NonNull TextInputEditText txtIdPetugasEdit, @NonNull TextInputEditText txtNamaPenggunaEdit,
      @NonNull TextInputEditText txtPasswordEdit) {
    this.rootView = rootView;
    this.btnUpdatePetugas = btnUpdatePetugas;
    this.toolbarEditProfile = toolbarEditProfile;
    this.txtIdPetugasEdit = txtIdPetugasEdit;
    this.txtNamaPenggunaEdit = txtNamaPenggunaEdit;
    this.txtPasswordEdit = txtPasswordEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are generated for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view afterwards still lets the parent supply layout
    // params. When attachToParent is true, parent must be non-null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the first view that was not
    // found. For example, if the button exists but the toolbar does not, the message names
    // toolbarEditProfile.
    int id;
    missingId: {
      id = R.id.btnUpdatePetugas;
      Button btnUpdatePetugas = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePetugas == null) {
        break missingId;
      }

      id = R.id.toolbarEditProfile;
      Toolbar toolbarEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEditProfile == null) {
        break missingId;
      }

      id = R.id.txtIdPetugasEdit;
      TextInputEditText txtIdPetugasEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtIdPetugasEdit == null) {
        break missingId;
      }

      id = R.id.txtNamaPenggunaEdit;
      TextInputEditText txtNamaPenggunaEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtNamaPenggunaEdit == null) {
        break missingId;
      }

      id = R.id.txtPasswordEdit;
      TextInputEditText txtPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordEdit == null) {
        break missingId;
      }

      return new ActivityEditProfileBinding((LinearLayout) rootView, btnUpdatePetugas,
          toolbarEditProfile, txtIdPetugasEdit, txtNamaPenggunaEdit, txtPasswordEdit);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
