/*
 * Gives typed access to the thirteen views of the fragment_pengguna layout, with a
 * ConstraintLayout as the root. Both inflate overloads create the view tree from
 * R.layout.fragment_pengguna and delegate to bind. bind resolves each view by ID and passes the
 * results to the private constructor. A missing view stops binding with a NullPointerException
 * that names the ID, so callers never receive an instance with an unset field. Fragment code reads
 * the public fields directly and uses getRoot as the view it shows.
 */
package com.example.pjumaping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pjumaping.R;

public final class FragmentPenggunaBinding implements ViewBinding {
  /**
   * The inflated root, returned unchanged by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnCekUpdate;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final RelativeLayout btnEditProfil;

  @NonNull
  public final RelativeLayout btnLogout;

  @NonNull
  public final ImageView iconCekUpdate;

  @NonNull
  public final ImageView iconEditProfil;

  @NonNull
  public final ImageView iconLogout;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final LinearLayout layoutDownloadInfo;

  @NonNull
  public final LinearLayout layoutMenuPengguna;

  @NonNull
  public final TextView lblMessage;

  @NonNull
  public final TextView txtNamaPengguna;

  @NonNull
  public final TextView txtRolePengguna;

  /**
   * Assigns references only; no validation happens here, because bind has already confirmed that
   * every argument is non-null before calling.
   */
  private FragmentPenggunaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnCekUpdate, @NonNull Button btnDownload,
      @NonNull RelativeLayout btnEditProfil, @NonNull RelativeLayout btnLogout,
      @NonNull ImageView iconCekUpdate, @NonNull ImageView iconEditProfil,
      @NonNull ImageView iconLogout, @NonNull ImageView imgAvatar,
      @NonNull LinearLayout layoutDownloadInfo, @NonNull LinearLayout layoutMenuPengguna,
      @NonNull TextView lblMessage, @NonNull TextView txtNamaPengguna,
      @NonNull TextView txtRolePengguna) {
    this.rootView = rootView;
    this.btnCekUpdate = btnCekUpdate;
    this.btnDownload = btnDownload;
    this.btnEditProfil = btnEditProfil;
    this.btnLogout = btnLogout;
    this.iconCekUpdate = iconCekUpdate;
    this.iconEditProfil = iconEditProfil;
    this.iconLogout = iconLogout;
    this.imgAvatar = imgAvatar;
    this.layoutDownloadInfo = layoutDownloadInfo;
    this.layoutMenuPengguna = layoutMenuPengguna;
    this.lblMessage = lblMessage;
    this.txtNamaPengguna = txtNamaPengguna;
    this.txtRolePengguna = txtRolePengguna;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form equal to inflate(inflater, null, false), giving a detached root without
   * parent layout params.
   */
  @NonNull
  public static FragmentPenggunaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the parent supply layout params while keeping the
   * returned view as the layout root. Attachment, when requested, is done by a separate addView
   * call. That call dereferences parent, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static FragmentPenggunaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pengguna, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the thirteen views in declaration order inside the labeled block, storing each ID in
   * id just before its lookup. The first null result breaks out of the block with id still holding
   * that ID, and the code after the block reports it. The earlier found views are discarded.
   */
  @NonNull
  public static FragmentPenggunaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnCekUpdate;
      // The lookup searches the descendants of rootView; the result is assigned as RelativeLayout,
      // so the view with this ID is expected to be of that type.
      RelativeLayout btnCekUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnCekUpdate == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnEditProfil;
      RelativeLayout btnEditProfil = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfil == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      RelativeLayout btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.iconCekUpdate;
      ImageView iconCekUpdate = ViewBindings.findChildViewById(rootView, id);
      if (iconCekUpdate == null) {
        break missingId;
      }

      id = R.id.iconEditProfil;
      ImageView iconEditProfil = ViewBindings.findChildViewById(rootView, id);
      if (iconEditProfil == null) {
        break missingId;
      }

      id = R.id.iconLogout;
      ImageView iconLogout = ViewBindings.findChildViewById(rootView, id);
      if (iconLogout == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.layoutDownloadInfo;
      LinearLayout layoutDownloadInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloadInfo == null) {
        break missingId;
      }

      id = R.id.layoutMenuPengguna;
      LinearLayout layoutMenuPengguna = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuPengguna == null) {
        break missingId;
      }

      id = R.id.lblMessage;
      TextView lblMessage = ViewBindings.findChildViewById(rootView, id);
      if (lblMessage == null) {
        break missingId;
      }

      id = R.id.txtNamaPengguna;
      TextView txtNamaPengguna = ViewBindings.findChildViewById(rootView, id);
      if (txtNamaPengguna == null) {
        break missingId;
      }

      id = R.id.txtRolePengguna;
      TextView txtRolePengguna = ViewBindings.findChildViewById(rootView, id);
      if (txtRolePengguna == null) {
        break missingId;
      }

      // Reached only when all lookups found a view. The cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentPenggunaBinding((ConstraintLayout) rootView, btnCekUpdate, btnDownload,
          btnEditProfil, btnLogout, iconCekUpdate, iconEditProfil, iconLogout, imgAvatar,
          layoutDownloadInfo, layoutMenuPengguna, lblMessage, txtNamaPengguna, txtRolePengguna);
    }
    // getResourceName converts the int ID into a readable form such as "…:id/btnLogout", so the
    // exception message identifies which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
