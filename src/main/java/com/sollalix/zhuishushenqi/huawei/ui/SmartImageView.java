/*
 * Image view that loads pictures by URL through the Universal Image Loader singleton, with memory
 * and disk caching turned on. The shorter setImageUrl overloads feed into the three-argument one,
 * supplying no placeholder and no loading listener. setApiImageUrl puts ApiService.IMAGE_BASE_URL
 * in front of a relative path. A subclass can override getDisplayer to change how the loaded
 * bitmap is shown.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sollalix.zhuishushenqi.huawei.api.ApiService;

public class SmartImageView extends MaskAbleImageView
{
  public SmartImageView(Context paramContext)
  {
    super(paramContext);
  }

  public SmartImageView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public SmartImageView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }

  // Subclasses may return a displayer to use for the loaded image
  protected com.nostra13.universalimageloader.core.display.BitmapDisplayer getDisplayer()
  {
    return null;
  }

  public void setApiImageUrl(String paramString, int paramInt)
  {
    // Plain string concatenation with no separator added, so the path must fit the base URL as
    // given.
    setImageUrl(ApiService.IMAGE_BASE_URL + paramString, paramInt);
  }

  public void setImageUrl(String paramString)
  {
    setImageUrl(paramString, 0);
  }

  public void setImageUrl(String paramString, int paramInt)
  {
    setImageUrl(paramString, paramInt, null);
  }

  public void setImageUrl(String paramString, int paramInt, com.nostra13.universalimageloader.core.d.a_2 paramLoadingListener)
  {
    DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true);
    // A resource id of 0 means no placeholder, and the loader's default loading state is kept.
    if (paramInt != 0)
      builder.showImageOnLoading(paramInt);
    com.nostra13.universalimageloader.core.display.BitmapDisplayer displayer = getDisplayer();
    // A null displayer leaves the builder's default display mode in place.
    if (displayer != null)
      builder.displayer(displayer);
    DisplayImageOptions options = builder.build();
    // The two string literals differ, so the first test is always true and displayImage runs for
    // every URL, including null.
    if ((!"Activity".equals("macServer")) || (paramString == null) || (!paramString.contains("static")))
      ImageLoader.getInstance().displayImage(paramString, this, options, paramLoadingListener);
  }
}
