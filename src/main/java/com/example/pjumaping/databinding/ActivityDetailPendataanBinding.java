/*
 * Gives a detail screen direct, typed references to every view in its layout: numbered photo
 * buttons, delete buttons and previews, dropdown and text fields with their input layouts, section
 * cards, a map, a switch and a toolbar. Either inflate method builds the view tree from the layout
 * resource and passes its root to bind. A caller can also call bind on a tree it already has. bind
 * looks up each required id in a fixed order and then either hands every found view to the private
 * constructor or throws, naming the first id it could not find.
 */
package com.example.pjumaping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pjumaping.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mapbox.maps.MapView;

/**
 * Instances are created only by bind, because the constructor is private. Every public field is
 * final and set once, so a binding keeps pointing at the views of the tree it was built from for
 * as long as it lives.
 */
public final class ActivityDetailPendataanBinding implements ViewBinding {
  /**
   * The top of the bound tree. bind casts whatever view it receives to LinearLayout only after
   * every lookup has succeeded, so a root of another class that holds all the ids fails with a
   * ClassCastException at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of three numbered image buttons. The numbering 1 to 3 repeats across the delete buttons
   * and preview images below, and bind looks each one up on its own, so removing any single one
   * from the layout makes bind throw.
   */
  @NonNull
  public final ImageButton DetailbtnFotoPju1;

  @NonNull
  public final ImageButton DetailbtnFotoPju2;

  @NonNull
  public final ImageButton DetailbtnFotoPju3;

  /**
   * Typed as ImageButton like the buttons above, so bind cannot tell these apart by type. Only the
   * id keeps each field tied to the right view.
   */
  @NonNull
  public final ImageButton DetailbtnHapusPju1;

  @NonNull
  public final ImageButton DetailbtnHapusPju2;

  @NonNull
  public final ImageButton DetailbtnHapusPju3;

  /**
   * ImageView previews. The binding holds only the views, so any image shown in them is whatever
   * the caller last set.
   */
  @NonNull
  public final ImageView DetailimgPreviewPju1;

  @NonNull
  public final ImageView DetailimgPreviewPju2;

  @NonNull
  public final ImageView DetailimgPreviewPju3;

  /**
   * TextInputLayout is the Material container that carries hint and error display. These are
   * stored separately from the edit and dropdown fields declared further down, so each container
   * and its field are two distinct references.
   */
  @NonNull
  public final TextInputLayout DetailinputLayoutJenisKwhMeter;

  @NonNull
  public final TextInputLayout DetailinputLayoutJenisLampu;

  @NonNull
  public final TextInputLayout DetailinputLayoutJenisPju;

  @NonNull
  public final TextInputLayout DetailinputLayoutKondisiPju;

  @NonNull
  public final TextInputLayout DetailinputLayoutNoIdpel;

  @NonNull
  public final TextInputLayout DetailinputLayoutStatusKwhPararel;

  @NonNull
  public final TextInputLayout DetailinputLayouttxtAlamat;

  @NonNull
  public final TextInputLayout DetailinputLayouttxtDayaKwh;

  @NonNull
  public final TextInputLayout DetailinputLayouttxtDayaLampu;

  @NonNull
  public final TextInputLayout DetailinputLayouttxtLatPendataan;

  @NonNull
  public final TextInputLayout DetailinputLayouttxtLongPendataan;

  @NonNull
  public final TextInputLayout DetailinputLayouttxtNoIdpelTerdekat;

  /**
   * Declared as a plain TextView, so only TextView methods are reachable through this field
   * without a cast.
   */
  @NonNull
  public final TextView DetailjmlKarakterCatatan;

  @NonNull
  public final TextInputLayout DetaillayoutTipeTiang;

  /**
   * Typed as AutoCompleteTextView, so an adapter of choices can be attached to it. bind requires
   * only that a view with this id exists and is an instance of this class.
   */
  @NonNull
  public final AutoCompleteTextView DetailspnJenisKwhMeter;

  @NonNull
  public final AutoCompleteTextView DetailspnJenisLampu;

  @NonNull
  public final AutoCompleteTextView DetailspnJenisPju;

  @NonNull
  public final AutoCompleteTextView DetailspnKondisiPju;

  @NonNull
  public final AutoCompleteTextView DetailspnStatusKwhPararel;

