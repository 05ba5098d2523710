/*
 * Binds every view of the activity_pendataan layout to a typed final field so that callers reach
 * views through fields, not repeated findViewById calls. A caller either inflates the layout
 * through one of the two inflate overloads, both of which end in bind, or passes an already
 * inflated root straight to bind. bind looks up each child id in a fixed order and stops at the
 * first one it cannot find, throwing a NullPointerException that names that id. Only when every
 * lookup succeeds does it call the private constructor, so an instance either holds every view or
 * is never created. getRoot returns the root LinearLayout, for example to pass to setContentView.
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pjumaping.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances are immutable once built: every field is final and set exactly once in the
 * constructor, and nothing in the class touches view state after binding.
 */
public final class ActivityPendataanBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type, so a layout whose root is any
   * other view class fails in bind with a ClassCastException instead of producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Foto, hapus and preview fields come in triples with suffixes 1, 2 and 3, each looked up under
   * the id with the same suffix; the binding holds no link between members of a triple, so any
   * pairing lives in the caller.
   */
  @NonNull
  public final ImageButton btnFotoPju1;

  @NonNull
  public final ImageButton btnFotoPju2;

  @NonNull
  public final ImageButton btnFotoPju3;

  @NonNull
  public final ImageButton btnHapusPju1;

  @NonNull
  public final ImageButton btnHapusPju2;

  @NonNull
  public final ImageButton btnHapusPju3;

  @NonNull
  public final Button btnSimpanPendataan;

  @NonNull
  public final ImageView imgPreviewPju1;

  @NonNull
  public final ImageView imgPreviewPju2;

  @NonNull
  public final ImageView imgPreviewPju3;

  /**
   * The inputLayout fields are looked up separately from the txt and spn editors that carry the
   * same stem, so wrapper state such as error text and the entered content are reached through
   * different fields.
   */
  @NonNull
  public final TextInputLayout inputLayoutJenisLampu;

  @NonNull
  public final TextInputLayout inputLayoutJenisPju;

  @NonNull
  public final TextInputLayout inputLayoutKondisiPju;

  @NonNull
  public final TextInputLayout inputLayoutKwhMeter;

  @NonNull
  public final TextInputLayout inputLayoutNoIdpel;

  @NonNull
  public final TextInputLayout inputLayoutStatusKwhPararel;

  @NonNull
  public final TextInputLayout inputLayouttxtAlamat;

  @NonNull
  public final TextInputLayout inputLayouttxtCatatan;

  @NonNull
  public final TextInputLayout inputLayouttxtDayaKwh;

  @NonNull
  public final TextInputLayout inputLayouttxtDayaLampu;

  @NonNull
  public final TextInputLayout inputLayouttxtLatPendataan;

  @NonNull
  public final TextInputLayout inputLayouttxtLongPendataan;

  @NonNull
  public final TextInputLayout inputLayouttxtNoIdpelTerdekat;

  /**
   * Plain TextView with no editor behaviour, so its text is set by the caller and is not user
   * input.
   */
  @NonNull
  public final TextView jmlKarakterCatatan;

  /**
   * These cards are found as descendants of the root, so hiding or showing one affects only its
   * own subtree.
   */
  @NonNull
  public final MaterialCardView layoutCatatan;

  @NonNull
  public final MaterialCardView layoutDetailPju;

  @NonNull
  public final MaterialCardView layoutFoto;

  @NonNull
  public final MaterialCardView layoutLokasi;

  @NonNull
  public final MaterialCardView layoutMeteran;

  /**
   * Despite the layout prefix shared with the card fields above, this one is a TextInputLayout, so
   * it takes input-wrapper calls rather than card calls.
   */
  @NonNull
  public final TextInputLayout layoutTipeTiang;

  /**
   * Found as a child under the root, so it is a descendant of the LinearLayout root and never the
   * root itself.
   */
  @NonNull
  public final NestedScrollView nestedScrollViewPendataan;

  /**
   * The spn fields are AutoCompleteTextView, not Spinner, so a chosen value is read with getText
   * and items come from an adapter set on the view.
   */
  @NonNull
  public final AutoCompleteTextView spnJenisKwhMeter;

  @NonNull
  public final AutoCompleteTextView spnJenisLampu;

  @NonNull
  public final AutoCompleteTextView spnJenisPju;

  @NonNull
  public final AutoCompleteTextView spnKondisiPju;

  @NonNull
  public final AutoCompleteTextView spnStatusKwhPararel;

  @NonNull
  public final AutoCompleteTextView spnTipeTiangKonvensional;

  /**
   * The androidx appcompat Toolbar type is the one AppCompatActivity.setSupportActionBar accepts,
   * so this field can be handed to it directly.
   */
  @NonNull
  public final Toolbar toolbarPendataan;

  /**
   * The txt editors return their content through getText, which is an Editable, so callers convert
   * it to a String before parsing any numeric or coordinate text.
   */
  @NonNull
  public final TextInputEditText txtAlamat;

  @NonNull
  public final TextInputEditText txtCatatan;

  @NonNull
  public final TextInputEditText txtDayaKwh;

  @NonNull
  public final TextInputEditText txtDayaLampu;

  @NonNull
  public final TextInputEditText txtLatPendataan;

  @NonNull
  public final TextInputEditText txtLongPendataan;

  @NonNull
  public final TextInputEditText txtNoIdpel;

  @NonNull
  public final TextInputEditText txtNoIdpelTerdekat;

  /**
   * Private, so bind is the only way to build an instance, and bind reaches this call only after
   * every lookup returned a non-null view, which is what makes the NonNull annotations hold.
   */
  private ActivityPendataanBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnFotoPju1,
      @NonNull ImageButton btnFotoPju2, @NonNull ImageButton btnFotoPju3,
      @NonNull ImageButton btnHapusPju1, @NonNull ImageButton btnHapusPju2,
      @NonNull ImageButton btnHapusPju3, @NonNull Button btnSimpanPendataan,
      @NonNull ImageView imgPreviewPju1, @NonNull ImageView imgPreviewPju2,
      @NonNull ImageView imgPreviewPju3, @NonNull TextInputLayout inputLayoutJenisLampu,
      @NonNull TextInputLayout inputLayoutJenisPju, @NonNull TextInputLayout inputLayoutKondisiPju,
      @NonNull TextInputLayout inputLayoutKwhMeter, @NonNull TextInputLayout inputLayoutNoIdpel,
      @NonNull TextInputLayout inputLayoutStatusKwhPararel,
      @NonNull TextInputLayout inputLayouttxtAlamat,
      @NonNull TextInputLayout inputLayouttxtCatatan,
      @NonNull TextInputLayout inputLayouttxtDayaKwh,
      @NonNull TextInputLayout inputLayouttxtDayaLampu,
      @NonNull TextInputLayout inputLayouttxtLatPendataan,
      @NonNull TextInputLayout inputLayouttxtLongPendataan,
      @NonNull TextInputLayout inputLayouttxtNoIdpelTerdekat, @NonNull TextView jmlKarakterCatatan,
      @NonNull MaterialCardView layoutCatatan, @NonNull MaterialCardView layoutDetailPju,
      @NonNull MaterialCardView layoutFoto, @NonNull MaterialCardView layoutLokasi,
      @NonNull MaterialCardView layoutMeteran, @NonNull TextInputLayout layoutTipeTiang,
      @NonNull NestedScrollView nestedScrollViewPendataan,
      @NonNull AutoCompleteTextView spnJenisKwhMeter, @NonNull AutoCompleteTextView spnJenisLampu,
      @NonNull AutoCompleteTextView spnJenisPju, @NonNull AutoCompleteTextView spnKondisiPju,
      @NonNull AutoCompleteTextView spnStatusKwhPararel,
      @NonNull AutoCompleteTextView spnTipeTiangKonvensional,
      @NonNull Toolbar toolbarPendataan, @NonNull TextInputEditText txtAlamat,
      @NonNull TextInputEditText txtCatatan, @NonNull TextInputEditText txtDayaKwh,
      @NonNull TextInputEditText txtDayaLampu, @NonNull TextInputEditText txtLatPendataan,
      @NonNull TextInputEditText txtLongPendataan, @NonNull TextInputEditText txtNoIdpel,
      @NonNull TextInputEditText txtNoIdpelTerdekat) {
    // Plain field stores in parameter order; no step depends on another, so reordering them
    // changes nothing.
    this.rootView = rootView;
    this.btnFotoPju1 = btnFotoPju1;
    this.btnFotoPju2 = btnFotoPju2;
    this.btnFotoPju3 = btnFotoPju3;
    this.btnHapusPju1 = btnHapusPju1;
    this.btnHapusPju2 = btnHapusPju2;
    this.btnHapusPju3 = btnHapusPju3;
    this.btnSimpanPendataan = btnSimpanPendataan;
    this.imgPreviewPju1 = imgPreviewPju1;
    this.imgPreviewPju2 = imgPreviewPju2;
    this.imgPreviewPju3 = imgPreviewPju3;
    this.inputLayoutJenisLampu = inputLayoutJenisLampu;
    this.inputLayoutJenisPju = inputLayoutJenisPju;
    this.inputLayoutKondisiPju = inputLayoutKondisiPju;
    this.inputLayoutKwhMeter = inputLayoutKwhMeter;
    this.inputLayoutNoIdpel = inputLayoutNoIdpel;
    this.inputLayoutStatusKwhPararel = inputLayoutStatusKwhPararel;
    this.inputLayouttxtAlamat = inputLayouttxtAlamat;
    this.inputLayouttxtCatatan = inputLayouttxtCatatan;
    this.inputLayouttxtDayaKwh = inputLayouttxtDayaKwh;
    this.inputLayouttxtDayaLampu = inputLayouttxtDayaLampu;
    this.inputLayouttxtLatPendataan = inputLayouttxtLatPendataan;
    this.inputLayouttxtLongPendataan = inputLayouttxtLongPendataan;
    this.inputLayouttxtNoIdpelTerdekat = inputLayouttxtNoIdpelTerdekat;
    this.jmlKarakterCatatan = jmlKarakterCatatan;
    this.layoutCatatan = layoutCatatan;
    this.layoutDetailPju = layoutDetailPju;
    this.layoutFoto = layoutFoto;
    this.layoutLokasi = layoutLokasi;
    this.layoutMeteran = layoutMeteran;
    this.layoutTipeTiang = layoutTipeTiang;
    this.nestedScrollViewPendataan = nestedScrollViewPendataan;
    this.spnJenisKwhMeter = spnJenisKwhMeter;
    this.spnJenisLampu = spnJenisLampu;
    this.spnJenisPju = spnJenisPju;
    this.spnKondisiPju = spnKondisiPju;
    this.spnStatusKwhPararel = spnStatusKwhPararel;
    this.spnTipeTiangKonvensional = spnTipeTiangKonvensional;
    this.toolbarPendataan = toolbarPendataan;
    this.txtAlamat = txtAlamat;
    this.txtCatatan = txtCatatan;
    this.txtDayaKwh = txtDayaKwh;
    this.txtDayaLampu = txtDayaLampu;
    this.txtLatPendataan = txtLatPendataan;
    this.txtLongPendataan = txtLongPendataan;
    this.txtNoIdpel = txtNoIdpel;
    this.txtNoIdpelTerdekat = txtNoIdpelTerdekat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call, narrowed from View to LinearLayout so callers
    // need no cast.
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes get no LayoutParams from a container; this
   * suits an activity that hands getRoot to setContentView.
   */
  @NonNull
  public static ActivityPendataanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the parent shapes the root's LayoutParams even when attachToParent is false;
   * with attachToParent true, parent must not be null.
   */
  @NonNull
  public static ActivityPendataanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater returns the parent instead
    // of the inflated view when attaching, and bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.activity_pendataan, parent, false);
    // Attachment is done by hand after inflating; if attachToParent is true while parent is null,
    // addView throws a NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing view throws only once the root already
    // sits in the parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout holding every required id among its descendants.
   * ViewBindings.findChildViewById searches the root's children and their subtrees, not the root
   * view itself, so an id placed on the root counts as missing.
   */
  @NonNull
  public static ActivityPendataanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Leaving this block by break skips the return below and falls through to the throw, so the
    // order of lookups decides which missing id is reported. For example, if btnFotoPju1 exists
    // and btnFotoPju2 does not, id still holds R.id.btnFotoPju2 when the break runs, and the
    // message names that id even if later views are missing too.
    missingId: {
      // id is assigned before each lookup so that it always names the view being looked for at the
      // moment a break happens.
      id = R.id.btnFotoPju1;
      // The lookup result is cast to the declared type on assignment, so a view that exists under
      // this id but has a different class fails here with a ClassCastException, not with the
      // missing-view error.
      ImageButton btnFotoPju1 = ViewBindings.findChildViewById(rootView, id);
      if (btnFotoPju1 == null) {
        break missingId;
      }

      id = R.id.btnFotoPju2;
      ImageButton btnFotoPju2 = ViewBindings.findChildViewById(rootView, id);
      if (btnFotoPju2 == null) {
        break missingId;
      }

      id = R.id.btnFotoPju3;
      ImageButton btnFotoPju3 = ViewBindings.findChildViewById(rootView, id);
      if (btnFotoPju3 == null) {
        break missingId;
      }

      id = R.id.btnHapusPju1;
      ImageButton btnHapusPju1 = ViewBindings.findChildViewById(rootView, id);
      if (btnHapusPju1 == null) {
        break missingId;
      }

      id = R.id.btnHapusPju2;
      ImageButton btnHapusPju2 = ViewBindings.findChildViewById(rootView, id);
      if (btnHapusPju2 == null) {
        break missingId;
      }

      id = R.id.btnHapusPju3;
      ImageButton btnHapusPju3 = ViewBindings.findChildViewById(rootView, id);
      if (btnHapusPju3 == null) {
        break missingId;
      }

      id = R.id.btnSimpanPendataan;
      // Any Button subclass, such as a material button, satisfies this lookup because the cast
      // accepts subclasses.
      Button btnSimpanPendataan = ViewBindings.findChildViewById(rootView, id);
      if (btnSimpanPendataan == null) {
        break missingId;
      }

      id = R.id.imgPreviewPju1;
      ImageView imgPreviewPju1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviewPju1 == null) {
        break missingId;
      }

      id = R.id.imgPreviewPju2;
      ImageView imgPreviewPju2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviewPju2 == null) {
        break missingId;
      }

      id = R.id.imgPreviewPju3;
      ImageView imgPreviewPju3 = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviewPju3 == null) {
        break missingId;
      }

      id = R.id.inputLayoutJenisLampu;
      TextInputLayout inputLayoutJenisLampu = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutJenisLampu == null) {
        break missingId;
      }

      id = R.id.inputLayoutJenisPju;
      TextInputLayout inputLayoutJenisPju = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutJenisPju == null) {
        break missingId;
      }

      id = R.id.inputLayoutKondisiPju;
      TextInputLayout inputLayoutKondisiPju = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutKondisiPju == null) {
        break missingId;
      }

      id = R.id.inputLayoutKwhMeter;
      TextInputLayout inputLayoutKwhMeter = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutKwhMeter == null) {
        break missingId;
      }

      id = R.id.inputLayoutNoIdpel;
      TextInputLayout inputLayoutNoIdpel = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNoIdpel == null) {
        break missingId;
      }

      id = R.id.inputLayoutStatusKwhPararel;
      TextInputLayout inputLayoutStatusKwhPararel = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutStatusKwhPararel == null) {
        break missingId;
      }

      id = R.id.inputLayouttxtAlamat;
      TextInputLayout inputLayouttxtAlamat = ViewBindings.findChildViewById(rootView, id);
      if (inputLayouttxtAlamat == null) {
        break missingId;
      }

      id = R.id.inputLayouttxtCatatan;
      TextInputLayout inputLayouttxtCatatan = ViewBindings.findChildViewById(rootView, id);
      if (inputLayouttxtCatatan == null) {
        break missingId;
      }

      id = R.id.inputLayouttxtDayaKwh;
      TextInputLayout inputLayouttxtDayaKwh = ViewBindings.findChildViewById(rootView, id);
      if (inputLayouttxtDayaKwh == null) {
        break missingId;
      }

      id = R.id.inputLayouttxtDayaLampu;
      TextInputLayout inputLayouttxtDayaLampu = ViewBindings.findChildViewById(rootView, id);
      if (inputLayouttxtDayaLampu == null) {
        break missingId;
      }

      id = R.id.inputLayouttxtLatPendataan;
      TextInputLayout inputLayouttxtLatPendataan = ViewBindings.findChildViewById(rootView, id);
      if (inputLayouttxtLatPendataan == null) {
        break missingId;
      }

      id = R.id.inputLayouttxtLongPendataan;
      TextInputLayout inputLayouttxtLongPendataan = ViewBindings.findChildViewById(rootView, id);
      if (inputLayouttxtLongPendataan == null) {
        break missingId;
      }

      id = R.id.inputLayouttxtNoIdpelTerdekat;
      TextInputLayout inputLayouttxtNoIdpelTerdekat = ViewBindings.findChildViewById(rootView, id);
      if (inputLayouttxtNoIdpelTerdekat == null) {
        break missingId;
      }

      id = R.id.jmlKarakterCatatan;
      TextView jmlKarakterCatatan = ViewBindings.findChildViewById(rootView, id);
      if (jmlKarakterCatatan == null) {
        break missingId;
      }

      id = R.id.layoutCatatan;
      MaterialCardView layoutCatatan = ViewBindings.findChildViewById(rootView, id);
      if (layoutCatatan == null) {
        break missingId;
      }

      id = R.id.layoutDetailPju;
      MaterialCardView layoutDetailPju = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailPju == null) {
        break missingId;
      }

      id = R.id.layoutFoto;
      MaterialCardView layoutFoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoto == null) {
        break missingId;
      }

      id = R.id.layoutLokasi;
      MaterialCardView layoutLokasi = ViewBindings.findChildViewById(rootView, id);
      if (layoutLokasi == null) {
        break missingId;
      }

      id = R.id.layoutMeteran;
      MaterialCardView layoutMeteran = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeteran == null) {
        break missingId;
      }

      id = R.id.layoutTipeTiang;
      // The lookup type here is TextInputLayout, so swapping this view for a card in the layout
      // would fail the cast at this line.
      TextInputLayout layoutTipeTiang = ViewBindings.findChildViewById(rootView, id);
      if (layoutTipeTiang == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewPendataan;
      // Must be a descendant of the root; if the scroll view became the root itself, this lookup
      // would return null and bind would throw.
      NestedScrollView nestedScrollViewPendataan = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewPendataan == null) {
        break missingId;
      }

      id = R.id.spnJenisKwhMeter;
      AutoCompleteTextView spnJenisKwhMeter = ViewBindings.findChildViewById(rootView, id);
      if (spnJenisKwhMeter == null) {
        break missingId;
      }

      id = R.id.spnJenisLampu;
      AutoCompleteTextView spnJenisLampu = ViewBindings.findChildViewById(rootView, id);
      if (spnJenisLampu == null) {
        break missingId;
      }

      id = R.id.spnJenisPju;
      AutoCompleteTextView spnJenisPju = ViewBindings.findChildViewById(rootView, id);
      if (spnJenisPju == null) {
        break missingId;
      }

      id = R.id.spnKondisiPju;
      AutoCompleteTextView spnKondisiPju = ViewBindings.findChildViewById(rootView, id);
      if (spnKondisiPju == null) {
        break missingId;
      }

      id = R.id.spnStatusKwhPararel;
      AutoCompleteTextView spnStatusKwhPararel = ViewBindings.findChildViewById(rootView, id);
      if (spnStatusKwhPararel == null) {
        break missingId;
      }

      id = R.id.spnTipeTiangKonvensional;
      AutoCompleteTextView spnTipeTiangKonvensional = ViewBindings.findChildViewById(rootView, id);
      if (spnTipeTiangKonvensional == null) {
        break missingId;
      }

      id = R.id.toolbarPendataan;
      // Must be the appcompat Toolbar or a subclass; a framework android.widget.Toolbar under this
      // id fails the cast.
      Toolbar toolbarPendataan = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPendataan == null) {
        break missingId;
      }

      id = R.id.txtAlamat;
      TextInputEditText txtAlamat = ViewBindings.findChildViewById(rootView, id);
      if (txtAlamat == null) {
        break missingId;
      }

      id = R.id.txtCatatan;
      TextInputEditText txtCatatan = ViewBindings.findChildViewById(rootView, id);
      if (txtCatatan == null) {
        break missingId;
      }

      id = R.id.txtDayaKwh;
      TextInputEditText txtDayaKwh = ViewBindings.findChildViewById(rootView, id);
      if (txtDayaKwh == null) {
        break missingId;
      }

      id = R.id.txtDayaLampu;
      TextInputEditText txtDayaLampu = ViewBindings.findChildViewById(rootView, id);
      if (txtDayaLampu == null) {
        break missingId;
      }

      id = R.id.txtLatPendataan;
      TextInputEditText txtLatPendataan = ViewBindings.findChildViewById(rootView, id);
      if (txtLatPendataan == null) {
        break missingId;
      }

      id = R.id.txtLongPendataan;
      TextInputEditText txtLongPendataan = ViewBindings.findChildViewById(rootView, id);
      if (txtLongPendataan == null) {
        break missingId;
      }

      id = R.id.txtNoIdpel;
      TextInputEditText txtNoIdpel = ViewBindings.findChildViewById(rootView, id);
      if (txtNoIdpel == null) {
        break missingId;
      }

      id = R.id.txtNoIdpelTerdekat;
      // Last lookup; reaching the line after this check means every view was found, so the
      // constructor below receives no null argument.
      TextInputEditText txtNoIdpelTerdekat = ViewBindings.findChildViewById(rootView, id);
      if (txtNoIdpelTerdekat == null) {
        break missingId;
      }

      // The cast to LinearLayout is the only check on the root's type, and it runs only after
      // every child lookup has passed.
      return new ActivityPendataanBinding((LinearLayout) rootView, btnFotoPju1, btnFotoPju2,
          btnFotoPju3, btnHapusPju1, btnHapusPju2, btnHapusPju3, btnSimpanPendataan, imgPreviewPju1,
          imgPreviewPju2, imgPreviewPju3, inputLayoutJenisLampu, inputLayoutJenisPju,
          inputLayoutKondisiPju, inputLayoutKwhMeter, inputLayoutNoIdpel,
          inputLayoutStatusKwhPararel, inputLayouttxtAlamat, inputLayouttxtCatatan,
          inputLayouttxtDayaKwh, inputLayouttxtDayaLampu, inputLayouttxtLatPendataan,
          inputLayouttxtLongPendataan, inputLayouttxtNoIdpelTerdekat, jmlKarakterCatatan,
          layoutCatatan, layoutDetailPju, layoutFoto, layoutLokasi, layoutMeteran, layoutTipeTiang,
          nestedScrollViewPendataan, spnJenisKwhMeter, spnJenisLampu, spnJenisPju, spnKondisiPju,
          spnStatusKwhPararel, spnTipeTiangKonvensional, toolbarPendataan, txtAlamat, txtCatatan,
          txtDayaKwh, txtDayaLampu, txtLatPendataan, txtLongPendataan, txtNoIdpel, txtNoIdpelTerdekat);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, such as com.example.pjumaping:id/txtNoIdpel, so the message shows a readable name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate and bind need no throws clause; nothing here catches it,
    // so it propagates to whoever called inflate or bind, typically during activity setup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
