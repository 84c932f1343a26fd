/*
 * Narrows Glide's RequestBuilder so that every chained option returns GlideRequest<TranscodeType>
 * instead of the base type, which lets a call chain keep this subtype to the end. Each override
 * delegates to the same RequestBuilder method and casts the result. The cast holds because the
 * base methods return this builder or a clone of it, and a clone keeps its runtime class.
 * Instances come from two package-private constructors: one copies another builder's settings, the
 * other starts fresh from Glide, a RequestManager, the target class and a Context. No state is
 * added beyond the base class.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.loader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * The generic part of each cast to GlideRequest<TranscodeType> cannot be checked at runtime,
 * because only the GlideRequest class itself is verified; this suppression covers all those casts.
 */
@SuppressWarnings("unchecked")
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

  /**
   * Copies another builder's model and options while switching the result type to transcodeClass,
   * so a derived request, such as a File download, starts with the same settings.
   */
  GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  /**
   * Starts a fresh builder bound to its request manager and to the class it will produce;
   * GlideRequests.as is the caller that creates builders this way.
   */
  GlideRequest(
      Glide glide,
      RequestManager requestManager,
      Class<TranscodeType> transcodeClass,
      Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Builds the download-only variant as a GlideRequest<File> by copying this builder, so the
   * result keeps both this subtype and the caller's model and options.
   */
  @Override
  protected GlideRequest<File> getDownloadOnlyRequest() {
    // DOWNLOAD_ONLY_OPTIONS is applied after the copy, so its settings take precedence over any
    // matching ones copied from this builder.
    return new GlideRequest<>(File.class, this).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
  }

  /**
   * @see RequestBuilder#sizeMultiplier(float)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
    // The range annotation marks 0 to 1 as valid. For example, 0.5 with a 200x200 target asks for
    // a 100x100 result.
    return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  /**
   * @see RequestBuilder#useUnlimitedSourceGeneratorsPool(boolean)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
    // The cast is safe for the same reason as everywhere in this class: the base method returns
    // this builder or a clone of it.
    return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  /**
   * @see RequestBuilder#useAnimationPool(boolean)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
    return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
  }

  /**
   * @see RequestBuilder#onlyRetrieveFromCache(boolean)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
    // When true, a load that misses the caches fails instead of fetching the source.
    return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
  }

  /**
   * @see RequestBuilder#diskCacheStrategy(DiskCacheStrategy)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    // The chosen strategy decides which forms of the resource, original data or transformed
    // result, are written to and read from disk.
    return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
  }

  /**
   * @see RequestBuilder#priority(Priority)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
    return (GlideRequest<TranscodeType>) super.priority(priority);
  }

  /**
   * @see RequestBuilder#placeholder(Drawable)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
    // Drawable form of the placeholder; the overload below takes a drawable resource id instead.
    return (GlideRequest<TranscodeType>) super.placeholder(drawable);
  }

  /**
   * @see RequestBuilder#placeholder(int)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> placeholder(@DrawableRes int id) {
    return (GlideRequest<TranscodeType>) super.placeholder(id);
  }

  /**
   * @see RequestBuilder#fallback(Drawable)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
    // A fallback is shown when the model is null, which is different from a load that fails.
    return (GlideRequest<TranscodeType>) super.fallback(drawable);
  }

  /**
   * @see RequestBuilder#fallback(int)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> fallback(@DrawableRes int id) {
    return (GlideRequest<TranscodeType>) super.fallback(id);
  }

  /**
   * @see RequestBuilder#error(Drawable)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
    // Shown when the load fails; the int overload below takes a resource id.
    return (GlideRequest<TranscodeType>) super.error(drawable);
  }

  /**
   * @see RequestBuilder#error(int)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> error(@DrawableRes int id) {
    return (GlideRequest<TranscodeType>) super.error(id);
  }

  /**
   * @see RequestBuilder#theme(Resources.Theme)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
    return (GlideRequest<TranscodeType>) super.theme(theme);
  }

  /**
   * @see RequestBuilder#skipMemoryCache(boolean)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
    // When true, the in-memory cache is bypassed for this request, while disk caching follows
    // diskCacheStrategy.
    return (GlideRequest<TranscodeType>) super.skipMemoryCache(skip);
  }

  /**
   * @see RequestBuilder#override(int, int)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> override(int width, int height) {
    // Loads at a fixed width and height in pixels instead of the target's measured size;
    // override(int) below uses one value for both.
    return (GlideRequest<TranscodeType>) super.override(width, height);
  }

  /**
   * @see RequestBuilder#override(int)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> override(int size) {
    return (GlideRequest<TranscodeType>) super.override(size);
  }

  /**
   * @see RequestBuilder#signature(Key)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> signature(@NonNull Key key) {
    // The key is mixed into the cache key, so changing it keeps results cached under an older key
    // from being reused.
    return (GlideRequest<TranscodeType>) super.signature(key);
  }

  /**
   * @see RequestBuilder#set(Option, Object)
   */
  @CheckResult
  @Override
  public <Y> GlideRequest<TranscodeType> set(
      @NonNull Option<Y> option,
      @NonNull Y value) {
    // The type parameter ties the value type to the option, so a mismatched value is rejected at
    // compile time.
    return (GlideRequest<TranscodeType>) super.set(option, value);
  }

  /**
   * @see RequestBuilder#decode(Class)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) {
    return (GlideRequest<TranscodeType>) super.decode(clazz);
  }

  /**
   * @see RequestBuilder#encodeFormat(Bitmap.CompressFormat)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
    return (GlideRequest<TranscodeType>) super.encodeFormat(format);
  }

  /**
   * @see RequestBuilder#encodeQuality(int)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> encodeQuality(int value) {
    // Quality for compressed bitmap encoding, on the 0 to 100 scale that Bitmap.compress uses.
    return (GlideRequest<TranscodeType>) super.encodeQuality(value);
  }

  /**
   * @see RequestBuilder#frame(long)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> frame(long value) {
    return (GlideRequest<TranscodeType>) super.frame(value);
  }

  /**
   * @see RequestBuilder#format(DecodeFormat)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
    return (GlideRequest<TranscodeType>) super.format(format);
  }

  /**
   * @see RequestBuilder#disallowHardwareConfig()
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> disallowHardwareConfig() {
    return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
  }

  /**
   * @see RequestBuilder#downsample(DownsampleStrategy)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.downsample(strategy);
  }

  /**
   * @see RequestBuilder#timeout(int)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> timeout(@IntRange(from = 0) int value) {
    // Timeout in milliseconds; the annotation rules out negative values.
    return (GlideRequest<TranscodeType>) super.timeout(value);
  }

  /**
   * @see RequestBuilder#optionalCenterCrop()
   */
  @SuppressWarnings("CheckResult")
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> optionalCenterCrop() {
    // The optional variants leave resource types without a matching transformation untransformed,
    // while centerCrop and the other required variants make the transformation mandatory.
    return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
  }

  /**
   * @see RequestBuilder#centerCrop()
   */
  @SuppressWarnings("CheckResult")
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> centerCrop() {
    return (GlideRequest<TranscodeType>) super.centerCrop();
  }

  /**
   * @see RequestBuilder#optionalFitCenter()
   */
  @SuppressWarnings("CheckResult")
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> optionalFitCenter() {
    return (GlideRequest<TranscodeType>) super.optionalFitCenter();
  }

  /**
   * @see RequestBuilder#fitCenter()
   */
  @SuppressWarnings("CheckResult")
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> fitCenter() {
    return (GlideRequest<TranscodeType>) super.fitCenter();
  }

  /**
   * @see RequestBuilder#optionalCenterInside()
   */
  @SuppressWarnings("CheckResult")
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> optionalCenterInside() {
    return (GlideRequest<TranscodeType>) super.optionalCenterInside();
  }

  /**
   * @see RequestBuilder#centerInside()
   */
  @SuppressWarnings("CheckResult")
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> centerInside() {
    return (GlideRequest<TranscodeType>) super.centerInside();
  }

  /**
   * @see RequestBuilder#optionalCircleCrop()
   */
  @SuppressWarnings("CheckResult")
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> optionalCircleCrop() {
    return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
  }

  /**
   * @see RequestBuilder#circleCrop()
   */
  @SuppressWarnings("CheckResult")
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> circleCrop() {
    return (GlideRequest<TranscodeType>) super.circleCrop();
  }

  /**
   * @see RequestBuilder#transform(Transformation)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
    // A single bitmap transformation that replaces any set earlier in the chain.
    return (GlideRequest<TranscodeType>) super.transform(transformation);
  }

  /**
   * @see RequestBuilder#transform(Transformation[])
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
    // Several transformations are applied in the order given, each one working on the previous
    // one's output.
    return (GlideRequest<TranscodeType>) super.transform(transformations);
  }

  /**
   * @see RequestBuilder#transforms(Transformation[])
   */
  @CheckResult
  @Deprecated
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
    // Deprecated alias of the varargs transform; it keeps the same unchecked cast.
    return (GlideRequest<TranscodeType>) super.transforms(transformations);
  }

  /**
   * @see RequestBuilder#optionalTransform(Transformation)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> optionalTransform(
      @NonNull
          Transformation<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
  }

  /**
   * @see RequestBuilder#optionalTransform(Class, Transformation)
   */
  @CheckResult
  @Override
  public <Y> GlideRequest<TranscodeType> optionalTransform(
      @NonNull
          Class<Y> resourceClass,
      @NonNull
          Transformation<Y> transformation) {
    // Binds the transformation to one decoded resource class; being optional, it is skipped for
    // other classes.
    return (GlideRequest<TranscodeType>)
        super.optionalTransform(resourceClass, transformation);
  }

  /**
   * @see RequestBuilder#transform(Class, Transformation)
   */
  @CheckResult
  @Override
  public <Y> GlideRequest<TranscodeType> transform(
      @NonNull Class<Y> resourceClass,
      @NonNull Transformation<Y> transformation) {
    // Same binding as above, but the transformation is required for that resource class.
    return (GlideRequest<TranscodeType>) super.transform(resourceClass, transformation);
  }

  /**
   * @see RequestBuilder#dontTransform()
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> dontTransform() {
    // Clears the transformations collected so far, including the ones the shortcuts above add.
    return (GlideRequest<TranscodeType>) super.dontTransform();
  }

  /**
   * @see RequestBuilder#dontAnimate()
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> dontAnimate() {
    return (GlideRequest<TranscodeType>) super.dontAnimate();
  }

  /**
   * @see RequestBuilder#apply(BaseRequestOptions)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
    // Merges the given options over this builder's, so the settings in options win for the fields
    // they set.
    return (GlideRequest<TranscodeType>) super.apply(options);
  }

  /**
   * @see RequestBuilder#transition(TransitionOptions)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> transition(
      @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    // The wildcard accepts transitions written for a supertype of TranscodeType.
    return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
  }

  /**
   * @see RequestBuilder#listener(RequestListener)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> listener(
      @Nullable RequestListener<TranscodeType> requestListener) {
    // Replaces any listeners already set, while addListener below appends to them.
    return (GlideRequest<TranscodeType>) super.listener(requestListener);
  }

  /**
   * @see RequestBuilder#addListener(RequestListener)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> addListener(
      @Nullable RequestListener<TranscodeType> requestListener) {
    return (GlideRequest<TranscodeType>) super.addListener(requestListener);
  }

  /**
   * @see RequestBuilder#error(RequestBuilder)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> errorBuilder) {
    // A separate request that starts only when this one fails, unlike error(Drawable), which only
    // shows a drawable.
    return (GlideRequest<TranscodeType>) super.error(errorBuilder);
  }

  /**
   * @see RequestBuilder#thumbnail(RequestBuilder)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> thumbnail(
      @Nullable RequestBuilder<TranscodeType> thumbnailBuilder) {
    // Runs the thumbnail request alongside this one and shows its result until the full load
    // completes.
    return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailBuilder);
  }

  /**
   * @see RequestBuilder#thumbnail(RequestBuilder[])
   */
  @CheckResult
  @SafeVarargs
  @SuppressWarnings("unchecked")
  @Override
  public final GlideRequest<TranscodeType> thumbnail(
      @Nullable RequestBuilder<TranscodeType>... thumbnails) {
    // Java allows @SafeVarargs only on methods that cannot be overridden, which is why this
    // override is final.
    return (GlideRequest<TranscodeType>) super.thumbnail(thumbnails);
  }

  /**
   * @see RequestBuilder#thumbnail(float)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> thumbnail(
      @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    // Loads the same model at a fraction of the target size first; 0.25 on a 400x400 target gives
    // a 100x100 thumbnail.
    return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
  }

  /**
   * @see RequestBuilder#load(Object)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable Object model) {
    // Catch-all model overload; the typed overloads below exist so that calls with those argument
    // types also return this subtype.
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  /**
   * @see RequestBuilder#load(Bitmap)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
    return (GlideRequest<TranscodeType>) super.load(bitmap);
  }

  /**
   * @see RequestBuilder#load(Drawable)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.load(drawable);
  }


  /**
   * @see RequestBuilder#load(String)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable String string) {
    return (GlideRequest<TranscodeType>) super.load(string);
  }

  /**
   * @see RequestBuilder#load(Uri)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
    return (GlideRequest<TranscodeType>) super.load(uri);
  }

  /**
   * @see RequestBuilder#load(File)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable File file) {
    return (GlideRequest<TranscodeType>) super.load(file);
  }

  /**
   * @see RequestBuilder#load(Integer)
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
    // The annotations accept either a raw or a drawable resource id.
    return (GlideRequest<TranscodeType>) super.load(resourceId);
  }

  /**
   * @see RequestBuilder#load(URL)
   */
  @CheckResult
  @Deprecated
  @Override
  public GlideRequest<TranscodeType> load(@Nullable URL url) {
    return (GlideRequest<TranscodeType>) super.load(url);
  }

  /**
   * @see RequestBuilder#load(byte[])
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
    // Raw encoded image data, passed through as the model.
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  /**
   * @see RequestBuilder#clone()
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> clone() {
    // Returns a copy with the same runtime class, so the cast holds; configure a base builder,
    // then clone it for each use so later changes do not affect the original.
    return (GlideRequest<TranscodeType>) super.clone();
  }
}
