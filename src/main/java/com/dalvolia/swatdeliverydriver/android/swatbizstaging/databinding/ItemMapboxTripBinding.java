/*
 * Holds direct references to the views of the item_mapbox_trip layout, so callers can reach them
 * without looking each one up again. Both inflate methods end in bind, and a caller holding an
 * already inflated view can call bind directly. bind looks up each required child by id in a fixed
 * order and stops at the first one that is absent. In that case it throws with the id's resource
 * name; otherwise it hands every reference to the private constructor, which stores them in final
 * fields.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatNodeMultiChipLabelsView;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

/**
 * Instances can only come from bind, so every non-null field was found in the same view tree when
 * the object was created.
 */
public final class ItemMapboxTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SwatNodeMultiChipLabelsView chips;

  /**
   * This is the same object as rootView, cast to its layout type, and not a separate child.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final CardView content;

  /**
   * This is the only reference that may be null; callers must check it before use, because bind
   * does not require the view to exist.
   */
  @Nullable
  public final View indicator;

  @NonNull
  public final LinearLayout llTripInfo;

  @NonNull
  public final SwatTextView tvPlaceBody;

  @NonNull
  public final SwatTextView tvPlaceTitle;

  @NonNull
  public final SwatTextView tvTimeTrip;

  private ItemMapboxTripBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwatNodeMultiChipLabelsView chips, @NonNull LinearLayoutCompat container,
      @NonNull CardView content, @Nullable View indicator, @NonNull LinearLayout llTripInfo,
      @NonNull SwatTextView tvPlaceBody, @NonNull SwatTextView tvPlaceTitle,
      @NonNull SwatTextView tvTimeTrip) {
    this.rootView = rootView;
    this.chips = chips;
    this.container = container;
    this.content = content;
    this.indicator = indicator;
    this.llTripInfo = llTripInfo;
    this.tvPlaceBody = tvPlaceBody;
    this.tvPlaceTitle = tvPlaceTitle;
    this.tvTimeTrip = tvTimeTrip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapboxTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapboxTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot set to false lets the inflater build layout params for
    // the parent type while leaving the view detached, so the addView call below is the only place
    // it gets attached.
    View root = inflater.inflate(R.layout.item_mapbox_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapboxTripBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was being
    // looked up. For example, if chips and content are found but llTripInfo is not, the message
    // names the llTripInfo resource.
    missingId: {
      id = R.id.chips;
      SwatNodeMultiChipLabelsView chips = ViewBindings.findChildViewById(rootView, id);
      if (chips == null) {
        break missingId;
      }

      // The root itself is used here instead of a lookup; the cast throws ClassCastException if
      // the inflated root is not a LinearLayoutCompat.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.content;
      CardView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      View indicator = ViewBindings.findChildViewById(rootView, R.id.indicator);

      id = R.id.llTripInfo;
      LinearLayout llTripInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTripInfo == null) {
        break missingId;
      }

      id = R.id.tvPlaceBody;
      SwatTextView tvPlaceBody = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceBody == null) {
        break missingId;
      }

      id = R.id.tvPlaceTitle;
      SwatTextView tvPlaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceTitle == null) {
        break missingId;
      }

      id = R.id.tvTimeTrip;
      SwatTextView tvTimeTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTrip == null) {
        break missingId;
      }

      // This line is reached only after every required lookup has succeeded, so only indicator can
      // be null here.
      return new ItemMapboxTripBinding((LinearLayoutCompat) rootView, chips, container, content,
          indicator, llTripInfo, tvPlaceBody, tvPlaceTitle, tvTimeTrip);
    }
    // The numeric id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
