/*
 * Shows the receipt instructions page in a WebView under a loading animation and hides the
 * animation once the page finishes loading.
 */
package cn.talvilia.common.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.talvilia.common.BaseActivity;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.luckypower.databinding.ActivityReceiptExplainBinding;
import cn.talvilia.view.MyGifView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

@Route(path = "/common/explainActivity")
public class ReceiptExplainActivity extends BaseActivity {
    private ActivityReceiptExplainBinding binding;
    private MyGifView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_receipt_explain);
        binding.setTitle(getString(R.string.receipt_explain_hint));
        loadingView = binding.loadIcon;
        loadExplainPage();
    }

    public void loadExplainPage() {
        // The client is set before loadUrl so the first onPageFinished reaches it. Later page
        // loads only hide a view that is already hidden.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loadingView.setVisibility(View.GONE);
            }
        });
        binding.webView.loadUrl(ApiUrls.RECEIPT_INSTRUCTIONS_URL);
    }
}
