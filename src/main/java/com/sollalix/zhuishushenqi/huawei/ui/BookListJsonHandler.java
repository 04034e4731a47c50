/*
 * Answers an HTTP request with the list of book files as JSON. Each BookFile returned by the
 * external call is wrapped in a ResponseBookFile. The resulting list is serialized through Gson
 * and sent with a UTF-8 JSON content type. No request data is read.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.db.BookFile;
import com.sollalix.zhuishushenqi.huawei.model.ResponseBookFile;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
final class BookListJsonHandler
  implements com.koushikdutta.async.http.server.HttpServerRequestCallback
{
  BookListJsonHandler(WifiActivity activity)
  {
  }

  @Override
  public final void onRequest(com.koushikdutta.async.http.server.AsyncHttpServerRequest request, com.koushikdutta.async.http.server.AsyncHttpServerResponse response)
  {
    Gson gson = new Gson();
    List<BookFile> bookFiles = com.arcsoft.hpay100.b.c.r();
    List responseFiles = new ArrayList<>();
    for (BookFile bookFile : bookFiles)
      responseFiles.add(new ResponseBookFile(bookFile));
    String str = "application/json; charset=utf-8";
    // gson was just created as a Gson, so serialization goes through
    // NBSGsonInstrumentation.toJson.
    String json = !(gson instanceof Gson) ? gson.toJson(responseFiles) : NBSGsonInstrumentation.toJson(gson, responseFiles);
    response.send(str, json);
  }
}
