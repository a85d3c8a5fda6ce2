/*
 * Binds the activity_id_photo layout to typed fields so callers reach its views without looking
 * them up by id. A caller either calls inflate, which builds the view tree and hands its root to
 * bind, or calls bind directly on a tree it already holds. bind looks up each required child in a
 * fixed order. Only when all of them are found does it build the object through the private
 * constructor, and the first missing child instead raises an exception naming its id. The fields
 * are final, so the object keeps the references found at bind time and never looks views up again.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.aitool.widget.WrapContentViewPager;
import com.garrodex.wkDownloader.id_Photo.PhotoMaterialSpinner;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Each public field is
 * non-null once construction succeeds, and each was found below the single tree held in rootView.
 */
public final class ActivityIdPhotoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the incoming root to this type. A layout whose root
   * is a different ViewGroup fails at that cast with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView backColorRv;

  @NonNull
  public final LinearLayout color;

  @NonNull
  public final AppCompatTextView colorPickerTextView;

  @NonNull
  public final LinearLayout colorPickerView;

  @NonNull
  public final LinearLayout create;

  @NonNull
  public final ProgressBar createLoading;

  @NonNull
  public final AppCompatTextView createText;

  @NonNull
  public final LinearLayout custom;

  @NonNull
  public final PhotoMaterialSpinner dimensionSpinner;

  @NonNull
  public final EditText editB;

  @NonNull
  public final EditText editG;

  @NonNull
  public final EditText editHight;

  @NonNull
  public final EditText editR;

  @NonNull
  public final EditText editWidth;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout placeholderLayout;

  @NonNull
  public final LinearLayout preinstall;

  @NonNull
  public final RecyclerView renderRv;

  @NonNull
  public final RecyclerView sizeRv;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView updateImage;

  @NonNull
  public final LinearLayout updateLayout;

  @NonNull
  public final TextView updateText;

  @NonNull
  public final WrapContentViewPager vp;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument. The constructor only stores references and performs no checks of its own.
   */
  private ActivityIdPhotoBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull RecyclerView backColorRv, @NonNull LinearLayout color,
      @NonNull AppCompatTextView colorPickerTextView, @NonNull LinearLayout colorPickerView,
      @NonNull LinearLayout create, @NonNull ProgressBar createLoading,
      @NonNull AppCompatTextView createText, @NonNull LinearLayout custom,
      @NonNull PhotoMaterialSpinner dimensionSpinner, @NonNull EditText editB,
      @NonNull EditText editG, @NonNull EditText editHight, @NonNull EditText editR,
      @NonNull EditText editWidth, @NonNull AppCompatImageView imageView,
      @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout placeholderLayout,
      @NonNull LinearLayout preinstall, @NonNull RecyclerView renderRv,
      @NonNull RecyclerView sizeRv, @NonNull MaterialToolbar toolbar,
      @NonNull ImageView updateImage, @NonNull LinearLayout updateLayout,
      @NonNull TextView updateText, @NonNull WrapContentViewPager vp) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backColorRv = backColorRv;
    this.color = color;
    this.colorPickerTextView = colorPickerTextView;
    this.colorPickerView = colorPickerView;
    this.create = create;
    this.createLoading = createLoading;
    this.createText = createText;
    this.custom = custom;
    this.dimensionSpinner = dimensionSpinner;
    this.editB = editB;
    this.editG = editG;
    this.editHight = editHight;
    this.editR = editR;
    this.editWidth = editWidth;
    this.imageView = imageView;
    this.magicIndicator = magicIndicator;
    this.placeholderLayout = placeholderLayout;
    this.preinstall = preinstall;
    this.renderRv = renderRv;
    this.sizeRv = sizeRv;
    this.toolbar = toolbar;
    this.updateImage = updateImage;
    this.updateLayout = updateLayout;
    this.updateText = updateText;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout parameters from and the
    // root's layout_ attributes in the XML go unused. The returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asks to attach. With true, the
    // inflater would return the parent rather than the new root, and bind needs the root. Passing
    // parent still lets the inflater build the root's layout parameters from it.
    View root = inflater.inflate(R.layout.activity_id_photo, parent, false);
    // Attaching is done by hand, so parent must be non-null whenever attachToParent is true,
    // because it is dereferenced here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root has been added. If a required view is missing, the exception is
    // thrown with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityIdPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup one shared exit. Each check breaks to the code
    // after the block, which reads id to report the absent view. Full success returns from inside
    // the block and never reaches that code.
    missingId: {
      // id is assigned before each lookup, so at a break it still holds the id of the view that
      // was not found. The lookups run in field order and stop at the first miss.
      id = R.id.appbar;
      // findChildViewById searches below rootView and returns null when nothing matches. Its
      // result is cast to the declared local type, so a view of the wrong class carrying this id
      // throws a ClassCastException instead of breaking out.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.backColorRv;
      RecyclerView backColorRv = ViewBindings.findChildViewById(rootView, id);
      if (backColorRv == null) {
        break missingId;
      }

      id = R.id.color;
      LinearLayout color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.colorPickerTextView;
      AppCompatTextView colorPickerTextView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerTextView == null) {
        break missingId;
      }

      id = R.id.colorPickerView;
      LinearLayout colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.create;
      LinearLayout create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.createLoading;
      ProgressBar createLoading = ViewBindings.findChildViewById(rootView, id);
      if (createLoading == null) {
        break missingId;
      }

      id = R.id.createText;
      AppCompatTextView createText = ViewBindings.findChildViewById(rootView, id);
      if (createText == null) {
        break missingId;
      }

      id = R.id.custom;
      LinearLayout custom = ViewBindings.findChildViewById(rootView, id);
      if (custom == null) {
        break missingId;
      }

      id = R.id.dimension_spinner;
      PhotoMaterialSpinner dimensionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dimensionSpinner == null) {
        break missingId;
      }

      id = R.id.edit_b;
      EditText editB = ViewBindings.findChildViewById(rootView, id);
      if (editB == null) {
        break missingId;
      }

      id = R.id.edit_g;
      EditText editG = ViewBindings.findChildViewById(rootView, id);
      if (editG == null) {
        break missingId;
      }

      id = R.id.edit_hight;
      EditText editHight = ViewBindings.findChildViewById(rootView, id);
      if (editHight == null) {
        break missingId;
      }

      id = R.id.edit_r;
      EditText editR = ViewBindings.findChildViewById(rootView, id);
      if (editR == null) {
        break missingId;
      }

      id = R.id.edit_width;
      EditText editWidth = ViewBindings.findChildViewById(rootView, id);
      if (editWidth == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.placeholderLayout;
      RelativeLayout placeholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLayout == null) {
        break missingId;
      }

      id = R.id.preinstall;
      LinearLayout preinstall = ViewBindings.findChildViewById(rootView, id);
      if (preinstall == null) {
        break missingId;
      }

      id = R.id.renderRv;
      RecyclerView renderRv = ViewBindings.findChildViewById(rootView, id);
      if (renderRv == null) {
        break missingId;
      }

      id = R.id.sizeRv;
      RecyclerView sizeRv = ViewBindings.findChildViewById(rootView, id);
      if (sizeRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.updateImage;
      ImageView updateImage = ViewBindings.findChildViewById(rootView, id);
      if (updateImage == null) {
        break missingId;
      }

      id = R.id.updateLayout;
      LinearLayout updateLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateLayout == null) {
        break missingId;
      }

      id = R.id.updateText;
      TextView updateText = ViewBindings.findChildViewById(rootView, id);
      if (updateText == null) {
        break missingId;
      }

      id = R.id.vp;
      WrapContentViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeed. The root is cast to LinearLayout only here, so a
      // wrong root type shows up only after every child has been found.
      return new ActivityIdPhotoBinding((LinearLayout) rootView, appbar, backColorRv, color,
          colorPickerTextView, colorPickerView, create, createLoading, createText, custom,
          dimensionSpinner, editB, editG, editHight, editR, editWidth, imageView, magicIndicator,
          placeholderLayout, preinstall, renderRv, sizeRv, toolbar, updateImage, updateLayout,
          updateText, vp);
    }
    // Turns the numeric id left by the failed lookup into its resource name. For example, if every
    // view up to createText is present but custom is absent, id is R.id.custom here and the
    // message ends with a name of the form package:id/custom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
