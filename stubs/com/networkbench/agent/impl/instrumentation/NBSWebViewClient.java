package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebViewClient;

/** Stand-in for Tingyun (NetworkBench) APM's traced WebViewClient: a plain WebViewClient. */
public class NBSWebViewClient extends WebViewClient {
}