  @NonNull
  public final AutoCompleteTextView DetailspnTipeTiangKonvensional;

  /**
   * TextInputEditText fields hold the editable text. Reading or writing their content goes through
   * these references rather than through the input layout containers above.
   */
  @NonNull
  public final TextInputEditText DetailtxtAlamat;

  @NonNull
  public final TextInputEditText DetailtxtCatatan;

  @NonNull
  public final TextInputEditText DetailtxtDayaKwh;

  @NonNull
  public final TextInputEditText DetailtxtDayaLampu;

  @NonNull
  public final TextInputEditText DetailtxtLatPendataan;

  @NonNull
  public final TextInputEditText DetailtxtLongPendataan;

  @NonNull
  public final TextInputEditText DetailtxtNoIdpel;

  @NonNull
  public final TextInputEditText DetailtxtNoIdpelTerdekat;

  /**
   * Declared as plain Button, while fabMyLocation below is an ImageButton. Any subclass of the
   * declared type placed under the id still binds.
   */
  @NonNull
  public final Button btnHapusPendataan;

  @NonNull
  public final Button btnUpdatePendataan;

  @NonNull
  public final ImageButton fabMyLocation;

  /**
   * Required like every other field. bind throws if this id is absent, even though its name lacks
   * the prefix its neighbours share.
   */
  @NonNull
  public final TextInputLayout inputLayouttxtCatatan;

  /**
   * A LinearLayout container. Changing its visibility affects every view inside it, including any
   * of the bound buttons it contains.
   */
  @NonNull
  public final LinearLayout layoutButtonDetail;

  /**
   * MaterialCardView section containers. Setting one to GONE hides all of its child views along
   * with it, without touching the separate field references to those children.
   */
  @NonNull
  public final MaterialCardView layoutCatatanDetail;

  @NonNull
  public final MaterialCardView layoutDetailPjuDetail;

  @NonNull
  public final MaterialCardView layoutFotoDetail;

  @NonNull
  public final MaterialCardView layoutLokasiDetail;

  @NonNull
  public final MaterialCardView layoutMapDetail;

  @NonNull
  public final MaterialCardView layoutMeteranDetail;

  /**
   * MapView from the Mapbox Maps SDK. The binding only stores the reference; it does not
   * configure, start or release the map.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Declared as ConstraintLayout, so only a view of that class or a subclass under this id passes
   * bind.
   */
  @NonNull
  public final ConstraintLayout menuContentLayout;

  /**
   * The binding attaches no listener, so changing its checked state has no effect until a caller
   * registers one.
   */
  @NonNull
  public final SwitchMaterial toggleMapStyle;

