package com.sollalix.zhuishushenqi.huawei.reader;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sollalix.zhuishushenqi.huawei.R;

/**
 * A chapter's page on its source site ("url"), with its loading bar; back goes back in the page's
 * history first.
 */
public class WebPageFragment extends Fragment {
    WebView webView;
    private View progressView;

    public static WebPageFragment newInstance(String url) {
        WebPageFragment fragment = new WebPageFragment();
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_web_page, container, false);
        this.progressView = root.findViewById(R.id.web_page_progress);
        this.webView = (WebView) root.findViewById(R.id.web_page_view);
        this.webView.setWebViewClient(new ReaderWebViewClient(this));
        this.webView.setOnKeyListener(new WebBackKeyListener(this));
        this.webView.loadUrl(getArguments().getString("url"));
        return root;
    }

    static void onPageStarted(WebPageFragment fragment) {
        fragment.progressView.setVisibility(View.VISIBLE);
    }

    static void onPageFinished(WebPageFragment fragment) {
        fragment.progressView.setVisibility(View.GONE);
    }

    /** The page's address in the bar, as the history moved. */
    static void updateHistory(WebPageFragment fragment) {
        if (fragment.getActivity() instanceof ReaderWebActivity) {
            ((ReaderWebActivity) fragment.getActivity()).actionBar.setChapterLink(fragment.webView.getUrl());
        }
    }
}
