/*
 * Fetches a Root via fetchRoot from the first start argument, leaving onRootLoaded to subclasses.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import com.sollalix.zhuishushenqi.huawei.api.ApiService;
import com.sollalix.zhuishushenqi.huawei.model.Root;

import java.io.IOException;

public abstract class DefaultRootTask extends RootAsyncTask
{
  @Override
  protected final Root requestRoot(ApiService apiService, String[] args)
    throws IOException
  {
    // An empty argument array throws here; loadRoot then yields null, so onRootFailed runs.
    return apiService.fetchRoot(args[0]);
  }
}