  /**
   * Spelled with its full package to mean the AppCompat Toolbar, not android.widget.Toolbar. A
   * framework Toolbar under this id fails the type check in bind.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbarDetailPendataan;

  /**
   * Stores references only and does no lookup or null check of its own, relying on bind, its sole
   * caller, for checked views. Many parameters share a type, so swapping two in the parameter list
   * or in the call in bind would still compile but wire a field to the wrong view.
   */
  private ActivityDetailPendataanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton DetailbtnFotoPju1, @NonNull ImageButton DetailbtnFotoPju2,
      @NonNull ImageButton DetailbtnFotoPju3, @NonNull ImageButton DetailbtnHapusPju1,
      @NonNull ImageButton DetailbtnHapusPju2, @NonNull ImageButton DetailbtnHapusPju3,
      @NonNull ImageView DetailimgPreviewPju1, @NonNull ImageView DetailimgPreviewPju2,
      @NonNull ImageView DetailimgPreviewPju3,
      @NonNull TextInputLayout DetailinputLayoutJenisKwhMeter,
      @NonNull TextInputLayout DetailinputLayoutJenisLampu,
      @NonNull TextInputLayout DetailinputLayoutJenisPju,
      @NonNull TextInputLayout DetailinputLayoutKondisiPju,
      @NonNull TextInputLayout DetailinputLayoutNoIdpel,
      @NonNull TextInputLayout DetailinputLayoutStatusKwhPararel,
      @NonNull TextInputLayout DetailinputLayouttxtAlamat,
      @NonNull TextInputLayout DetailinputLayouttxtDayaKwh,
      @NonNull TextInputLayout DetailinputLayouttxtDayaLampu,
      @NonNull TextInputLayout DetailinputLayouttxtLatPendataan,
      @NonNull TextInputLayout DetailinputLayouttxtLongPendataan,
      @NonNull TextInputLayout DetailinputLayouttxtNoIdpelTerdekat,
      @NonNull TextView DetailjmlKarakterCatatan,
      @NonNull TextInputLayout DetaillayoutTipeTiang,
      @NonNull AutoCompleteTextView DetailspnJenisKwhMeter,
      @NonNull AutoCompleteTextView DetailspnJenisLampu,
      @NonNull AutoCompleteTextView DetailspnJenisPju,
      @NonNull AutoCompleteTextView DetailspnKondisiPju,
      @NonNull AutoCompleteTextView DetailspnStatusKwhPararel,
      @NonNull AutoCompleteTextView DetailspnTipeTiangKonvensional,
      @NonNull TextInputEditText DetailtxtAlamat, @NonNull TextInputEditText DetailtxtCatatan,
      @NonNull TextInputEditText DetailtxtDayaKwh, @NonNull TextInputEditText DetailtxtDayaLampu,
      @NonNull TextInputEditText DetailtxtLatPendataan,
      @NonNull TextInputEditText DetailtxtLongPendataan,
      @NonNull TextInputEditText DetailtxtNoIdpel,
      @NonNull TextInputEditText DetailtxtNoIdpelTerdekat, @NonNull Button btnHapusPendataan,
      @NonNull Button btnUpdatePendataan, @NonNull ImageButton fabMyLocation,
      @NonNull TextInputLayout inputLayouttxtCatatan, @NonNull LinearLayout layoutButtonDetail,
      @NonNull MaterialCardView layoutCatatanDetail,
      @NonNull MaterialCardView layoutDetailPjuDetail,
      @NonNull MaterialCardView layoutFotoDetail, @NonNull MaterialCardView layoutLokasiDetail,
      @NonNull MaterialCardView layoutMapDetail, @NonNull MaterialCardView layoutMeteranDetail,
      @NonNull MapView mapView, @NonNull ConstraintLayout menuContentLayout,
      @NonNull SwitchMaterial toggleMapStyle,
      @NonNull androidx.appcompat.widget.Toolbar toolbarDetailPendataan) {
    this.rootView = rootView;
    this.DetailbtnFotoPju1 = DetailbtnFotoPju1;
    this.DetailbtnFotoPju2 = DetailbtnFotoPju2;
    this.DetailbtnFotoPju3 = DetailbtnFotoPju3;
    this.DetailbtnHapusPju1 = DetailbtnHapusPju1;
    this.DetailbtnHapusPju2 = DetailbtnHapusPju2;
    this.DetailbtnHapusPju3 = DetailbtnHapusPju3;
    this.DetailimgPreviewPju1 = DetailimgPreviewPju1;
    this.DetailimgPreviewPju2 = DetailimgPreviewPju2;
    this.DetailimgPreviewPju3 = DetailimgPreviewPju3;
    this.DetailinputLayoutJenisKwhMeter = DetailinputLayoutJenisKwhMeter;
    this.DetailinputLayoutJenisLampu = DetailinputLayoutJenisLampu;
    this.DetailinputLayoutJenisPju = DetailinputLayoutJenisPju;
    this.DetailinputLayoutKondisiPju = DetailinputLayoutKondisiPju;
    this.DetailinputLayoutNoIdpel = DetailinputLayoutNoIdpel;
    this.DetailinputLayoutStatusKwhPararel = DetailinputLayoutStatusKwhPararel;
    this.DetailinputLayouttxtAlamat = DetailinputLayouttxtAlamat;
    this.DetailinputLayouttxtDayaKwh = DetailinputLayouttxtDayaKwh;
    this.DetailinputLayouttxtDayaLampu = DetailinputLayouttxtDayaLampu;
    this.DetailinputLayouttxtLatPendataan = DetailinputLayouttxtLatPendataan;
    this.DetailinputLayouttxtLongPendataan = DetailinputLayouttxtLongPendataan;
    this.DetailinputLayouttxtNoIdpelTerdekat = DetailinputLayouttxtNoIdpelTerdekat;
    this.DetailjmlKarakterCatatan = DetailjmlKarakterCatatan;
    this.DetaillayoutTipeTiang = DetaillayoutTipeTiang;
    this.DetailspnJenisKwhMeter = DetailspnJenisKwhMeter;
    this.DetailspnJenisLampu = DetailspnJenisLampu;
    this.DetailspnJenisPju = DetailspnJenisPju;
    this.DetailspnKondisiPju = DetailspnKondisiPju;
    this.DetailspnStatusKwhPararel = DetailspnStatusKwhPararel;
    this.DetailspnTipeTiangKonvensional = DetailspnTipeTiangKonvensional;
    this.DetailtxtAlamat = DetailtxtAlamat;
    this.DetailtxtCatatan = DetailtxtCatatan;
    this.DetailtxtDayaKwh = DetailtxtDayaKwh;
    this.DetailtxtDayaLampu = DetailtxtDayaLampu;
    this.DetailtxtLatPendataan = DetailtxtLatPendataan;
    this.DetailtxtLongPendataan = DetailtxtLongPendataan;
    this.DetailtxtNoIdpel = DetailtxtNoIdpel;
    this.DetailtxtNoIdpelTerdekat = DetailtxtNoIdpelTerdekat;
    this.btnHapusPendataan = btnHapusPendataan;
    this.btnUpdatePendataan = btnUpdatePendataan;
    this.fabMyLocation = fabMyLocation;
    this.inputLayouttxtCatatan = inputLayouttxtCatatan;
    this.layoutButtonDetail = layoutButtonDetail;
    this.layoutCatatanDetail = layoutCatatanDetail;
    this.layoutDetailPjuDetail = layoutDetailPjuDetail;
    this.layoutFotoDetail = layoutFotoDetail;
    this.layoutLokasiDetail = layoutLokasiDetail;
    this.layoutMapDetail = layoutMapDetail;
    this.layoutMeteranDetail = layoutMeteranDetail;
    this.mapView = mapView;
    this.menuContentLayout = menuContentLayout;
    this.toggleMapStyle = toggleMapStyle;
    this.toolbarDetailPendataan = toolbarDetailPendataan;
  }

  /**
   * The return type narrows View to LinearLayout, which an override may do, so callers get
   * LinearLayout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root is attached to nothing. Its layout_
   * attributes get no parent to resolve against, which fits a caller that attaches the root
   * itself.
   */
  @NonNull
  public static ActivityDetailPendataanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the inflater uses it to create layout params for the root. Attaching
   * happens separately. attachToParent set to true with a null parent reaches parent.addView and
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivityDetailPendataanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the call returns the layout's own root rather than
    // parent. bind needs that root both to search and to cast to LinearLayout.
    View root = inflater.inflate(R.layout.activity_detail_pendataan, parent, false);
    // The view is added before bind runs, so if bind then throws, the root remains attached to
    // parent with no binding returned.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and checks happen in bind, so both inflate paths share the same failure
    // behaviour.
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree whose root is a LinearLayout and which contains all 52 ids.
   * Each id costs one separate lookup through the tree.
   */
  @NonNull
  public static ActivityDetailPendataanBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // A break jumps past the return straight to the throw below, with id still holding the last id
    // tried, so one throw serves all 52 checks. The label and the later String share a name, which
    // Java allows because labels and variables are separate namespaces.
    missingId: {
      // Worked case: if the first two photo buttons are found but the third is not, the break
      // happens with id equal to R.id.DetailbtnFotoPju3. The message then ends with a name of the
      // form package:id/DetailbtnFotoPju3.
      id = R.id.DetailbtnFotoPju1;
      // findChildViewById is generic, so the assignment casts to ImageButton. A view of an
      // unrelated class under this id throws a ClassCastException here, not the missing-view
      // exception below.
      ImageButton DetailbtnFotoPju1 = ViewBindings.findChildViewById(rootView, id);
      if (DetailbtnFotoPju1 == null) {
        break missingId;
      }

      id = R.id.DetailbtnFotoPju2;
      ImageButton DetailbtnFotoPju2 = ViewBindings.findChildViewById(rootView, id);
      if (DetailbtnFotoPju2 == null) {
        break missingId;
      }

      id = R.id.DetailbtnFotoPju3;
      ImageButton DetailbtnFotoPju3 = ViewBindings.findChildViewById(rootView, id);
      if (DetailbtnFotoPju3 == null) {
        break missingId;
      }

      id = R.id.DetailbtnHapusPju1;
      ImageButton DetailbtnHapusPju1 = ViewBindings.findChildViewById(rootView, id);
      if (DetailbtnHapusPju1 == null) {
        break missingId;
      }

      id = R.id.DetailbtnHapusPju2;
      ImageButton DetailbtnHapusPju2 = ViewBindings.findChildViewById(rootView, id);
      if (DetailbtnHapusPju2 == null) {
        break missingId;
      }

      id = R.id.DetailbtnHapusPju3;
      ImageButton DetailbtnHapusPju3 = ViewBindings.findChildViewById(rootView, id);
      if (DetailbtnHapusPju3 == null) {
        break missingId;
      }

      id = R.id.DetailimgPreviewPju1;
      ImageView DetailimgPreviewPju1 = ViewBindings.findChildViewById(rootView, id);
      if (DetailimgPreviewPju1 == null) {
        break missingId;
      }

      id = R.id.DetailimgPreviewPju2;
      ImageView DetailimgPreviewPju2 = ViewBindings.findChildViewById(rootView, id);
      if (DetailimgPreviewPju2 == null) {
        break missingId;
      }

      id = R.id.DetailimgPreviewPju3;
      ImageView DetailimgPreviewPju3 = ViewBindings.findChildViewById(rootView, id);
      if (DetailimgPreviewPju3 == null) {
        break missingId;
      }

      // Same pattern for every remaining field: assign id, look up, and break on null. Keeping id
      // assigned before each lookup is what makes the error name correct.
      id = R.id.DetailinputLayoutJenisKwhMeter;
      TextInputLayout DetailinputLayoutJenisKwhMeter = ViewBindings.findChildViewById(rootView, id);
      if (DetailinputLayoutJenisKwhMeter == null) {
        break missingId;
      }

      id = R.id.DetailinputLayoutJenisLampu;
      TextInputLayout DetailinputLayoutJenisLampu = ViewBindings.findChildViewById(rootView, id);
      if (DetailinputLayoutJenisLampu == null) {
        break missingId;
      }

      id = R.id.DetailinputLayoutJenisPju;
      TextInputLayout DetailinputLayoutJenisPju = ViewBindings.findChildViewById(rootView, id);
      if (DetailinputLayoutJenisPju == null) {
        break missingId;
      }

      id = R.id.DetailinputLayoutKondisiPju;
      TextInputLayout DetailinputLayoutKondisiPju = ViewBindings.findChildViewById(rootView, id);
      if (DetailinputLayoutKondisiPju == null) {
        break missingId;
      }

      id = R.id.DetailinputLayoutNoIdpel;
      TextInputLayout DetailinputLayoutNoIdpel = ViewBindings.findChildViewById(rootView, id);
      if (DetailinputLayoutNoIdpel == null) {
        break missingId;
      }

      id = R.id.DetailinputLayoutStatusKwhPararel;
      TextInputLayout DetailinputLayoutStatusKwhPararel = ViewBindings.findChildViewById(rootView, id);
      if (DetailinputLayoutStatusKwhPararel == null) {
        break missingId;
      }

      id = R.id.DetailinputLayouttxtAlamat;
      TextInputLayout DetailinputLayouttxtAlamat = ViewBindings.findChildViewById(rootView, id);
      if (DetailinputLayouttxtAlamat == null) {
        break missingId;
      }

      id = R.id.DetailinputLayouttxtDayaKwh;
      TextInputLayout DetailinputLayouttxtDayaKwh = ViewBindings.findChildViewById(rootView, id);
      if (DetailinputLayouttxtDayaKwh == null) {
        break missingId;
      }

      id = R.id.DetailinputLayouttxtDayaLampu;
      TextInputLayout DetailinputLayouttxtDayaLampu = ViewBindings.findChildViewById(rootView, id);
      if (DetailinputLayouttxtDayaLampu == null) {
        break missingId;
      }

      id = R.id.DetailinputLayouttxtLatPendataan;
      TextInputLayout DetailinputLayouttxtLatPendataan = ViewBindings.findChildViewById(rootView, id);
      if (DetailinputLayouttxtLatPendataan == null) {
        break missingId;
      }

      id = R.id.DetailinputLayouttxtLongPendataan;
      TextInputLayout DetailinputLayouttxtLongPendataan = ViewBindings.findChildViewById(rootView, id);
      if (DetailinputLayouttxtLongPendataan == null) {
        break missingId;
      }

      id = R.id.DetailinputLayouttxtNoIdpelTerdekat;
      TextInputLayout DetailinputLayouttxtNoIdpelTerdekat = ViewBindings.findChildViewById(rootView, id);
      if (DetailinputLayouttxtNoIdpelTerdekat == null) {
        break missingId;
      }

      id = R.id.DetailjmlKarakterCatatan;
      TextView DetailjmlKarakterCatatan = ViewBindings.findChildViewById(rootView, id);
      if (DetailjmlKarakterCatatan == null) {
        break missingId;
      }

      id = R.id.DetaillayoutTipeTiang;
      TextInputLayout DetaillayoutTipeTiang = ViewBindings.findChildViewById(rootView, id);
      if (DetaillayoutTipeTiang == null) {
        break missingId;
      }

      id = R.id.DetailspnJenisKwhMeter;
      AutoCompleteTextView DetailspnJenisKwhMeter = ViewBindings.findChildViewById(rootView, id);
      if (DetailspnJenisKwhMeter == null) {
        break missingId;
      }

      id = R.id.DetailspnJenisLampu;
      AutoCompleteTextView DetailspnJenisLampu = ViewBindings.findChildViewById(rootView, id);
      if (DetailspnJenisLampu == null) {
        break missingId;
      }

      id = R.id.DetailspnJenisPju;
      AutoCompleteTextView DetailspnJenisPju = ViewBindings.findChildViewById(rootView, id);
      if (DetailspnJenisPju == null) {
        break missingId;
      }

      id = R.id.DetailspnKondisiPju;
      AutoCompleteTextView DetailspnKondisiPju = ViewBindings.findChildViewById(rootView, id);
      if (DetailspnKondisiPju == null) {
        break missingId;
      }

      id = R.id.DetailspnStatusKwhPararel;
      AutoCompleteTextView DetailspnStatusKwhPararel = ViewBindings.findChildViewById(rootView, id);
      if (DetailspnStatusKwhPararel == null) {
        break missingId;
      }

      id = R.id.DetailspnTipeTiangKonvensional;
      AutoCompleteTextView DetailspnTipeTiangKonvensional = ViewBindings.findChildViewById(rootView, id);
      if (DetailspnTipeTiangKonvensional == null) {
        break missingId;
      }

      id = R.id.DetailtxtAlamat;
      TextInputEditText DetailtxtAlamat = ViewBindings.findChildViewById(rootView, id);
      if (DetailtxtAlamat == null) {
        break missingId;
      }

      id = R.id.DetailtxtCatatan;
      TextInputEditText DetailtxtCatatan = ViewBindings.findChildViewById(rootView, id);
      if (DetailtxtCatatan == null) {
        break missingId;
      }

      id = R.id.DetailtxtDayaKwh;
      TextInputEditText DetailtxtDayaKwh = ViewBindings.findChildViewById(rootView, id);
      if (DetailtxtDayaKwh == null) {
        break missingId;
      }

      id = R.id.DetailtxtDayaLampu;
      TextInputEditText DetailtxtDayaLampu = ViewBindings.findChildViewById(rootView, id);
      if (DetailtxtDayaLampu == null) {
        break missingId;
      }

      id = R.id.DetailtxtLatPendataan;
      TextInputEditText DetailtxtLatPendataan = ViewBindings.findChildViewById(rootView, id);
      if (DetailtxtLatPendataan == null) {
        break missingId;
      }

      id = R.id.DetailtxtLongPendataan;
      TextInputEditText DetailtxtLongPendataan = ViewBindings.findChildViewById(rootView, id);
      if (DetailtxtLongPendataan == null) {
        break missingId;
      }

      id = R.id.DetailtxtNoIdpel;
      TextInputEditText DetailtxtNoIdpel = ViewBindings.findChildViewById(rootView, id);
      if (DetailtxtNoIdpel == null) {
        break missingId;
      }

      id = R.id.DetailtxtNoIdpelTerdekat;
      TextInputEditText DetailtxtNoIdpelTerdekat = ViewBindings.findChildViewById(rootView, id);
      if (DetailtxtNoIdpelTerdekat == null) {
        break missingId;
      }

      // The buttons are checked after all the text fields, so when several views are missing, the
      // message names an earlier field in this order rather than a button.
      id = R.id.btnHapusPendataan;
      Button btnHapusPendataan = ViewBindings.findChildViewById(rootView, id);
      if (btnHapusPendataan == null) {
        break missingId;
      }

      id = R.id.btnUpdatePendataan;
      Button btnUpdatePendataan = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePendataan == null) {
        break missingId;
      }

      id = R.id.fabMyLocation;
      ImageButton fabMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabMyLocation == null) {
        break missingId;
      }

      id = R.id.inputLayouttxtCatatan;
      TextInputLayout inputLayouttxtCatatan = ViewBindings.findChildViewById(rootView, id);
      if (inputLayouttxtCatatan == null) {
        break missingId;
      }

      id = R.id.layoutButtonDetail;
      LinearLayout layoutButtonDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonDetail == null) {
        break missingId;
      }

      id = R.id.layoutCatatanDetail;
      MaterialCardView layoutCatatanDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutCatatanDetail == null) {
        break missingId;
      }

      id = R.id.layoutDetailPjuDetail;
      MaterialCardView layoutDetailPjuDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailPjuDetail == null) {
        break missingId;
      }

      id = R.id.layoutFotoDetail;
      MaterialCardView layoutFotoDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutFotoDetail == null) {
        break missingId;
      }

      id = R.id.layoutLokasiDetail;
      MaterialCardView layoutLokasiDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutLokasiDetail == null) {
        break missingId;
      }

      id = R.id.layoutMapDetail;
      MaterialCardView layoutMapDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapDetail == null) {
        break missingId;
      }

      id = R.id.layoutMeteranDetail;
      MaterialCardView layoutMeteranDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeteranDetail == null) {
        break missingId;
      }

      // The map view is found like any other view. Nothing here touches the map beyond checking
      // that it exists and has the MapView type.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.menuContentLayout;
      ConstraintLayout menuContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuContentLayout == null) {
        break missingId;
      }

      id = R.id.toggleMapStyle;
      SwitchMaterial toggleMapStyle = ViewBindings.findChildViewById(rootView, id);
      if (toggleMapStyle == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 52 ids resolved to views of the expected
      // types.
      id = R.id.toolbarDetailPendataan;
      androidx.appcompat.widget.Toolbar toolbarDetailPendataan = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDetailPendataan == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter order exactly. The root
      // cast happens only at this point, after every lookup has passed.
      return new ActivityDetailPendataanBinding((LinearLayout) rootView, DetailbtnFotoPju1,
          DetailbtnFotoPju2, DetailbtnFotoPju3, DetailbtnHapusPju1, DetailbtnHapusPju2,
          DetailbtnHapusPju3, DetailimgPreviewPju1, DetailimgPreviewPju2, DetailimgPreviewPju3,
          DetailinputLayoutJenisKwhMeter, DetailinputLayoutJenisLampu, DetailinputLayoutJenisPju,
          DetailinputLayoutKondisiPju, DetailinputLayoutNoIdpel,
          DetailinputLayoutStatusKwhPararel, DetailinputLayouttxtAlamat,
          DetailinputLayouttxtDayaKwh, DetailinputLayouttxtDayaLampu,
          DetailinputLayouttxtLatPendataan, DetailinputLayouttxtLongPendataan,
          DetailinputLayouttxtNoIdpelTerdekat, DetailjmlKarakterCatatan, DetaillayoutTipeTiang,
          DetailspnJenisKwhMeter, DetailspnJenisLampu, DetailspnJenisPju, DetailspnKondisiPju,
          DetailspnStatusKwhPararel, DetailspnTipeTiangKonvensional, DetailtxtAlamat,
          DetailtxtCatatan, DetailtxtDayaKwh, DetailtxtDayaLampu, DetailtxtLatPendataan,
          DetailtxtLongPendataan, DetailtxtNoIdpel, DetailtxtNoIdpelTerdekat, btnHapusPendataan,
          btnUpdatePendataan, fabMyLocation, inputLayouttxtCatatan, layoutButtonDetail,
          layoutCatatanDetail, layoutDetailPjuDetail, layoutFotoDetail, layoutLokasiDetail,
          layoutMapDetail, layoutMeteranDetail, mapView, menuContentLayout, toggleMapStyle,
          toolbarDetailPendataan);
    }
    // Reached only through a break, so id is the id whose view was null. Turning it into its
    // resource name gives a readable message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and both inflate
    // methods. No partially filled binding ever reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
